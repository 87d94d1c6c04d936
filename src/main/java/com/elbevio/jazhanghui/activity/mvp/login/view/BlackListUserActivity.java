/*
 * Shows a dialog-style screen telling the user the account is blacklisted, with one button that
 * leads to login. onCreate sets the dialog layout, turns off finishing on outside touch and calls
 * initView. initView fills the title and image, shows only the single-button row and wires that
 * button. Tapping it calls LoginOut.startToLogin with the fixed label "黑名单" and then finishes.
 * onAttachedToWindow centers the window, and onKeyDown bypasses Activity's default key handling.
 */
package com.elbevio.jazhanghui.activity.mvp.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;

public class BlackListUserActivity extends Activity {

	TextView mTvTitle;
	LinearLayout mLlLayoutTwo;
	LinearLayout mLlLayoutOne;
	Button mBtnDialogOnly;
	ImageView dialogImage;
	private String msg;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity", "onCreate", true);
		// MethodAgent.ActivityManager gets 0 here, 1 in onStart, 2 in onResume and 3 on focus
		// change. onTrace brackets the super calls in each override.
		MethodAgent.ActivityManager(this, 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_common);

		msg = getIntent().getStringExtra("msg");

		// A touch outside the dialog window does not finish it.
		this.setFinishOnTouchOutside(false);
		initView();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity", "onCreate", false);
	}

	private void initView() {
		mTvTitle = findViewById(R.id.tv_dialog_title);
		mLlLayoutTwo = findViewById(R.id.layout_dialog_two);
		mLlLayoutOne = findViewById(R.id.layout_dialog_one);
		mBtnDialogOnly = findViewById(R.id.btn_dialog_only);
		dialogImage = findViewById(R.id.img_dialog);

		mTvTitle.setText(getResources().getString(R.string.black_list_user_error));
		dialogImage.setImageResource(R.mipmap.xesapp_icon_other_device_login);
		// layout_dialog_one holds the single button. layout_dialog_two is hidden, so only that one
		// action is offered.
		mLlLayoutOne.setVisibility(View.VISIBLE);
		mLlLayoutTwo.setVisibility(View.GONE);
		mBtnDialogOnly.setOnClickListener((view) -> {
			MethodAgent.onViewClicked(view);
			// Login is started before finish(), so the next screen launches while this one is
			// still alive.
			LoginOut.startToLogin(this, "黑名单");
			finish();
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onAttachedToWindow() {
		// The decor view has window layout params only once it is attached, so centering happens
		// here. Gravity is set to CENTER, then updateViewLayout applies it.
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
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity", "onRestart", true);
		super.onRestart();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity", "onRestart", false);
	}

	@Override
	protected void onResume() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity", "onResume", true);
		MethodAgent.ActivityManager(this, 2);
		super.onResume();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity", "onResume", false);
	}

	@Override
	protected void onStart() {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity", "onStart", true);
		MethodAgent.ActivityManager(this, 1);
		super.onStart();
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity", "onStart", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity",
				"onWindowFocusChanged", true);
		MethodAgent.ActivityManager(this, 3);
		super.onWindowFocusChanged(hasFocus);
	}
}
