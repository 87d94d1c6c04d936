/*
 * Main-thread launch task that passes the start activity twice, plus the current policy-agreement
 * flag, to XesAppInitHelper.initOnStartActivity.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks.starttask;

import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

public class XesSecurityManagerTask extends MainTask {

    /**
     * A strong public reference, unlike LoadLanguageTask's weak one, so the task keeps the
     * activity reachable while it exists.
     */
    public StartActivity mActivity;

    public XesSecurityManagerTask(StartActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void run() {
        XesAppInitHelper.INSTANCE.initOnStartActivity(mActivity, mActivity,
                XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed());
    }

}
