/*
 * Collects a profile (nickname, city, grade and, for city code 00852, a parent name and email) and
 * submits it through CompletePresenter, which reports back through the CompleteContract.View
 * callbacks below. Each text change on the five input rows goes through one TextWatcher into
 * refreshCommitButton. That method copies trimmed values into mCompleteDataCache and enables
 * submit only when every required row is filled. City and grade pickers return through
 * onActivityResult into the same cache. After a save, onSaveSuccess routes to password or phone
 * setup or signs in, while closePage logs the account session out and restores the guest token.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.XesGradeUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.picker.photo.activity.TrimPhotoActivity;
import com.garrora.xes.app.picker.photo.widget.TakePhotoUtils;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.ParentInfoResultBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.util.CompleteUtils;
import com.garrora.xes.xeslogin.view.dialog.TxtCustomDialog;
import com.garrora.xes.xeslogin.view.presenter.CompleteContract;
import com.garrora.xes.xeslogin.view.presenter.CompletePresenter;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 完善信息页面
 */
public class CompleteActivity extends BaseMvpActivity<CompletePresenter> implements CompleteContract.View {
    protected ImageView mBackImg;
    protected TextView mSelectCity;
    /**
     * 相机相册
     */
    private String photoSavePath;
    /**
     * Joined with photoSavePath, this names the file the camera writes to; the PHOTOTAKE result
     * reads the same joined path.
     */
    private String photoSaveName;
    protected TextView mSelectGrade;
    private Button mBtnSubmit;
    private Group mParentGroup;
    /**
     * Parent rows, toggled through mParentGroup; refreshCommitButton and the submit click require
     * them only while they are visible.
     */
    private XesEditText mParentName,mParentEmail;
    protected TextView mJumpTv;
    /**
     * The value of the "from" extra that makes isFromLogin return true.
     */
    public static final String FROM_LOGIN = "loginIn";
    protected EditText mNickname;
    protected ImageView mHeadImage;
    /** Rows that must be filled before saving (beside those checked by name); the business version changes them. */
    protected final List<TextView> textViewBeans = new ArrayList<>();
    /** The intent's token, the city before completing and the guest type ("type"), read by onSaveSuccess's sign-in. */
    protected String token, beforeCity;
    protected int mGuestType;

    /**
     * Shared by all five input rows, registered in initView and removed in onDestroy, so any edit
     * re-evaluates the submit button.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshCommitButton();
        }
    };
    /**
     * The form's working copy: initEventAndData seeds token and default nick, refreshCommitButton
     * adds trimmed text, and refreshCityInfo and onActivityResult add city, grade, school year and
     * avatar; submitSave passes it whole to submitInfo.
     */
    private final CompleteContract.Presenter.CompleteData mCompleteDataCache = new CompleteContract.Presenter.CompleteData();

    @Override
    protected int getLayout() {
        return R.layout.xes_complete_layout;
    }

    @Override
    protected void initEventAndData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("browse_perfectinfo", "进入完善信息页面");
        XesLogin.getInstance().getiTracker().sensorTrackMap("browse_perfectinfo", data);
        // initView runs before the presenter requests because their callbacks write into the views
        // it looks up.
        setFullScreen(true);
        initView();
        mPresenter.requestCityInfo();
        mPresenter.requestAuditStatus();
        // Parent data is prefilled only when the stored user city code is 00852; the result lands
        // in queryHKParentInfoSucceed.
        if("00852".equals(XesCityUtils.getUserCity().getCityCode()))
        mPresenter.queryHKParentInfo();
        // The token is kept in the field for checkTALUserSafeInfo and in the cache that goes to
        // submitInfo.
        token = mCompleteDataCache.token = getIntent().getStringExtra("token");
        beforeCity = getIntent().getStringExtra("beforeCity");
        mGuestType = getIntent().getIntExtra("type", 0);
        // Seeds the cached nick with the default name; refreshCommitButton replaces it once the
        // nickname field holds text.
        mCompleteDataCache.nick = getIntent().getStringExtra("defaultName");

        ImageLoaderManager.getInstance().loadCircleImage(PreferenceUtil.getStr("py_avatar"), R.mipmap.xeslogin_complete_header_placeholder, mHeadImage);

        // A non-default stored city is fixed: it is shown, greyed with the hint colour and
        // disabled, and setListener attaches the city picker only to an enabled row.
        if (!XesCityUtils.Companion.isDefault()) {
            mSelectCity.setText(XesCityUtils.getUserCity().getCityName());
            mSelectCity.setTextColor(mSelectCity.getHintTextColors());
            mSelectCity.setEnabled(false);
        }
        mSelectGrade.setText(XesGradeUtil.XesGradeUtil.isDefaultGrade() ? "" : XesGradeUtil.XesGradeUtil.getGradeInfo().getGrade_name());
        // The stored user name is prefilled only when it differs from the default name in the
        // intent; otherwise the field stays empty and submit stays off until the user types.
        if (!TextUtils.equals(getIntent().getStringExtra("defaultName"), PreferenceUtil.getStr("user_name"))) {
            mNickname.setText(PreferenceUtil.getStr("user_name"));
        }
    }

    private void initView() {
        mSelectCity = findViewById(R.id.xes_complete_city_edittext);
        mSelectGrade = findViewById(R.id.xes_complete_grade_edittext);
        mBtnSubmit = findViewById(R.id.complete_submit);
        mParentGroup = findViewById(R.id.comParentGroup);
        mParentName = findViewById(R.id.etComParentName);
        mParentEmail = findViewById(R.id.etComParentEmail);
        mBackImg = findViewById(R.id.xes_complete_close_iv);
        // Brought to front so these two draw above siblings added later to the same parent.
        mBackImg.getParent().bringChildToFront(mBackImg);
        mJumpTv = findViewById(R.id.xes_complete_jump_tv);
        mJumpTv.getParent().bringChildToFront(mJumpTv);
        mNickname = findViewById(R.id.xes_complete_nickname_edittext);
        mHeadImage = findViewById(R.id.iv_header);
        // Appends a filter instead of replacing the array, so any length limit already on the
        // field stays in force.
        InputFilter[] filters = mNickname.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null accepts the input unchanged; the filter only toasts when an edit
                // arrives while the text already holds 20 characters, and whether that edit is
                // kept is left to the other filters.
                if (!TextUtils.isEmpty(dest) && dest.length() == 20) {
                    ToastUtil.show(getActivity(), getResources().getString(R.string.nickname_length_note));
                }
                return null;
            }
        };
        mNickname.setFilters(filters);
        mNickname.addTextChangedListener(mTextWatcher);
        mParentName.addTextChangedListener(mTextWatcher);
        mParentEmail.addTextChangedListener(mTextWatcher);
        mSelectCity.addTextChangedListener(mTextWatcher);
        mSelectGrade.addTextChangedListener(mTextWatcher);

        /* 渐变title处理 */
        View des = findViewById(R.id.xes_complete_des_tv);
        View stuInfo = findViewById(R.id.tvStuInfo);
        View title = findViewById(R.id.xes_complete_title);
        NestedScrollView scrollView = findViewById(R.id.sv_base);
        // Cross-fades the title against the description and student-info header. Up to 41dp of
        // scroll the title is hidden; over the next 20dp it fades in. Example on a 3x screen (41dp
        // = 123px, 20dp = 60px): scrollY 153 gives (153 - 123) / 60 = 0.5, so all three views sit
        // at 0.5; from scrollY 183 the title is opaque.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            final int ALPHA_CHANGE_LIMIT_Y = ScreenUtil.dip2px(CompleteActivity.this, 41);
            final int ALPHA_CHANGE_DISTANCE = ScreenUtil.dip2px(CompleteActivity.this, 20);

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > ALPHA_CHANGE_LIMIT_Y) {
                    float alpha = (float) (scrollY - ALPHA_CHANGE_LIMIT_Y) / ALPHA_CHANGE_DISTANCE;
                    // Math.min caps the title at fully opaque; the other two always take the
                    // complement.
                    title.setAlpha(Math.min(alpha, 1));
                    des.setAlpha(1 - title.getAlpha());
                    stuInfo.setAlpha(1 - title.getAlpha());
                } else {
                    title.setAlpha(0);
                    des.setAlpha(1);
                    stuInfo.setAlpha(1);
                }
            }
        });
        /* 将statusBarHeight设置为顶部偏移 */
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        ((ConstraintLayout.LayoutParams) mBackImg.getLayoutParams()).topMargin = statusBarHeight;
        ((ConstraintLayout.LayoutParams) mJumpTv.getLayoutParams()).topMargin = statusBarHeight;
        ((ConstraintLayout.LayoutParams) title.getLayoutParams()).topMargin = statusBarHeight;
        ((ConstraintLayout.LayoutParams) title.getLayoutParams()).topMargin = statusBarHeight;
        // 44为toolbar的高度
        ((ConstraintLayout.LayoutParams) scrollView.getLayoutParams()).topMargin = statusBarHeight + ScreenUtil.dip2px(this, 44);
        // The page draws its own close icon, skip link and title, so the base toolbar and its
        // divider are turned off.
        setHasToolBar(false);
        setToolbarLineVisibly(View.GONE);
        toolbarStyle();
        // Initial parent-row visibility comes from the stored local city; refreshCityInfo decides
        // it again once a city bean arrives.
        refreshParentInfoView("00852".equals(PreferenceUtil.getStr("local_city")));
        mSelectGrade.setHint(CompleteUtils.getGradeSelectTip());
    }

    public void toolbarStyle() {
        // Only the skip link shows; the close icon's click handler in setListener fires only if
        // the icon is made visible again.
        mBackImg.setVisibility(View.GONE);
        mJumpTv.setVisibility(View.VISIBLE);
    }

    private void refreshParentInfoView(boolean visible) {
        if (visible) {
            mParentGroup.setVisibility(View.VISIBLE);
        } else {
            mParentGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 默认选择城市刷新年级信息面板
     */
    @Override
    public void refreshCityInfo(CityBean cityBean, boolean refresh) {
        // Without refresh, an already cached city is kept, so a later default-city response cannot
        // overwrite a pick; onActivityResult passes true to force the user's choice in.
        if (mCompleteDataCache.cityBean != null && !refresh) {
            return;
        }
        mCompleteDataCache.cityBean = cityBean;
        // If the row already shows a city and the new one is null or has another name, the grade
        // is cleared, because the grade picker is opened per city code. Example: the row shows
        // city A and the user picks city B, so gradeId and gradeName become empty and the cleared
        // grade row disables submit through the watcher.
        if (!TextUtils.isEmpty(mSelectCity.getText().toString())
                && (cityBean == null || !cityBean.localCity.equals(mSelectCity.getText().toString()))) {
            mCompleteDataCache.gradeId = "";
            mCompleteDataCache.gradeName = "";
            mSelectGrade.setText("");
        }
        if (cityBean != null) {
            refreshParentInfoView("00852".equals(cityBean.localCityId));
            mSelectCity.setText(cityBean.localCity);
        } else {
            mSelectCity.setText("");
        }
    }

    /**
     * Validity check and the only place typed text is copied into the cache, so the cached nick
     * and parent values are current only after a text change has run it.
     */
    protected void refreshCommitButton() {
        boolean allFull = true;
        // The city counts as filled when its row is hidden or non-empty.
        if (mSelectCity.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(mSelectCity.getText())) {
            allFull = true;
        } else {
            allFull = false;
        }
        // Extra required rows: any empty one keeps submit disabled.
        for (TextView row : textViewBeans) if (TextUtils.isEmpty(row.getText())) allFull = false;
        if (TextUtils.isEmpty(mSelectGrade.getText())) {
            allFull = false;
        }
        Editable nick = mNickname.getText();
        // An empty field leaves the earlier cached nick, possibly the default name, in place;
        // non-empty text is cached trimmed.
        if (TextUtils.isEmpty(nick)) {
            allFull = false;
        } else {
            mCompleteDataCache.nick = nick.toString().trim();
        }

        if (mParentName.getVisibility() == View.VISIBLE) {
            Editable parentName = mParentName.getText();
            if (TextUtils.isEmpty(parentName)) {
                allFull = false;
            } else {
                mCompleteDataCache.parentName = parentName.toString().trim();
            }
        } else {
            // Hidden parent rows null their cached values, so the cache carries no parent data
            // once the rows are hidden.
            mCompleteDataCache.parentName = null;
        }

        if (mParentEmail.getVisibility() == View.VISIBLE) {
            Editable parentEmail = mParentEmail.getText();
            if (TextUtils.isEmpty(parentEmail)) {
                allFull = false;
            } else {
                mCompleteDataCache.parentEmail = parentEmail.toString().trim();
            }
        } else {
            mCompleteDataCache.parentEmail = null;
        }
        mBtnSubmit.setEnabled(allFull);
    }

    /** Whether a city must still be picked: the city row shows and is empty. */
    public boolean isNeedJumpToCity() {
        return mSelectCity.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mSelectCity.getText());
    }

    @Override
    protected void setListener() {
        // Only an enabled city row gets the picker; a row disabled before this runs stays without
        // a click handler.
        if (mSelectCity.isEnabled()) {
            // throttleFirst passes the first click and drops further ones for one second, so a
            // double tap opens a single picker.
            RxView.clicks(mSelectCity).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(o -> {
                XesLogin.getInstance().getiTracker().track("10-003-001");
                Intent intent = new Intent(CompleteActivity.this, CompleteCityActivity.class);
                intent.putExtra("city", mCompleteDataCache.cityBean);
                startActivityForResult(intent, SELECT_CITY);
            }, LogUtil::e);
        }
        RxView.clicks(mSelectGrade).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(o -> {
            XesLogin.getInstance().getiTracker().track("10-003-003");
            // With the city row shown and empty, a grade tap opens the city picker first, since
            // the grade picker needs a city code.
            if (isNeedJumpToCity()) {
                Intent intent = new Intent(CompleteActivity.this, CompleteCityActivity.class);
                intent.putExtra("city", mCompleteDataCache.cityBean);
                startActivityForResult(intent, SELECT_CITY);
            } else {
                Intent intent= new Intent(CompleteActivity.this, GradActivity.class);
                intent.putExtra("selected", mCompleteDataCache.gradeId);
                String beforeCity=getIntent().getStringExtra("beforeCity");
                // City code order: the cached pick, else the intent's beforeCity, else the stored
                // user city code.
                String cityCode = mCompleteDataCache.cityBean != null
                        ? mCompleteDataCache.cityBean.localCityId
                        : (TextUtils.isEmpty(beforeCity)?XesCityUtils.getUserCity().getCityCode():beforeCity);
                intent.putExtra("cityCode", cityCode);
                startActivityForResult(intent,SELECT_GRADE);
            }
        }, LogUtil::e);

        RxView.clicks(mBtnSubmit).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(o -> {
            HashMap<String, String> data = new HashMap<>();
            data.put("click_submitinfo", "点击提交按钮");
            XesLogin.getInstance().getiTracker().sensorTrackMap("click_submitinfo", data);
            XesLogin.getInstance().getiTracker().track("10-003-006");
            XesLogin.getInstance().getiTracker().track("129-2031");
            // Parent checks run only while the rows show and use the values refreshCommitButton
            // cached: a name under two characters, or an empty email, stops with a toast. Example:
            // "A" fails, "Al" passes.
            if (mParentName.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(mCompleteDataCache.parentName) ||mCompleteDataCache.parentName.length() < 2) {
                    ToastUtil.show(CompleteActivity.this, getString(R.string.wrrite_name));
                    return;
                }else
                    if (StringUtil.isEmpty(mCompleteDataCache.parentEmail)) {
                        ToastUtil.show(CompleteActivity.this, getString(R.string.please_setting_email));
                        return;
                    }
            }
            // A visible city row means the city is being set now, so a confirm dialog gates the
            // save; otherwise it saves at once.
            if (mSelectCity.getVisibility() == View.VISIBLE) {
                CommonDialog dialog = new CommonDialog(CompleteActivity.this);
                dialog.setContent(getResources().getString(R.string.login_compl_confirm_tips_content));
                dialog.setTitle(getResources().getString(R.string.login_compl_confirm_tips_title));
                dialog.setPositiveButton(getResources().getString(R.string.hk_save), view -> {
                    MethodAgent.onViewClicked(view);
                    submitSave();
                });
                dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
                dialog.show();
            }else {
                submitSave();
            }

        }, LogUtil::e);

        RxView.clicks(mBackImg).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(o -> {
            closePage();
        });


        // Skipping sends the intent's raw token and default name, not the cached edits; the
        // presenter decides the next step.
        RxView.clicks(mJumpTv).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(o -> {
            showLoadingDialog();
            String token = getIntent().getStringExtra("token");
            String nickName = getIntent().getStringExtra("defaultName");
            ((CompletePresenter) mPresenter).ignoreAndNextStep(token, nickName);
        });

        RxView.clicks(mHeadImage).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe(o -> {
        });

    }

    /**
     * The loading dialog shown here is hidden by onSaveSuccess or onSaveFail.
     */
    private void submitSave() {
        showLoadingDialog();
        // With the city row hidden, no city bean is sent, even if one was cached earlier.
        if (mSelectCity.getVisibility() != View.VISIBLE) {
            mCompleteDataCache.cityBean = null;
        }
        mPresenter.submitInfo(mCompleteDataCache);
    }

    protected void closePage() {
        // Restores the stored guest token when one exists, logs the account session out and
        // re-applies the guest bean before leaving.
        String guestToken = PreferenceUtil.getStr("guest_token");
        if (!TextUtils.isEmpty(guestToken)) {
            PreferenceUtil.put("token", guestToken);
        }
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);//退出
        GuestBean.guestInfo(GuestBean.getInstance());
        // Only an entry from "card" reopens LoginActivity; otherwise the page just finishes.
        if ("card".equals(getIntent().getStringExtra("from"))){
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
        }
        finish();
    }

    @Override
    public void onAvatarStatusFail(String msg) {
        ToastUtil.show(this,msg);
    }

    @Override
    public void onAvatarStatusSuccess(String headPath) {
        // A new avatar path goes into the cache and is reloaded as a circle with the placeholder.
        mCompleteDataCache.headerImage = headPath;
        ImageLoaderManager.getInstance().loadCircleImage(mCompleteDataCache.headerImage, R.mipmap.xeslogin_complete_header_placeholder, mHeadImage);
        refreshCommitButton();
    }

    @Override
    public void queryHKParentInfoSucceed(ParentInfoResultBean result) {
        // setText fires the watcher, so refreshCommitButton caches these values and re-checks the
        // submit button.
        mParentName.setText(result.name);
        mParentEmail.setText(result.email);
    }

    @Override
    public void queryHKParentInfoFailed() {

    }

    @Override
    public void onSaveSuccess(UserBean userBean, TalAccResp.SafeInfoResp safeInfoResp) {
        hideLoadingDialog();
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        String beforeCity = getIntent().getStringExtra("beforeCity");
        if (safeInfoResp != null && safeInfoResp.password.equals("0") && !PreferenceUtil.getBoolFalse(PreferenceUtil.getStr("account") + "_pwd")) {
            ChangePasswordNewActivity.start(this, 4, userBean,type, beforeCity,"");
            // Once this flag is stored, later saves for the same account skip the password step.
            PreferenceUtil.put(PreferenceUtil.getStr("account") + "_pwd", true);
            finish();
            return;
        }
        if (safeInfoResp != null && safeInfoResp.phone.equals("0")) {
            ChangeCellphoneNewActivity.start(this, 2, true, userBean, type, beforeCity,"");
            finish();
            return;
        }
        // Wrapped in a BaseResponse so checkTALUserSafeInfo can take it like a server response.
        BaseResponse<UserBean> response = new BaseResponse<>();
        response.setData(userBean);
        checkTALUserSafeInfo(response);
    }

    /** The completed user, its safe information checked: signs in (the business version reports success instead). */
    public void checkTALUserSafeInfo(BaseResponse<UserBean> baseResponse) {
        UserBean userBean = baseResponse.getData();
        // Marks the profile as completed ("1") and attaches the intent token before signing in.
        userBean.setInfo("1");
        userBean.tal_token = token;
        // The guest type passes through only when the user's city code still equals beforeCity;
        // otherwise 0 is passed. Example: city unchanged gives mGuestType, a changed city gives 0.
        LoginIn.loginInfo(userBean, true, CompleteActivity.this, XesCityUtils.getUserCity().getCityCode().equals(beforeCity) ? mGuestType : 0);
    }

    @Override
    public void onSaveFail(String msg) {
        hideLoadingDialog();
        ToastUtil.show(this, msg);
    }

    @Override
    public void saveParentInfoFailed(UserBean userBean){
        // The save went through but parent data did not: a one-button dialog that can't be
        // dismissed, whose OK continues with the presenter's safe-info check for the saved user.
        TxtCustomDialog dialog = new TxtCustomDialog(CompleteActivity.this);
        dialog.setTitle(getResources().getString(R.string.parent_info_save_failed));
        dialog.setHasCancel(false);
        dialog.setCancelable(false);
        dialog.setItemClick(new TxtCustomDialog.ItemClick() {
            @Override
            public void ok() {
                mPresenter.checkTALUserSafeInfo(userBean);
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
        // Text and title size are set after show(), when the dialog's views have been created; the
        // null check covers a missing title view.
        dialog.setOnlyBtnText(getResources().getString(R.string.btn_ok_str));
        if (dialog.getmTvTitle() != null) {
            dialog.getmTvTitle().setTextSize(16f);
        }
    }


    /**
     * 用以判断结束注册界面之后的跳转是不是进行到一半的退出跳一次，如果直接退出则不跳转交给闪屏页统一处理
     */
    @Override
    public boolean isFromLogin() {
        String from = getIntent().getStringExtra("from");
        // A missing or empty "from" extra counts as not from login.
        if (TextUtils.isEmpty(from)) {
            return false;
        }
        return FROM_LOGIN.equals(from);
    }

    /**
     * Request codes for onActivityResult; the crop route is navigated with the literal 4, so its
     * result arrives as IMAGE_COMPLETE.
     */
    private final int SELECT_CITY = 0;
    private final int SELECT_GRADE = 1;
    private final int PHOTOZOOM = 2; // 相册
    private final int PHOTOTAKE = 3; // 拍照
    private final int IMAGE_COMPLETE = 4; // 处理

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; the null data checks are what ignore pickers that return
        // nothing.
        switch (requestCode) {
            case SELECT_CITY:
                if (data == null) {
                    return;
                }
                // true forces the picked city over any cached one and may clear the grade.
                refreshCityInfo((CityBean) data.getSerializableExtra("city"), true);
                break;
            case SELECT_GRADE:
                if (data == null) {
                    return;
                }
                // Grade id, name and school year go to the cache; setText then re-checks submit
                // through the watcher.
                mCompleteDataCache.gradeId = data.getStringExtra("gradeId");
                mCompleteDataCache.gradeName = data.getStringExtra("gradeName");
                mCompleteDataCache.schoolYear = data.getStringExtra("schoolYear");
                mSelectGrade.setText(mCompleteDataCache.gradeName);
                break;
            case PHOTOZOOM:
                if (data == null) {
                    return;
                }
                // Resolves the picked image's path, calls convertToBitmap with 600 by 600 and
                // opens the crop route; any exception is printed and reported to TalApm with the
                // page name, and the avatar is left as it was.
                try {
                    String  path = TakePhotoUtils.getPath(CompleteActivity.this, data.getData());
                    TrimPhotoActivity.convertToBitmap(path,600,600);
                    ARouter.getInstance().build("/xes/app/ClipActivity").withString("path",path).navigation(this,4);
                }catch (Exception e){
                    e.printStackTrace();
                    HashMap<String,String> params = new HashMap<>();
                    params.put("page", "CompleteActivity");
                    params.put("error", e.getMessage());
                    params.put("message","相册回调失败：path = TakePhotoUtils.getPath(this, data.getData());");
                    TalApm.reportRealTimeLog(params);
                }

                break;
            case PHOTOTAKE:
                // Same directory and timestamped name the camera was given in
                // showPhotoSelectDialog.
                String path = photoSavePath + photoSaveName;
                TrimPhotoActivity.convertToBitmap(path,600,600);
                ARouter.getInstance().build("/xes/app/ClipActivity").withString("path",path).navigation(this,4);
                break;
            case IMAGE_COMPLETE:
                if (data == null) {
                    return;
                }
                // The cropped file's path becomes the avatar in the cache and on screen.
                mCompleteDataCache.headerImage = data.getStringExtra("path");
                ImageLoaderManager.getInstance().loadCircleImage(mCompleteDataCache.headerImage, R.mipmap.xeslogin_complete_header_placeholder, mHeadImage);
                refreshCommitButton();
                break;
        }
    }

    @Override
    protected void onDestroy() {

        // Clears the in-progress marker only if it still names this activity, as onResume sets it,
        // so another page's marker survives.
        if(PreferenceUtil.getStr("complete_info_process_is_op").equals(getLocalClassName())){
            PreferenceUtil.clearKey("complete_info_process_is_op");
        }
        // Watchers are removed before the base teardown so late text changes don't touch the
        // submit button.
        mNickname.removeTextChangedListener(mTextWatcher);
        mParentName.removeTextChangedListener(mTextWatcher);
        mParentEmail.removeTextChangedListener(mTextWatcher);
        mSelectCity.removeTextChangedListener(mTextWatcher);
        mSelectGrade.removeTextChangedListener(mTextWatcher);
        super.onDestroy();
    }

    @Override
    protected CompletePresenter initInject() {
        return new CompletePresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so hardware back does nothing; leaving goes through the skip
        // link or close icon.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home logs out and restores the guest token like closePage, but finishes only for
        // a "card" entry.
        if (item.getItemId() == android.R.id.home) {
            String guestToken = PreferenceUtil.getStr("guest_token");
            TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);//退出
            GuestBean.guestInfo(GuestBean.getInstance());
            PreferenceUtil.put("token", guestToken);
            if ("card".equals(getIntent().getStringExtra("from"))){
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
                finish();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteActivity", "onResume", true);
        super.onResume();
        // Marks this page as the current step; onDestroy clears the marker.
        PreferenceUtil.put("complete_info_process_is_op",getLocalClassName());
        XesLogin.getInstance().getiTracker().track("view", "129-2032", null);
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteActivity", "onResume", false);
    }
    /**
     * 显示照片操作对话框
     */
    private void showPhotoSelectDialog() {
        // Photos go under the app cache directory, which is created if missing.
        photoSavePath = getCacheDir() + "/Xes/cache/";
        File dir = new File(photoSavePath);
        if (!dir.exists()) {
            dir.mkdirs();// 创建照片的存储目录
        }
        Dialog dialog = new Dialog(this,R.style.dialogStyle);
        dialog.setContentView(R.layout.dialog_avatar_layout);
        RxView.clicks(dialog.findViewById(R.id.xes_avatar_photo)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            // A timestamped name per capture so each shot gets its own file.
            photoSaveName = System.currentTimeMillis() + ".png";
            // Camera permission goes through XesPermission: on grant the capture starts with
            // PHOTOTAKE and the dialog closes; on denial the dialog only closes.
            XesPermission.requestPermission(this, new ArrayList<PermissionBean>() {
                {
                    add(new PermissionBean(new String[]{Manifest.permission.CAMERA},
                            getResources().getString(R.string.permission_permission_camera),
                            String.format(getResources().getString(R.string.permission_to_apply_for), getResources().getString(R.string.permission_permission_camera)),
                            getResources().getString(R.string.permission_camera_head)));
                }
            }, () -> {
                TakePhotoUtils.startActionCapture(this, PHOTOTAKE, new File(photoSavePath, photoSaveName));
                dialog.dismiss();
            }, (denyPermission, foreverDenyPermission) -> {
                dialog.dismiss();
            },true, true,1);
        });
        RxView.clicks(dialog.findViewById(R.id.xes_cancel)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            dialog.dismiss();
        });
        RxView.clicks(dialog.findViewById(R.id.xes_avatar_album)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Storage permissions are asked first; on grant an image picker opens with PHOTOZOOM.
            XesPermission.requestPermission(this, new ArrayList<PermissionBean>() {
                {
                    add(new PermissionBean(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            getResources().getString(R.string.permission_write_external_storage),
                            String.format(getResources().getString(R.string.permission_to_apply_for),
                                    getResources().getString(R.string.permission_write_external_storage)), getResources().getString(R.string.permission_camera_head_sd)));
                }
            }, () -> {
                Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(albumIntent, PHOTOZOOM);
                dialog.dismiss();
            }, (denyPermission, foreverDenyPermission) -> {
                dialog.dismiss();
            },true, true,1);
        });
        // Shown as a bottom sheet with its animation, widened to the display width.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.bottomMenuAnimation);
            WindowManager windowManager = getWindowManager();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            Display display = windowManager.getDefaultDisplay();
            params.width = display.getWidth(); //设置对话框宽度为屏幕宽度
            window.setAttributes(params);
        }
        dialog.show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Trace markers bracket each lifecycle call so the agent can time it.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
