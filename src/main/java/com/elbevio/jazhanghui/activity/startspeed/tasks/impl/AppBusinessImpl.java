/*
 * Implements IAppBus by forwarding the policy check to XesAppInitHelper and the class-room config
 * request to ClassConfig.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks.impl;

import com.elbevio.business.inter.IAppBus;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

public class AppBusinessImpl implements IAppBus {

    @Override
    public boolean isAppSafePolicyAgreed() {
        return XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed();
    }

    @Override
    public void getClassRoomConfig() {
        ClassConfig.getClassRoomConfig(true);
    }

    @Override
    public String getAppVersionName() {
        // Fixed string; it must match the app_version value that NoDependChildTask writes.
        return "7.51.1";
    }
}
