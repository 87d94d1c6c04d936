/*
 * Shows a city picker and returns the chosen city to the screen that opened it. On setup it asks
 * the presenter for the grouped city list and reads the guest flag and any preselected city from
 * the launching Intent. It also wires taps on the location row and on the list. The presenter
 * answers through newCityData, which hands the list to CityLayout and highlights the preselected
 * city. Picking a city sends it back as the "city" extra and finishes the activity. A location
 * request goes through the login SPI manager, which is given showLocationPosition as its first
 * Runnable.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.CityParentBean;
import com.garrora.xes.xeslogin.view.presenter.CityContract;
import com.garrora.xes.xeslogin.view.presenter.CityPresenter;
import com.garrora.xes.xeslogin.view.widget.CityLayout;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.spi.login.ILoginMonitor;
import com.elbevio.business.spi.login.LoginSpiManager;

import java.util.List;

public class CompleteCityActivity extends BaseMvpActivity<CityPresenter> implements CityContract.View {

    /**
     * Bound in findView; newCityData checks it for null before filling it, so a response that
     * arrives without a bound layout is dropped.
     */
    CityLayout cityLayout;

    /**
     * Read from the "guest" extra (default false) and used only to pick the title text.
     */
    private boolean isGuest;

    TextView mTVCity;
    LinearLayout mLlCity;

    /**
     * City passed in through the "city" extra; when it is null, no entry is preselected after the
     * list loads.
     */
    private CityBean cityBean;

    /**
     * Starts true and is rewritten by newCityData's scan, where it also serves as the signal to
     * stop the outer loop.
     */
    private boolean isShowTopLocation = true;

    @Override protected int getLayout() {
        return R.layout.activity_complete_city;
    }

    private void findView() {
        cityLayout = findViewById(R.id.city_layout);
        mTVCity = findViewById(R.id.current_location_city);
        mLlCity = findViewById(R.id.location_layout);
    }

    @Override protected void initEventAndData() {
        // The loading state is shown and the views are bound before the request is sent and before
        // any listener below touches cityLayout or mLlCity.
        stateLoading();
        findView();
        // The result comes back through newCityData; doRetry sends the same request again.
        mPresenter.getNewCity();
        isGuest = getIntent().getBooleanExtra("guest", false);
        cityBean = (CityBean) getIntent().getSerializableExtra("city");
        if (isGuest) {
            setTitle(getResources().getString(R.string.change_city));
        } else {
            setTitle(getResources().getString(R.string.please_select_city));
        }
        showLocationPosition();
        // Tapping the location row highlights the city whose code is stored under
        // "user_location_city_code", then records a tracking event.
        mLlCity.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            cityLayout.setSelectedPos(PreferenceUtil.getStr("user_location_city_code"));
            XesLogin.getInstance().getiTracker().track("11-001-072$0.0.6");
        });
        // Choosing a city puts the bean in the "city" extra, sets result code 0 and closes this
        // screen.
        cityLayout.setmISelectCity(bean -> {
            Intent intent = new Intent();
            intent.putExtra("city", bean);
            setResult(0, intent);
            finish();
        });
        getLocationPermission();
    }

    private boolean gpsIsOpen(Context context) {
        boolean isOpen = false;

        int checkLocPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkLocPermission == PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                try {
                    int locationMode =
                            Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                    isOpen = locationMode != Settings.Secure.LOCATION_MODE_OFF;
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                String locationProviders =
                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

                isOpen = !TextUtils.isEmpty(locationProviders);
            }
        }
        return isOpen;
    }

    /**
     * 获取定位权限
     */
    private void getLocationPermission() {
        // Passes the activity and two Runnables to the SPI manager: the first runs
        // showLocationPosition, the second does nothing.
        LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_GET_LOCATION, this,
                (Runnable) this::showLocationPosition, (Runnable) () -> {
                });
    }

    private void showLocationPosition() {
    }

    @Override protected void setListener() {

    }

    /**
     * Drops null responses and empty data. Otherwise it checks whether any city's local_city
     * equals the stored local city code. It stops both loops at the first match, which leaves
     * isShowTopLocation true. The flag is only rewritten inside non-empty groups. Example: with
     * groups A=[x,y] and B=[z] and stored code z, group A leaves it false, then z in B sets it
     * true and breaks out. If every group is empty, the flag keeps its earlier value. The list is
     * then set, and the incoming city is selected afterwards.
     */
    @Override public void newCityData(BaseResponse<List<CityParentBean>> cityBeans) {
        if (cityBeans == null) {
            return;
        }
        if (ListUtils.isEmpty(cityBeans.getData())) {
            return;
        }
        if (cityLayout != null) {
            String userCity = XesCityUtils.getLocalCity().getCityCode();
            for (int i = 0; i < cityBeans.getData().size(); i++) {
                if (!ListUtils.isEmpty(cityBeans.getData().get(i).cityDtoList)) {
                    for (int j = 0; j < cityBeans.getData().get(i).cityDtoList.size(); j++) {
                        if (userCity.equals(cityBeans.getData().get(i).cityDtoList.get(j).local_city)) {
                            isShowTopLocation = true;
                            break;
                        } else {
                            isShowTopLocation = false;
                        }
                    }
                }
                if (isShowTopLocation) {
                    break;
                }
            }

            cityLayout.setmListData(cityBeans.getData());
            if (cityBean != null) {
                cityLayout.setSelectedPos(cityBean.localCityId);
            }
        }
    }

    /**
     * The presenter is built around this view, so its results arrive in newCityData.
     */
    @Override protected CityPresenter initInject() {
        return new CityPresenter(this);
    }

    /**
     * After the base retry handling, the city list request is sent again.
     */
    @Override protected void doRetry() {
        super.doRetry();
        mPresenter.getNewCity();
    }

    @Override
    public void cityData(BaseResponse<List<CityBean>> cityList) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below wraps the super call in ActivityAgent start and end traces
        // keyed by class and method name.
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteCityActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteCityActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteCityActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteCityActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteCityActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteCityActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteCityActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteCityActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.CompleteCityActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
