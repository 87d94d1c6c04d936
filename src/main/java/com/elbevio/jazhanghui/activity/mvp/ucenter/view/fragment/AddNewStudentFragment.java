/*
 * Collects a city and a grade, plus a parent name and email when the city code is "00852", then
 * asks the presenter to add a student. initEventAndData binds the views and fills the city from
 * the stored local city. It then builds one TextChangeUtil over the watched field list and the
 * submit button, and hkUserSetting keeps that list and the listeners in step with mIsHkUser. The
 * city and grade pickers return through onActivityResult with request codes 0 and 1. After a
 * successful add, the presenter callbacks either save parent info first or go straight to
 * addStudentSucceed, which sets result 1 and finishes the host activity.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.HKParentInfoBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.util.CompleteUtils;
import com.garrora.xes.xeslogin.util.TextChangeUtil;
import com.garrora.xes.xeslogin.view.activity.CompleteCityActivity;
import com.garrora.xes.xeslogin.view.activity.GradActivity;
import com.garrora.xes.xeslogin.view.dialog.TxtCustomDialog;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddStudentBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.NewStudentInfoBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddStudentContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddStudentPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AddNewStudentFragment extends MvpFragment<AddStudentPresenter> implements AddStudentContract.View {
    private Guideline mLeftGuide, mRightGuide;
    TextView mXesCompleteCityLabel,tvStuInfo;
    private TextView mXesCompleteGradeLabel, mTvParentInfo, mTvParentName, mTvParentEmail, mTvParentInfoTips;
    EditText mSelectCity;
    EditText mSelectGrade;
    private View mLineOne, mLineFour, mLineFive, mLineSix;
    private Space mVSplitGuide;
    Button mBtnSubmit;
    XesEditText parentNameEditText, parentEmailEditText;
    Group parentGroup;
    /**
     * Selected city, first filled from XesCityUtils and then replaced by the city picker result.
     * Its localCityId is sent as areaCode and decides mIsHkUser.
     */
    private CityBean cityBean;
    /**
     * Grade id from the grade picker. It is null until a grade is picked, is reset to empty when
     * the city changes, and is sent as gridId.
     */
    private String mGradeId;
    private String mGradeName;
    /**
     * Fields handed to TextChangeUtil. City and grade stay in it for the whole life of the
     * fragment; the two parent fields are in it only while mIsHkUser is true.
     */
    private ArrayList<EditText> textViewBeans = new ArrayList<>();
    private TextChangeUtil textChangeUtil;
    /**
     * True when the city code equals "00852". It decides whether the parent fields are shown,
     * watched and checked on submit.
     */
    private boolean mIsHkUser = false;

    public AddNewStudentFragment() {
    }

    public static AddNewStudentFragment newInstance() {
        Bundle args = new Bundle();
        AddNewStudentFragment fragment = new AddNewStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_new_student;
    }

    @Override
    protected void initEventAndData() {
        mLeftGuide = getView().findViewById(R.id.leftGuide);
        mRightGuide = getView().findViewById(R.id.rightGuide);
        tvStuInfo=getView().findViewById(R.id.tvStuInfo);
        mXesCompleteCityLabel = getView().findViewById(R.id.xes_complete_city_label);
        mSelectCity = getView().findViewById(R.id.xes_complete_city_edittext);
        mLineOne = getView().findViewById(R.id.lineOne);
        mXesCompleteGradeLabel = getView().findViewById(R.id.xes_complete_grade_label);
        mSelectGrade = getView().findViewById(R.id.xes_complete_grade_edittext);
        mLineFour = getView().findViewById(R.id.lineFour);
        mVSplitGuide = getView().findViewById(R.id.v_split_guide);
        parentGroup = getView().findViewById(R.id.parentGroup);
        mTvParentInfo = getView().findViewById(R.id.tvParentInfo);
        mTvParentName = getView().findViewById(R.id.tvParentName);
        parentNameEditText = getView().findViewById(R.id.parentNameEditText);
        mLineFive = getView().findViewById(R.id.lineFive);
        mTvParentEmail = getView().findViewById(R.id.tvParentEmail);
        parentEmailEditText = getView().findViewById(R.id.parentEmailEditText);
        mLineSix = getView().findViewById(R.id.lineSix);
        mTvParentInfoTips = getView().findViewById(R.id.tvParentInfoTips);
        mBtnSubmit = getView().findViewById(R.id.complete_submit);
        // The stored local_city preference sets the first mode; each city pick computes it again
        // from the picked city id.
        mIsHkUser = "00852".equals(PreferenceUtil.getStr("local_city"));
        // The city and grade fields start in the watched list.
        textViewBeans.add(mSelectCity);
        textViewBeans.add(mSelectGrade);
        mSelectGrade.setHint(CompleteUtils.getGradeSelectTip());
        // Built before hkUserSetting runs, because that method adds this instance to the parent
        // fields as a listener and removes it again.
        textChangeUtil = new TextChangeUtil(textViewBeans, mBtnSubmit,
                R.drawable.xeslogin_bg_radius_24_33ff4b4b,
                R.drawable.xeslogin_bg_radius_24_ccff4b4b,
                ContextCompat.getColor(mContext, R.color.COLOR_FFFFFF),
                ContextCompat.getColor(mContext, R.color.COLOR_FFFFFF),
                TextChangeUtil.TYPE.MULTI_VIEW);
        mSelectCity.addTextChangedListener(textChangeUtil);
        mSelectGrade.addTextChangedListener(textChangeUtil);
        // The local city fills both the city field and cityBean. Only areaId comes from the user
        // city instead.
        XesCityUtils.City localCity = XesCityUtils.getLocalCity();
        mSelectCity.setText(localCity.getCityName());
        cityBean = new CityBean();
        cityBean.localCityId = localCity.getCityCode();
        cityBean.localCity = localCity.getCityName();
        cityBean.areaId = XesCityUtils.getUserCity().getCityCode();
        // Runs after textChangeUtil exists, so the parent fields can register it.
        hkUserSetting();
        setListener();
    }

    /**
     * Brings the parent fields in line with mIsHkUser. It runs again on every city pick, so
     * repeated calls must not pile up entries.
     */
    private void hkUserSetting() {
        if (mIsHkUser) {
            // Removing before adding keeps each parent field in the list, and in its listener set,
            // at most once. For example, picking two "00852" cities in a row still leaves one
            // entry each.
            textViewBeans.remove(parentNameEditText);
            textViewBeans.remove(parentEmailEditText);
            textViewBeans.add(parentNameEditText);
            textViewBeans.add(parentEmailEditText);
            parentGroup.setVisibility(View.VISIBLE);
            tvStuInfo.setVisibility(View.VISIBLE);
            parentNameEditText.removeTextChangedListener(textChangeUtil);
            parentEmailEditText.removeTextChangedListener(textChangeUtil);
            parentNameEditText.addTextChangedListener(textChangeUtil);
            parentEmailEditText.addTextChangedListener(textChangeUtil);
        } else {
            // Hidden parent fields also leave the watched list, so their empty text stops counting
            // for the submit button.
            parentGroup.setVisibility(View.GONE);
            tvStuInfo.setVisibility(View.GONE);
            textViewBeans.remove(parentNameEditText);
            textViewBeans.remove(parentEmailEditText);
            parentNameEditText.removeTextChangedListener(textChangeUtil);
            parentEmailEditText.removeTextChangedListener(textChangeUtil);
        }
    }

    /**
     * Each click stream keeps only the first click in any 1000 ms, so a double tap opens one
     * picker or sends one request. Errors go to LogUtil.e.
     */
    public void setListener() {
        RxView.clicks(mSelectCity).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            //选择城市
            Intent mIntent = new Intent(getActivity(), CompleteCityActivity.class);
            // The current cityBean is passed under the key "city". Request code 0 sends the answer
            // to the city branch of gradeActivityResult.
            mIntent.putExtra("city", cityBean);
            startActivityForResult(mIntent, 0);
        }, LogUtil::e);

        RxView.clicks(mSelectGrade).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            // With an empty city field, a grade tap opens the city picker instead, because the
            // grade picker is given the city code.
            if (TextUtils.isEmpty(mSelectCity.getText().toString())) {
                //选择城市
                Intent mIntent = new Intent(getActivity(), CompleteCityActivity.class);
                mIntent.putExtra("city", cityBean);
                startActivityForResult(mIntent, 0);
            } else {
                Intent mIntent = new Intent(getActivity(), GradActivity.class);
                mIntent.putExtra("selected", mGradeId);
                mIntent.putExtra("cityCode", cityBean.localCityId);
                startActivityForResult(mIntent, 1);
            }
        }, LogUtil::e);
        RxView.clicks(mBtnSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (mIsHkUser) {
                // Checks run only in the "00852" mode. A name shorter than 2 characters after trim
                // (for example "A ") or a blank email stops the submit with a toast.
                if (parentNameEditText.getText().toString().trim().length() < 2) {
                    ToastUtil.show(getContext(), getString(R.string.wrrite_name));
                    return;
                }

                if (StringUtil.isEmpty(parentEmailEditText.getText().toString().trim())) {
                    ToastUtil.show(getContext(), getString(R.string.please_setting_email));
                    return;
                }
            }
            showLoadingDialog();
            addStudent();
        }, LogUtil::e);
    }

    /**
     * Sends only the city code and mGradeId. Parent info goes in a later request, because that
     * request needs the uid of the new student.
     */
    private void addStudent() {
        AddStudentBean addStudentBean = new AddStudentBean();
        addStudentBean.areaCode = cityBean.localCityId;
        addStudentBean.gridId = mGradeId;
        mPresenter.addStudent(addStudentBean);
        // Records an analytics event after the request has been started.
        HashMap params = new HashMap<>();
        params.put("add_type", "添加新学员");
        TrackUtil.track("14-014-004$0.0.2", params);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no Intent leaves the state unchanged. resultCode is not checked.
        if (data != null) {
            gradeActivityResult(requestCode, data);
        }
    }

    /**
     * Applies the city (request 0) or grade (request 1) picked in the selection screens.
     */
    private void gradeActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 0:
                //选择城市
                cityBean = (CityBean) data.getSerializableExtra("city");
                if (cityBean != null) {
                    mIsHkUser = "00852".equals(cityBean.localCityId);
                    hkUserSetting();
                    // A different city name clears the grade, because the grade picker is opened
                    // with the city code. Switching from city A to city B empties the grade text
                    // and id; picking A again keeps them. When the field is empty, the grade is
                    // kept.
                    if (!TextUtils.isEmpty(mSelectCity.getText().toString())
                            && !cityBean.localCity.equals(mSelectCity.getText().toString())) {
                        mSelectGrade.setText("");
                        mGradeId = "";
                        mGradeName = "";
                    }
                    mSelectCity.setText(cityBean.localCity);
                }

                break;

            case 1:
                //选择年级
                mGradeId = data.getStringExtra("gradeId");
                mGradeName = data.getStringExtra("gradeName");
                mSelectGrade.setText(mGradeName);
                break;
        }
    }

    @Override
    public void addStudentInfo(BaseResponse<NewStudentInfoBean> baseResponse) {
        // Success needs non-null data, statusCode 0 and status "0"; any other response does
        // nothing here.
        if (baseResponse != null && baseResponse.getData() != null && baseResponse.getStatusCode() == 0
                && "0".equals(baseResponse.getStatus())) {
            if (mPresenter != null) {
                // Refreshes the stored user; the reply arrives in userInfo, which passes it to
                // LoginIn.changeUserInfo.
                mPresenter.getUserInfo(PrefKey.getToken());
            }
            // In the "00852" mode the parent details are saved under the new uid. The screen
            // closes only through saveHKParentInfoSucceed or saveHKParentInfoFailed.
            if (mIsHkUser) {
                HKParentInfoBean bean = new HKParentInfoBean();
                bean.uid = baseResponse.getData().uid;
                bean.contact_name = parentNameEditText.getText().toString().trim();
                bean.contact_email = parentEmailEditText.getText().toString().trim();
                mPresenter.saveHKParentInfo(bean);
            } else {
                addStudentSucceed(true);
            }

        }
    }

    @Override
    public void addHaveStudentInfo(BaseResponse<UserBean> baseResponse) {

    }

    @Override
    public void saveHKParentInfoSucceed() {
        addStudentSucceed(true);
    }

    /**
     * The student already exists at this point, so this only informs the user. The single OK
     * button closes the screen without the success toast.
     */
    @Override
    public void saveHKParentInfoFailed(BaseResponse baseResponse) {
        TxtCustomDialog dialog = new TxtCustomDialog(mActivity);
        dialog.setTitle(getResources().getString(R.string.parent_info_save_failed));
        dialog.setHasCancel(false);
        // With no cancel button and no cancel by back or outside touch, OK is the only way to
        // dismiss the dialog.
        dialog.setCancelable(false);
        dialog.setItemClick(new TxtCustomDialog.ItemClick() {
            @Override
            public void ok() {
                addStudentSucceed(false);
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
        // Set after show(). The null check on the title view skips the resize when the view is
        // absent.
        dialog.setOnlyBtnText(getResources().getString(R.string.btn_ok_str));
        if (dialog.getmTvTitle() != null) {
            dialog.getmTvTitle().setTextSize(16f);
        }
    }

    @Override
    public void userInfo(UserBean mBean) {
        LoginIn.changeUserInfo(mBean, mContext);
    }

    /**
     * Result code 1 with an empty Intent tells the calling activity that a student was added. The
     * parent-info failure path passes false, so it shows no toast.
     */
    private void addStudentSucceed(boolean showToast) {
        if (showToast) {
            ToastUtil.show(getContext(), getContext().getString(R.string.add_success));
        }
        mActivity.setResult(1, new Intent());
        mActivity.finish();
    }

}
