/*
 * Takes a new password typed twice, checks its length and match, then asks the account center
 * whether the phone's account is shared with other apps. If it is not, SynUpdatePresenter sets the
 * password here, and setPasswordSuccess either signs in the pending user or closes the flow. If it
 * is, SynchronousUpdateActivity takes over with the password, tag and server answer. pageType,
 * read once in initEventAndData, picks the request's type and source strings and what success
 * does. Screens of the flow close together on an EventBusClosePageBean with code 1, which this
 * screen both posts and listens for.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.model.EventBusClosePageBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.view.presenter.SynUpdateContract;
import com.garrora.xes.xeslogin.view.presenter.SynUpdatePresenter;
import com.garrora.xes.xeslogin.widget.CommonBlueButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The new-password screen (route /xeslogin/ChangePasswordNewActivity). Extras: "pageType" (1 change after the
 * phone check, 2 set a first password, 3 forgotten password, 4 set after logging in), "phone", "tag" (from the
 * phone check), and for pageType 4 "user", "guestType", "beforeCity", "fromType". The password is typed twice;
 * when other apps share the account the synchronous-update screen tells the user first, else it is set at once.
 * Once set, a login in progress (pageType 4) signs the user in; the other flows close.
 */
public class ChangePasswordNewActivity extends BaseMvpActivity<SynUpdatePresenter> implements SynUpdateContract.View {

    /**
     * pageType values; sourceFrom, type and setPasswordSuccess branch on them.
     */
    public static final int TYPE_CHANGE_PASSWORD = 1;
    public static final int TYPE_SET_PASSWORD = 2;
    public static final int TYPE_FORGET_PASSWORD = 3;
    public static final int TYPE_LOGIN_SET_PASSWORD = 4;
    /** The password's length (Chosen: the tree gives none). */
    private static final int MIN_PASSWORD = 6;
    /**
     * Both bounds are inclusive: 6 and 20 characters pass, 5 and 21 are refused.
     */
    private static final int MAX_PASSWORD = 20;

    private EditText mEtPassword;
    private EditText mEtPasswordAgain;
    private CommonBlueButton mTvFinish;
    private int pageType;
    private String phone;
    private String tag;
    private UserBean userBean;
    private int guestType;
    private String fromType;

    /**
     * Starts the screen for a pageType with the user; phone and tag are read as null unless the
     * Intent carries them.
     */
    public static void start(Activity context, int pageType, UserBean userBean, int guestType, String beforeCity, String fromType) {
        Intent intent = new Intent(context, ChangePasswordNewActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("user", userBean);
        intent.putExtra("guestType", guestType);
        intent.putExtra("beforeCity", beforeCity);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.xeslogin_activity_change_password;
    }

    @Override
    protected SynUpdatePresenter initInject() {
        return new SynUpdatePresenter(this);
    }

    @Override
    protected void initEventAndData() {
        mEtPassword = findViewById(R.id.et_password);
        mEtPasswordAgain = findViewById(R.id.et_password_again);
        mTvFinish = findViewById(R.id.tv_finish);
        // A missing pageType falls back to TYPE_SET_PASSWORD (2), and a missing guestType to 0.
        pageType = getIntent().getIntExtra("pageType", TYPE_SET_PASSWORD);
        phone = getIntent().getStringExtra("phone");
        tag = getIntent().getStringExtra("tag");
        userBean = (UserBean) getIntent().getSerializableExtra("user");
        guestType = getIntent().getIntExtra("guestType", 0);
        fromType = getIntent().getStringExtra("fromType");
        setTitle(getString(R.string.xeslogin_password_title));
        mTvFinish.setText(getString(R.string.hk_completed));
        // The button is enabled from the start, so the checks run only when it is tapped.
        mTvFinish.setButtonEnable(true);
        // Guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setListener() {
        mTvFinish.setOnClickListener(v -> {
            String pwd = mEtPassword.getText().toString();
            // Length is checked before the match, so a 5-character password typed the same twice
            // still gets the length message.
            if (pwd.length() < MIN_PASSWORD || pwd.length() > MAX_PASSWORD) {
                ToastUtil.show(this, getString(R.string.xeslogin_password_length));
            } else if (!pwd.equals(mEtPasswordAgain.getText().toString())) {
                ToastUtil.show(this, getString(R.string.xeslogin_password_differ));
            } else {
                checkSharedAccounts(pwd);
            }
        });
    }

    /** Where the synchronous-update screen's request comes from. */
    private String sourceFrom() {
        // TYPE_SET_PASSWORD and any unknown pageType both map to "settingSetPwd".
        switch (pageType) {
            case TYPE_CHANGE_PASSWORD:
                return "changePwd";
            case TYPE_FORGET_PASSWORD:
                return "forgetPwd";
            case TYPE_LOGIN_SET_PASSWORD:
                return "loginSetPwd";
            default:
                return "settingSetPwd";
        }
    }

    /** The password request's type: a forgotten one is reset ("1"), every other is set ("2"), as the sync screen sends it. */
    private String type() {
        return pageType == TYPE_FORGET_PASSWORD ? "1" : "2";
    }

    private void checkSharedAccounts(String pwd) {
        // The dialog stays up until onSuccess or onError answers.
        showLoadingDialog();
        // Codes chosen: the shared-account check of a password change is type "2" (the phone change sends "3")
        TalUserCenterManger.getInstance().getTalAccRequestsApi().getAccountSharedInfo("2", phone, "",
                new TalAccApiCallBack<TalAccResp.AccountSharedInfoResp>() {
                    @Override
                    public void onSuccess(TalAccResp.AccountSharedInfoResp resp) {
                        // A screen that is already closing ignores the answer.
                        if (isFinishing()) {
                            return;
                        }
                        hideLoadingDialog();
                        // shouldRemind 0 means no other app has to be told. The dialog is shown
                        // again for the set-password request, whose answer comes back through the
                        // View callbacks below.
                        if (resp.shouldRemind == 0) {
                            showLoadingDialog();
                            mPresenter.setPassword(pwd, tag, type(), phone, "", sourceFrom());
                        } else {
                            // Otherwise this screen stays open under the synchronous-update screen
                            // and hands it everything the request needs. The whole server answer
                            // travels as JSON under "appListBean".
                            Intent intent = new Intent(ChangePasswordNewActivity.this, SynchronousUpdateActivity.class);
                            intent.putExtra("pwd", pwd);
                            intent.putExtra("tag", tag);
                            intent.putExtra("phone", phone);
                            intent.putExtra("sourceFrom", sourceFrom());
                            intent.putExtra("appListBean", GsonUtil.gson().toJson(resp));
                            intent.putExtra("userBean", userBean);
                            intent.putExtra("guestType", guestType);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(TalAccErrorMsg errorMsg) {
                        // showErrorMsg hides the loading dialog and toasts the message only when
                        // it is not empty.
                        super.onError(errorMsg);
                        showErrorMsg(errorMsg.getMsg());
                    }
                });
    }

    @Override
    public void setPasswordSuccess(TalAccResp.StringResp pwdResp, String phone) {
        hideLoadingDialog();
        // The server's result text is shown when there is one; a null answer or an empty result
        // shows the default success text.
        ToastUtil.show(this, pwdResp != null && !TextUtils.isEmpty(pwdResp.result) ? pwdResp.result : getString(R.string.set_new_pwd_success));
        // Only pageType 4 with a user signs in, passing guestType and fromType through with "" as
        // the from page. pageType 4 with a null user closes like the other types.
        if (pageType == TYPE_LOGIN_SET_PASSWORD && userBean != null) {
            LoginIn.loginInfo(userBean, true, this, guestType, "", fromType);
        } else {
            // Code 1 closes every subscribed screen of the flow, this one included, before finish
            // runs.
            EventBus.getDefault().post(new EventBusClosePageBean(1));
            finish();
        }
    }

    @Override
    public void changePhoneSuccess(TalAccResp.StringResp pwdResp) {
        // Part of the shared View contract; on this screen it only hides the dialog.
        hideLoadingDialog();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        hideLoadingDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusClosePageBean eventBusClosePageBean) {
        // Other codes leave the screen open.
        if (eventBusClosePageBean.code == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
