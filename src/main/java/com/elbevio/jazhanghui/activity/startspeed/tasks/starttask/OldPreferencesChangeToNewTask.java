/*
 * Launch task that performs a preference copy gated by the version_09_05_21 flag.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks.starttask;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.xeslaunchstarter.Task;

public class OldPreferencesChangeToNewTask extends Task {
    @Override
    public void run() {
        oldPreferencesChangeToNew();
    }

    /**
     * 将旧键下保存的手机号迁移到新键，只执行一次
     */
    private void oldPreferencesChangeToNew() {
        boolean version_09_05_21 = PreferenceUtil.getBoolTrue("version_09_05_21");
        if (version_09_05_21) {
            // The flag is cleared before the copy, so later runs skip this block even if the
            // stored number was empty and nothing was copied.
            PreferenceUtil.put("version_09_05_21", false);
            if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_cellphone"))) {
                PreferenceUtil.put("user_local_cellphone", PreferenceUtil.getStr("user_cellphone"));
            }
        }
    }
}
