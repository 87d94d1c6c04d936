/*
 * Verifies the user's stored phone by SMS before changing either the phone number or the password.
 * initEventAndData binds the views, shows the masked number, picks the calling code and builds the
 * countdown timer, then registers for EventBus. setListener needs those views, so it must run
 * after that. Taps on get-code and next call getCellphoneCode and checkCode, which pick their SMS
 * type from jumpType. A successful check opens the next screen with the server tag. This page
 * stays open until a close event with code 1 arrives, and onDestroy cancels the timer and
 * unregisters.
 */
package com.elbevio.jazhanghui.activity.mvp.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PatternUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.model.EventBusClosePageBean;
import com.garrora.xes.xeslogin.util.TimeCount2Util;
import com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity;
import com.garrora.xes.xeslogin.view.activity.ChangePasswordNewActivity;
import com.garrora.xes.xeslogin.widget.CommonBlueButton;
import com.garrora.xes.xeslogin.widget.CommonGetCodeButton;
import com.garrora.xes.xeslogin.widget.RequestFocus;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.login.presenter.RegisterPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证码认证界面
 */
public class AuthenticateActivity extends MvpActivity<RegisterPresenter> {
    /**
     * Bound by findViewById in initEventAndData; these stay null until that method has run.
     */
    TextView mTvPhoneNumber;
    XesEditText mEtCode;
    CommonGetCodeButton mTvGetCode;
    CommonBlueButton mTvNextStep;
    TextView mTvCallService;
    /**
     * Countdown for the get-code button. It is built in initEventAndData, started only after an
     * SMS send succeeds, and cancelled in onDestroy.
     */
    private TimeCount2Util mTimerToGetCode;
    /**
     * Read from intent extra "jumpType" with default 0. Only TYPE_CHANGE_PHONE_NUMBER is tested,
     * so 0, TYPE_CHANGE_PASSWORD or any other value takes the password path (type "6",
     * ChangePasswordNewActivity).
     */
    private int jumpType;
    /**
     * Full number from preference key "user_cellphone". The screen shows only its masked form, and
     * the full value is forwarded to the password screen.
     */
    private String phone;
    /**
     * Calling code sent with both the send and the check request.
     */
    private String phoneCode;

    /**
     * Compared against jumpType; only TYPE_CHANGE_PHONE_NUMBER is tested by value.
     */
    public static final int TYPE_CHANGE_PHONE_NUMBER = 0x01;
    public static final int TYPE_CHANGE_PASSWORD = 0x02;

    @Override
    protected int getLayout() {
        return R.layout.activity_authenticate;
    }

    @Override
    protected void initEventAndData() {
        mTvPhoneNumber = (TextView) findViewById(R.id.tv_phone_num);
        mEtCode = (XesEditText) findViewById(R.id.et_verification_code);
        mTvGetCode = (CommonGetCodeButton) findViewById(R.id.tv_get_verification_code);
        mTvNextStep = (CommonBlueButton) findViewById(R.id.tv_next);
        mTvCallService = (TextView) findViewById(R.id.tv_tips);
        setTitle(getResources().getString(R.string.authenticate));
        jumpType = getIntent().getIntExtra("jumpType", 0);
        phone = PreferenceUtil.getStr("user_cellphone");
        mTvPhoneNumber.setText(PatternUtil.hiddenPhone(phone));
        // City code "00852" gives "852", and every other city code gives "86". getUserCity() and
        // its city code must be non-null here, or this line throws.
        if(XesCityUtils.getUserCity().getCityCode().equals("00852")){
            phoneCode = "852";
        }else{
            phoneCode = "86";
        }

        // The get-code button starts enabled, so a first code can be requested right away.
        mTvGetCode.setButtonEnable(true);
        String notice = getResources().getString(R.string.auth_cer_notice);
        SpannableStringBuilder builder = new SpannableStringBuilder(notice);
        // LinkMovementMethod lets the ClickableSpan receive taps. The span covers the notice from
        // 0 to its full length, so a tap anywhere on the text opens customer service.
        mTvCallService.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new TextClick(), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCallService.setText(builder);
        // 60 * 1000L = 60000 ms total with a 1000 ms step, giving 60 ticks, bound to the get-code
        // button.
        mTimerToGetCode = new TimeCount2Util(60 * 1000L, 1000L, mTvGetCode);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setListener() {
        // throttleFirst lets the first click in each 1000 ms window through and drops the rest, so
        // a double tap sends one request. Stream errors go to LogUtil.e instead of RxJava's
        // unhandled-error path.
        RxView.clicks(mTvGetCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    TrackUtil.track("10-004-005$0.0.2");
                    getCellphoneCode();
                }, LogUtil::e);
        RxView.clicks(mTvNextStep).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            TrackUtil.track("10-004-006$0.0.2");
            checkCode();
        }, LogUtil::e);
        // Only edits drive the next button's state, so nothing here sets it before the first
        // keystroke.
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 6 characters enables next; 5 or 7 disables it again.
                if (s.length() == 6) {
                    mTvNextStep.setButtonEnable(true);
                } else {
                    mTvNextStep.setButtonEnable(false);
                }
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Requests an SMS code for the current account. The change-phone path uses type "5" with no
     * loading dialog, and every other jumpType uses "6" and shows the dialog.
     */
    private void getCellphoneCode() {
        String smsType;
        if (jumpType == TYPE_CHANGE_PHONE_NUMBER) {
            smsType = "5";
        } else {
            showLoadingDialog();
            smsType = "6";
        }
        TalUserCenterManger.getInstance().getTalAccRequestsApi().sendSmsCode(this, phoneCode, "", smsType, new TalAccApiCallBack<TalAccResp.StringResp>() {
            @Override
            public void onSuccess(TalAccResp.StringResp stringResp) {
                // Callbacks may arrive while the page is finishing. This check skips all view work
                // then: no dialog hide, focus, timer start or toast.
                if (mContext != null && !mContext.isFinishing()) {
                    hideLoadingDialog();
                    RequestFocus.focus(AuthenticateActivity.this, mEtCode);
                    // The countdown starts only on success, so a failed send starts no countdown.
                    mTimerToGetCode.start();
                    ToastUtil.show(AuthenticateActivity.this, getResources().getString(R.string.sms_have_sned));
                }
            }

            @Override
            public void onError(TalAccErrorMsg msg) {
                if (mContext != null && !mContext.isFinishing()) {
                    // super.onError runs first. A null or empty server message falls back to the
                    // generic network error string; otherwise that message is shown centered.
                    super.onError(msg);
                    hideLoadingDialog();
                    if (TextUtils.isEmpty(msg.getMsg())) {
                        showToast(getString(R.string.network_service_error));
                    } else {
                        showToast(msg.getMsg());
                    }
                }
            }
        });
    }
    /**
     * 校验短信验证码
     */
    private void checkCode() {
        // Same jumpType-to-type mapping as getCellphoneCode, so the send and the check always use
        // matching types.
        String smsType;
        if (jumpType == TYPE_CHANGE_PHONE_NUMBER) {
            smsType = "5";
        } else {
            showLoadingDialog();
            smsType = "6";
        }
        // Sends the field's current text. The button only enables at 6 characters, but the request
        // itself does not check the length.
        TalUserCenterManger.getInstance().getTalAccRequestsApi().checkPhone("", smsType, mEtCode.getText().toString(), phoneCode, new TalAccApiCallBack<TalAccResp.CheckPhoneResp>() {
            @Override
            public void onSuccess(TalAccResp.CheckPhoneResp checkPhoneResp) {
                if (mContext != null && !mContext.isFinishing()) {
                    hideLoadingDialog();
                    // Both branches forward checkPhoneResp.tag. This activity is not finished
                    // here; onGetMessage closes it later.
                    if (jumpType == TYPE_CHANGE_PHONE_NUMBER) {
                        Intent i = new Intent(AuthenticateActivity.this, ChangeCellphoneNewActivity.class);
                        i.putExtra("pageType", 3);
                        i.putExtra("tag",checkPhoneResp.tag);
                        startActivity(i);

                    } else {
                        Intent i = new Intent(AuthenticateActivity.this, ChangePasswordNewActivity.class);
                        i.putExtra("phone", phone);
                        i.putExtra("tag", checkPhoneResp.tag);
                        i.putExtra("pageType", 1);
                        startActivity(i);
                    }
                }
            }

            @Override
            public void onError(TalAccErrorMsg msg) {
                if (mContext != null && !mContext.isFinishing()) {
                    super.onError(msg);
                    hideLoadingDialog();
                    if (TextUtils.isEmpty(msg.getMsg())) {
                        showToast(getString(R.string.network_service_error));
                    } else {
                        showToast(msg.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Centered short toast used for request errors; the success message goes through ToastUtil
     * instead.
     */
    private void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Delivered on the main thread, so finish() runs there. Only code 1 closes the page and other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusClosePageBean eventBusClosePageBean) {
        if (eventBusClosePageBean.code == 1) {
            finish();
        }
    }

    /**
     * Cancelling the timer stops ticks from reaching the button after destroy. Unregistering drops
     * EventBus's reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimerToGetCode != null) {
            mTimerToGetCode.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each lifecycle override brackets its super call with onTrace(class, method, true) before and
     * onTrace(..., false) after.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity", "onStart", false);
    }

    /**
     * Here only the opening trace call is made, before super.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Span over the whole notice text. A tap opens the customer-service entry, and the span is
     * drawn as a link.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            MethodAgent.onViewClicked(widget);
            MethodAgent.visualizedOnViewClicked(widget);
            // When MethodAgent.trackSwitch is true, the click is still recorded, but customer
            // service is not opened.
            if (MethodAgent.trackSwitch) {
                return;
            }
            CustomerServiceManager.getCustomerUrl(mContext, CustomerServiceManager.CustomerChannel.OTHER, "", "1");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Blue link color, an underline and a white background behind the text.
            ds.setColor(getResources().getColor(R.color.COLOR_408FFE));
            ds.setUnderlineText(true);
            ds.bgColor = getResources().getColor(R.color.white);
        }
    }
}
