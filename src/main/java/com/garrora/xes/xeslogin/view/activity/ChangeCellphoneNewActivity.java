/*
 * A screen where the user binds a phone number or changes it, confirming it with an SMS
 * verification code. initEventAndData reads the intent extras, picks the starting region (86 or
 * 852) and registers for EventBus. The listeners then enable the Get code and Finish buttons only
 * when the phone and code lengths match exactly. Finish either binds the phone, or for a change
 * first asks for account shared info and then changes the phone or hands off to
 * SynchronousUpdateActivity. On success the number is stored in preferences and an
 * EventBusClosePageBean with code 1 is posted, which closes this page and any other subscriber
 * that handles it.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.utils.EventBusAidl;
import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.entity.TallAccCanceMsg;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.model.EventBusClosePageBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;
import com.garrora.xes.xeslogin.util.TimeCount2Util;
import com.garrora.xes.xeslogin.view.dialog.TxtCustomDialog;
import com.garrora.xes.xeslogin.view.presenter.ChangeCellphonePresenter;
import com.garrora.xes.xeslogin.widget.CommonBlueButton;
import com.garrora.xes.xeslogin.widget.CommonGetCodeButton;
import com.garrora.xes.xeslogin.widget.PopCity;
import com.garrora.xes.xeslogin.widget.RequestFocus;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.checklogin.BindPhoneSubscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description : 绑定手机号
 */
public class ChangeCellphoneNewActivity extends BaseMvpActivity<ChangeCellphonePresenter> {

    /**
     * Region calling codes. cityCode holds one of them and is sent to the account API as a string,
     * so 852 becomes "852" through cityCode + "".
     */
    private static final int CITY_CODE_CHINA = 86;
    private static final int CITY_CODE_HONGKONG = 852;
    /**
     * Exact lengths, not upper limits: the buttons enable only when the length equals these. That
     * is 11 digits for 86, 8 digits for 852, and a 6-digit verification code.
     */
    private static final int MAX_PHONE_NUMBER_CHINA = 11;
    private static final int MAX_PHONE_NUMBER_HONGKONG = 8;
    private static final int MAX_VERIFICATION_CODE = 6;

    /**
     * Read from the "tag" extra, which neither start overload puts, so it stays null unless the
     * caller adds it. It is passed to changePhone and forwarded to SynchronousUpdateActivity.
     */
    private String tag;

    /**
     * 1,绑定手机号 2,绑定手机号并可跳过 3,修改手机号
     */
    public int pageType;
    private boolean isLogin; //是否已登录
    //入参变量
    private UserBean userBean;
    /**
     * Compared in intentToLoginIn with the current user city code. A mismatch resets guestType to
     * 0 before LoginIn runs.
     */
    private String beforeCity;//在app中的城市
    private int guestType;
    private String fromType = "";

    /**
     * Starts at 86. initEventAndData switches it to 852 when the user city code is "00852", and a
     * PopCity selection can change it later.
     */
    private int cityCode = CITY_CODE_CHINA;
    /**
     * Built in initEventAndData to count 60000 ms in 1000 ms steps on the Get code button. It
     * starts only after the SMS is sent and is cancelled in onDestroy.
     */
    private TimeCount2Util mTimerToGetCode;

    ConstraintLayout mLlRoot;
    TextView mTvTips;
    TextView mTvCityNumber;
    XesEditText mEtCellphone;
    EditText mEtCode;
    CommonGetCodeButton mTvGetCode;
    CommonBlueButton mTvFinish;

    /**
     * pageType values; onCreateOptionsMenu and onKeyDown test TYPE_BIND_PHONE_AND_SKIP.
     */
    public static final int TYPE_BIND_PHONE = 1;
    public static final int TYPE_BIND_PHONE_AND_SKIP = 2;
    public static final int TYPE_CHANGE_PHONE = 3;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_cellphone;
    }

    /**
     * Short launcher that passes only pageType. initEventAndData then falls back to its defaults:
     * login false, guestType 0, user and beforeCity null. FLAG_ACTIVITY_NEW_TASK is set on the
     * intent.
     */
    public static void start(Activity context, int pageType) {
        Intent intent = new Intent(context, ChangeCellphoneNewActivity.class);
        intent.putExtra("pageType", pageType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The extra keys written here ("pageType", "fromType", "login", "user", "guestType",
     * "beforeCity") must match the keys read in initEventAndData.
     */
    public static void start(Activity context, int pageType, boolean isLogin, UserBean userBean, int guestType, String beforeCity, String fromType) {
        Intent intent = new Intent(context, ChangeCellphoneNewActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("fromType", fromType);
        intent.putExtra("login", isLogin);
        intent.putExtra("user", userBean);
        intent.putExtra("guestType", guestType);
        intent.putExtra("beforeCity", beforeCity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void findView() {
        mLlRoot = findViewById(R.id.layout_root);
        mTvTips = findViewById(R.id.tv_tips);
        mTvCityNumber = findViewById(R.id.tv_city_number);
        mEtCellphone = findViewById(R.id.et_phone_number);
        mEtCode = findViewById(R.id.et_verification_code);
        mTvGetCode = findViewById(R.id.tv_get_verification_code);
        mTvFinish = findViewById(R.id.tv_finish);
    }

    @Override
    protected void initEventAndData() {
        // Must run first, because the steps below set text and visibility on the views it finds.
        findView();
        tag = getIntent().getStringExtra("tag");
        beforeCity = getIntent().getStringExtra("beforeCity");
        fromType = getIntent().getStringExtra("fromType");
        // A missing pageType reads as 0, which matches no TYPE_ constant. Such a page gets the
        // bind title, hidden tips, no skip item, and Finish calls bindCellphone.
        pageType = getIntent().getIntExtra("pageType", 0);
        isLogin = getIntent().getBooleanExtra("login", false);
        userBean = (UserBean) getIntent().getSerializableExtra("user");
        guestType = getIntent().getIntExtra("guestType", 0);
        // Copies the current session token into both token fields and sets info to "1". This is
        // done before userBean is forwarded to LoginIn or SynchronousUpdateActivity.
        if (userBean != null) {
            userBean.setToken(TalUserCenterManger.getInstance().getTalAccSessionApi().getToken());
            userBean.tal_token = TalUserCenterManger.getInstance().getTalAccSessionApi().getToken();
            userBean.setInfo("1");
        }

        if (pageType == TYPE_CHANGE_PHONE) {
            setTitle(getResources().getString(R.string.change_cellphone));
        } else {
            setTitle(getResources().getString(R.string.bind_cellphone));
        }

        // Skip mode shows the tips text and hides the back affordance. onKeyDown also swallows the
        // back key in this mode, so the user leaves through Finish or skip.
        if (pageType == TYPE_BIND_PHONE_AND_SKIP) {
            mTvTips.setVisibility(View.VISIBLE);
            setHasBack(false);
        } else {
            mTvTips.setVisibility(View.GONE);
        }

        mTvFinish.setText(getResources().getString(R.string.hk_completed));

        // Only "00852" selects Hong Kong, and any other non-empty code selects 86. An empty code
        // leaves cityCode at 86 and the label as laid out. No length filter is set here; filters
        // are set only in the PopCity callback.
        if (!TextUtils.isEmpty(XesCityUtils.getUserCity().getCityCode())) {
            if (XesCityUtils.getUserCity().getCityCode().equals("00852")) {
                mTvCityNumber.setText(getResources().getString(R.string.city_code_852));
                mTvCityNumber.setTag(getResources().getString(R.string.city_code_852));
                cityCode = CITY_CODE_HONGKONG;
            } else {
                mTvCityNumber.setText(getResources().getString(R.string.city_code_86));
                mTvCityNumber.setTag(getResources().getString(R.string.city_code_86));
                cityCode = CITY_CODE_CHINA;
            }
        }
        mTimerToGetCode = new TimeCount2Util(60000, 1000, mTvGetCode);
        // The guard keeps this from registering twice, which EventBus rejects with an exception.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setListener() {
        // throttleFirst lets one tap through per second, so a quick double tap opens only one
        // PopCity. Errors in the stream go to LogUtil.e.
        RxView.clicks(mTvCityNumber)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> new PopCity(mEtCellphone, mTvCityNumber, ChangeCellphoneNewActivity.this, mLlRoot).setiCode(new PopCity.ICode() {
                    @Override
                    public void country(int index) {
                        // Index 0 selects 86 with an 11-character filter and index 1 selects 852
                        // with an 8-character filter; other indexes change nothing. The button
                        // state is then rechecked against the current text. For example, 11 digits
                        // typed under 86 followed by switching to 852 gives a length of 11, not 8,
                        // so both buttons disable.
                        switch (index) {
                            case 0:
                                cityCode = CITY_CODE_CHINA;
                                mEtCellphone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_PHONE_NUMBER_CHINA)});
                                break;
                            case 1:
                                cityCode = CITY_CODE_HONGKONG;
                                mEtCellphone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_PHONE_NUMBER_HONGKONG)});
                                break;
                            default:
                                break;
                        }
                        cellphoneTextChanged(mEtCellphone.getText().length());
                    }

                    @Override
                    public void dismiss() {

                    }
                }), LogUtil::e);

        //获取验证码
        RxView.clicks(mTvGetCode).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Only an empty field is caught here. Get code is enabled only at the exact length,
            // through cellphoneTextChanged.
            if (!TextUtils.isEmpty(mEtCellphone.getText().toString())) {
                getCellphoneCode();
            } else {
                ToastUtil.show(this, getString(R.string.please_edit_tel));
            }
        }, LogUtil::e);

        //完成按钮
        RxView.clicks(mTvFinish).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Change mode first checks account shared info, which may lead to a separate update
            // screen. Every other page type binds directly.
            if (!TextUtils.isEmpty(mEtCellphone.getText().toString())) {
                if (pageType == TYPE_CHANGE_PHONE) {
                    getAccountSharedInfo();
                } else {
                    bindCellphone();
                }
            } else {
                ToastUtil.show(this, getString(R.string.please_edit_tel));
            }
        }, LogUtil::e);

        //手机号输入框改变
        mEtCellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes both button states on every edit, using the full text length after
                // the change.
                cellphoneTextChanged(s.length());
            }
        });

        //验证码输入框改变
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
    }

    /**
     * 手机号输入框改变
     */
    private void cellphoneTextChanged(int length) {
        // Both regions follow the same rule with different lengths. Get code is enabled when the
        // phone length is exact, and Finish only when the code is also 6 digits. For example,
        // under 86 a 10-digit number disables both buttons, while 11 digits with a 4-digit code
        // enables only Get code.
        if (cityCode == CITY_CODE_HONGKONG) {
            if (length == MAX_PHONE_NUMBER_HONGKONG) {
                mTvGetCode.setButtonEnable(true);
                if (mEtCode.getText().length() == MAX_VERIFICATION_CODE) {
                    mTvFinish.setButtonEnable(true);
                } else {
                    mTvFinish.setButtonEnable(false);
                }
            } else {
                mTvGetCode.setButtonEnable(false);
                mTvFinish.setButtonEnable(false);
            }
        } else {
            if (length == MAX_PHONE_NUMBER_CHINA) {
                mTvGetCode.setButtonEnable(true);
                if (mEtCode.getText().length() == MAX_VERIFICATION_CODE) {
                    mTvFinish.setButtonEnable(true);
                } else {
                    mTvFinish.setButtonEnable(false);
                }
            } else {
                mTvGetCode.setButtonEnable(false);
                mTvFinish.setButtonEnable(false);
            }
        }
    }

    /**
     * 验证码输入框改变
     */
    private void codeTextChanged(int length) {
        // Mirrors cellphoneTextChanged from the code field's side. For example, a 6-digit code
        // with an 8-digit number under 86 keeps Finish off, while the same input under 852 turns
        // it on.
        if (length == MAX_VERIFICATION_CODE) {
            if (cityCode == CITY_CODE_HONGKONG) {
                if (mEtCellphone.getText().length() == MAX_PHONE_NUMBER_HONGKONG) {
                    mTvFinish.setButtonEnable(true);
                } else {
                    mTvFinish.setButtonEnable(false);
                }
            } else {
                if (mEtCellphone.getText().length() == MAX_PHONE_NUMBER_CHINA) {
                    mTvFinish.setButtonEnable(true);
                } else {
                    mTvFinish.setButtonEnable(false);
                }
            }
        } else {
            mTvFinish.setButtonEnable(false);
        }
    }


    /**
     * 获取验证码
     */
    private void getCellphoneCode() {
        // Sends the region code, the number and the type string "7" as they stand. The callback
        // moves focus and starts the countdown only on success.
        TalUserCenterManger.getInstance().getTalAccRequestsApi().sendSmsCode(this, cityCode + "", mEtCellphone.getText().toString(), "7", new TalAccApiCallBack<TalAccResp.StringResp>() {
            @Override
            public void onSuccess(TalAccResp.StringResp stringResp) {
                // The response can arrive after the page has started finishing. Returning early
                // keeps the callback from touching dialogs and views of a closing activity.
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                hideLoadingDialog();
                // Focus moves to the code field, and the 60-second countdown starts on the Get
                // code button.
                RequestFocus.focus(ChangeCellphoneNewActivity.this, mEtCode);
                mTimerToGetCode.start();
            }

            @Override
            public void onError(TalAccErrorMsg talAccErrorMsg) {
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                // The base callback's error handling runs only after the liveness guard passes.
                super.onError(talAccErrorMsg);
                hideLoadingDialog();
                // The server's message is shown when present; an empty message falls back to the
                // generic network error text.
                if (!TextUtils.isEmpty(talAccErrorMsg.getMsg())) {
                    showToast(talAccErrorMsg.getMsg());
                } else {
                    showToast(getString(R.string.network_service_error));
                }
            }

            @Override
            public void onCancel(TallAccCanceMsg tallAccCanceMsg) {
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                super.onCancel(tallAccCanceMsg);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 获取账号共享信息
     */
    private void getAccountSharedInfo() {
        showLoadingDialog();
        // Asks for shared account info using the type "3", the new number and the region. The
        // onSuccess branch below decides whether the change can go straight through.
        TalUserCenterManger.getInstance().getTalAccRequestsApi().getAccountSharedInfo("3", mEtCellphone.getText().toString(), cityCode + "", new TalAccApiCallBack<TalAccResp.AccountSharedInfoResp>() {
            @Override
            public void onSuccess(TalAccResp.AccountSharedInfoResp resp) {
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                hideLoadingDialog();
                // shouldRemind 0 changes the phone right away. Any other value opens
                // SynchronousUpdateActivity, passing the phone, region, code, tag, the response
                // serialized to JSON, userBean and guestType. This page stays open in that case.
                if (resp.shouldRemind == 0){
                    //无需提醒，直接换绑
                    changeCellphone();
                }else {
                    Intent intent = new Intent(ChangeCellphoneNewActivity.this, SynchronousUpdateActivity.class);
                    intent.putExtra("tag", tag);
                    intent.putExtra("phone", mEtCellphone.getText().toString());
                    intent.putExtra("phoneCode", cityCode + "");
                    intent.putExtra("vcode",mEtCode.getText().toString());
                    intent.putExtra("sourceFrom","changePhone");
                    intent.putExtra("appListBean",GsonUtil.gson().toJson(resp));
                    intent.putExtra("userBean",userBean);
                    intent.putExtra("guestType",guestType);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(TalAccErrorMsg talAccErrorMsg) {
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                super.onError(talAccErrorMsg);
                hideLoadingDialog();
                if (!TextUtils.isEmpty(talAccErrorMsg.getMsg())) {
                    showToast(talAccErrorMsg.getMsg());
                } else {
                    showToast(getString(R.string.network_service_error));
                }
            }
        });
    }

    /**
     * 更换手机号
     */
    private void changeCellphone() {
        showLoadingDialog();
        // Unlike setPhone, the change request also carries tag.
        TalUserCenterManger.getInstance().getTalAccRequestsApi().changePhone(cityCode + "", mEtCellphone.getText().toString(), mEtCode.getText().toString(), tag, new TalAccApiCallBack<TalAccResp.StringResp>() {
            @Override
            public void onSuccess(TalAccResp.StringResp stringResp) {
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                hideLoadingDialog();
                ToastUtil.show(ChangeCellphoneNewActivity.this, getString(R.string.change_succed));
                // The new number is saved under both preference keys, so readers of either key see
                // it.
                PreferenceUtil.put("user_cellphone", mEtCellphone.getText().toString());
                PreferenceUtil.put("user_local_cellphone", mEtCellphone.getText().toString());

                //按更换时间重新拉取用户信息
                GuestBean.initUserCenterUser(null);
                // The user info request sends the current session token as a Bearer
                // Custom-Authorization header, and the response's modify_time as talModifyTime.
                String token = TalUserCenterManger.getInstance().getTalAccSessionApi().getToken();
                Map<String, String> talAccHeadInfo = new HashMap<>();
                talAccHeadInfo.put("Custom-Authorization", "Bearer " + token);

                Map<String, String> params = new HashMap<String, String>();
                params.put("talModifyTime", stringResp.modify_time + "");
                // The NetSubscriber has no view attached and this activity does not read the
                // result. finishActivity runs right away without waiting for the response.
                NetHelper.getInstance().request(((LoginApis) LoginNetManager.getInstance().getApi()).getUserInfo(talAccHeadInfo, params), new NetSubscriber(null, 3) {
                });
                finishActivity();
            }

            @Override
            public void onError(TalAccErrorMsg talAccErrorMsg) {
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                super.onError(talAccErrorMsg);
                hideLoadingDialog();
                if (!TextUtils.isEmpty(talAccErrorMsg.getMsg())) {
                    showToast(talAccErrorMsg.getMsg());
                } else {
                    showToast(getString(R.string.network_service_error));
                }
            }
        });
    }

    /**
     * 绑定手机号
     */
    private void bindCellphone() {
        showLoadingDialog();
        // Binds the region, number and code. What happens after success depends on pageType and
        // userBean.
        TalUserCenterManger.getInstance().getTalAccRequestsApi().setPhone(cityCode + "", mEtCellphone.getText().toString(), mEtCode.getText().toString(), new TalAccApiCallBack<TalAccResp.CheckPhoneResp>() {
            @Override
            public void onSuccess(TalAccResp.CheckPhoneResp checkPhoneResp) {
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                hideLoadingDialog();
                ToastUtil.show(ChangeCellphoneNewActivity.this, getString(R.string.bind_succ));

                PreferenceUtil.put("user_cellphone", mEtCellphone.getText().toString());
                PreferenceUtil.put("user_local_cellphone", mEtCellphone.getText().toString());
                GuestBean.initUserCenterUser(null);
                //绑定成功之后发送EventBus
                EventBusAidl.sendEventLoginSuccess("绑定手机号", 1);

                // Only skip mode with a userBean continues into LoginIn. Every other case posts
                // the close event and finishes.
                if (pageType == TYPE_BIND_PHONE_AND_SKIP) {
                    if (userBean != null) {
                        intentToLoginIn();
                    } else {
                        finishActivity();
                    }
                } else {
                    finishActivity();
                }
            }

            @Override
            public void onError(TalAccErrorMsg talAccErrorMsg) {
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                super.onError(talAccErrorMsg);
                hideLoadingDialog();
                if (!TextUtils.isEmpty(talAccErrorMsg.getMsg())) {
                    showToast(talAccErrorMsg.getMsg());
                } else {
                    showToast(getString(R.string.network_service_error));
                }
            }
        });
    }

    /**
     * 用户输入的手机号已被绑定
     */
    private void cellphoneHaveBind() {
        // Builds a one-button notice that the number is already bound. Both callbacks are empty,
        // so the button only closes the dialog. The dialog cannot be cancelled by back or an
        // outside touch.
        TxtCustomDialog dialog = new TxtCustomDialog(this);
        dialog.setTitle(getString(R.string.phone_binded));
        dialog.setContent(getResources().getString(R.string.have_bind_tips));
        dialog.setHasCancel(false);
        dialog.setItemClick(new TxtCustomDialog.ItemClick() {
            @Override
            public void cancel() {
            }

            @Override
            public void ok() {
            }
        });
        dialog.show();
        dialog.setCancelable(false);
        dialog.setOnlyBtnText(getString(R.string.i_got_it));
    }

    /**
     * Error messages use this centered short toast, while success messages go through ToastUtil.
     */
    private void showToast(String toast) {
        Toast toastNew = Toast.makeText(this, toast, Toast.LENGTH_SHORT);
        //设置显示的位置
        toastNew.setGravity(Gravity.CENTER, 0, 0);
        toastNew.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu item is reused as a "skip" text button. The label and color are always
        // set, but the item shows only in skip mode.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.menu_save);
        TextView save = item.getActionView().findViewById(R.id.tv_top_bar_right_text);
        save.setText(getString(R.string.skip_this));
        save.setTextColor(getResources().getColor(R.color.COLOR_2567FF));
        if (pageType == TYPE_BIND_PHONE_AND_SKIP) {
            save.setVisibility(View.VISIBLE);
            item.setVisible(true);
        } else {
            save.setVisibility(View.GONE);
            item.setVisible(false);
        }
        // Skip with a userBean continues the login flow. Without one the page just finishes, and
        // no close event is posted.
        save.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (userBean != null) {
                intentToLoginIn();
            } else {
                finish();
            }
        });
        return true;
    }

    /**
     * Posting code 1 closes every subscribed page that handles it, this one included through
     * onGetMessage. finish() then runs here directly.
     */
    private void finishActivity() {
        EventBusClosePageBean eventBusClosePageBean = new EventBusClosePageBean();
        eventBusClosePageBean.code = 1;
        EventBus.getDefault().post(eventBusClosePageBean);
        finish();
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread. Events with other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusClosePageBean event) {
        if (event.code == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the marker that onResume sets only if it still names this class. A marker written
        // later by another page is left in place.
        if (PreferenceUtil.getStr("complete_info_process_is_op").equals(getLocalClassName())) {
            PreferenceUtil.clearKey("complete_info_process_is_op");
        }
        // The countdown is stopped so it no longer updates the button of a destroyed page.
        if (mTimerToGetCode != null) {
            mTimerToGetCode.cancel();
        }
        super.onDestroy();
        // BindPhoneSubscriber is posted on every destroy, whether or not a phone was bound. It is
        // posted before this page unregisters.
        EventBus.getDefault().post(new BindPhoneSubscriber());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button continues the login flow when userBean is set. super still handles the
        // item afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (userBean != null) {
                    intentToLoginIn();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In skip mode back is consumed by returning true, so nothing happens. Otherwise a
        // userBean triggers the login flow, and the default back handling still runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (pageType == TYPE_BIND_PHONE_AND_SKIP) {
                return true;
            }
            if (userBean != null) {
                intentToLoginIn();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void intentToLoginIn() {
        // If the user city changed since the page opened, guestType is reset to 0. For example,
        // beforeCity "00852" with a current code "010" sends guestType 0. fromType is passed for
        // both of its last two parameters.
        if (!beforeCity.equals(XesCityUtils.getUserCity().getCityCode())) {
            guestType = 0;
        }
        LoginIn.loginInfo(userBean, true, this, guestType, fromType, fromType);
    }

    @Override
    protected void onResume() {
        // The onTrace calls with true and false bracket the super call so the lifecycle step is
        // timed.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity", "onResume", true);
        super.onResume();
        // Records this class as the current step in "complete_info_process_is_op". onDestroy
        // clears it if it still matches.
        PreferenceUtil.put("complete_info_process_is_op", getLocalClassName());
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity", "onResume", false);
    }

    @Override
    protected ChangeCellphonePresenter initInject() {
        // No presenter is supplied; every request is made directly from this activity.
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
