/*
 * Launch-time guard that counts starts in flag_start_crash and escalates cleanup as the count
 * grows. NoDependChildTask resets the count to 0 after 15 seconds.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks.starttask;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;

import java.io.File;

//启动保护
public class StartProtectTask extends Task {

    @Override
    public void run() {
        startProtect();
    }

    private void startProtect() {
        int start_count_local = PreferenceUtil.getInt("flag_start_crash");
        // Pre-increment, so the value stored and checked below is the new count.
        PreferenceUtil.put("flag_start_crash", ++start_count_local);

        LogUtil.e("StartActivity", "startProtect: " + start_count_local);

        // Example: counts 1 and 2 do nothing, 3 clears the disk cache, and 4 or more clears login
        // info only, because of the else-if.
        if (start_count_local > 3) {
            LoginOut.cleanLoginUserInfo();//清除配置，回到登录页
        } else if (start_count_local > 2) {
            //清除一级缓存
            String cachePath = XesAPP.getApplicationInstance().getCacheDir().getPath();
            FileUtil.cleanCustomCache(new File(cachePath + File.separator + "xes/cache/disk"));
        }
    }
}
