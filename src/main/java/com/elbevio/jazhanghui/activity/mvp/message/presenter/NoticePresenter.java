/*
 * Presents the notice screen's data by running four requests through the injected API and passing
 * the results to the attached view. Each request is composed with RxUtil's scheduler helper and
 * subscribed with a NetSubscriber bound to mView. The resulting disposable is handed to
 * addSubscribe, which lets RxPresenter keep track of it. The card-data callbacks check mView for
 * null before using it, while the other callbacks call it directly. checkVersion returns without a
 * request when no token is stored.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

public class NoticePresenter extends RxPresenter<NoticeContract.View> implements NoticeContract.Presenter {


    /**
     * Set only by the injected constructor and used by every request below.
     */
    API api;

    /**
     * Built through dependency injection; the API received here is the single source of all
     * network calls in this presenter.
     */
    @Inject
    public NoticePresenter(API api) {
        this.api = api;
    }

    @Override
    public void getCardData(Map<String, String> map, String type, int size, String lastId, boolean isRefsh) {

        // isRefsh is not sent with the request; it is only passed back with the result in
        // getCardDataSuccess.
        addSubscribe(api.getCardData(map, type, size, 10, lastId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Cards>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<Cards> data) {
                        if (null != mView) {
                            mView.getCardDataSuccess(data.getData(),isRefsh);
                        }
                    }

                    // NetSubscriber reports the code first and the message second, and the view
                    // receives them in the opposite order (error, what).
                    @Override
                    public void onFailed(int what, String error) {
                        if (null != mView) {
                            mView.getCardDataFail(error, what);
                        }
                    }
                }));

    }

    @Override
    public void sendAction(Map<String, String> map, String url, String requestMethod, CardNotices.Actions params) {
        // The caller's url, HTTP method and action params are passed through unchanged, and
        // SHOW_ERROR_TOAST selects NetSubscriber's toast mode for failures.
        addSubscribe(api.sendAction(map, url, requestMethod, params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CardNotices>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<CardNotices> data) {
                        // The returned CardNotices payload is not read; the view is only told that
                        // the action went through.
                        mView.sendActionSuccess();
                    }
                }));
    }

    @Override
    public void getEvaluationInfo() {
        // The loading dialog is shown before the request starts, and none of the callbacks here
        // hide it.
        mView.showLoadingDialog("loading");

        addSubscribe(api.getEvaluationInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<EvauationInfo>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<EvauationInfo> data) {
                        mView.onGetEvaluationSucc(data.getData());
                    }
                }));

    }

    @Override
    public void checkVersion(String versionName, String channel) {

        // Without a stored token no request is made, so version() is not called at all in that
        // case.
        if (TextUtils.isEmpty(PrefKey.getToken())) return;

        addSubscribe(api.getAppVersion(channel)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<AppVersionModel>>(mView) {
                    // The view's version() receives one of three values: the full response on
                    // success, a new empty BaseResponse on a server-side failure, or null on a
                    // network failure, so it must handle all three.
                    @Override
                    public void onDataSuccess(BaseResponse<AppVersionModel> data) {
                        mView.version(data);
                    }

                    @Override
                    public void onDataFailed(BaseResponse error) {
                        // The superclass runs its default failure handling first, and only then is
                        // the view given an empty response.
                        super.onDataFailed(error);
                        BaseResponse<AppVersionModel> response = new BaseResponse<>();
                        mView.version(response);
                    }

                    @Override
                    public void onNetFailed(int what, String error) {
                        super.onNetFailed(what, error);
                        mView.version(null);
                    }
                }));
    }

}
