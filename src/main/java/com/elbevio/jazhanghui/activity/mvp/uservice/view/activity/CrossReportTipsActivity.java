/*
 * Static tips screen. It looks up three views from its layout and sets the title. When the user
 * leaves by the back key or the toolbar home button, it returns result code 0 with an empty
 * Intent. Its lifecycle overrides only wrap the superclass calls in trace events: true before each
 * call and false after it, except onWindowFocusChanged, which sends only the first.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;

public class CrossReportTipsActivity extends XesBaseActivity {
    RelativeLayout mRlBgImg;
    ImageView mIvFirst;
    ImageView mIvLast;

    @Override
    protected int getLayout() {
        return R.layout.xes_report_tips_layout;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initEventAndData() {
        mRlBgImg = findViewById(R.id.cross_tips_bg_img);
        mIvFirst = findViewById(R.id.first_cross_img);
        mIvLast = findViewById(R.id.img_cross_last);
        setTitle(getString(R.string.hk_kuaboa_tip));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setResult(0,new Intent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(0, new Intent());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
