package com.garrora.xes.plugin.classgroup.imbuild.im.bean;

import android.app.Activity;

import com.garrora.xes.plugin.classgroup.imbuild.bean.ContainerBean;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ModuleProxy;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * What the chat's panels (the quick-reply panel and its lists) work in: the chat screen, the chat (account and
 * session type) and the screen's module proxy that sends. The same as the input panel's ContainerBean.
 */
public class Container extends ContainerBean {

    public Container(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        super(activity, account, sessionType, proxy);
    }
}
