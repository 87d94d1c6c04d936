/*
 * Shows a two-level city picker, with regions on the left and their cities on the right. The list
 * comes from the network, and the highlighted entries come from the visitor's current choice and a
 * detected location. Each onResume starts getLocationInfo. Every location outcome either fetches
 * the list through getNewCity or, once mListCity is filled, refreshes through updateUI. updateUI
 * marks the selection and calls checkSelectedCity, which matches the stored location code against
 * the list. Picking a city fills mTouristBean, and intentToGrade publishes it and opens the grade
 * picker or finishes, while result codes 10 and 11 from that picker are passed back to the caller.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.mvvm.location.CommonXesLocationUtil;
import com.garrora.xes.app.common.ktx.mvvm.location.model.CityInfoBean;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.xeslogin.model.CityChildenBean;
import com.garrora.xes.xeslogin.model.CityParentBean;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.SelectCityAdapter;
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.SelectCityChildAdapter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.TouristBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市弹窗
 *
 */
public class SelectCityDialogActivity extends Activity {

    /**
     * Region list; tapping a region swaps the city list on the right through the callback set in
     * initParentAdapter.
     */
    RecyclerView mRecyclerView;
    private SelectCityAdapter mSelectCityAdapter;

    RelativeLayout locationLayout;

    RecyclerView mRecyclerViewChild;
    private SelectCityChildAdapter mSelectCityAdapterChild;

    MultipleStatusLayout mErrorViewLayout;
    ConstraintLayout mConstraintLayout;
    LinearLayout openLocationLayout;

    /**
     * Selection being built: taken from the "model" extra or a new bean, updated by city taps and
     * the location tap, then handed to intentToGrade.
     */
    private TouristBean mTouristBean;
    /**
     * Filled by checkSelectedCity with the list entry whose local_city equals the stored location
     * code; its cityCode and schoolLevel are copied into mTouristBean when the located city is
     * tapped.
     */
    private TouristBean mTouristLocationBean;
    /**
     * City list shared by updateUI, checkSelectedCity and the city tap handler; updateUI is
     * reached only after it holds at least one region, because every caller checks for an empty
     * list first.
     */
    private List<CityParentBean> mListCity;
    LinearLayout locationLyaout;
    private TextView tvHomeDialogLocationState;
    private TextView tvHomeDialogCityLocation;
    ImageView backImg;

    private LoadingDialogBlack loadingDialog;
    /**
     * Read from the "back" extra with default true; only intentCityActivityForNav passes false,
     * which hides the back image and makes the grade picker start for a result.
     */
    private boolean isHaveBack = false;
    CommonXesLocationUtil locationUtil;
    /**
     * Set only by acceptLocation; while it is null or has an empty city code, tapping the location
     * text does nothing.
     */
    private CityInfoBean myLocationCityInfo;

    private String mForm = "";//区分来自于首页和其余地方，若来自于首页则不跳转年级
    /**
     * Copied from the "user_location_city_code" preference in updateUI just before
     * checkSelectedCity runs.
     */
    private String locationCityCode;
    /**
     * Plain start with no result and no "back" extra, so isHaveBack ends up true.
     */
    public static void intentCityActivity(Activity activity, TouristBean bean, String form) {
        Intent intent = new Intent(activity, SelectCityDialogActivity.class);
        intent.putExtra("model", bean);
        intent.putExtra("form", form);
        activity.startActivity(intent);
    }

    /**
     * Started with request code 10 so onActivityResult can relay the grade picker's result codes
     * 10 and 11 to the caller.
     */
    public static void intentCityActivityForNav(Activity activity) {
        Intent intent = new Intent(activity, SelectCityDialogActivity.class);
        intent.putExtra("back", false);
        activity.startActivityForResult(intent, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle method is wrapped in a start and end trace pair, and
        // MethodAgent.ActivityManager is given a different index per lifecycle step.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity",
                "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_city);
        // Must run before anything below touches backImg, the location text views or the recycler
        // views.
        initView();
        // Touches outside the window don't close it; with onBackPressed ignoring the back key,
        // this screen closes through intentToGrade or onActivityResult, the two places that call
        // finish.
        setFinishOnTouchOutside(false);
        mTouristBean = (TouristBean) getIntent().getSerializableExtra("model");
        if (mTouristBean == null) {
            mTouristBean = new TouristBean();
        }
        mTouristLocationBean = new TouristBean();
        isHaveBack = getIntent().getBooleanExtra("back", true);
        // Null when launched by intentCityActivityForNav, because that launcher sets no "form"
        // extra; "homeSelectGrade".equals(null) is false, so intentToGrade still opens the grade
        // picker.
        mForm = getIntent().getStringExtra("form");
        if (isHaveBack) {
            backImg.setVisibility(View.VISIBLE);
        } else {
            backImg.setVisibility(View.GONE);
        }
        // Only wires adapters and buttons; city data arrives later, when onResume calls
        // getLocationInfo(false).
        initEventAndData();

        // Opens the grade picker with a null bean and leaves this screen open underneath.
        backImg.setOnClickListener((v) -> {
            MethodAgent.onViewClicked(v);
            SelectGradDialogActivity.intentGradActivity(SelectCityDialogActivity.this, null);
        });
        // Mixes two sources: names and localCityId come from the detected location, while cityCode
        // and schoolLevel come from whatever checkSelectedCity last stored in
        // mTouristLocationBean.
        tvHomeDialogCityLocation.setOnClickListener((v) -> {
            MethodAgent.onViewClicked(v);
            //点击当前位置  直接跳转年级选择   带走当前城市
            if (myLocationCityInfo != null && !TextUtils.isEmpty(myLocationCityInfo.getCityCode())) {
                mTouristBean.cityCode = mTouristLocationBean.cityCode;
                mTouristBean.schoolLevel = mTouristLocationBean.schoolLevel;
                mTouristBean.localCityId = myLocationCityInfo.getCityCode();
                mTouristBean.localCityName = myLocationCityInfo.getCity();
                mTouristBean.cityName = myLocationCityInfo.getCity();
                intentToGrade(mTouristBean);
            }
        });
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity",
                "onCreate", false);
    }


    private void initView() {
        mRecyclerView = findViewById(R.id.city_recycle);
        locationLayout = findViewById(R.id.location_layout);
        mRecyclerViewChild = findViewById(R.id.city_recycle_child);
        mErrorViewLayout = findViewById(R.id.error_layout);
        mConstraintLayout = findViewById(R.id.data_constraint);
        openLocationLayout = findViewById(R.id.open_location_text);
        locationLyaout = findViewById(R.id.layoutHomeDialogCity);
        backImg = findViewById(R.id.back_img);
        tvHomeDialogLocationState = findViewById(R.id.tvHomeDialogLocationState);
        tvHomeDialogCityLocation = findViewById(R.id.tvHomeDialogCityLocation);
    }

    protected int getLayout() {
        return R.layout.dialog_select_city;
    }



    /**
     * The region callback uses mSelectCityAdapterChild, which initChildAdapter creates next; both
     * exist before any tap. The open-location button passes fromUser true so permission is asked
     * again even after a refusal.
     */
    protected void initEventAndData() {
        initParentAdapter();
        initChildAdapter();
        openLocationLayout.setOnClickListener((v) -> {
            MethodAgent.onViewClicked(v);
            getLocationInfo(true);
        });

    }

    /**
     * 检查 当前选中的城市
     */
    private void checkSelectedCity() {
        // Empty list or no stored location code goes straight to the failure view.
        if (ListUtils.isEmpty(mListCity) || TextUtils.isEmpty(locationCityCode)){
            showFailedLocation();
            return;
        }
        boolean isHaveLocationCity = false;
        // Example: if the code equals local_city of the second city in the third region, that
        // city's fields and the region's name are stored, both loops stop at the first match, and
        // the success view is shown.
        for (int i = 0;i<mListCity.size();i++){
            CityParentBean cityParentBeanItem = mListCity.get(i);
            for (int j = 0;j<cityParentBeanItem.cityDtoList.size();j++){
                CityChildenBean cityChildenBeanItem = cityParentBeanItem.cityDtoList.get(j);
                if (locationCityCode.equals(cityChildenBeanItem.local_city)){
                    isHaveLocationCity = true;
                    mTouristLocationBean.showDefaultLocalName = cityParentBeanItem.name;
                    mTouristLocationBean.cityName = cityChildenBeanItem.name;
                    mTouristLocationBean.localCityName = cityChildenBeanItem.name;
                    mTouristLocationBean.localCityId = cityChildenBeanItem.local_city;
                    mTouristLocationBean.cityCode = cityChildenBeanItem.area;
                    mTouristLocationBean.schoolLevel = cityChildenBeanItem.schoolLevel;
                    break;
                }
            }
            if (isHaveLocationCity) {
                break;
            }
        }
        if (isHaveLocationCity) {
            showLocationSuccess();
        } else {
            showFailedLocation();
        }
    }

    /**
     * 展示定位成功数据
     */
    private void showLocationSuccess() {
        // openLocationLayout is not hidden here, so a retry button shown by an earlier failure
        // stays visible.
        tvHomeDialogCityLocation.setText(mTouristLocationBean.cityName);
        tvHomeDialogLocationState.setText(getResources().getString(R.string.app_home_location_succ));
    }

    /**
     * 展示定位失败数据
     */
    private void showFailedLocation() {
        // Shows the location row with a retry button, a failure label and an empty city name.
        openLocationLayout.setVisibility(View.VISIBLE);
        locationLyaout.setVisibility(View.VISIBLE);
        tvHomeDialogLocationState.setText(getResources().getString(R.string.location_failed_));
        tvHomeDialogCityLocation.setText("");
    }

    private void initParentAdapter() {
        mSelectCityAdapter = new SelectCityAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mSelectCityAdapter);
        // Only replaces the right-hand list; no selected flags change.
        mSelectCityAdapter.setICity((result, position) -> {
            mSelectCityAdapterChild.setList(result.cityDtoList);
            mSelectCityAdapterChild.notifyDataSetChanged();
        });
    }

    private void initChildAdapter() {
        mSelectCityAdapterChild = new SelectCityChildAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewChild.setLayoutManager(linearLayoutManager);
        mRecyclerViewChild.setAdapter(mSelectCityAdapterChild);
        // Copies the tapped city into mTouristBean, clears selected on every city whose local_city
        // differs from it (region flags are left alone), then navigates.
        mSelectCityAdapterChild.setOnCityClickListener((result, position) -> {
            mTouristBean.cityName = result.name;
            mTouristBean.localCityName = result.name;
            mTouristBean.localCityId = result.local_city;
            mTouristBean.cityCode = result.area;
            mTouristBean.schoolLevel = result.schoolLevel;
            /* 取消其余城市的选中状态 */
            for (int i = 0; i < mListCity.size(); i++) {
                for (int j = 0; j < mListCity.get(i).cityDtoList.size(); j++) {
                    if (!mTouristBean.localCityId.equals(mListCity.get(i).cityDtoList.get(j).local_city)) {
                        mListCity.get(i).cityDtoList.get(j).selected = false;
                    }
                }
            }
            intentToGrade(mTouristBean);
        });
    }

    /**
     * 点击城市后的页面跳转
     */
    private void intentToGrade(TouristBean bean) {
        // Posted before any navigation, so subscribers receive the choice even when this screen
        // just finishes.
        EventBus.getDefault().post(bean);
        // From the home screen ("homeSelectGrade") the choice is only published and the picker
        // closes; otherwise the grade picker opens, for a result with request code 10 when there
        // is no back button.
        if (!("homeSelectGrade").equals(mForm)) {
            if (isHaveBack) {
                SelectGradDialogActivity.intentGradActivity(SelectCityDialogActivity.this, bean);
            } else {
                SelectGradDialogActivity.intentGradActivityForNav(SelectCityDialogActivity.this, bean, mForm, 10);
            }
        } else {
            finish();
        }
    }

    /**
     * Success, server failure and error all end in newCityData; failure passes the response and
     * error passes null, so both land on the error view unless the failure response still carries
     * data.
     */
    private void getNewCity() {
        XesAPPComponent.appComponent.retrofitHelper()
                .getNewCity()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<CityParentBean>>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<List<CityParentBean>> baseResponse) {
                        super.onDataWithoutView(baseResponse);
                        newCityData(baseResponse);
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse<List<CityParentBean>> response) {
                        super.onDataFailWithoutView(response);
                        newCityData(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        newCityData(null);
                    }
                });

    }

    public void newCityData(BaseResponse<List<CityParentBean>> result) {
        // showLoadingDialog is called only by the retry buttons, so this closes that dialog on
        // every outcome of a retry.
        hideLoadingDialog();

        // Empty or missing data hides the content and shows an error whose text depends on network
        // availability; both retry buttons show the loading dialog and fetch again.
        if (result == null || ListUtils.isEmpty(result.getData())) {
            if (mConstraintLayout != null && mErrorViewLayout != null) {
                mConstraintLayout.setVisibility(View.GONE);
                mErrorViewLayout.setVisibility(View.VISIBLE);
                if (NetworkUtil.isNetAvailable(this)) {
                    mErrorViewLayout.showError(getResources().getString(R.string.hk_system_error), R.drawable.xeslogin_ic_common_server_error, getResources().getString(R.string.retry_again), (v) -> {
                        MethodAgent.onViewClicked(v);
                        showLoadingDialog();
                        getNewCity();
                    });
                } else {
                    mErrorViewLayout.showError(getResources().getString(R.string.xesplayer_internet_not_work), R.drawable.xeslogin_ic_common_server_error, getResources().getString(R.string.retry_again), (v) -> {
                        MethodAgent.onViewClicked(v);
                        showLoadingDialog();
                        getNewCity();
                    });
                }
            }
        } else {
            if (mConstraintLayout != null) {
                mConstraintLayout.setVisibility(View.VISIBLE);
            }
            if (mErrorViewLayout != null) {
                mErrorViewLayout.setVisibility(View.GONE);
            }

            // Successful data replaces the whole list before updateUI recomputes selection flags.
            mListCity = result.getData();
            updateUI();
        }
    }

    /**
     * 定位获取城市id
     */
    private void getLocationInfo(boolean fromUser) {
        // A new helper is created on every call (every onResume as well). The previous one is
        // released first, and onDestroy releases the last one.
        if (locationUtil != null) {
            locationUtil.release();
        }
        locationUtil = new CommonXesLocationUtil(this);

        locationUtil.setPermissionCallback(new CommonXesLocationUtil.IPermissionNew() {
            @Override
            public void getLocationByIP(CityInfoBean cityInfo) {
                if (ListUtils.isEmpty(mListCity)){
                    getNewCity();
                } else {
                    updateUI();
                }
            }

            @Override
            public void getInfoError() {
                tvHomeDialogLocationState.setText(getResources().getString(R.string.common_ktx_location_permission_not));
                if (ListUtils.isEmpty(mListCity)){
                    getNewCity();
                } else {
                    updateUI();
                }
            }

            @Override
            public void refuse() {
                tvHomeDialogLocationState.setText(getResources().getString(R.string.common_ktx_location_permission_not));
                if (ListUtils.isEmpty(mListCity)){
                    getNewCity();
                } else {
                    updateUI();
                }
            }

            @Override
            public void acceptLocation(CityInfoBean cityInfo) {
                myLocationCityInfo = cityInfo;
                // Saved to preferences so updateUI can read the code back; since preferences
                // persist, a code saved in an earlier session is still matched even when location
                // is refused now.
                PreferenceUtil.put("user_location_city_code",cityInfo.getCityCode());
                PreferenceUtil.put("user_location_city_name",cityInfo.getCity());
                if (ListUtils.isEmpty(mListCity)){
                    getNewCity();
                } else {
                    updateUI();
                }
            }
        });
        // Permission already refused on an automatic call: load or refresh the list and show the
        // not-permitted text without asking again.
        if (locationUtil.isLocationPermissionRefused() && !fromUser) {
            //已拒绝且非用户主动点击，不再请求权限
            if (ListUtils.isEmpty(mListCity)){
                getNewCity();
            } else {
                updateUI();
            }
            tvHomeDialogLocationState.setText(getResources().getString(R.string.common_ktx_location_permission_not));
            return;
        }
        tvHomeDialogLocationState.setText(getResources().getString(R.string.common_ktx_location_loading));
        // Shows the loading text, then asks for permission; the result arrives in one of the four
        // callbacks above.
        locationUtil.getPermissionNew("1");
    }

    /**
     * Marks the city matching mTouristBean.localCityId and its region as selected and records
     * their positions for scrolling. Example: a match at city 1 of region 2 gives indexP 2, indexC
     * 1 and region 2's cities on the right. With no match or an empty id, both indices stay 0.
     */
    private void updateUI() {
        List<CityChildenBean> listChildren = new ArrayList<>();
        int indexP = 0;
        int indexC = 0;
        // With an empty localCityId no selected flag is touched, so flags from earlier taps
        // remain.
        if (!TextUtils.isEmpty(mTouristBean.localCityId)) {
            for (int i = 0; i < mListCity.size(); i++) {
                for (int j = 0; j < mListCity.get(i).cityDtoList.size(); j++) {
                    if ((mTouristBean.localCityId).equals(mListCity.get(i).cityDtoList.get(j).local_city)) {
                        //更新当前项 以前的选中状态
                        mListCity.get(i).cityDtoList.get(j).selected = true;
                        mListCity.get(i).selected = true;
                        listChildren = mListCity.get(i).cityDtoList;
                        indexC = j;
                        indexP = i;
                    } else {
                        mListCity.get(i).cityDtoList.get(j).selected = false;
                        // Reference comparison: once the matched region's list is captured, later
                        // non-matching cities in it don't clear that region's flag. Cities before
                        // the match clear it, but the match then sets it again.
                        if (listChildren != mListCity.get(i).cityDtoList) {
                            mListCity.get(i).selected = false;
                        }
                    }
                }
            }
        }
        // Runs on every refresh, so the location row always reflects the stored code against the
        // current list.
        if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_location_city_code"))) {
            locationCityCode = PreferenceUtil.getStr("user_location_city_code");
            checkSelectedCity();
        }

        if (mSelectCityAdapter != null) {
            mSelectCityAdapter.setList(mListCity);
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(indexP);
            }
            mSelectCityAdapter.notifyDataSetChanged();
        }
        if (ListUtils.isEmpty(listChildren)) {
            // Falls back to the first region's cities; get(0) relies on callers guaranteeing a
            // non-empty list.
            if (!ListUtils.isEmpty(mListCity.get(0).cityDtoList)) {
                listChildren = mListCity.get(0).cityDtoList;
            }
        }
        if (mSelectCityAdapterChild != null) {
            mSelectCityAdapterChild.setList(listChildren);
            if (mRecyclerViewChild != null) {
                mRecyclerViewChild.scrollToPosition(indexC);
            }
            mSelectCityAdapterChild.notifyDataSetChanged();
        }
    }


    private void showLoadingDialog() {

        // Created once and reused by later retries.
        if (loadingDialog == null) {

            loadingDialog = new LoadingDialogBlack(this, R.style.loadingStyle);
        }

        loadingDialog.show();
    }

    private void hideLoadingDialog() {

        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 with result 10 or 11 closes this screen and forwards that code; other
        // results leave it open.
        if (requestCode == 10) {
            if (resultCode == 10) {
                setResult(10);
                finish();
            } else if (resultCode == 11) {
                setResult(11);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity",
                "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        // Runs on every resume, including the return from the grade picker, so the list is
        // refreshed or refetched each time; fromUser false keeps a refused permission from being
        // asked again.
        getLocationInfo(false);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity",
                "onResume", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last helper created by getLocationInfo.
        if (locationUtil != null) {
            locationUtil.release();
        }
    }

    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity",
                "onRestart", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity",
                "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity",
                "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
