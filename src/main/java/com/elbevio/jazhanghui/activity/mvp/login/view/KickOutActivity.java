/*
 * Shows a dialog-style screen when the login is no longer valid and sends the user back to login.
 * The intent's "msg" decides the content. A non-empty message is shown under one title; a null or
 * empty one gives another title with a change-password prompt. Tapping OK records a pop_type event
 * matching that choice, starts login with fromType, resets LoginOut's kick-out flag and finishes.
 * Outside touches do not close it, key presses skip default handling, and the window is centered
 * once attached. Eye-protection color is applied to contentView on each resume.
 */
package com.elbevio.jazhanghui.activity.mvp.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录失效提示弹窗，点击确定后进入登录页面
 */
public class KickOutActivity extends Activity {

    TextView tvTitle;
    TextView tvMsg;
    TextView tvOk;
    View contentView;
    private String msg;
    /**
     * Source label passed to LoginOut.startToLogin on every tap, whatever popType is.
     */
    private static final String fromType = "token失效弹窗";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kickout);

        msg = getIntent().getStringExtra("msg");

        // A touch outside the dialog window does not finish it.
        this.setFinishOnTouchOutside(false);

        initView();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity", "onCreate", false);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_kickout_dialog_title);
        tvMsg = findViewById(R.id.tv_kickout_dialog_msg);
        tvOk = findViewById(R.id.tv_kickout_dialog_y);
        contentView = findViewById(R.id.contentView);
        // A non-empty msg is shown as-is under new_to_login_out. A null or "" msg switches to the
        // login_others title and forces the message view visible with please_change_pwd.
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
            tvTitle.setText(getString(R.string.new_to_login_out));
        } else {
            tvTitle.setText(getResources().getString(R.string.login_others));
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(getResources().getString(R.string.please_change_pwd));
        }
        tvOk.setOnClickListener((view) -> {
            MethodAgent.onViewClicked(view);
            String popType;
            // Uses the same test as initView, so the tracked value matches what was shown.
            // Example: msg "expired" gives pop_type "token失效", and a null msg gives "云信".
            if (!TextUtils.isEmpty(msg)) {
                // 这里认为是 token失效
                popType = "token失效";
            } else {
                popType = "云信";
            }
            Map<String, String> popTypeMap = new HashMap<>();
            popTypeMap.put("pop_type", popType);
            TrackUtil.track("10-001-018$0.0.4", popTypeMap);
            LoginOut.startToLogin(this, fromType);
            // Clears LoginOut's shown flag after login is started; no other line in these files
            // sets it.
            LoginOut.setIsShowKickOutActivity(false);
            finish();
        });
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        // Applied after super.onResume on every resume, so the tint is set again whenever the
        // dialog returns to the front.
        EyeProtection.trySetEyeProtectionColor(contentView);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity", "onResume", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
        // The decor view has window layout params only once attached, so centering is done here:
        // gravity CENTER, then updateViewLayout applies it.
        super.onAttachedToWindow();
        //全屏展示弹框的时候需要设置Activity的布局
        View view = getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        getWindowManager().updateViewLayout(view, lp);

    }

    /**
     * Returns false without calling super, so Activity's default key handling, including back-key
     * tracking, is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity", "onRestart", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity", "onWindowFocusChanged",
                true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
