/*
 * Redirect activity: once the base class reaches initEventAndData, it opens the teacher-materials
 * page in AppWebViewActivity and closes itself at once. It names no layout and sets no listeners.
 * The lifecycle overrides only wrap the super calls in ActivityAgent traces, marking entry with
 * true and exit with false.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;

public class PeiYouToFileActivity extends XesBaseActivity {

    /**
     * There are no views, so there is nothing to listen to.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayout() {
        // 0 is never a valid Android resource ID, so no content layout is named here.
        return 0;
    }

    @Override
    protected void initEventAndData() {
        // The page title comes from the string resource and the address from the HomeWorkURL
        // constant.
        AppWebViewActivity.startWebView(mContext,
                getResources().getString(R.string.menu_teacher_materials),
                HomeWorkURL.URL_PAPER_HANDOUT);
        // Finishing right after the start keeps this activity off the back stack, so Back from the
        // web page skips it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The true/false pair brackets super.onCreate, so the traced span covers the base class
        // setup and the redirect it triggers.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.PeiYouToFileActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.PeiYouToFileActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.PeiYouToFileActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.PeiYouToFileActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.PeiYouToFileActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.PeiYouToFileActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.PeiYouToFileActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.PeiYouToFileActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.PeiYouToFileActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
