/*
 * Implements IAppBus by handing the policy-agreement check to XesAppInitHelper and the
 * classroom-config request to ClassConfig; the version name comes back as a fixed string literal.
 */
package com.elbevio.main.startspeed.tasks.impl;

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
        return "7.77.20";
    }
}
