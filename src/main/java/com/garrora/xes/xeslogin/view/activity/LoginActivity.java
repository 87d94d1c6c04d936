/*
 * Collects either a phone with an SMS code or an account with a password, as passwordMode selects,
 * and hands it to LoginPresenter; the one-tap and WeChat buttons go to the presenter too. Each
 * action first passes agreed(), which on refusal opens the privacy dialog and replays the same
 * action once the user agrees. The presenter answers through the LoginContract.View callbacks:
 * onLoginSuccess chooses phone binding, direct sign-in through LoginIn, or the
 * complete-information screen, while failures hide the loading dialog and toast. An
 * EventBusClosePageBean with code 1 closes the screen, and onDestroy announces the close with
 * LoginActivityFinishSubscriber.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.model.EventBusClosePageBean;
import com.garrora.xes.xeslogin.model.LoginActivityFinishSubscriber;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.util.TimeCountUtil;
import com.garrora.xes.xeslogin.view.dialog.LoginPrivacyDialog;
import com.garrora.xes.xeslogin.view.dialog.XesQuestionDialog;
import com.garrora.xes.xeslogin.view.presenter.login.LoginContract;
import com.garrora.xes.xeslogin.view.presenter.login.LoginPresenter;
import com.garrora.xes.xeslogin.view.presenter.login.WechatLoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The login screen (route /xeslogin/LoginActivity): a phone with an SMS code, or an account (student number or
 * email) with a password, through LoginPresenter's ways; one-tap and WeChat login too. Extras: "from" (the page
 * that asked), "fromType" (the source), "businessChannel", "login_user_type". Once the server answers a user,
 * LoginIn signs it in and the login flow closes; a user whose information is not complete goes on to
 * CompleteActivity first, and a WeChat user with no phone binds one (ChangeCellphoneActivity), which signs in.
 * "登录遇到问题" opens the help sheet (forgotten password, student number, customer service, network check).
 * Nothing is done before the user agrees to the protocols (the privacy dialog asks).
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    /**
     * The length a number must have outside +852; Hong Kong numbers are not held to it.
     */
    private static final int MAX_PHONE_NUMBER_CHINA = 11;

    private TextView mTvRegion;
    private EditText mEtPhone;
    private EditText mEtCode;
    private TextView mTvGetCode;
    private View mCodeGroup;
    private View mPasswordGroup;
    private EditText mEtAccount;
    private EditText mEtPassword;
    private Button mBtnLogin;
    private TextView mTvSwitch;
    private TextView mTvWechat;
    private TextView mTvQuick;
    private TextView mTvQuestion;
    private CheckBox mCbAgree;

    /**
     * false shows the SMS-code group and true the account-and-password group; showMode is the only
     * writer.
     */
    private boolean passwordMode;
    /**
     * Started only after an SMS is sent, and cancelled in onDestroy.
     */
    private TimeCountUtil mTimerToGetCode;
    private String from;
    private String fromType;

    @Override
    protected int getLayout() {
        return R.layout.xeslogin_activity_login;
    }

    @Override
    protected LoginPresenter initInject() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.xeslogin_login_title));
        mTvRegion = findViewById(R.id.tv_login_region);
        mEtPhone = findViewById(R.id.et_login_phone);
        mEtCode = findViewById(R.id.et_login_code);
        mTvGetCode = findViewById(R.id.tv_login_get_code);
        mCodeGroup = findViewById(R.id.layout_login_code);
        mPasswordGroup = findViewById(R.id.layout_login_password);
        mEtAccount = findViewById(R.id.et_login_account);
        mEtPassword = findViewById(R.id.et_login_password);
        mBtnLogin = findViewById(R.id.btn_login);
        mTvSwitch = findViewById(R.id.tv_login_switch);
        mTvWechat = findViewById(R.id.tv_login_wechat);
        mTvQuick = findViewById(R.id.tv_login_quick);
        mTvQuestion = findViewById(R.id.tv_login_question);
        mCbAgree = findViewById(R.id.cb_login_agree);

        from = getIntent().getStringExtra("from");
        fromType = getIntent().getStringExtra("fromType");
        // The presenter gets the channel, page and source before any login; a null fromType is
        // passed as "".
        mPresenter.setBusinessChannel(getIntent().getStringExtra("businessChannel"));
        mPresenter.setFromPage(from);
        mPresenter.setFromType(fromType == null ? "" : fromType);

        mTvRegion.setText(getString(R.string.city_code_86));
        // The tag, not the shown text, is what region(), the help sheet and the +852 check read.
        mTvRegion.setTag(getString(R.string.city_code_86));
        mTimerToGetCode = new TimeCountUtil(60000, 1000, mTvGetCode, true, this);
        // The screen opens in SMS-code mode.
        showMode(false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setListener() {
        mTvSwitch.setOnClickListener(v -> showMode(!passwordMode));
        mTvGetCode.setOnClickListener(v -> {
            String phone = mEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(this, getString(R.string.please_edit_tel));
            } else if (agreed(v::performClick)) {
                mPresenter.sendSms(this, region(), phone);
            }
        });
        mBtnLogin.setOnClickListener(v -> login());
        mTvWechat.setOnClickListener(v -> {
            if (agreed(v::performClick)) {
                showLoadingDialog();
                // The loading dialog is hidden by whichever callback answers: success, failure,
                // cancel or network error.
                mPresenter.loginByWechat();
            }
        });
        mTvQuestion.setOnClickListener(v -> {
            // The help sheet is handed the typed phone and the region tag as they are at the
            // moment of the tap.
            XesQuestionDialog dialog = new XesQuestionDialog(this, R.style.dialogStyle);
            dialog.setCellphone(mEtPhone.getText().toString().trim());
            dialog.setNationalCode(mTvRegion.getTag().toString());
            dialog.show();
        });
        mTvQuick.setOnClickListener(v -> {
            if (agreed(v::performClick)) {
                showLoadingDialog();
                mPresenter.quickLogin(this);
            }
        });
    }

    private void showMode(boolean password) {
        passwordMode = password;
        mCodeGroup.setVisibility(password ? View.GONE : View.VISIBLE);
        mPasswordGroup.setVisibility(password ? View.VISIBLE : View.GONE);
        mTvSwitch.setText(password ? R.string.xeslogin_login_by_code : R.string.xeslogin_login_by_password);
    }

    /** The dialling code the SMS requests take ("+86" is sent as "86"). */
    private String region() {
        // For example, a tag of "+852" gives "852".
        return mTvRegion.getTag().toString().replace("+", "");
    }

    /** Whether the protocols are agreed to; if not, the privacy dialog asks, and its agree ticks the box and goes on. */
    private boolean agreed(Runnable then) {
        if (!mCbAgree.isChecked()) {
            ToastUtil.show(this, getString(R.string.xeslogin_login_agree_first));
            LoginPrivacyDialog dialog = new LoginPrivacyDialog(this);
            dialog.setItemClick(() -> {
                mCbAgree.setChecked(true);
                then.run();
            });
            dialog.show();
            // Returning false stops the caller now; the action runs again only from the dialog's
            // agree.
            return false;
        }
        return true;
    }

    private void login() {
        // this::login re-enters login after agreement and reads both inputs again at that point.
        if (!agreed(this::login)) {
            return;
        }
        if (passwordMode) {
            String account = mEtAccount.getText().toString().trim();
            String password = mEtPassword.getText().toString();
            // The account is trimmed but the password is not, so spaces in a password count.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                ToastUtil.show(this, getString(R.string.xeslogin_login_fill_account));
                return;
            }
            showLoadingDialog();
            mPresenter.loginByPassword(this, account, password);
        } else {
            String phone = mEtPhone.getText().toString().trim();
            String code = mEtCode.getText().toString().trim();
            // Outside +852 the trimmed phone must be exactly 11 characters, so 10 fails; with +852
            // any length passes this check, even an empty one.
            if (phone.length() != MAX_PHONE_NUMBER_CHINA && !"+852".equals(mTvRegion.getTag())) {
                ToastUtil.show(this, getString(R.string.please_edit_tel));
                return;
            }
            // The code must be exactly 6 characters; its content is not checked here.
            if (code.length() != 6) {
                ToastUtil.show(this, getString(R.string.please_enter_six_code));
                return;
            }
            showLoadingDialog();
            mPresenter.loginByCode(this, region(), phone, code);
        }
    }

    @Override
    public void onLoginSuccess(String msg, UserBean data) {
        hideLoadingDialog();
        // A kick-out hint is toasted but does not stop the login.
        if (!TextUtils.isEmpty(data.kickOutHint)) {
            ToastUtil.show(this, data.kickOutHint);
        }
        // All three must hold: the WeChat login way, a WeChat user kept on the bean, and an empty
        // phone. A WeChat user who already has a phone falls through to the info check.
        if (data.LOCAL_loginWay == WechatLoginPresenter.LoginWay && data.LOCAL_WeixinInfoBean != null
                && TextUtils.isEmpty(data.getPhone())) {
            // a WeChat account with no phone: the phone is bound first, and the binding signs the user in
            ChangeCellphoneActivity.startWxBindCellphone(this, data.LOCAL_WeixinInfoBean,
                    getIntent().getStringExtra("businessChannel"), from);
        } else if ("1".equals(data.getInfo())) {
            // info "1" signs in at once with guestType 0.
            LoginIn.loginInfo(data, true, this, 0, from, fromType);
        } else {
            // The information is not complete: the complete screen signs the user in once it is saved.
            ARouter.getInstance().build("/xeslogin/CompleteActivity")
                    .withString("token", data.tal_token)
                    .withString("from", CompleteActivity.FROM_LOGIN)
                    .withString("fromType", fromType)
                    .navigation(this);
        }
    }

    @Override
    public void onLoginFail(int code, String msg, int loginWay, Object data) {
        hideLoadingDialog();
        // The message is toasted as it comes; loginWay and data are not read here.
        ToastUtil.show(this, msg);
    }

    @Override
    public void onNetError(int code, String msg, int dnsErrorTime) {
        hideLoadingDialog();
        // An empty message falls back to the no-connection text.
        ToastUtil.show(this, TextUtils.isEmpty(msg) ? getString(R.string.network_no_connect) : msg);
    }

    @Override
    public void onLoginOutInfo(BaseResponse<String> data) {
        hideLoadingDialog();
    }

    @Override
    public void onSendSmsSuccess() {
        ToastUtil.show(this, getString(R.string.xeslogin_login_sms_sent));
        // The countdown starts only on a confirmed send, and focus moves to the code field.
        mTimerToGetCode.start();
        mEtCode.requestFocus();
    }

    @Override
    public void onSendSmsFail(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void onLoginCancel(int loginWay) {
        hideLoadingDialog();
        ToastUtil.show(this, getString(R.string.xeslogin_login_cancel));
    }

    @Override
    public void onKickoutOtherDevice(UserBean userBean, BaseResponse<?> queryResult) {
        hideLoadingDialog();
        // The user the presenter hands over is signed in directly, without the phone and
        // information checks of onLoginSuccess; queryResult is not read.
        LoginIn.loginInfo(userBean, true, this, 0, from, fromType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusClosePageBean eventBusClosePageBean) {
        // Other codes are ignored.
        if (eventBusClosePageBean.code == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mTimerToGetCode != null) {
            mTimerToGetCode.cancel();
        }
        EventBus.getDefault().unregister(this);
        // Posted on every destroy, whether or not a login happened, and after this screen has
        // unregistered.
        EventBus.getDefault().post(new LoginActivityFinishSubscriber());
        super.onDestroy();
    }
}
