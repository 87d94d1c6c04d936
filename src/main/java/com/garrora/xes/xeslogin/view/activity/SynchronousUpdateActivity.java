/*
 * Shows the linked apps that a password or phone change will apply to, and sends that change when
 * the user confirms. initEventAndData reads the launch extras into fields. initView then fills the
 * old-phone text and a three-column app grid from the JSON account-sharing info. A throttled tap
 * on the confirm view asks the presenter to set the password or change the phone, depending on
 * sourceFrom. The contract callbacks setPasswordSuccess, changePhoneSuccess and showErrorMsg all
 * end in showMessageFinish. Every Rx subscription goes into one CompositeDisposable, which
 * onDestroy clears.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.EventBusClosePageBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.view.adapter.SynchronousUpdateAdapter;
import com.garrora.xes.xeslogin.view.presenter.SynUpdateContract;
import com.garrora.xes.xeslogin.view.presenter.SynUpdatePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SynchronousUpdateActivity extends BaseMvpActivity<SynUpdatePresenter> implements SynUpdateContract.View {

    TextView tvPhoneOld;
    TextView tvText;
    TextView tvPhoneNew;
    TextView tvAllApp;
    RecyclerView recyclerAllApp;
    TextView tvSynchronous;
    /**
     * Holds the click subscription and any delayed close subscriptions so that onDestroy can
     * dispose them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String phone;
    private String pwd;
    private String tag;
    /**
     * Request type taken from sourceFrom in initEventAndData: "1" for forgetPwd and "2" for every
     * other source.
     */
    private String type;
    private String sourceFrom;
    private String vcode;
    private String phoneCode;
    private SynchronousUpdateAdapter adapter;
    private TalAccResp.AccountSharedInfoResp accountSharedInfoResp;
    /**
     * Raw JSON from the appListBean extra, parsed into accountSharedInfoResp.
     */
    private String appListString;

    /**
     * Used only when sourceFrom is loginSetPwd, where it is passed to LoginIn.loginInfo.
     */
    private UserBean userBean;
    private int guestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // initView reads accountSharedInfoResp and the found views, so it shows the right content
        // only if initEventAndData has already filled them. If the response is null, it shows
        // empty text and no grid.
        initView();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity", "onCreate", false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_synchronous_update;
    }

    private void findView() {
        tvPhoneOld = findViewById(R.id.tv_phone_old);
        tvText = findViewById(R.id.tv_text);
        tvPhoneNew = findViewById(R.id.tv_phone_new);
        tvAllApp = findViewById(R.id.tv_all_app);
        recyclerAllApp = findViewById(R.id.recycler_all_app);
        tvSynchronous = findViewById(R.id.tv_synchronous);
    }

    @Override
    protected void initEventAndData() {
        findView();
        pwd = getIntent().getStringExtra("pwd");
        tag = getIntent().getStringExtra("tag");
        phone = getIntent().getStringExtra("phone");
        phoneCode = getIntent().getStringExtra("phoneCode");
        vcode = getIntent().getStringExtra("vcode");
        sourceFrom = getIntent().getStringExtra("sourceFrom");
        appListString = getIntent().getStringExtra("appListBean");
        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        guestType = getIntent().getIntExtra("guestType", 0);
        // Both extras are required. The switch statements on sourceFrom would throw on a null
        // string, so a missing value toasts an argument error and closes the page before any
        // switch runs.
        if (TextUtils.isEmpty(appListString) || TextUtils.isEmpty(sourceFrom)) {
            ToastUtil.show(SynchronousUpdateActivity.this, getString(R.string.hk_args_error));
            finish();
            return;
        }
        // For example, "changePwd" gives type "2" and "forgetPwd" gives "1".
        switch (sourceFrom) {
            case "forgetPwd":
                type = "1";
                break;
            default:
                type = "2";
                break;
        }
        accountSharedInfoResp = GsonUtil.gson().fromJson(appListString, TalAccResp.AccountSharedInfoResp.class);
    }

    private void initView() {
        setTitle(getString(R.string.syn_update));
        // Shows the response message in the old-phone field, or empty text when the response or
        // its message is null.
        tvPhoneOld.setText(accountSharedInfoResp == null || accountSharedInfoResp.message == null ? "" : accountSharedInfoResp.message);
        List<TalAccResp.AccountSharedInfoResp.ApplistBean> applist = accountSharedInfoResp == null ? null : accountSharedInfoResp.applist;
        // The layout manager and adapter are attached only when the list has items, so an empty or
        // missing list leaves the grid without an adapter.
        if (applist != null && applist.size() > 0) {
            // Three columns, matching SynchronousUpdateAdapter, which sizes each cell to a third
            // of the usable width.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
            recyclerAllApp.setLayoutManager(gridLayoutManager);
            adapter = new SynchronousUpdateAdapter(mContext, applist);
            recyclerAllApp.setAdapter(adapter);
        }

    }

    @Override
    protected void setListener() {
        // throttleFirst passes the first click and drops any others in the next 1000 ms, so a
        // quick double tap sends one request. Errors in the chain go to LogUtil.e.
        Disposable subscribe = RxView.clicks(tvSynchronous).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(x -> {
            showLoadingDialog();
            // The four password sources call setPassword and changePhone calls changePhone; any
            // other source sends no request.
            switch (sourceFrom) {
                case "settingSetPwd":
                case "loginSetPwd":
                case "changePwd":
                case "forgetPwd":
                    mPresenter.setPassword(pwd, tag, type, phone, phoneCode, sourceFrom);
                    break;
                case "changePhone":
                    mPresenter.changePhone(phoneCode, phone, vcode, tag);
                    break;
            }
            XesLogin.getInstance().getiTracker().track("10-008-001$0.0.6");
        }, LogUtil::e);
        compositeDisposable.add(subscribe);
    }


    @Override
    public void setPasswordSuccess(TalAccResp.StringResp pwdResp, String phone) {
        // A non-empty server result text is shown; otherwise the local success string is used.
        String message = "";
        if (pwdResp != null && !TextUtils.isEmpty(pwdResp.result)) {
            message = pwdResp.result;
        } else {
            message = getString(R.string.set_new_pwd_success);
        }
        showMessageFinish(message, true);

    }

    @Override
    public void changePhoneSuccess(TalAccResp.StringResp pwdResp) {
        String message = "";
        if (pwdResp != null && !TextUtils.isEmpty(pwdResp.result)) {
            message = pwdResp.result;
        } else {
            message = getString(R.string.change_phone_success);
        }
        // The phone number from the launch extras is stored under both preference keys before the
        // delayed close is scheduled.
        PreferenceUtil.put("user_cellphone", phone);
        PreferenceUtil.put("user_local_cellphone", phone);
        showMessageFinish(message, true);
        HashMap<String, Object> maps = new HashMap<>();
        // Records the server text, which is null when pwdResp is null.
        maps.put("toast_value", pwdResp == null ? null : pwdResp.result);
        XesLogin.getInstance().getiTracker().track("10-008-003$0.0.6", maps);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors hide the loading dialog and toast the message, but the page stays open.
        showMessageFinish(msg, false);
    }

    @Override
    protected SynUpdatePresenter initInject() {
        return new SynUpdatePresenter(this);
    }

    private void showMessageFinish(String msg, boolean isClose) {
        // Once the activity is finishing, nothing is done, not even hiding the loading dialog.
        if (mContext == null || isFinishing()) {
            return;
        }
        hideLoadingDialog();
        // An empty message shows no toast, but the page still closes when isClose is true.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(mContext, msg);
        }
        if (isClose) {
            // The one-second delay keeps the toast on screen before the page changes. observeOn
            // brings the callback back to the main thread because delay emits on RxJava's
            // computation scheduler.
            Disposable subscribe = Observable.just("").delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                switch (sourceFrom) {
                    // Passwords set during login go on to log in with the passed userBean and
                    // guestType; this branch does not call finish itself.
                    case "loginSetPwd":
                        LoginIn.loginInfo(userBean, true, SynchronousUpdateActivity.this, guestType);
                        break;
                    default:
                        // Every other source posts a close event with code 1 on the default
                        // EventBus, then finishes this page.
                        EventBusClosePageBean eventBusClosePageBean = new EventBusClosePageBean();
                        eventBusClosePageBean.code = 1;
                        EventBus.getDefault().post(eventBusClosePageBean);
                        finish();
                        break;
                }
            });
            compositeDisposable.add(subscribe);
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so Back closes the page only through the dialog's
        // return button.
        String content;
        switch (sourceFrom) {
            case "changePhone":
                content = mContext.getResources().getString(R.string.syn_phone_not_complete);
                break;
            default:
                content = mContext.getResources().getString(R.string.syn_pwd_not_complete);
        }

        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessageTextSize(16f);
        dialog.setContent(content);
        // Return dismisses the dialog, tracks the event and finishes the page; the positive button
        // only dismisses it.
        dialog.setNegativeButton(getResources().getString(R.string.string_return), view -> {
            dialog.dismiss();
            XesLogin.getInstance().getiTracker().track("10-008-002$0.0.6");
            finish();
        });
        dialog.setPositiveButton(getResources().getString(R.string.apply_tuifei_dialog_think_more), view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending subscriptions, so a delayed close that has not fired yet never
        // runs after destroy.
        compositeDisposable.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A toolbar home press is tracked with the same event as the dialog's return button; super
        // still handles the item.
        if (item.getItemId() == android.R.id.home) {
            XesLogin.getInstance().getiTracker().track("10-008-002$0.0.6");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        // ActivityAgent calls wrap the lifecycle call with a start marker (true) and an end marker
        // (false).
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
