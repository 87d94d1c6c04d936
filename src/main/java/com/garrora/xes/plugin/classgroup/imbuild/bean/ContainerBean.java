/*
 * Bundles what a chat session screen needs: the hosting Activity, the peer or team account, the
 * session type, and a ModuleProxy for sending messages and input panel callbacks. The four core
 * fields are final and set only by the constructors. name and the accounts list stay mutable and
 * remain null until a constructor or setAccounts fills them.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

public class ContainerBean {

    public final Activity activity;

    public final String account;

    public final SessionTypeEnum sessionType;

    public final ModuleProxy proxy;

    public String name;//名称

    public List<MixSendBean> accounts;//  多设备推送

    public ContainerBean(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }

    public ContainerBean(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy, String name) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
        this.name = name;
    }

    public void setAccounts(List<MixSendBean> accounts) {
        this.accounts = accounts;
    }
}
