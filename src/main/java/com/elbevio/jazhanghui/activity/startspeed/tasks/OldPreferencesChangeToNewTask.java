/*
 * One-time preference migration that copies the stored cellphone value to a new key.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.xeslaunchstarter.Task;

public class OldPreferencesChangeToNewTask extends Task {

    @Override
    public void run() {
        oldPreferencesChangeToNew();
    }

    private void oldPreferencesChangeToNew(){
        // The flag is cleared before copying, so later runs skip this block even when there was
        // nothing to copy. An empty old value leaves the new key untouched.
        if (PreferenceUtil.getBoolTrue("version_09_05_21")) {
            PreferenceUtil.put("version_09_05_21", false);
            if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_cellphone"))) {
                PreferenceUtil.put("user_local_cellphone", PreferenceUtil.getStr("user_cellphone"));
            }
        }
    }


}
