/*
 * The screen fills in from stored preferences first, then asks the presenter for the school,
 * avatar review and, for one city only, parent data, and each answer updates its own row. Each
 * editor row starts another activity for a result. Any OK answer from one sets this screen's
 * result, re-asks the matching data and redraws from preferences. Gender, avatar and city changes
 * also set the result through their callbacks. showStoredInfo is the single redraw path and runs
 * both at start and after every editor returns.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.user.fusion.entity.TalAccReq;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.model.ChangeUserInfoBean;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.login.model.ParentInfoResultBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.SexDialog;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AuditStatus;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AvatarAuditStatusBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AvatarBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PYStudentInfoContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.PYStudentInfoPresenter;

/**
 * The current student's info (the student cards open it for the top card, the app's scheme by route
 * /xes/app/PYStudentInfoActivity): avatar, name, gender, grade, student number, city, phone, reading and target
 * schools, the parent's name and mail, the address. The rows open their editors (name, schools, parent info,
 * address, the QR card); a gender picked is sent as a change of the user's info. A change made here answers the
 * caller with result code 2 (the student cards then ask the cards again). Written from its view binding
 * (PYStudentInfoActivity_ViewBinding), its contract and its callers. Not wired (the tree gives no flow for it): the
 * avatar's upload; the avatar row shows the stored avatar and its review state.
 */
public class PYStudentInfoActivity extends MvpActivity<PYStudentInfoPresenter> implements PYStudentInfoContract.View {

    /** The result code the student cards read as "the student's info changed". */
    public static final int RESULT_INFO_CHANGED = 2;
    /**
     * Request codes share no namespace with result codes, so REQUEST_SCHOOL having the same value
     * as RESULT_INFO_CHANGED ties nothing together.
     */
    private static final int REQUEST_NAME = 1;
    /**
     * Shared by the current-school and target-school editors, so an answer from either one
     * triggers the same school reload.
     */
    private static final int REQUEST_SCHOOL = 2;
    private static final int REQUEST_PARENT = 3;

    LinearLayout mLlQrcode;
    LinearLayout mLlUserName;
    LinearLayout mLlUserSex;
    TextView mUserSexText;
    LinearLayout xesUcBirthday;
    TextView xesUcBirthdayText;
    LinearLayout mLlGrade;
    TextView mTvGrad;
    TextView mTvNumber;
    LinearLayout mNumLayout;
    TextView mTvCity;
    TextView mTvName;
    LinearLayout mLlAvatar;
    ImageView mIvAvatar;
    LinearLayout mLlTargetSchool;
    LinearLayout mRlCurrentSchool;
    TextView mTvCurrentSchool;
    TextView mTvTargetSchool;
    LinearLayout mLlCityChange;
    ImageView mIvNameChange;
    LinearLayout mLlCellphone;
    TextView mTvCellphone;
    View mOnline;
    View mTarget;
    View mAddrLine;
    LinearLayout mLlParentNameMail;
    LinearLayout mLlAddr;
    TextView mTvParentInfo;
    View hkViewLine;
    TextView editAvatarDesc;
    TextView editAvatarStatus;
    ImageView editAvatarMc;
    ImageView editCityIv;

    /**
     * The last parent data received. It is passed to the parent editor and is null before any
     * answer and after a failed query.
     */
    private ParentInfoResultBean parentInfo;
    /** The student's target schools as the server answered them (the target school screen starts from them). */
    private CurrentSchoolBean targetSchools;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_py_student_info;
    }

    @Override
    protected void initEventAndData() {
        mLlQrcode = findViewById(R.id.xes_uc_qrcode);
        mLlUserName = findViewById(R.id.xes_uc_username);
        mLlUserSex = findViewById(R.id.xes_uc_sex);
        mUserSexText = findViewById(R.id.xes_uc_xes_text);
        xesUcBirthday = findViewById(R.id.xes_uc_birthday);
        xesUcBirthdayText = findViewById(R.id.xes_uc_birthday_text);
        mLlGrade = findViewById(R.id.xes_uc_grade);
        mTvGrad = findViewById(R.id.xes_uc_grade_text);
        mTvNumber = findViewById(R.id.xes_uc_student_num);
        mNumLayout = findViewById(R.id.student_num_layout);
        mTvCity = findViewById(R.id.xes_uc_city);
        mTvName = findViewById(R.id.xes_uc_name);
        mLlAvatar = findViewById(R.id.xes_user_avatar);
        mIvAvatar = findViewById(R.id.xes_user_avatar_img);
        mLlTargetSchool = findViewById(R.id.xes_target_school);
        mRlCurrentSchool = findViewById(R.id.xes_current_school);
        mTvCurrentSchool = findViewById(R.id.xes_current_school_text);
        mTvTargetSchool = findViewById(R.id.xes_target_school_text);
        mLlCityChange = findViewById(R.id.xes_uc_city_change);
        mIvNameChange = findViewById(R.id.name_img_change);
        mLlCellphone = findViewById(R.id.xes_uc_cellphone);
        mTvCellphone = findViewById(R.id.xes_uc_cellphone_text);
        mOnline = findViewById(R.id.online_view);
        mTarget = findViewById(R.id.target_view);
        mAddrLine = findViewById(R.id.addrLine);
        mLlParentNameMail = findViewById(R.id.xes_parent_name_mail);
        mLlAddr = findViewById(R.id.xes_parent_name_addr);
        mTvParentInfo = findViewById(R.id.xes_parent_info_text);
        hkViewLine = findViewById(R.id.hkView);
        editAvatarDesc = findViewById(R.id.xes_edit_avatar_desc);
        editAvatarStatus = findViewById(R.id.xes_edit_statu_tv);
        editAvatarMc = findViewById(R.id.xes_user_avatar_mcimg);
        editCityIv = findViewById(R.id.xes_uc_city_iv);

        // Stored values appear at once, before any server answer arrives.
        showStoredInfo();
        // The parent's name and mail are a Hong Kong student's rows only.
        boolean hk = "00852".equals(XesCityUtils.getUserCity().getCityCode());
        mLlParentNameMail.setVisibility(hk ? View.VISIBLE : View.GONE);
        hkViewLine.setVisibility(hk ? View.VISIBLE : View.GONE);
        String studentId = PreferenceUtil.getStr("student_id");
        mPresenter.currentSchool(studentId);
        // Each presenter request answers through its own callback below, in no fixed order.
        mPresenter.getAvatarAuditStatus();
        // Parent data is asked only when the city code check above passes, matching the rows that
        // are shown.
        if (hk) {
            mPresenter.queryHKParentInfo();
        }
    }

    /** The student's info as the app stores it (the login and the student cards write it). */
    private void showStoredInfo() {
        mTvName.setText(PreferenceUtil.getStr("user_name"));
        String sex = PreferenceUtil.getStr("user_sex");
        mUserSexText.setText(sexText(sex));
        // A grade passed in the intent wins over the stored grade name, both here and on every
        // later redraw.
        String grade = getIntent().getStringExtra("grdRealName");
        mTvGrad.setText(TextUtils.isEmpty(grade) ? PreferenceUtil.getStr("user_grade_name") : grade);
        String number = PreferenceUtil.getStr("user_card_id");
        mTvNumber.setText(number);
        // The student number row is hidden when no number is stored.
        mNumLayout.setVisibility(TextUtils.isEmpty(number) ? View.GONE : View.VISIBLE);
        mTvCity.setText(XesCityUtils.getUserCity().getCityName());
        mTvCellphone.setText(PreferenceUtil.getStr("user_cellphone"));
        mTvCurrentSchool.setText(PreferenceUtil.getStr("read_school_name"));
        // The stored avatar is loaded as a circle; the mipmap icon stands in while it loads or
        // when it cannot be loaded.
        ImageLoaderManager.getInstance().loadCircleImage(PreferenceUtil.getStr("py_avatar"),
                R.mipmap.xesapp_ic_me_useravatar_icon, mIvAvatar);
    }

    /**
     * Maps only BOY and GIRL to labels. UNKNOWN, null and any other value give an empty label.
     */
    private String sexText(String sex) {
        if (TalAccReq.EditUserInfoReq.BOY.equals(sex)) {
            return getString(R.string.jzhfeat_sex_man);
        } else if (TalAccReq.EditUserInfoReq.GIRL.equals(sex)) {
            return getString(R.string.jzhfeat_sex_woman);
        }
        return "";
    }

    @Override
    protected void setListener() {
        mLlUserName.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserNameActivity.class);
            // The editor starts from the stored name. fromPage tells it which screen opened it.
            intent.putExtra("name", PreferenceUtil.getStr("user_name"));
            intent.putExtra("fromPage", "PYStudentInfoActivity");
            startActivityForResult(intent, REQUEST_NAME);
        });
        mLlUserSex.setOnClickListener(v -> {
            SexDialog dialog = new SexDialog(this);
            // Each of the three choices in the dialog maps to one sex constant and goes through
            // changeSex.
            dialog.setiSexy(new SexDialog.ISexy() {
                @Override
                public void man() {
                    changeSex(TalAccReq.EditUserInfoReq.BOY);
                }

                @Override
                public void woman() {
                    changeSex(TalAccReq.EditUserInfoReq.GIRL);
                }

                @Override
                public void unKnown() {
                    changeSex(TalAccReq.EditUserInfoReq.UNKNOWN);
                }
            });
            dialog.show();
        });
        mRlCurrentSchool.setOnClickListener(v -> {
            Intent intent = new Intent(this, CurrentSchoolActivity.class);
            // Both school editors start from the stored school id, name and district.
            intent.putExtra("read_id", PreferenceUtil.getStr("read_school_id"));
            intent.putExtra("read_name", PreferenceUtil.getStr("read_school_name"));
            intent.putExtra("area_id", PreferenceUtil.getStr("read_district_id"));
            startActivityForResult(intent, REQUEST_SCHOOL);
        });
        mLlTargetSchool.setOnClickListener(v -> {
            Intent intent = new Intent(this, TargetSchoolActivity.class);
            // Null until currentSchoolInfo has received an answer, so an early tap opens the
            // editor with no target data.
            intent.putExtra("target", targetSchools);
            intent.putExtra("read_id", PreferenceUtil.getStr("read_school_id"));
            intent.putExtra("read_name", PreferenceUtil.getStr("read_school_name"));
            intent.putExtra("area_id", PreferenceUtil.getStr("read_district_id"));
            startActivityForResult(intent, REQUEST_SCHOOL);
        });
        mLlParentNameMail.setOnClickListener(v -> {
            Intent intent = new Intent(this, ParentsModifyActivity.class);
            intent.putExtra("parentInfo", parentInfo);
            startActivityForResult(intent, REQUEST_PARENT);
        });
        // Both routes are opened without a request code, so they never reach onActivityResult and
        // never set this screen's result.
        mLlAddr.setOnClickListener(v -> ARouter.getInstance().build("/xes/app/AddressSelectActivity").navigation(this));
        mLlQrcode.setOnClickListener(v -> ARouter.getInstance().build("/xes/app/QRNewActivity").navigation(this));
    }

    /**
     * Sends uid and sex to the presenter, then stores the value and updates the label at once,
     * without waiting for the answer. The result is set later, in changeNameAndGradInfo.
     */
    private void changeSex(String sex) {
        ChangeUserInfoBean bean = new ChangeUserInfoBean();
        bean.uid = PreferenceUtil.getStr("uid");
        bean.sex = sex;
        mPresenter.changeUserNameAndGrade(bean);
        PreferenceUtil.put("user_sex", sex);
        mUserSexText.setText(sexText(sex));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor changes nothing, and the screen's result stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any OK answer from an editor marks the student's info as changed, even when nothing is
        // reloaded.
        setResult(RESULT_INFO_CHANGED);
        // The name is stored only when the editor returns a non-empty one.
        if (requestCode == REQUEST_NAME && data != null && !TextUtils.isEmpty(data.getStringExtra("name"))) {
            PreferenceUtil.put("user_name", data.getStringExtra("name"));
        }
        if (requestCode == REQUEST_PARENT) {
            mPresenter.queryHKParentInfo();
        }
        if (requestCode == REQUEST_SCHOOL) {
            mPresenter.currentSchool(PreferenceUtil.getStr("student_id"));
        }
        // Redraws from preferences so a saved name or school appears. The grade still comes from
        // the intent when one was given.
        showStoredInfo();
    }

    @Override
    public void changePhotoInfo(BaseResponse<AvatarBean> response) {
        // After an avatar change, the review state is asked again so the status row can update.
        setResult(RESULT_INFO_CHANGED);
        mPresenter.getAvatarAuditStatus();
    }

    @Override
    public void currentSchoolInfo(BaseResponse<CurrentSchoolBean> response) {
        // A missing answer keeps the previous target schools and label.
        if (response == null || response.getData() == null) {
            return;
        }
        CurrentSchoolBean school = response.getData();
        targetSchools = school;
        // The student's target schools (up to three), the named ones in order.
        StringBuilder targets = new StringBuilder();
        // Blank names are skipped and the rest are joined with "、". For example, "A", "" and "C"
        // give "A、C"; three blanks give an empty label.
        for (String name : new String[]{school.getTarget1_name(), school.getTarget2_name(), school.getTarget3_name()}) {
            if (!TextUtils.isEmpty(name)) {
                targets.append(targets.length() == 0 ? "" : "、").append(name);
            }
        }
        mTvTargetSchool.setText(targets.toString());
    }

    @Override
    public void changeNameAndGradInfo(BaseResponse info) {
        // The server's message is shown only when it has one; the result is set either way.
        if (info != null && !TextUtils.isEmpty(info.getMsg())) {
            ToastUtil.show(this, info.getMsg());
        }
        setResult(RESULT_INFO_CHANGED);
    }

    @Override
    public void changeCityInfo(BaseResponse info) {
        setResult(RESULT_INFO_CHANGED);
        // A city change redraws the stored values, so the new city name is shown.
        showStoredInfo();
    }

    @Override
    public void querygetAuditStatus(AuditStatus auditStatus, boolean isSlim, boolean isTwo) {
    }

    @Override
    public void queryHKParentInfoSucceed(ParentInfoResultBean resultBean) {
        parentInfo = resultBean;
        // Only the parent's name is shown. A null answer clears the label.
        mTvParentInfo.setText(resultBean == null ? "" : resultBean.name);
    }

    @Override
    public void queryHKParentInfoFailed() {
        // The label keeps its old text, but the parent editor now opens with null.
        parentInfo = null;
    }

    @Override
    public void avatarAuditStatus(AvatarAuditStatusBean statusBean) {
        // An avatar sent for review (review data present) is marked as under review.
        boolean reviewing = statusBean != null && !TextUtils.isEmpty(statusBean.getReview_data());
        // Review data that is null or empty hides the status row and clears its text.
        editAvatarStatus.setVisibility(reviewing ? View.VISIBLE : View.GONE);
        editAvatarStatus.setText(reviewing ? getString(R.string.progress_4) : "");
    }
}
