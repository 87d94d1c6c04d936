/*
 * Share bean subclass that adds one public boolean, shareParam.
 */
package com.elbevio.jazhanghui.activity.mvp.web.model;

import com.garrora.xes.app.share.bean.XesShareBean;

public class NewShareContent extends XesShareBean{
    public boolean shareParam;
}
