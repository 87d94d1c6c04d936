/*
 * Lets a user pick a city and a grade and submit them as profile details, then continues login or
 * home setup. The activity acts as the View for SelectCityAndGradePresenter, which loads the city
 * and grade lists and saves the data. City and grade choices arrive as EventBus events from the
 * dialog and the grade adapter, and are held in mSelectedCityInfo and mSelectGridInfo. A city
 * change asks for the grade list again for that city's area. If no city is chosen when grades
 * arrive, a device location lookup feeds a city change through the same handler.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.saas.corebusiness.utils.EventBusAidl;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.xes.app.common.ktx.mvvm.location.CommonXesLocationUtil;
import com.garrora.xes.app.common.ktx.mvvm.location.LocationTrackPageType;
import com.garrora.xes.app.common.ktx.mvvm.location.model.CityInfoBean;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.logabtest.model.GridInfo;
import com.garrora.xes.logabtest.model.LoginAbCityBean;
import com.garrora.xes.logabtest.model.LoginAbCityDtoBean;
import com.garrora.xes.logabtest.model.LoginAbGroupBean;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.view.adapter.AbTestLoginGradeAdapter;
import com.garrora.xes.xeslogin.view.event.LoginAbChangeCityEvent;
import com.garrora.xes.xeslogin.view.event.LoginAbChangeGradeEvent;
import com.garrora.xes.xeslogin.view.fragment.LoginAbCityDialogFragment;
import com.garrora.xes.xeslogin.view.presenter.CompleteContract;
import com.garrora.xes.xeslogin.view.presenter.SelectCityAndGradeContract;
import com.garrora.xes.xeslogin.view.presenter.SelectCityAndGradePresenter;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.completeinfo.CompleteInfoSuccSubscriber;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.business.spi.login.ILoginMonitor;
import com.elbevio.business.spi.login.LoginSpiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCityAndGradeActivity extends BaseMvpActivity<SelectCityAndGradePresenter> implements SelectCityAndGradeContract.View {

    private RecyclerView mGradeRecyclerView;
    private Button mTvStartStudyButton;
    private ImageView rightCloseImage;
    private MultipleStatusLayout mErrorLayout;
    private TextView mTvJump;
    private AbTestLoginGradeAdapter mGradeAdapter;
    private LinearLayout mLayoutSelectCityGradeLocation;
    private TextView mTvHomeDialogGradeLocation;

    /**
     * Set by the presenter through showCityView and given to the city dialog; stays null until
     * that reply comes.
     */
    private List<LoginAbCityBean> mCityList;
    /**
     * Replaced on every grade-list reply, including the reply that follows each city change.
     */
    private List<LoginAbGroupBean> mGradeGroups;

    private LoginAbCityDtoBean mSelectedCityInfo;  //选中的城市
    private GridInfo mSelectGridInfo;      //选中的年级信息
    private TextView completeSubTitle;
    private TextView completeTitle;
    /**
     * The three source fields start as "" and initView replaces them only with non-empty intent
     * extras, so they are never null when compared or tracked.
     */
    private String mFromPage = "";
    private String mFromType = "";
    private String mFromStart = "";
    /**
     * Empty until a city event arrives; a city found by location lookup sets it to "1".
     */
    private String mUserSelectCityType = ""; //用户城市是否为手动选择
    /**
     * Cleared by the dialog's dismiss listener, so the city handler only dismisses a dialog that
     * is still showing.
     */
    private LoginAbCityDialogFragment myLoginAbCityDialogFragment;
    /**
     * Only one instance at a time: getUserLocationInfo releases the old one before creating
     * another, and onDestroy releases the last one.
     */
    CommonXesLocationUtil commonXesLocationUtil;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city_and_grade;
    }


    /**
     * Must run before requestCityAndGradeData, because the presenter callbacks use the views found
     * here.
     */
    private void initView() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            mFromPage = getIntent().getStringExtra("from");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromType"))) {
            mFromType = getIntent().getStringExtra("fromType");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromStart"))) {
            mFromStart = getIntent().getStringExtra("fromStart");
        }
        mGradeRecyclerView = findViewById(R.id.rvHomeDialogGrade);
        mGradeRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mTvJump = findViewById(R.id.xes_complete_jump_tv);
        mLayoutSelectCityGradeLocation = findViewById(R.id.layoutSelectCityGradeLocation);
        mTvHomeDialogGradeLocation = findViewById(R.id.tvHomeDialogGradeLocation);
        mTvStartStudyButton = findViewById(R.id.btn_start_study);
        completeSubTitle = findViewById(R.id.xes_complete_sub_title);
        completeTitle = findViewById(R.id.xes_complete_title);
        // The daily-practice and precise-training sources get different button and subtitle text.
        if (isFromExercise()) {
            mTvStartStudyButton.setText(getResources().getString(R.string.new_select_city_grade_btn));
            completeSubTitle.setText(getResources().getString(R.string.login_exercises_title_describe));
        }
        mErrorLayout = findViewById(R.id.error_layout);
        rightCloseImage = findViewById(R.id.just_look_close);
        // Login and exercise flows show a skip link and hide the close icon. Every other source
        // shows only the close icon.
        if ("loginIn".equals(mFromPage) || isFromExercise()) {
            mTvJump.setVisibility(View.VISIBLE);
            rightCloseImage.setVisibility(View.GONE);
        } else {
            mTvJump.setVisibility(View.GONE);
            rightCloseImage.setVisibility(View.VISIBLE);
        }

        //跳过
        RxView.clicks(mTvJump)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    Map<String, Object> trackParams = new HashMap<>();
                    trackParams.put("sourcecode", mFromType);
                    XesLogin.getInstance().getiTracker().track("click_HzoFOeG6", trackParams);
                    String token = getIntent().getStringExtra("token");
                    String nick = getIntent().getStringExtra("defaultName");
                    // Sends the cancel event and then the jump event before the presenter skips
                    // ahead, using the token and defaultName passed in the intent.
                    EventBusAidl.sendEventCompileInfoCancel();
                    EventBusAidl.sendEventCompileInfoJump();
                    mPresenter.ignoreAndNextStep(token, nick);
                });

        RxView.clicks(rightCloseImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Closing sends only the cancel event, may open the user-name screen, then
                    // finishes without saving.
                    EventBusAidl.sendEventCompileInfoCancel();
                    targetCompleteUserName();
                    finish();
                });

        //选城市
        RxView.clicks(mLayoutSelectCityGradeLocation)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    XesLogin.getInstance().getiTracker().track("click_VO4cGqzV");
                    showCityDialog();
                });
        //提交
        RxView.clicks(mTvStartStudyButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // A missing city or grade is tracked as an empty string, so the tracking call
                    // cannot fail on null.
                    Map<String, Object> pars = new HashMap<>();
                    pars.put("login_perfect_cityname", mSelectedCityInfo == null ? "" : mSelectedCityInfo.getName());
                    pars.put("login_perfect_gradename", mSelectGridInfo == null ? "" : mSelectGridInfo.getGridName());
                    pars.put("sourcecode", mFromType);
                    pars.put("city_import_type", mUserSelectCityType);
                    XesLogin.getInstance().getiTracker().track("click_hWCrxeEn", pars);
                    CompleteContract.Presenter.CompleteData data = new CompleteContract.Presenter.CompleteData();
                    // City fields are copied only when a city is chosen, so cityBean stays at its
                    // CompleteData default otherwise. The numeric id becomes a string through
                    // concatenation and is used for both city_id and city_code.
                    if (mSelectedCityInfo != null) {
                        data.cityBean = new CityBean();
                        data.cityBean.setCity_id(mSelectedCityInfo.getId() + "");
                        data.cityBean.setCity_name(mSelectedCityInfo.getName());
                        data.cityBean.localCity = mSelectedCityInfo.getName();
                        data.cityBean.localCityId = mSelectedCityInfo.getLocalCity();
                        data.cityBean.schoolLevel = mSelectedCityInfo.getSchoolLevel();
                        data.cityBean.city_code = mSelectedCityInfo.getId() + "";
                        data.cityBean.areaId = mSelectedCityInfo.getArea();
                    }
                    // Grade fields are copied only when a grade is chosen. Token and nick come
                    // from the intent, as in the skip handler.
                    if (mSelectGridInfo != null) {
                        data.gradeId = mSelectGridInfo.getGridId();
                        data.gradeName = mSelectGridInfo.getGridName();
                        data.schoolYear = mSelectGridInfo.getSchoolYear();
                    }
                    data.token = getIntent().getStringExtra("token");
                    data.nick = getIntent().getStringExtra("defaultName");
                    mPresenter.submitInfo(data);
                });
    }


    @Override
    protected void initEventAndData() {
        // Registration comes first, so a city or grade event posted during setup is not missed.
        EventBus.getDefault().register(this);
        setFullScreen(true);
        setHasToolBar(false);
        initView();

        requestCityAndGradeData();
    }

    @Override
    protected SelectCityAndGradePresenter initInject() {
        return new SelectCityAndGradePresenter(this);
    }

    @Override
    protected void setListener() {
    }

    /**
     * 保存城市列表数据
     */
    @Override
    public void showCityView(List<LoginAbCityBean> cityList) {
        // Only stores the list. It does not hide the loading dialog; showGradeView does that.
        mCityList = cityList;
    }

    /**
     * 展示城市对话框 自己地理位置展示当前城市
     */
    private void showCityDialog() {
        hideErrorView();
        // May pass null if the city list has not arrived yet. The name given to the dialog is the
        // chosen city's local-city value, or "" when no city is chosen.
        List<LoginAbCityBean> cityList = mCityList;
        String localCityName = mSelectedCityInfo == null ? "" : mSelectedCityInfo.getLocalCity();
        myLoginAbCityDialogFragment = LoginAbCityDialogFragment.newInstance(cityList, localCityName);
        myLoginAbCityDialogFragment.setOnFragmentDialogDismissListener(() -> {
            myLoginAbCityDialogFragment = null;
        });
        myLoginAbCityDialogFragment.show(getSupportFragmentManager(), "LoginAbCityDialog");
    }

    @Override
    public void showGradeView(List<LoginAbGroupBean> groups) {
        // Hides both the loading dialog and the error layout, so the grade reply, not the city
        // reply, ends the loading state.
        hideErrorView();
        mGradeGroups = groups;
        refreshGradeInfoData();
        // First grade reply with no city chosen: a location lookup starts. If a city is found, the
        // city handler asks for grades again with the city's area. The next reply sees a non-null
        // city and does not look up location again.
        if (mSelectedCityInfo == null) {
            getUserLocationInfo();
        }
    }

    @Override
    public void showErrorView() {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(View.VISIBLE);
            // Only the message depends on whether the network is available. Both retry buttons
            // reload the city and grade lists.
            if (NetworkUtil.isNetAvailable(SelectCityAndGradeActivity.this)) {
                mErrorLayout.showError(getResources().getString(R.string.hk_system_error), R.drawable.xeslogin_ic_common_server_error, getResources().getString(R.string.retry_again), view -> {
                    MethodAgent.onViewClicked(view);
                    requestCityAndGradeData();
                });
            } else {
                mErrorLayout.showError(getResources().getString(R.string.network_connect_error), R.drawable.xeslogin_ic_common_server_error, getResources().getString(R.string.retry_again), view -> {
                    MethodAgent.onViewClicked(view);
                    requestCityAndGradeData();
                });
            }
        }
    }


    private void hideErrorView() {
        hideLoadingDialog();
        mErrorLayout.setVisibility(View.GONE);
    }


    private void requestCityAndGradeData() {
        // The first grade request uses an empty area. After a city is chosen, the request is made
        // with that city's area instead.
        showLoadingDialog();
        mPresenter.getCityList();
        mPresenter.getGradeList("");
    }

    private void refreshGradeInfoData() {
        // With a chosen grade, each grid item's flag is set true only when its id equals the
        // chosen id, and false otherwise. Objects.equals also matches two null ids. With no chosen
        // grade the flags are left as they are.
        if (mSelectGridInfo != null) {
            for (int i = 0; i < mGradeGroups.size(); i++) {
                for (int j = 0; j < mGradeGroups.get(i).getGridInfo().size(); j++) {
                    //标记选中的年级
                    mGradeGroups.get(i).getGridInfo().get(j).setSelect(Objects.equals(mGradeGroups.get(i).getGridInfo().get(j).getGridId(), mSelectGridInfo.getGridId()));
                }
            }
        }
        // Builds a new adapter on every refresh instead of updating the old one.
        mGradeAdapter = new AbTestLoginGradeAdapter(this, mGradeGroups);
        mGradeRecyclerView.setAdapter(mGradeAdapter);
    }

    @Subscribe
    public void LoginAbChangeGrade(LoginAbChangeGradeEvent gradeChangeEvent) {
        if (gradeChangeEvent != null) {
            mSelectGridInfo = gradeChangeEvent.getGradeInfo();
            refreshGradeInfoData();
            //检查按钮状态，改变按钮样式
            checkBtnStatus();

        }
    }

    @Subscribe
    public void LoginAbChangeCityEvent(LoginAbChangeCityEvent cityChangeEvent) {
        if (cityChangeEvent != null) {
            // Runs for picks made in the dialog and, through a direct call, for cities found by
            // location. Stores both the city and how it was chosen.
            mSelectedCityInfo = cityChangeEvent.getCityInfo();
            mUserSelectCityType = cityChangeEvent.getUserSelectCityType();
            // mCityList may still be null if the city list has not arrived yet, for example when
            // the event comes from location lookup. Otherwise every city's select flag is cleared here.
            if (mCityList != null) {
                for (int i = 0; i < mCityList.size(); i++) {
                    for (int j = 0; j < mCityList.get(i).getCityDtoList().size(); j++) {
                        //将城市选中状态复位
                        mCityList.get(i).getCityDtoList().get(j).setSelect(false);
                    }
                }
            }
            // Reads the city from the event again. It is the same object just stored in
            // mSelectedCityInfo.
            mTvHomeDialogGradeLocation.setText(cityChangeEvent.getCityInfo().getName());
            if (myLoginAbCityDialogFragment != null) {
                myLoginAbCityDialogFragment.dismissAllowingStateLoss();
            }
            if (mPresenter != null) {
                // Reloads grades for the new city's area. The reply goes through showGradeView and
                // keeps any chosen grade marked through refreshGradeInfoData.
                mPresenter.getGradeList(mSelectedCityInfo.getArea());
            }
            checkBtnStatus();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and releases the location helper, so no event or location
        // callback reaches this activity after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (commonXesLocationUtil != null) {
            commonXesLocationUtil.release();
        }
    }

    private void checkBtnStatus() {
        // The button is enabled with the solid background only when both a city and a grade are
        // chosen, and is called after each city or grade event.
        if (mSelectedCityInfo != null && mSelectGridInfo != null) {
            mTvStartStudyButton.setEnabled(true);
            mTvStartStudyButton.setBackground(getResources().getDrawable(R.drawable.xeslogin_bg_radius_24_ff4b4b, null));
        } else {
            mTvStartStudyButton.setEnabled(false);
            mTvStartStudyButton.setBackground(getResources().getDrawable(R.drawable.xeslogin_bg_radius_24_33ff4b4b, null));
        }
    }


    @Override
    public void onSaveFail(String message) {
        hideLoadingDialog();
        // Falls back to the network-error text when the presenter gives no message.
        ToastUtil.show(SelectCityAndGradeActivity.this, TextUtils.isEmpty(message) ? getResources().getString(R.string.network_connect_error) : message);
    }

    @Override
    public void onSaveSuccess(UserBean user, TalAccResp.SafeInfoResp mSafeInfo) {
        hideLoadingDialog();
        // needLogin comes from the intent's "type" extra and defaults to 0. It is forced to 0 when
        // the stored city code does not equal "beforeCity". For example, if beforeCity is missing,
        // equals(null) is false, so needLogin becomes 0.
        int needLogin = getIntent().getIntExtra("type", 0);
        String mBeforeCity = getIntent().getStringExtra("beforeCity");
        user.setInfo("1");
        user.tal_token = getIntent().getStringExtra("token");
        if (!XesCityUtils.getUserCity().getCityCode().equals(mBeforeCity)) {
            needLogin = 0;
        }
        // The login flow only hands the user to LoginIn and finishes. Every other source also
        // clears the saved course-grade preferences, resets home state and posts success events.
        if ("loginIn".equals(mFromPage)) {
            LoginIn.loginInfo(user, true, SelectCityAndGradeActivity.this, needLogin, mFromPage, mFromType);
            finish();
        } else {
            PreferenceUtil.clearKey("py_select_cource_grade_id",
                    "py_select_cource_grade_name",
                    "py_select_cource_school_year");
            LoginIn.loginInfo(user, false, SelectCityAndGradeActivity.this, needLogin, mFromPage, mFromType);
            LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_BIND_TAL_PUSH);
            IHomeBaseInfoManager iHomeBaseInfoManager = ISPIExtKt.getImplementation(IHomeBaseInfoManager.class);
            if (iHomeBaseInfoManager != null) {
                // Both saved home city and grade selections are cleared, so home uses the newly
                // saved profile.
                iHomeBaseInfoManager.setUserSelectedNationwideTypeCityAndGrade(null, null);
                iHomeBaseInfoManager.setUserSelectedSpecificTypeCityAndGrade(null, null);
                // Home tabs are replaced only when the current config has exactly one tab. A
                // special city gets the city class-recommend tab and other cities get the
                // nationwide one, each followed by classroom, AI and mine.
                if (iHomeBaseInfoManager.getTabConfigBean().getTabCount() == 1) {
                    if (iHomeBaseInfoManager.isSpecialCity(user.local_city)) {
                        // 特殊城市使用城市班课推荐 tab
                        iHomeBaseInfoManager.setHomeTabs(new IHomeBaseInfoManager.HomeTab[]{IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND, IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM, IHomeBaseInfoManager.HomeTab.TAB_AI, IHomeBaseInfoManager.HomeTab.TAB_MINE});
                    } else {
                        // 其他城市使用全国班课推荐 tab
                        iHomeBaseInfoManager.setHomeTabs(new IHomeBaseInfoManager.HomeTab[]{IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND, IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM, IHomeBaseInfoManager.HomeTab.TAB_AI, IHomeBaseInfoManager.HomeTab.TAB_MINE});
                    }
                }
                iHomeBaseInfoManager.requestHomeTabConfig(true);
            }
            ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class).requestGuidanceInfo();
            // Success is announced both on the local EventBus and through EventBusAidl, and the
            // user-name redirect is checked before finishing.
            EventBus.getDefault().post(new CompleteInfoSuccSubscriber());
            EventBusAidl.sendEventCompileInfoSuccess();//同步新用户完善信息成功
            targetCompleteUserName();
            finish();
        }

    }

    @Override
    public boolean isFromLogin() {
        // Same result as the final equals check: an empty or missing source gives false.
        if (TextUtils.isEmpty(mFromPage)) {
            return false;
        }
        return "loginIn".equals(mFromPage);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity", "onResume", true);
        super.onResume();
        HashMap<String, Object> pars = new HashMap<>();
        pars.put("sourcecode", mFromType);
        // The page name is mapped from fromStart. If no name is found, fromType is tracked as
        // "from".
        String fromStart = LocationTrackPageType.getNameByPage(mFromStart);
        pars.put("from", TextUtils.isEmpty(fromStart) ? mFromType : fromStart);
        TrackAgent.getInstance().track("view", "view_jCddfeTX", pars);
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity", "onResume", false);
    }

    private boolean isFromExercise() {
        // True only for the PRACTICE_EVERY_DAY and PRECISE_TRAINING sources. Both the button text
        // and the skip-link layout depend on it.
        return !TextUtils.isEmpty(mFromType) && (mFromType.equals("PRACTICE_EVERY_DAY")
                || mFromType.equals("PRECISE_TRAINING"));
    }


    private void targetCompleteUserName() {
        // Opens the user-name screen only when the page was started from the home complete-info
        // tip and the stored "user_is_default_name" flag is true. It passes the stored name and
        // fromType.
        if (LocationTrackPageType.HOME_BOTTOM_COMPLETE_INFO_TIPS.getLocationPageType().equals(mFromStart)) {
            boolean isDefaultName = PreferenceUtil.getBoolFalse("user_is_default_name");
            if (isDefaultName) {
                String name = PreferenceUtil.getStr("user_name");
                ARouter.getInstance().build("/apphome/UserNameActivity")
                        .withString("name", name).withString("fromPage", mFromType)
                        .navigation();
            }
        }
    }

    private void getUserLocationInfo() {
        // Releases any earlier helper first, so repeated lookups do not leave old helpers active.
        if (commonXesLocationUtil != null) {
            commonXesLocationUtil.release();
        }
        commonXesLocationUtil = new CommonXesLocationUtil(this);
        // Location is requested only when permission is already held. This screen never asks for
        // permission itself.
        if (commonXesLocationUtil.hasLocationPermission()) {
            commonXesLocationUtil.setPermissionCallback(new CommonXesLocationUtil.IPermissionNew() {
                @Override
                public void acceptLocation(CityInfoBean cityInfoBean) {
                    // Wraps the located city's code and name in a city bean and passes it to the
                    // city-change handler directly, not through EventBus, with the select type
                    // "1".
                    LoginAbCityDtoBean loginAbCityDtoBean = new LoginAbCityDtoBean(cityInfoBean.getCityCode(),
                            true, 0,
                            cityInfoBean.getCityCode(),
                            cityInfoBean.getCity(),
                            "", false);
                    LoginAbChangeCityEvent cityChangeEvent = new LoginAbChangeCityEvent(loginAbCityDtoBean, "1");
                    LoginAbChangeCityEvent(cityChangeEvent);
                }

                // The error, refuse and IP-location callbacks do nothing, so the city stays unset
                // and the user must pick one from the dialog.
                @Override
                public void getInfoError() {

                }

                @Override
                public void refuse() {

                }

                @Override
                public void getLocationByIP(CityInfoBean cityInfoBean) {

                }
            });
            commonXesLocationUtil.getPermissionNew("2");
        }
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity as its context.
        return this;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle trace marks a start before the super call and an end after it, so the
        // time spent in the framework method is measured.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Marks a start before the super call.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }

}
