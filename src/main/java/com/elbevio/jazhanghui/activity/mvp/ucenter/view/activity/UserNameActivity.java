/*
 * Lets the user edit one name and submit it through the injected presenter. The screen is seeded
 * from the "name" and "fromPage" intent extras. Submit clicks and the back or home prompt both end
 * in changeName, which checks the text or substitutes a generated default before calling
 * changeUserName. The presenter answers through changeNameSuccess or changeNameFail, each of which
 * hides the loading dialog and closes the screen. On success, fromPage decides whether the new
 * name goes to preferences or back to the caller as an activity result, and page views and submit
 * clicks are reported to TrackAgent.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.xes.app.common.ktx.mvvm.location.LocationTrackPageType;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.UserNameContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.UserNamePresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.UserRefreshPresenter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class UserNameActivity extends MvpActivity<UserNamePresenter>
        implements UserNameContract.View, ICidTracker {

    /**
     * Name from the "name" extra, compared with the trimmed field text to decide whether anything
     * changed; null when the extra is absent.
     */
    private String OldUserName;
    /**
     * Replaced by the "fromPage" extra in initEventAndData, so it can become null; the value
     * "UserIncompleteInfo" selects the preference path on success.
     */
    private String fromPage = "";

    XesEditText mEtUsername;
    // Bound by UserNameActivity_ViewBinding: the name kind (student/parent) and the naming rule shown above the field.
    TextView mTvSetType;
    TextView mTvChangeNameDes;
    private ImageView imgClose;
    private Button btnSubmit;
    private UserRefreshPresenter userRefreshPresenter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_student_info;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initEventAndData() {
        setFullScreen(true);
        setHasToolBar(false);

        mEtUsername = findViewById(R.id.et_change_name_content);
        btnSubmit = findViewById(R.id.tv_save_btn);
        imgClose = findViewById(R.id.just_look_close);
        imgClose.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            finish();
        });
        OldUserName = getIntent().getStringExtra("name");
        fromPage = this.getIntent().getStringExtra("fromPage");
        // A missing extra shows an empty field, but OldUserName itself stays null, so the change
        // checks compare against null rather than "".
        mEtUsername.setText(OldUserName == null ? "" : OldUserName);
        Editable text = mEtUsername.getText();
        if (null != text) {
            // Puts the cursor after the preset name so typing appends to it.
            Selection.setSelection(text, text.length());
        }
        // Existing filters are copied into a one-longer array so the extra filter is appended
        // without dropping any filter the field already has.
        InputFilter[] filters = mEtUsername.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];

        for (int i = 0; i < filters.length; i++) {
            newFilters[i] = filters[i];
        }

        // Returning null accepts every edit unchanged; the filter only shows a toast when an edit
        // happens while the field already holds exactly 20 characters, which includes deleting
        // from 20.
        newFilters[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!TextUtils.isEmpty(dest)) {
                    if (dest.length() == 20) {
                        ToastUtil.show(UserNameActivity.this, UserNameActivity.this.getResources().getString(R.string.enter_2_caracter));
                    }
                }

                return null;
            }
        };

        mEtUsername.setFilters(newFilters);

        // throttleFirst drops any further taps within 1000 ms of an accepted one, so a double tap
        // sends one request.
        RxView.clicks(btnSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // If getText() is null, the tracked name stays "" while changeName(null) goes
                    // on to generate a default name.
                    String name = "";
                    Editable text1 = mEtUsername.getText();
                    if (text1 != null) {
                        name = text1.toString().trim();
                        changeName(name);
                    } else {
                        changeName(null);
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("student_name", name);
                    TrackAgent.getInstance().track("click", "click_oeq7ViHE", params);
                });

        mEtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // After 500 ms the field takes focus and then the soft keyboard is requested;
        // showSoftInput acts on the focused view, so the focus call comes first.
        mEtUsername.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtUsername.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtUsername, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);


        showTrack();
    }

    /**
     * Enables the button with the solid background only when the trimmed text is non-empty, and
     * otherwise disables it with the faded background.
     */
    private void checkBtn() {
        String name = mEtUsername.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            btnSubmit.setEnabled(false);
            btnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_50_4dff4b4b));
        } else {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_50_ff4b4b));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        switch (i) {
            // The toolbar home button goes through the same save prompt as the back key.
            case android.R.id.home:
                saveInfoAsk();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key without calling super leaves closing to saveInfoAsk, which may
        // finish at once or ask first.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            saveInfoAsk();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unchanged trimmed text finishes at once. Otherwise a dialog offers to discard the edit and
     * finish on cancel, or to submit it on OK, where the screen stays open until the presenter
     * answers.
     */
    private void saveInfoAsk() {
        Editable text = mEtUsername.getText();
        String name = null;
        if (text != null) {
            name = text.toString().trim();
        }

        if (TextUtils.equals(OldUserName, name)) {
            finish();
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setMessageTextSize(16);
        commonDialog.setContent(getResources().getString(R.string.save_this_change));
        // The lambda needs an effectively final copy because name is reassigned above.
        String finalName = name;
        commonDialog.setNegativeButton(getResources().getString(R.string.hk_cancel), view -> {
            MethodAgent.onViewClicked(view);
            finish();
        });
        commonDialog.setPositiveButton(getResources().getString(R.string.btn_ok_str), view -> {
            changeName(finalName);
        });

        commonDialog.show();
    }

    /**
     * Empty or null input becomes a default name built from the xes_default_name format and a
     * random number in 0..9999, e.g. Math.random() 0.12345 gives "1234", and 0.0005 gives "5" with
     * no padding. Non-empty input equal to OldUserName finishes without a request, and input over
     * 20 characters shows a toast and stays; exactly 20 is accepted.
     */
    private void changeName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (TextUtils.equals(OldUserName, name)) {
                finish();
                return;
            }

            if (name.length() > 20) {
                ToastUtil.show(this, UserNameActivity.this.getResources().getString(R.string.enter_2_caracter));
                return;
            }
        } else {
            int num = (int) (Math.random() * 10000);
            String numString = String.valueOf(num);
            name = String.format(getResources().getString(R.string.xes_default_name), numString);
        }
        // Both presenter callbacks hide this dialog, so every request path shows it first.
        showLoadingDialog();
        mPresenter.changeUserName(name);
    }

    @Override
    public void changeNameFail(String msg) {
        hideLoadingDialog();
        ToastUtil.show(mContext, msg);
        finish();
    }

    @Override
    public void changeNameSuccess(TalAccResp.StringResp bean, String name) {
        hideLoadingDialog();
        ToastUtil.show(UserNameActivity.this, UserNameActivity.this.getResources().getString(R.string.change_succed));
        // The toast is shown before this check, so the user sees it even if the activity is
        // already finishing.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // From that page, the name is stored in preferences and no result is set; from any other
        // page, it is returned in the "username" extra with RESULT_OK.
        if ("UserIncompleteInfo".equals(fromPage)) {
            PreferenceUtil.put("user_name", name);
        } else {
            Intent intent = new Intent();
            intent.putExtra("username", name);
            setResult(RESULT_OK, intent);
        }
        // Cleared on both paths, because the user now has a chosen name.
        PreferenceUtil.put("user_is_default_name", false);
        finish();
    }

    private void showTrack() {
        HashMap<String, Object> params = new HashMap<>();
        // fromPage is mapped to its second name for the "from" field of the view event.
        String track_from = LocationTrackPageType.getSecondNameByPage(fromPage);
        params.put("from", track_from);
        TrackAgent.getInstance().track("view", "view_08nkWULp", params);
    }

    /**
     * Both presenters are detached after super.onDestroy and then set to null; the null checks
     * cover a presenter that was never set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userRefreshPresenter != null) {
            userRefreshPresenter.detachView();
        }
        userRefreshPresenter = null;

        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    /**
     * Fixed page id reported for ICidTracker.
     */
    @Override
    public String getCid() {
        return "61_045";
    }

    /**
     * Each lifecycle override wraps its super call in ActivityAgent start and end trace markers
     * under this class name.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
