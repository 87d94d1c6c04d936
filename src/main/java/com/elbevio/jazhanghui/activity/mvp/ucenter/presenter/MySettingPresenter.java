/*
 * Runs the settings screen's server calls. Each method builds a request through the injected API,
 * applies RxUtil.rxSchedulerHelper, attaches a NetSubscriber and registers the subscription with
 * the inherited addSubscribe. Results go to the inherited view mView. Logout and guest sync report
 * failures to the same view callback with null. The push switch result is written to preferences
 * instead of the view, and a completed guest sync also posts a home-page event on the default
 * EventBus.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import android.text.TextUtils;

import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.SetPushNoticeEnable;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MyBaseConfigBean;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MySettingPresenter extends RxPresenter<MySettingContract.View> implements MySettingContract.Prenster {

    /**
     * Named the same as its type, so within this class an expression like API.loginOut resolves to
     * this field, not to a static member of the API type.
     */
    private API API;

    /**
     * Called by MySettingPresenter_Factory with the API taken from its provider.
     */
    @Inject
    public MySettingPresenter(API api) {
        this.API = api;
    }

    @Override
    public void checkVersion(String token, String version) {
        // The gate reads the stored token from PrefKey, not the token argument, which is never
        // used. With no stored token no request is sent and the view gets no callback at all.
        if (TextUtils.isEmpty(PrefKey.getToken())) {
            return;
        }
        // Only success is overridden. Failures are left to NetSubscriber's own handling, asked
        // here to show an error toast.
        addSubscribe(API.getAppVersion(version)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<AppVersionModel>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<AppVersionModel> response) {
                        mView.version(response);
                    }
                })
        );
    }

    @Override
    public void setPushEnable(Map<String, String> headParams, final String token, boolean is_open) {
        // A null or empty token returns before any request, so the stored push preference stays as
        // it was.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        addSubscribe(API.setPushEnable(headParams, token, is_open)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<SetPushNoticeEnable>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<SetPushNoticeEnable> response) {
                        // The preference is written only when the response reports success and
                        // carries data; otherwise the stored value is left unchanged.
                        if (response.isSuccess()) {
                            SetPushNoticeEnable setPushNoticeEnable = response.getData();
                            if (setPushNoticeEnable != null) {
                                int message_push_switch = setPushNoticeEnable.getMessage_push_switch();
                                // Stores true only for a switch value of exactly 1; 0, 2 or any
                                // other value stores false.
                                PreferenceUtil.put("push_notifation", message_push_switch == 1);
                            }
                        }
                    }

                })
        );
    }

    @Override
    public void loginOut(String token) {
        // Sends the token stored in PrefKey; the token argument is not used.
        addSubscribe(API.loginOut(PrefKey.getToken())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse response) {
                        mView.loginOutInfo(response);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // super runs first so NetSubscriber's default failure handling still
                        // happens before the view is told with null.
                        super.onDataFailed(response);
                        mView.loginOutInfo(null);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        // Does not call super, so the view's null callback is the only reaction to
                        // a network failure here.
                        mView.loginOutInfo(null);
                    }
                })
        );
    }

    @Override
    public void sycGuest(GuestBean bean) {
        addSubscribe(API.sycGuest(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<GuestBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<GuestBean> response) {
                        // The guest key is cleared before the view is notified, and only after a
                        // successful sync, so a failed sync keeps it for a later retry.
                        PreferenceUtil.clearKey("client_create_guest_key");
                        mView.sycGuestInfo(response);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // Neither failure override calls super, so the view's null callback is the
                        // only failure handling for this request.
                        mView.sycGuestInfo(null);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        mView.sycGuestInfo(null);
                    }

                    @Override
                    public void onComplete() {
                        EventHomeCityGradeChange event = new EventHomeCityGradeChange();
                        event.type = 0;
                        EventBus.getDefault().post(event);
                    }
                })
        );
    }

    @Override
    public void getMyBaseStatus() {
        addSubscribe(API.getMyBaseStatus()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<MyBaseConfigBean>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<MyBaseConfigBean> response) {
                        if (response != null && response.getData() != null) {
                            // Checks the view after the data check, so a detached view or an empty
                            // response both end quietly.
                            if (mView == null) {
                                return;
                            }
                            mView.getMyBaseStatusSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(int status, String msg) {
                        // 1004: network error
                        if (status == 1004) {
                            if (mView == null) {
                                return;
                            }
                            mView.showErrorMsg(XesApplicationUtil.application.getString(R.string.network_connect_error));
                        }
                    }
                })
        );
    }
}
