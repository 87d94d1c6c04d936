/*
 * Account and security screen. It shows the bound cellphone number masked and leads to changing
 * the cellphone, changing the password or deleting the account. The number is read from
 * PreferenceUtil under "user_cellphone" whenever it is needed: at setup, on each click and after a
 * started screen returns. Password change first asks the account SDK for safe info, then chooses
 * between a direct change page and identity verification. Every button is click-throttled and
 * reported through btnTrack.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PatternUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity;
import com.garrora.xes.xeslogin.view.activity.ChangePasswordNewActivity;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 我的帐号和安全页面
 */
public class MyAccountActivity extends MvpActivity {

    /**
     * All views are looked up in initEventAndData, and setListener subscribes to three of them, so
     * they must be assigned before setListener runs.
     */
    ConstraintLayout mRlCellphone;

    TextView mTvCellphone;
    TextView mTvCellphoneLabvle;

    ConstraintLayout mRlPwd;
    TextView mDeleteAccount;


    /**
     * Only sets the title; nothing is injected here.
     */
    @Override
    protected void initInject() {
        setTitle(getString(R.string.my_account_and_safe));
    }

    @Override
    protected int getLayout() {
        return R.layout.xes_my_account_layout;
    }

    @Override
    protected void initEventAndData() {
        mRlCellphone = findViewById(R.id.change_cellphone);
        mTvCellphone = findViewById(R.id.text_cellphone);
        mTvCellphoneLabvle = findViewById(R.id.text_cellphone_lable);
        mRlPwd = findViewById(R.id.change_password_layout);
        mDeleteAccount = findViewById(R.id.btn_delete_account);
        // An empty stored number means none is bound: the label asks the user to bind one and the
        // number text keeps its layout value. Otherwise the number is shown through
        // PatternUtil.hiddenPhone.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("user_cellphone"))) {
            mTvCellphoneLabvle.setText(getString(R.string.bind_cellphone));
        } else {
            mTvCellphoneLabvle.setText(getString(R.string.change_cellphone_number));
            mTvCellphone.setText(PatternUtil.hiddenPhone(PreferenceUtil.getStr("user_cellphone")));
        }
    }

    @Override
    protected void setListener() {
        // throttleFirst lets the first click through and drops further clicks for 1000 ms, so a
        // double tap opens one screen. Errors in the stream are passed to LogUtil.e.
        RxView.clicks(mRlCellphone)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // With no bound number the user goes straight to ChangeCellphoneNewActivity
                    // with pageType 1. With one bound, AuthenticateActivity with jumpType 1 comes
                    // first. Both use request code 0.
                    if (TextUtils.isEmpty(PreferenceUtil.getStr("user_cellphone"))) {
                        Intent start = new Intent(MyAccountActivity.this, ChangeCellphoneNewActivity.class);
                        start.putExtra("pageType", 1);
                        startActivityForResult(start, 0);
                    } else {
                        Intent start = new Intent(MyAccountActivity.this, AuthenticateActivity.class);
                        start.putExtra("jumpType", 1);
                        startActivityForResult(start, 0);
                    }
                    btnTrack(getString(R.string.change_cellphone_number));
                }, LogUtil::e);

        RxView.clicks(mRlPwd)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Tracked before the bound-number check, so the click is recorded even when
                    // only the toast appears.
                    btnTrack(getString(R.string.change_pwd));
                    if (TextUtils.isEmpty(PreferenceUtil.getStr("user_cellphone"))) {
                        ToastUtil.show(this, getResources().getString(R.string.please_bind_cellphone_before));
                    } else {
                        // The loading dialog stays up until one of the callbacks below hides it.
                        showLoadingDialog();
                        TalUserCenterManger.getInstance().getTalAccRequestsApi().getUserSafeInfo(new TalAccApiCallBack<TalAccResp.SafeInfoResp>() {
                            @Override
                            public void onSuccess(TalAccResp.SafeInfoResp o) {
                                // The reply arrives later; if the activity is gone or finishing,
                                // the callback returns before touching dialogs or starting
                                // screens.
                                if (mContext == null) {
                                    return;
                                }
                                if (mContext.isFinishing()) {
                                    return;
                                }
                                hideLoadingDialog();
                                // A password field equal to "0" opens ChangePasswordNewActivity
                                // directly with pageType 2. Any other value goes through
                                // AuthenticateActivity with jumpType 2. Neither is started for a
                                // result, so the number display is not refreshed afterwards.
                                if (o.password.equals("0")) {
                                    Intent start = new Intent(MyAccountActivity.this, ChangePasswordNewActivity.class);
                                    start.putExtra("pageType", 2);
                                    startActivity(start);
                                } else {
                                    Intent start = new Intent(MyAccountActivity.this, AuthenticateActivity.class);
                                    start.putExtra("jumpType", 2);
                                    startActivity(start);
                                }
                            }

                            @Override
                            public void onError(TalAccErrorMsg error) {
                                if (mContext == null) {
                                    return;
                                }
                                if (mContext.isFinishing()) {
                                    return;
                                }
                                // The base handler runs first. Then the error's message is shown,
                                // or the generic network error string when the message is empty.
                                super.onError(error);
                                hideLoadingDialog();
                                if (!TextUtils.isEmpty(error.getMsg())) {
                                    showToast(error.getMsg());
                                } else {
                                    showToast(getString(R.string.network_service_error));
                                }

                            }
                        });

                    }
                }, LogUtil::e);
        RxView.clicks(mDeleteAccount)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Deletion happens in a web page at HomeWorkURL.DELETE_ACOUNT, opened in
                    // AppWebViewActivity.
                    AppWebViewActivity.startWebView(this, getString(R.string.delete_account), HomeWorkURL.DELETE_ACOUNT);
                    btnTrack(getString(R.string.delete_account));
                }, LogUtil::e);
    }

    /**
     * Short toast centred on screen; in this class it is used only for password lookup errors.
     */
    private void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }


    /**
     * Re-reads the stored number after any started screen returns, whatever the request and result
     * codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回后刷新手机号显示
        if (TextUtils.isEmpty(PreferenceUtil.getStr("user_cellphone"))) {
            mTvCellphoneLabvle.setText(getString(R.string.bind_cellphone));
            // Cleared explicitly, since a masked number from earlier may still be on screen.
            mTvCellphone.setText("");
        } else {
            mTvCellphoneLabvle.setText(getString(R.string.change_cellphone_number));
            mTvCellphone.setText(PatternUtil.hiddenPhone(PreferenceUtil.getStr("user_cellphone")));


        }
    }

    /**
     * Sends one event with button_name set to the localized button label, so the recorded value
     * follows the current app language.
     */
    private void btnTrack(String button_name) {
        Map<String, Object> trackerMap = new HashMap<>();
        trackerMap.put("button_name", button_name);
        TrackUtil.track("129-4026", trackerMap);

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Lifecycle overrides wrap the super call with ActivityAgent.onTrace markers: true before
        // the call, false after.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyAccountActivity", "onCreate",
                true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyAccountActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyAccountActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyAccountActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyAccountActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyAccountActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyAccountActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyAccountActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyAccountActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
