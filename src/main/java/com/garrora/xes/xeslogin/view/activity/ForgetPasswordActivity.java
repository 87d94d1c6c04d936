/*
 * Runs the forgotten-password verification step. The user enters a phone number under a +86 or
 * +852 prefix, requests an SMS code, types a six-digit code and taps next. The prefix string is
 * kept as the tag of mTvCityNumber, and every length check and request reads that tag. A phone
 * number counts as complete at 11 characters for +86 and 8 for +852. Two text watchers call
 * cellphoneTextChanged and codeTextChanged, which turn the get-code and next buttons on only when
 * the lengths are complete. A passed code check opens ChangePasswordNewActivity. This screen
 * finishes when an EventBusClosePageBean with code 1 arrives on the main thread.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.entity.TallAccCanceMsg;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.EventBusClosePageBean;
import com.garrora.xes.xeslogin.util.TimeCountUtil;
import com.garrora.xes.xeslogin.view.presenter.RegisterPresenter;
import com.garrora.xes.xeslogin.widget.PopCity;
import com.garrora.xes.xeslogin.widget.RequestFocus;
import com.garrora.xes.xeslogin.widget.XesEditText;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseMvpActivity<RegisterPresenter> {
    //手机号最大位数
    private static final int MAX_PHONE_NUMBER_CHINA = 11;
    /**
     * Complete length for a +852 number; also applied as the input length filter when the popup's
     * second entry is chosen.
     */
    private static final int MAX_PHONE_NUMBER_HONGKONG = 8;
    //获取验证码最大位数
    private static final int MAX_VERIFICATION_CODE = 6;
    /**
     * Root passed to PopCity when the prefix popup is built.
     */
    RelativeLayout mLlRoot;
    TextView mBtnNextStep;
    TextView mTvGetCode;
    XesEditText mEtCellphone;
    EditText mEtCode;
    /**
     * Countdown on the get-code text, built with 60000 ms total and 1000 ms ticks; started only
     * after an SMS send succeeds and cancelled in onDestroy.
     */
    private TimeCountUtil mTimerToGetCode;
    TextView mTvCityNumber;
    /**
     * Phone number from the "cellphone" extra; it fills the phone field at the end of setListener.
     */
    private String cellphone;
    /**
     * Prefix from the "code" extra; it takes priority over the user's stored city when the prefix
     * is chosen.
     */
    private String code;

    @Override protected int getLayout() {
        return R.layout.xes_forget_password_layout;
    }

    private void findView() {
        mLlRoot = (RelativeLayout) findViewById(R.id.register_root);
        mBtnNextStep = (TextView) findViewById(R.id.xes_forget_password_next_step);
        mTvGetCode = (TextView) findViewById(R.id.xes_forget_password_get_code_textview);
        mEtCellphone = (XesEditText) findViewById(R.id.xes_forget_password_cellphone_edittext);
        mEtCode = (EditText) findViewById(R.id.xes_forget_password_code_edittetx);
        mTvCityNumber = (TextView) findViewById(R.id.city_number);
    }

    @Override protected void initEventAndData() {
        findView();
        cellphone = getIntent().getStringExtra("cellphone");
        code = getIntent().getStringExtra("code");
        XesLogin.getInstance().getiTracker().sensorTrackMapPage("change_password");
        setTitle(getResources().getString(R.string.authenticate));
        // An explicit "code" extra wins: exactly "+852" gives +852 and any other non-empty value
        // gives +86. Without it, a user city code of "00852" gives +852 and any other non-empty
        // code gives +86. When neither source is present, the text stays as the layout set it.
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("+852")) {
                mTvCityNumber.setText("+852");
            } else {
                mTvCityNumber.setText("+86");
            }
        } else if (!TextUtils.isEmpty(XesCityUtils.getUserCity().getCityCode())) {
            if (XesCityUtils.getUserCity().getCityCode().equals("00852")) {
                mTvCityNumber.setText("+852");
            } else {
                mTvCityNumber.setText("+86");
            }
        }
        // The shown prefix is copied into the view's tag; later checks and requests read the tag,
        // not the text.
        mTvCityNumber.setTag(mTvCityNumber.getText().toString());
        mTimerToGetCode = new TimeCountUtil(60000, 1000, mTvGetCode, true, this);
        // The isRegistered guard keeps a repeat call from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override protected void setListener() {
        // Each of the three click streams is throttled to its first click per 1000 ms, so a double
        // tap within a second acts once.
        Disposable registerBtn = RxView.clicks(mTvGetCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        XesLogin.getInstance().getiTracker().sensorTrackMapButton("change_password_get_code");
                        XesLogin.getInstance().getiTracker().track("10-004-005$0.0.2");
                        //获取验证码
                        if (!TextUtils.isEmpty(mEtCellphone.getText().toString())) {
                            if (mTvCityNumber != null && mTvCityNumber.getTag() != null) {
                                getCellphoneCode();
                            }
                        } else {
                            ToastUtil.show(ForgetPasswordActivity.this,
                                    getResources().getString(R.string.please_edit_tel));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.e(throwable);
                    }
                });
        Disposable nextStepBtn = RxView.clicks(mBtnNextStep)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        //下一步按钮
                        XesLogin.getInstance().getiTracker().sensorTrackMapButton("change_password_next_step");
                        XesLogin.getInstance().getiTracker().track("10-004-006$0.0.2");
                        // An empty phone field or a missing prefix tag shows the same prompt;
                        // otherwise the entered code is checked on the server.
                        if (TextUtils.isEmpty(mEtCellphone.getText().toString()) || mTvCityNumber == null || mTvCityNumber.getTag() == null) {
                            ToastUtil.show(ForgetPasswordActivity.this,
                                    getResources().getString(R.string.please_edit_tel));
                        } else {
                            checkCode();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.e(throwable);
                    }
                });

        // A one-element array lets the anonymous consumer store the popup; each tap builds a new
        // PopCity.
        final PopCity[] popCity = new PopCity[1];
        Disposable cityPop = RxView.clicks(mTvCityNumber)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        popCity[0] = new PopCity(mTvCityNumber, ForgetPasswordActivity.this, mLlRoot);
                        popCity[0].setiCode(new PopCity.ICode() {
                            @Override public void country(int position) {
                                // Position 0 limits input to 11 characters and position 1 to 8;
                                // any other position leaves the filters as they are. The button
                                // states are then re-evaluated with the current length.
                                if (position == 0) { // 内陆
                                    mEtCellphone.setFilters(new InputFilter[] {
                                            new InputFilter.LengthFilter(MAX_PHONE_NUMBER_CHINA) });
                                } else if (position == 1) { // 香港
                                    mEtCellphone.setFilters(new InputFilter[] {
                                            new InputFilter.LengthFilter(MAX_PHONE_NUMBER_HONGKONG) });
                                }
                                cellphoneTextChanged(mEtCellphone.getText().length());
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.e(throwable);
                    }
                });

        //手机号输入状态监听
        mEtCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cellphoneTextChanged(s.length());
            }
        });
        //验证码输入监听
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                codeTextChanged(s.length());
            }
        });
        // Filling the phone field here fires the watcher added above, so the buttons start out in
        // the right state for the passed number. This only works because it runs after the
        // listener is added.
        if (!TextUtils.isEmpty(cellphone)) {
            mEtCellphone.setText(cellphone);
        }
    }

    /**
     * 手机号 输入状态变更监听
     */
    private void cellphoneTextChanged(int length) {
        //根据手机号的长度，判断是否完整，以确定是否可点击
        if (mTvCityNumber.getTag().toString().equals("+852")) {
            if (length != MAX_PHONE_NUMBER_HONGKONG) {
                textEnable(false);
                btnEanble(false);
            } else {
                textEnable(true);
                //手机号已经输入完整，若验证码也输入完整则下一步可点击
                if (mEtCode.getText().length() == MAX_VERIFICATION_CODE) {
                    btnEanble(true);
                } else {
                    btnEanble(false);
                }
            }
        } else {
            if (length != MAX_PHONE_NUMBER_CHINA) {
                textEnable(false);
                btnEanble(false);
            } else {
                textEnable(true);
                //手机号已经输入完整，若验证码也输入完整则下一步可点击
                if (mEtCode.getText().length() == MAX_VERIFICATION_CODE) {
                    btnEanble(true);
                } else {
                    btnEanble(false);
                }
            }
        }
    }

    /**
     * 验证码输入状态变更监听
     */
    private void codeTextChanged(int length) {
        // Mirrors the phone check from the code side. Next is on only when the code has exactly 6
        // characters and the phone has the exact length for the tag. This method never changes the
        // get-code button. Example: tag "+852", an 8-digit phone and a 6-digit code turn next on.
        if (length != MAX_VERIFICATION_CODE) {
            btnEanble(false);
        } else {
            if (mTvCityNumber.getTag().toString().equals("+852")) {
                if (mEtCellphone.getText().length() != MAX_PHONE_NUMBER_HONGKONG) {
                    btnEanble(false);
                } else {
                    btnEanble(true);
                }
            } else {
                if (mEtCellphone.getText().length() != MAX_PHONE_NUMBER_CHINA) {
                    btnEanble(false);
                } else {
                    btnEanble(true);
                }
            }
        }
    }

    /**
     * 获取验证码是否可用
     */
    private void textEnable(boolean enabled) {
        // The enabled state and the text colour change together, so the get-code text looks the
        // way it behaves.
        if (enabled) {
            //可点击
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.COLOR_FF4B4B));
        } else {
            //不可点击
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.COLOR_C2C6D0));
        }
    }

    /**
     * 下一步是否可用
     */
    private void btnEanble(boolean enabled) {
        // Only the enabled state and background differ between the two states; the text stays
        // white in both.
        if (enabled) {
            //可点击
            mBtnNextStep.setEnabled(true);
            mBtnNextStep.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffaa0a);
            mBtnNextStep.setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
        } else {
            //不可点击
            mBtnNextStep.setEnabled(false);
            mBtnNextStep.setBackgroundResource(R.drawable.xeslogin_bg_radius_24_ffe6b6);
            mBtnNextStep.setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
        }
    }

    /**
     * 获取验证码
     */
    private void getCellphoneCode() {
        // Requests an SMS code. It passes the prefix tag without "+" (for example "+852" becomes
        // "852"), the raw phone text and the fixed "4".
        TalUserCenterManger
                .getInstance()
                .getTalAccRequestsApi()
                .sendSmsCode(this,
                        mTvCityNumber.getTag()
                                .toString()
                                .replace("+", ""),
                        mEtCellphone.getText().toString(),
                        "4",
                        new TalAccApiCallBack<TalAccResp.StringResp>() {
                            @Override
                            public void onSuccess(TalAccResp.StringResp data) {
                                // Each callback returns early once the activity is gone or
                                // finishing, so no dialog, focus or timer work runs on a closing
                                // screen.
                                if (mContext == null || mContext.isFinishing()) {
                                    return;
                                }
                                hideLoadingDialog();
                                // On success the code field gets focus and the resend countdown
                                // starts.
                                RequestFocus.focus(ForgetPasswordActivity.this, mEtCode);
                                mTimerToGetCode.start();
                            }

                            @Override
                            public void onError(TalAccErrorMsg baseModel) {
                                if (mContext == null || mContext.isFinishing()) {
                                    return;
                                }
                                super.onError(baseModel);
                                hideLoadingDialog();
                                // Shows the server message when it has text, otherwise the generic
                                // network error, in a centred toast.
                                if (!TextUtils.isEmpty(baseModel.getMsg())) {
                                    showToast(baseModel.getMsg());
                                } else {
                                    showToast(getString(R.string.network_service_error));
                                }
                            }

                            @Override
                            public void onCancel(TallAccCanceMsg baseModel) {
                                if (mContext == null || mContext.isFinishing()) {
                                    return;
                                }
                                super.onCancel(baseModel);
                                hideLoadingDialog();
                            }
                        });
    }

    /**
     * 校验验证码
     */
    private void checkCode() {
        // Shows the loading dialog, then sends the phone, the fixed "4", the entered code and the
        // prefix without "+" for checking.
        showLoadingDialog();
        TalUserCenterManger.getInstance()
                .getTalAccRequestsApi()
                .checkPhone(mEtCellphone.getText().toString(),
                        "4",
                        mEtCode.getText().toString(),
                        mTvCityNumber.getTag()
                                .toString()
                                .replace("+", ""), new TalAccApiCallBack<TalAccResp.CheckPhoneResp>() {
                    @Override
                    public void onSuccess(TalAccResp.CheckPhoneResp data) {
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        hideLoadingDialog();
                        // Opens the new-password screen with the phone, the tag the server
                        // returned and pageType 3. This screen stays open until onGetMessage
                        // receives code 1.
                        Intent intent = new Intent(ForgetPasswordActivity.this, ChangePasswordNewActivity.class);
                        intent.putExtra("phone", mEtCellphone.getText().toString());
                        intent.putExtra("tag", data.tag);
                        intent.putExtra("pageType", 3);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(TalAccErrorMsg baseModel) {
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        super.onError(baseModel);
                        hideLoadingDialog();
                        if (!TextUtils.isEmpty(baseModel.getMsg())) {
                            showToast(baseModel.getMsg());
                        } else {
                            showToast(getString(R.string.network_service_error));

                        }
                    }
                });
    }

    @Override protected RegisterPresenter initInject() {
        return null;
    }

    /**
     * 居中显示的Toast
     */
    private void showToast(String msg) {
        // A short toast placed at the screen centre, used for the server messages above.
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Delivered on the main thread; only code 1 closes this screen, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusClosePageBean eventBusClosePageBean) {
        if (eventBusClosePageBean.code == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before teardown so it stops updating mTvGetCode. The EventBus
        // subscription is removed so no close events reach the finished activity.
        if (mTimerToGetCode != null) {
            mTimerToGetCode.cancel();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below wraps the super call in ActivityAgent start and end traces
        // keyed by class and method name.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
