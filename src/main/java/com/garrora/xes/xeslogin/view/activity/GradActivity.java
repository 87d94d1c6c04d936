/*
 * Shows a list of grades and acts on the user's pick in one of three modes set by intent extras.
 * In guest mode it requests location through the login SPI, and tapping a grade registers a guest,
 * then restarts the task at the navigator route. In save mode a toolbar Save action is enabled
 * when the pick differs from a stored preference, and saving edits the school year through the
 * account SDK, refetches user info and finishes with RESULT_OK. Otherwise the tapped grade goes
 * back to the caller as result extras. Lists arrive through the GradeContract.View callbacks, and
 * the toolbar home button, the back key and onBackPressed all route through dialogSave.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccReq;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.GradeBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.util.CompleteUtils;
import com.garrora.xes.xeslogin.view.adapter.GradeAdapter;
import com.garrora.xes.xeslogin.view.presenter.GradeContract;
import com.garrora.xes.xeslogin.view.presenter.GradePresenter;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.abstraction.user.event.UserInfoChangedEvent;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.business.spi.login.ILoginMonitor;
import com.elbevio.business.spi.login.LoginSpiManager;
import com.elbevio.business.util.PrefKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GradActivity extends BaseMvpActivity<GradePresenter> implements GradeContract.View, ICidTracker {


    /**
     * Bound in findView from the layout ids, so it stays null until initEventAndData runs.
     */
    RecyclerView mLvGradeList;
    TextView mTvTips;
    private GradeAdapter mGradeAdapter;
    /**
     * Save mode, from the "save" extra: it decides whether the toolbar Save action is shown, what
     * a grade tap does and how leaving the screen is handled.
     */
    private boolean haveSave;
    /**
     * Grade id to preselect, first from the "selected" extra and later replaced by the real grade
     * id in userInfo.
     */
    private String selected;
    /**
     * The grade chosen so far, set either by a tap or by matching selected against the loaded
     * list; it stays null until one of those happens.
     */
    private String indexGradeName;
    private String indexGradeId;
    private List<GradeBean> gradeBeans;
    /**
     * Assigned only in onCreateOptionsMenu when haveSave is true, which is the only mode whose
     * code touches it.
     */
    private TextView mTvSave;
    private String schoolYear;
    //游客注册年级
    private boolean guest;
    /**
     * City used to load grades outside guest mode; guest mode uses the stored user city instead.
     */
    private String mCityCode;

    @Override
    protected int getLayout() {
        return R.layout.xes_grade_dialog;
    }


    private void findView() {
        mLvGradeList = findViewById(R.id.xes_grade_listview);
        mTvTips = findViewById(R.id.xes_tips_text);
    }

    @Override
    protected void initEventAndData() {
        findView();
        setTitle(CompleteUtils.getGradeSelectTip());
        setNavigationIcon(getResources().getDrawable(R.mipmap.xeslogin_ic_toolbar_back));
        // Shows the loading state until a presenter callback fills the list.
        stateLoading();
        haveSave = getIntent().getBooleanExtra("save", false);
        guest = getIntent().getBooleanExtra("guest", false);
        selected = getIntent().getStringExtra("selected");
        mCityCode = getIntent().getStringExtra("cityCode");
        // Guest mode first triggers the location flow, whose callbacks store a user city, and then
        // loads grades for whatever user city is stored at this moment.
        if (guest) {
            getLocationPermission();
            mPresenter.getGradeList(XesCityUtils.getUserCity().getCityCode());
        } else {
            mPresenter.getGradeList(mCityCode);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLvGradeList.setLayoutManager(linearLayoutManager);
        mGradeAdapter = new GradeAdapter(this);
        // The tap handler's effect depends on mode: a guest registration, toggling Save, or
        // returning the pick right away.
        mGradeAdapter.setiGrade(bean -> {
            indexGradeName = bean.getGrid_name();
            indexGradeId = bean.getGrid_id();
            schoolYear = bean.getSchool_year();
            if (guest) {
                HashMap map = new HashMap<>();
                map.put("login_guest_grade", "选择年级");
                XesLogin.getInstance().getiTracker().sensorTrackMap("login_guest_grade", map);
                // Guest registration needs a local city, so missing code or name values are filled
                // in with the fixed fallback "010" and the Beijing name before the GuestBean is
                // built.
                if (TextUtils.isEmpty(XesCityUtils.getLocalCity().getCityCode())) {
                    PreferenceUtil.put("local_city", "010");
                }
                if (TextUtils.isEmpty(XesCityUtils.getLocalCity().getCityName())) {
                    PreferenceUtil.put("local_city_name", "北京市");
                }
                showLoadingDialog();
                // Builds the guest from the stored user city, the tapped grade and the local city;
                // the final argument is passed as null.
                GuestBean guestBean = GuestBean.getInstance().getGuestBean(XesCityUtils.getUserCity().getCityCode(), XesCityUtils
                        .getUserCity().getCityName(),
                        indexGradeId, indexGradeName, XesCityUtils.getLocalCity().getCityCode(), XesCityUtils.getLocalCity()
                                .getCityName(), null);
                mPresenter.getGuest(guestBean);
            } else {
                // In save mode a tap only selects. Save is enabled with the accent color when the
                // tapped id differs from the stored "user_real_grade_name" value, and is otherwise
                // disabled and greyed.
                if (haveSave) {
                    if (!PreferenceUtil.getStr("user_real_grade_name").equals(indexGradeId)) {
                        mTvSave.setEnabled(true);
                        mTvSave.setTextColor(getResources().getColor(R.color.COLOR_FF4B4B));
                    } else {
                        mTvSave.setEnabled(false);
                        mTvSave.setTextColor(getResources().getColor(R.color.COLOR_C3C7CC));
                    }
                } else {
                    // Without save mode the pick is returned immediately, with the extras placed
                    // under the RESULT_CANCELED code.
                    Intent intent = new Intent();
                    intent.putExtra("gradeId", indexGradeId);
                    intent.putExtra("gradeName", indexGradeName);
                    intent.putExtra("schoolYear", schoolYear);
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            }
        });
        mLvGradeList.setAdapter(mGradeAdapter);
        mGradeAdapter.notifyDataSetChanged();
        // Records the default grade setting as true for the stored uid every time the screen is
        // set up.
        PrefKey.setDefaultGradeSetting(PreferenceUtil.getStr("uid"), true);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected GradePresenter initInject() {
        return new GradePresenter(this);
    }

    @Override
    protected void doRetry() {
        // Retrying repeats the same mode-dependent load as initEventAndData.
        super.doRetry();
        if (guest) {
            getLocationPermission();
            mPresenter.getGradeList(XesCityUtils.getUserCity().getCityCode());
        } else {
            mPresenter.getGradeList(mCityCode);
        }
    }

    private void getLocationPermission() {
        // Hands the location request to the login monitor with two callbacks: the first runs on
        // grant and loads the city list, the second runs on denial.
        LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_GET_LOCATION, this, (Runnable) () -> {
            mPresenter.getCityList();
            HashMap map = new HashMap<>();
            map.put("login_guest_location_result", "允许");
            XesLogin.getInstance().getiTracker().sensorTrackMap("login_guest_location", map);
        }, (Runnable) () -> {
            // On denial the user city is set to the fixed fallback code and the hk_beijing name,
            // so later lookups of the user city have a value.
            PreferenceUtil.put("user_city_code", "010");
            PreferenceUtil.put("user_city_name", getResources().getString(R.string.hk_beijing));
            HashMap map = new HashMap<>();
            map.put("login_guest_location_result", "不允许");
            XesLogin.getInstance().getiTracker().sensorTrackMap("login_guest_location", map);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.menu_save);
        // Outside save mode the Save item is hidden and mTvSave is never assigned.
        if (!haveSave) {
            item.setVisible(false);
        } else {
            View view = item.getActionView();
            mTvSave = view.findViewById(R.id.tv_top_bar_right_text);
            mTvSave.setTextColor(getResources().getColor(R.color.COLOR_C3C7CC));
            mTvSave.setText(getResources().getString(R.string.hk_save));
            // Save starts disabled and greyed, and only a grade tap that differs from the stored
            // value enables it.
            mTvSave.setEnabled(false);
            mTvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    changeUserGrade();
                }
            });
        }

        return true;
    }


    /**
     * 修改年级
     */
    private void changeUserGrade() {
        TalAccReq.EditUserInfoReq req = new TalAccReq.EditUserInfoReq();
        // Only the school year is sent, so nothing is changed until a grade has been picked or
        // matched.
        req.school_year = schoolYear;
        TalUserCenterManger.getInstance().getTalAccRequestsApi().editUserInfo(req, new TalAccApiCallBack<TalAccResp.StringResp>() {
            @Override
            public void onSuccess(TalAccResp.StringResp stringResp) {
                hideLoadingDialog();
                // The callback may arrive after the screen has closed, so UI work is skipped when
                // the context is gone or finishing.
                if (mContext != null && !mContext.isFinishing()) {
                    ToastUtil.show(GradActivity.this, getResources().getString(R.string.change_succed));
                    String modify_time;
                    // If reading modify_time throws, the current time in seconds is used instead:
                    // 1700000000123 ms becomes "1700000000".
                    try {
                        modify_time = String.valueOf(stringResp.modify_time);
                    } catch (Exception e) {
                        e.printStackTrace();
                        modify_time = String.valueOf(System.currentTimeMillis() / 1000);
                    }
                    // Requests fresh user info with the stored token and the modify time; the
                    // userInfo callback then persists the data and finishes.
                    mPresenter.getUserInfo(PrefKey.getToken(), modify_time);
                }
            }

            @Override
            public void onError(TalAccErrorMsg talAccErrorMsg) {
                super.onError(talAccErrorMsg);
                hideLoadingDialog();
                if (mContext != null && !mContext.isFinishing()) {
                    ToastUtil.show(GradActivity.this, talAccErrorMsg.getMsg());
                    // On failure the error message is shown and the screen closes without setting
                    // a result.
                    finish();
                }
            }
        });

    }

    @Override
    public void gradeData(BaseResponse<List<GradeBean>> dataList) {
        // With no data the list is left as it was and only the tip is hidden.
        if (null != dataList && null != dataList.getData()) {
            // When CompleteUtils.sixMooth() is true, an upgrade tip is shown and the toolbar
            // divider is hidden; otherwise the reverse.
            if (CompleteUtils.sixMooth()) {
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setText(getResources().getString(R.string.upgrad_grad_7));
                setToolbarLineVisibly(View.GONE);
            } else {
                mTvTips.setVisibility(View.GONE);
                setToolbarLineVisibly(View.VISIBLE);
            }
            gradeBeans = dataList.getData();
            if (!ListUtils.isEmpty(gradeBeans)) {
                // Marks the first grade whose id equals selected. For ids ["1","2","3"] and
                // selected "3", index 2 becomes the current choice and the loop stops.
                if (!TextUtils.isEmpty(selected)) {
                    for (int i = 0; i < gradeBeans.size(); i++) {
                        if (selected.equals(gradeBeans.get(i).getGrid_id())) {
                            indexGradeName = gradeBeans.get(i).getGrid_name();
                            indexGradeId = gradeBeans.get(i).getGrid_id();
                            schoolYear = gradeBeans.get(i).getSchool_year();
                            gradeBeans.get(i).setSelected(true);
                            break;
                        }
                    }
                }
            }
            // The list is handed to the adapter even when it is empty.
            mGradeAdapter.setmList(gradeBeans);
            mGradeAdapter.notifyDataSetChanged();
        } else {
            mTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same unsaved-change check as the back key.
        if (item.getItemId() == android.R.id.home) {
            dialogSave();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that dialogSave decides whether the screen closes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            dialogSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        dialogSave();
    }


    @Override
    public void changeNameAndGradInfo(BaseResponse loginUserBaseResponse) {
        // The status code is turned into a string before it is compared, so a numeric 0 and a
        // string "0" both count as success.
        if ("0".equals("" + loginUserBaseResponse.getStatusCode())) {
            ToastUtil.show(GradActivity.this, getResources().getString(R.string.change_succed));
            Intent intent = new Intent();
            PreferenceUtil.put("user_grade_id", indexGradeId);
            PreferenceUtil.put("user_grade_name", indexGradeName);
            // On success the local grade id and name are stored and the user center user is reset
            // before finishing with RESULT_OK; any other status just finishes.
            GuestBean.initUserCenterUser(null);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void getGuestInfo(BaseResponse<GuestBean> guest) {
        // Only a "0" status stores the guest and clears the task to start the navigator route; any
        // other status leaves the screen open with the loading dialog that was shown before the
        // request.
        if ("0".equals(guest.getStatus())) {
            GuestBean.guestInfo(guest.getData());
            // CLEAR_TASK together with NEW_TASK replaces the whole task, and finishAffinity also
            // closes the activities that share this one's affinity.
            ARouter.getInstance().build(XesLogin.getInstance().getNavigator())
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).navigation(this, 0);
            finishAffinity();
        }
    }

    @Override
    public void cityData(BaseResponse<List<CityBean>> cityBeanBaseResponse) {
        if (null != cityBeanBaseResponse) {
            if (!ListUtils.isEmpty(cityBeanBaseResponse.getData())) {
                for (int i = 0; i < cityBeanBaseResponse.getData().size(); i++) {
                    // Looks for the stored user city code in the returned list. Each non-matching
                    // entry checked before a match writes the fallback, and a match then
                    // overwrites it and stops; with no match the fallback stays.
                    if (cityBeanBaseResponse.getData().get(i).getCity_id().equals(XesCityUtils.getUserCity().getCityCode())) {
                        PreferenceUtil.put("user_city_code", cityBeanBaseResponse.getData().get(i).getCity_id());
                        PreferenceUtil.put("user_city_name", cityBeanBaseResponse.getData().get(i).getCity_name());
                        break;
                    } else {
                        PreferenceUtil.put("user_city_code", "010");
                        PreferenceUtil.put("user_city_name", getResources().getString(R.string.hk_beijing));
                    }
                }
            } else {
                // An empty list and a null response store the same fallback city as an unmatched
                // one.
                PreferenceUtil.put("user_city_code", "010");
                PreferenceUtil.put("user_city_name", getResources().getString(R.string.hk_beijing));
            }
        } else {
            PreferenceUtil.put("user_city_code", "010");
            PreferenceUtil.put("user_city_name", getResources().getString(R.string.hk_beijing));
        }

    }

    /**
     * 有存储提示
     */
    private void dialogSave() {
        if (haveSave) {
            // In save mode with nothing picked there is nothing to save, so the screen just closes
            // as cancelled.
            if (indexGradeId == null) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            // Compares against "user_grade_id", which changeNameAndGradInfo writes; an unchanged
            // pick closes without asking.
            if (!indexGradeId.equals(PreferenceUtil.getStr("user_grade_id"))) {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setMessageTextSize(16);
                commonDialog.setContent(getResources().getString(R.string.save_this_change));
                // Cancel discards the pick, while OK runs the same edit as the Save action and
                // leaves the result to its callbacks.
                commonDialog.setNegativeButton(getResources().getString(R.string.hk_cancel), view -> {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                });
                commonDialog.setPositiveButton(getResources().getString(R.string.btn_ok_str), view -> {
                    changeUserGrade();
                });
                commonDialog.show();
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } else {
            // Outside save mode, leaving also returns the current choice as extras, which may be
            // null if nothing was picked.
            Intent intent = new Intent();
            intent.putExtra("gradeId", indexGradeId);
            intent.putExtra("gradeName", indexGradeName);
            intent.putExtra("schoolYear", schoolYear);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void userInfo(UserBean userBean) {

        // When the server reports a real grade id, the matching list entry becomes the current
        // choice, and its name fills in a missing grade name on the bean before it is persisted.
        if (!TextUtils.isEmpty(userBean.getGradeRealID())) {
            selected = userBean.getGradeRealID();
            if (!ListUtils.isEmpty(gradeBeans)) {
                for (int i = 0; i < gradeBeans.size(); i++) {
                    if (selected.equals(gradeBeans.get(i).getGrid_id())) {
                        indexGradeName = gradeBeans.get(i).getGrid_name();
                        indexGradeId = gradeBeans.get(i).getGrid_id();
                        schoolYear = gradeBeans.get(i).getSchool_year();
                        gradeBeans.get(i).setSelected(true);
                        if (TextUtils.isEmpty(userBean.getGrd_name())) {
                            userBean.setGrd_name(indexGradeName);
                        }
                        break;
                    }
                }
                mGradeAdapter.setmList(gradeBeans);
                mGradeAdapter.notifyDataSetChanged();
            }
        }
        // Persists the user info for both paths, whether or not a grade matched.
        LoginIn.changeUserInfo(userBean, mContext);

        // Clears the user's grade choice on the nationwide and city-specific recommendation tabs
        // when those tabs exist, so the home screen does not keep a grade that differs from the
        // new one.
        IHomeBaseInfoManager homeBaseInfoManager = ISPIExtKt.getImplementation(IHomeBaseInfoManager.class);
        if (homeBaseInfoManager != null) {
            for (IHomeBaseInfoManager.HomeTab tab : homeBaseInfoManager.getHomeTabs()) {
                if (tab.equals(IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND)) {
                    homeBaseInfoManager.setUserSelectedNationwideTypeGrade(null);
                }
                if (tab.equals(IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND)) {
                    homeBaseInfoManager.setUserSelectedSpecificTypeGrade(null);
                }
            }
        }

        // Tells subscribers that the user_grade field changed.
        ArrayList<String> eventdata = new ArrayList<>();
        eventdata.add("user_grade");
        EventBus.getDefault().post(new UserInfoChangedEvent(eventdata));

        Intent intent = new Intent();
        GuestBean.initUserCenterUser(null);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public String getCid() {
        // Fixed tracker id that this screen reports through ICidTracker.
        return "61_048";
    }
}
