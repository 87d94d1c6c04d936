/*
 * Opens a web-view screen on a test page bundled in the app's assets and reuses the web-view setup
 * inherited from BusinessWebViewActivity. The lifecycle overrides only add trace calls around
 * their super calls.
 */
package com.elbevio.jazhanghui.activity.test;

import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.saas.webbusiness.base.BusinessWebViewActivity;

public class TestBridgeActivity extends BusinessWebViewActivity {
    @Override
    protected void initEventAndData() {
        // Base setup runs first, so the page is requested only after the parent class has finished
        // its own initialization.
        super.initEventAndData();
        loadUrl("file:///android_asset/testBridgeIndex.html");
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Paired trace calls, true before super and false after it, mark the start and end of each
        // lifecycle step.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestBridgeActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestBridgeActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestBridgeActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestBridgeActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestBridgeActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestBridgeActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestBridgeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestBridgeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.test.TestBridgeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
