/*
 * Listens for connectivity broadcasts and, after ignoring the first one, starts the app update
 * service when the network class reported is 10, the device is on Wi-Fi and the privacy policy has
 * been agreed to. One lazily created instance lives in InstanceHolder, and registerReceiver and
 * unregisterReceiver both pass that same instance so the two calls pair up. isFirst is state kept
 * on that instance across broadcasts.
 */
package com.elbevio.jazhanghui.activity.utils.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.elbevio.jazhanghui.activity.mvp.update.downloadutil.DownloadApk;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

/**
 * 网络变化监听器
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    /**
     * True until the first connectivity broadcast has been handled, so that broadcast never starts
     * an update check.
     */
    private boolean isFirst = true;

    /**
     * Private so the only instance is the one built in InstanceHolder.
     */
    private NetStateChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }

        // 首次广播之后，网络类型为 10 时检查更新
        if (!isFirst && NetworkUtil.getNetworkClass(context) == 10) {
            // 网络连接
            checkNewVersion();
        }

        // Cleared on every connectivity broadcast, so only the first one is skipped.
        isFirst = false;
    }

    /**
     * 检查版本更新
     */
    private void checkNewVersion() {
        //检查wifi状态
        if (NetworkUtil.isWifi(XesApplicationUtil.application)) {
            //允许隐私协议就自动更新
            if (XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()){
                //需要自动更新
                DownloadApk.getInstance().startUpdateService(ActivityManager.getInstance().getTopActivity(),null);
            }
        }
    }

    public static void registerReceiver(Context context) {
        try {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Failures are printed and swallowed, so registering never throws to the caller.
            context.registerReceiver(InstanceHolder.INSTANCE, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregisterReceiver(Context context) {
        try {
            // Unregistering a receiver that was never registered throws; that is caught and only
            // printed.
            context.unregisterReceiver(InstanceHolder.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class InstanceHolder {

        /**
         * Built when InstanceHolder is first touched, and class initialisation makes it a single
         * instance.
         */
        private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    }
}
