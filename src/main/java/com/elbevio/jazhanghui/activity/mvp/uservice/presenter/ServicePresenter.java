/*
 * Loads pages of card data and posts card actions through the injected API, reporting results to
 * ServiceContract.View. getCardData turns guests away before any request. It reports its own error
 * codes: 1002 for a guest and 1003 for a failed request. sendAction forwards the caller's headers,
 * url, id and body and reports only success.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.presenter;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ServicePresenter extends RxPresenter<ServiceContract.View> implements ServiceContract.Prenster {
    private API API;
    @Inject
    public ServicePresenter(API API) {
        this.API = API;
    }

    @Override
    public void getCardData(final int type, String currentPage, int pageSize, final boolean isRefresh, final boolean isShowError) {
        // A guest gets 1002 immediately, and no request is sent.
        if (GuestBean.isGuest()) {
            mView.onGetCardDataFailed(isRefresh, 1002);
            return;
        }
        // An empty header map is sent, so this call adds no headers of its own.
        HashMap<String, String> headers = new HashMap<String, String>();
        // type is sent as its decimal string; for example, type 3 becomes "3".
        addSubscribe(API.getCardData(headers, currentPage, pageSize, 10, type + "")
                .compose(RxUtil.<BaseResponse<Cards>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Cards>>(mView,NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<Cards> data) {
                // A success with null data produces no view callback, so neither
                // getCardDataSuccess nor onGetCardDataFailed is called.
                if (data.getData() != null) {
                    mView.getCardDataSuccess(isRefresh, data, isShowError);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                // super runs first. The view then gets 1003 whatever code the failure carried.
                super.onFailed(code, msg);
                mView.onGetCardDataFailed(isRefresh, 1003);
            }
        }));
    }

    @Override
    public void sendAction(Map<String, String> header, String url, String id, CardNotices.Actions body, final int pos) {
        addSubscribe(API.sendAction(header, url, id, body).compose(RxUtil.<BaseResponse>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse>(mView,NetSubscriber.SHOW_ERROR_TOAST) {

            @Override
            public void onDataSuccess(BaseResponse data) {
                // pos is passed into the view's type parameter. On failure there is no view
                // callback.
                mView.sendActionSuccess(id,pos);
            }
        }));
    }
}
