/*
 * Process-wide singleton holding a debug flag and an SSL switch set by init, plus a persisted
 * on/off switch for running web views in a separate process, which startWebProcess uses to send an
 * explicit broadcast.
 */
package com.garrora.xes.app.web;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;

public class XesWebManager {


    private static final XesWebManager instance = new XesWebManager();
    /**
     * True until init or setSslOnOff changes it.
     */
    private boolean sslOnOff = true;
    private boolean isDebug = false;
    private static final String WEB_VIEW_BROADCAST_CLASS = "com.garrora.saas.webbusiness.broadcast.WebViewInitBroadcast";

    private XesWebManager() {
    }

    public static XesWebManager getInstance() {
        return instance;
    }

    public void init(Context context, boolean isDebug, boolean sslOnOff) {
        this.isDebug = isDebug;
        this.sslOnOff = sslOnOff;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isSslOnOff() {
        return sslOnOff;
    }

    public void setSslOnOff(boolean sslOnOff) {
        this.sslOnOff = sslOnOff;
    }

    /**
     * 是否打开多进程
     */
    public boolean isOpenMultiWebViewProcess() {
        // Only a stored value of exactly 1 means on; a missing or any other value means off.
        return TextUtils.equals(PreferenceUtil.getStr("webview_multi_process"), "1");
    }

    /**
     * 设置多进程开关
     */
    public void setMultiWebViewProcess(boolean isOpen) {
        PreferenceUtil.put("webview_multi_process", isOpen ? "1" : "0");
    }

    /**
     * 启动web进程
     */
    public void startWebProcess(Application application) {
        try {
            if (application != null && isOpenMultiWebViewProcess()) {
                // The receiver class is loaded by name; if it is absent, Class.forName throws and
                // the failure is only logged.
                application.sendBroadcast(new Intent(application,Class.forName(WEB_VIEW_BROADCAST_CLASS)));
            }
        } catch (Exception e) {
            LogUtil.e("[WEB进程]", "启动广播失败 " + e.getMessage());
        }
    }

}
