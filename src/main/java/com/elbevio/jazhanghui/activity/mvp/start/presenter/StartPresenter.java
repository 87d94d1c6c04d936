/*
 * Runs the start screen's startup requests: loading or creating the guest account, fetching the
 * splash activity for the first home tab, and storing default grade and city preferences. Each
 * request is registered with addSubscribe. Its result goes to mView through StartContract.View
 * when a view is bound. When no view is bound, guest results are stored through
 * GuestBean.guestInfo and an arriving splash ad is tracked as not shown. getGuestInfo falls back
 * to doCreateGuester when the server returns no guest with a token. Once a guest exists, both
 * paths ask IHomeBaseInfoManager to refresh the home tab config.
 */
package com.elbevio.jazhanghui.activity.mvp.start.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.LoginIn;
import com.garrora.xes.xeslogin.config.ImConfig;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeActivityInfo;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.TouristSafeBean;
import com.elbevio.jazhanghui.activity.mvp.start.model.DefaultGrade;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class StartPresenter extends RxPresenter<StartContract.View> implements StartContract.Presenter {
    /**
     * Service passed in through the constructor; each call's stream is composed with
     * RxUtil.rxSchedulerHelper before subscribing.
     */
    private API API;
    private String cityNameTemp;
    private String cityCodeTemp;

    @Inject
    public StartPresenter(API api) {
        API = api;
    }

    @Override
    public void getUserInfo(String guestId) {
        LoginIn.refreshUserInfoByRequest(XesApplicationUtil.application);
    }

    @Override
    public void getGuestInfo(String guestID) {
        // The request body only carries the guest id as touristId.
        TouristSafeBean touristSafeBean = new TouristSafeBean();
        touristSafeBean.touristId = guestID;
        addSubscribe(API.getGuestInfo(touristSafeBean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<GuestBean>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<GuestBean> guestBeanBaseResponse) {
                        super.onDataSuccess(guestBeanBaseResponse);
                        GuestBean guestBean = guestBeanBaseResponse.getData();
                        // A guest counts as usable only when data is present and its token is
                        // non-empty; null data or an empty token both lead to doCreateGuester.
                        if (guestBean != null && !TextUtils.isEmpty(guestBean.token)) {
                            if (null != StartPresenter.this.mView) {
                                StartPresenter.this.mView.onGuestInfoResponse(guestBeanBaseResponse);
                            } else {
                                GuestBean.guestInfo(guestBean);
                                ImConfig.getGroupId();
                            }
                            // Runs in both the view and no-view branches, so the home tab config
                            // is refreshed whenever a guest with a token comes back.
                            ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).requestHomeTabConfig(true);
                        } else {
                            doCreateGuester();
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        // A server-side failure starts creating a new guest and also reports null
                        // right away, so a bound view may get null first and then the created
                        // guest from doCreateGuester.
                        super.onDataFailed(baseResponse);
                        doCreateGuester();
                        if (StartPresenter.this.mView != null) {
                            StartPresenter.this.mView.onGuestInfoResponse(null);
                        } else {
                            GuestBean.guestInfo(null);
                        }
                    }

                    @Override
                    public void onNetFailed(int code, String resultMsg) {
                        // A network failure does not create a guest; it only reports or stores
                        // null.
                        super.onNetFailed(code, resultMsg);
                        if (StartPresenter.this.mView != null) {
                            StartPresenter.this.mView.onGuestInfoResponse(null);
                        } else {
                            GuestBean.guestInfo(null);
                        }
                    }
                }));
    }

    @Override
    public void requestSplashAd() {
        // Without a stored student_id no request is made and a bound view gets null at once.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            if (null != mView) {
                mView.onSplashAdResponse(null);
            }
            return;
        }
        // Asks for the home activity info with the literal type "2" and the id of the first home
        // tab. The subscriber has no view, so results arrive in the WithoutView callbacks below.
        addSubscribe(NetHelper.getInstance().request(XesAPPComponent.appComponent.retrofitHelper()
                        .requestHomeActivityInfo("2", "" + ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).getHomeTabs()[0].getId()),
                new NetSubscriber<BaseResponse<HomeActivityInfo>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<HomeActivityInfo> homeActivityInfoBaseResponse) {
                        // Only status code 0 with non-null data counts as an ad; any other
                        // response sends null to a bound view.
                        if (null != homeActivityInfoBaseResponse && homeActivityInfoBaseResponse.getStatusCode() == 0 && null != homeActivityInfoBaseResponse.getData()) {
                            LogUtil.d("---onDataWithoutView--");
                            if (null != StartPresenter.this.mView) {
                                StartPresenter.this.mView.onSplashAdResponse(homeActivityInfoBaseResponse.getData());
                            } else {
                                // If the view is gone by the time the ad arrives, the ad id is
                                // tracked as not shown.
                                LogUtil.d("---startPresenter--");
                                trackSplashAdNoShow(homeActivityInfoBaseResponse.getData().id);
                            }
                        } else {
                            if (StartPresenter.this.mView != null) {
                                StartPresenter.this.mView.onSplashAdResponse(null);
                            }
                        }
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse<HomeActivityInfo> homeActivityInfoBaseResponse) {
                        // On a failed response a bound view gets null so it does not wait for an
                        // ad; without a view nothing else happens.
                        super.onDataFailWithoutView(homeActivityInfoBaseResponse);
                        if (StartPresenter.this.mView != null) {
                            StartPresenter.this.mView.onSplashAdResponse(null);
                        }
                    }
                }));
    }

    @Override
    public void getDefaultGrade() {
        // Defaults are looked up for the user's current city code, sent as areaCode.
        String cityCode = XesCityUtils.getUserCity().getCityCode();
        Map<String, String> params = new HashMap<>();
        params.put("areaCode", cityCode);
        addSubscribe(API.getDefaultGrade(params).compose(RxUtil.<BaseResponse<DefaultGrade>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<DefaultGrade>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<DefaultGrade> baseResponse) {
                        if (null != baseResponse && null != baseResponse.getData()) {
                            // The grade id is stored on its own with flag true; the four city
                            // values below go in one batch with flag false.
                            PreferenceUtil.put("default_user_grade_id", String.valueOf(baseResponse.getData().getDefaultGradeId()), true);

                            Map<String, Object> prefs = new HashMap<>();

                            // A missing city object writes empty strings rather than skipping the
                            // key, so all four keys are written; e.g. a null default local city
                            // stores "" as both its code and its name.
                            prefs.put("default_local_city", null == baseResponse.getData().getDefaultLocalCity() ? "" : baseResponse.getData().getDefaultLocalCity().getCityCode());
                            prefs.put("default_local_city_name", null == baseResponse.getData().getDefaultLocalCity() ? "" : baseResponse.getData().getDefaultLocalCity().getCityName());
                            prefs.put("default_user_city_code", null == baseResponse.getData().getDefaultCity() ? "" : baseResponse.getData().getDefaultCity().getCityCode());
                            prefs.put("default_user_city_name", null == baseResponse.getData().getDefaultCity() ? "" : baseResponse.getData().getDefaultCity().getCityName());
                            PreferenceUtil.put(prefs, false);
                        }
                    }
                }));
    }

    /**
     * Builds a new guest from fixed default values (city code "010", grade id "3" and their names)
     * and registers it through sycGuest.
     */
    private void doCreateGuester() {
        GuestBean bean = GuestBean.getInstance().getGuestBean("010", "北京市", "3", "三年级", "010", "北京市", null);
        addSubscribe(API.sycGuest(bean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<GuestBean>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<GuestBean> guestBeanBaseResponse) {
                        // Records that the client created this guest, then refreshes the home tab
                        // config and hands the guest to the view or to GuestBean as getGuestInfo
                        // does; TrackUtil.abtest(false) runs in both branches.
                        PreferenceUtil.put("client_create_guest_key", Boolean.valueOf(true));
                        ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).requestHomeTabConfig(true);
                        if (null != StartPresenter.this.mView) {
                            StartPresenter.this.mView.onGuestInfoResponse(guestBeanBaseResponse);
                        } else {
                            GuestBean.guestInfo(guestBeanBaseResponse.getData());
                            ImConfig.getGroupId();
                        }
                        TrackUtil.abtest(false);
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse baseResponse) {
                        // Both failure callbacks only store a null guest; no view callback is made
                        // on failure.
                        GuestBean.guestInfo(null);
                    }

                    @Override
                    public void onNetFailed(int code, String resultMsg) {
                        GuestBean.guestInfo(null);
                    }
                }));
    }

    /**
     * Sends a view tracking event with a fixed event id and the ad id under the key adver_id.
     */
    public void trackSplashAdNoShow(String adverId) {
        HashMap trackerMap = new HashMap<>();
        trackerMap.put("adver_id", adverId);
        TrackUtil.track("view", "129-1948", trackerMap);
    }
}
