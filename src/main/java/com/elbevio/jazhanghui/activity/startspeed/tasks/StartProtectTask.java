/*
 * Counts startups in a persistent counter and escalates recovery as the count rises. A count of 3
 * clears a disk cache folder, and 4 or more clears the stored login details.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;

import java.io.File;

public class StartProtectTask extends Task {

    @Override
    public void run() {
        startProtect();
    }

    private void startProtect() {
        // The counter is incremented and saved before any recovery step. For example, a stored 2
        // becomes 3 and takes the cache branch, while a stored 3 becomes 4 and clears the login
        // info instead.
        int mFlag_start_crash = PreferenceUtil.getInt("flag_start_crash") + 1;
        PreferenceUtil.put("flag_start_crash", mFlag_start_crash);
        LogUtil.e("StartActivity", "startProtect: " + mFlag_start_crash);
        if (mFlag_start_crash > 3) {
            LoginOut.cleanLoginUserInfo();//清除本地账号密码
        } else if (mFlag_start_crash > 2) {
            String cacheDir = XesApplicationUtil.application.getCacheDir().getPath();
            boolean deleteFlag = FileUtil.cleanCustomCache(new File(cacheDir + File.separator + "xes/cache/disk"));
            // The cache deletion result is saved only in debug builds.
            if (XesApplicationUtil.INSTANCE.getDEBUG()) {
                PreferenceUtil.put("flag_del_cache_result", deleteFlag);
            }
        }
    }
}
