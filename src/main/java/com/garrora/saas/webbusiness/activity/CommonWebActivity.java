/*
 * Plain business web page that fixes the screen orientation after the base onCreate: landscape on
 * any device type other than phone, portrait on phones.
 */
package com.garrora.saas.webbusiness.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.garrora.saas.webbusiness.base.BusinessWebViewActivity;
import com.garrora.xes.app.common.utils.AppConfigManager;

/**
 * Describe: 普通Activity
 */
public class CommonWebActivity extends BusinessWebViewActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(AppConfigManager.getDeviceType() != AppConfigManager.DeviceType.PHONE ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
