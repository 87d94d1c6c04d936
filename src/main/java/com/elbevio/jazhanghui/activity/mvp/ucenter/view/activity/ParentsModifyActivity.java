/*
 * Lets the user edit a parent's contact name and email and send the change through the presenter.
 * initEventAndData binds the views and pre-fills both fields from the "parentInfo" extra. It also
 * installs the name input filter and registers one TextChangeUtil watcher on both fields.
 * setListener throttles taps on submit and validates the two fields. It skips the request when
 * nothing changed; otherwise it builds an HKParentInfoBean keyed by the stored uid. The presenter
 * reports back through saveHKParentInfoSuccess, which returns RESULT_OK and closes, or
 * saveHKParentInfoFailed, which shows its message. The lifecycle overrides report ActivityAgent
 * trace events around their super calls.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Button;
import android.widget.EditText;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.xeslogin.model.HKParentInfoBean;
import com.garrora.xes.xeslogin.util.TextChangeUtil;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.login.model.ParentInfoResultBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.ParentsModifyContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.ParentsModifyPresenter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParentsModifyActivity extends MvpActivity<ParentsModifyPresenter> implements ParentsModifyContract.View {

    XesEditText parentModifyNameEditText;
    XesEditText parentModifyEmailEditText;
    Button completeSubmit;
    /**
     * Pre-filled values used to detect an unchanged submit; both stay null when the extra is
     * missing or either part is empty, and then name.equals(null) is false, so any input that
     * passes validation is sent.
     */
    private String mOriginNme;
    private String mOriginEmail;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_parent_info;
    }

    @Override
    protected void initEventAndData() {
        parentModifyNameEditText = (XesEditText) findViewById(R.id.parentModifyNameEditText);
        parentModifyEmailEditText = (XesEditText) findViewById(R.id.parentModifyEmailEditText);
        completeSubmit = (Button) findViewById(R.id.complete_submit);
        setStatusBarColor(Color.WHITE);
        setTitle(getResources().getString(R.string.parent_name_mail));

        //设置图标
        parentModifyNameEditText.setDrawableImg(R.mipmap.xesapp_anticrawl_close);
        parentModifyEmailEditText.setDrawableImg(R.mipmap.xesapp_anticrawl_close);

        // Pre-filling needs both email and name to be non-empty; if either is empty, both fields
        // start blank.
        ParentInfoResultBean parentInfo = (ParentInfoResultBean) getIntent().getSerializableExtra("parentInfo");
        if (parentInfo != null && !StringUtil.isEmpty(parentInfo.email) && !StringUtil.isEmpty(parentInfo.name)) {
            mOriginNme = parentInfo.name;
            mOriginEmail = parentInfo.email;

            parentModifyNameEditText.setText(mOriginNme);
            // Places the cursor after the pre-filled name so typing appends to it.
            parentModifyNameEditText.setSelection(mOriginNme.length());
            parentModifyEmailEditText.setText(mOriginEmail);
        }

        ArrayList<EditText> mEditTextViews = new ArrayList<>();
        mEditTextViews.add(parentModifyNameEditText);
        mEditTextViews.add(parentModifyEmailEditText);
        // Only the name field is filtered, and setFilters replaces any filters the field already
        // had.
        parentModifyNameEditText.setFilters(new InputFilter[]{mNameFilter});
        // One watcher, built with the submit button, two drawables and two colors, is added to
        // both fields below, so edits in either field reach the same instance.
        TextChangeUtil textChangeUtil = new TextChangeUtil(mEditTextViews, completeSubmit,
                R.drawable.xeslogin_bg_radius_4_fff0f0f0,
                R.drawable.xeslogin_button_press_status_new,
                Color.parseColor("#ffb7bcc4"),
                Color.parseColor("#ffffffff"),
                TextChangeUtil.TYPE.EDIT_VIEW);
        parentModifyNameEditText.addTextChangedListener(textChangeUtil);
        parentModifyEmailEditText.addTextChangedListener(textChangeUtil);
    }

    private InputFilter mNameFilter = new InputFilter() {
        // Matches any single character that is not an ASCII letter, digit, whitespace, '$',
        // underscore or in the CJK range U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\s$\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Scans the whole inserted source, not just start..end; one disallowed character
            // rejects the entire insertion by returning "", while null keeps it as typed, so
            // pasting "Li-Ming" inserts nothing because of the '-'.
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void setListener() {
        // throttleFirst lets the first tap through and drops further taps for one second, which
        // keeps rapid taps from sending duplicate saves.
        RxView.clicks(completeSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Length is measured after trimming, so " A " counts as one character and is rejected.
            if (parentModifyNameEditText.getText().toString().trim().length() < 2) {
                ToastUtil.show(this, getString(R.string.wrrite_name));
                return;
            } else if (StringUtil.isEmpty(parentModifyEmailEditText.getText().toString().trim())) {
                ToastUtil.show(this, getString(R.string.please_setting_email));
                return;
            } else {
                // 获取姓名与邮箱
                String name = parentModifyNameEditText.getText().toString().trim();
                String newEmail = parentModifyEmailEditText.getText().toString().trim();
                // Both trimmed values equal to the pre-filled ones means nothing changed, so only
                // a toast is shown and no request is made.
                if (name.equals(mOriginNme) && newEmail.equals(mOriginEmail)) {
                    ToastUtil.show(this, getString(R.string.please_modify_submit));
                } else {
                    HKParentInfoBean hkParentInfoBean = new HKParentInfoBean();
                    // The uid comes from the preference key "uid"; the contact fields carry the
                    // trimmed input.
                    hkParentInfoBean.uid = PreferenceUtil.getStr("uid");
                    hkParentInfoBean.contact_name = name;
                    hkParentInfoBean.contact_email = newEmail;

                    // The outcome arrives asynchronously through saveHKParentInfoSuccess or
                    // saveHKParentInfoFailed below.
                    mPresenter.saveHKParentInfo(hkParentInfoBean);
                }
            }
        });
    }

    @Override
    public void saveHKParentInfoSuccess() {
        // RESULT_OK tells the calling screen that the save went through before this screen closes.
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void saveHKParentInfoFailed(String message) {
        // Shows the presenter's message as-is and keeps the screen open so the user can retry.
        ToastUtil.show(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace start and end calls bracket super.onCreate so the agent times the base class
        // work.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ParentsModifyActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ParentsModifyActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ParentsModifyActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ParentsModifyActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ParentsModifyActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ParentsModifyActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ParentsModifyActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ParentsModifyActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ParentsModifyActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
