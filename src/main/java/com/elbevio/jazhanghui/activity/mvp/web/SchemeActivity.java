package com.elbevio.jazhanghui.activity.mvp.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

public class SchemeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.SchemeActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        // The early return still sends the closing trace, so every opening trace in onCreate is
        // matched.
        if (getIntent() == null) {
            ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.SchemeActivity", "onCreate", false);
            return;
        }
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Without data the activity is not finished and stays open with no content.
        if (uri != null) {
            SchemeManagerActivity.startScheme(this, uri.toString().replace("app://m.app.example", XesSecurityWebView.TAL_XES_SCHEME_PREFIX + "//"), getString(R.string.hk_other));
            finish();
        }
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.SchemeActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.SchemeActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.SchemeActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.SchemeActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.SchemeActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.SchemeActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.SchemeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.SchemeActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
