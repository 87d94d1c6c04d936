/*
 * Presenter for the service center screen that sends three requests through the injected API: the
 * filter options, one page of the center list, and whether class subscription is open. Each
 * request goes through RxUtil.rxSchedulerHelper, is handled by a NetSubscriber bound to mView, and
 * is registered with addSubscribe. Results and failures go back to the view through its contract
 * callbacks.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ScheduleAuditionBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.FilterResult;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SereverCenterListBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class ServiceCenterPresenter extends RxPresenter<ServiceCenterContract.View> implements ServiceCenterContract.Presenter{
    /**
     * Holds the injected API client; the field has the same name as its type, so the API.x calls
     * below go through this instance.
     */
    private API API;
    @Inject
    public ServiceCenterPresenter(API api){
        this.API = api;
    }

    @Override
    public void getServiceCenterFilter(String city_code) {
        addSubscribe(API.getServiceCenterFilter().compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<FilterResult>>(mView){
                    @Override
                    public void onDataSuccess(BaseResponse<FilterResult> data) {
                        mView.getServiceCenterFilterSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Base error handling runs before the view's filter error callback.
                        super.onFailed(code, msg);
                        mView.ongetFliterError();
                    }
                }));
    }

    @Override
    public void getServiceCenterList(final ListRequestBean listRequestBean) {
        // Null or empty coordinates are sent as the empty string, e.g. a lat of null goes out as
        // ""; a null bean skips this step and is passed to the API as it is.
        if (listRequestBean != null){
            if(TextUtils.isEmpty(listRequestBean.getLat())){
                listRequestBean.setLat("");
            }
            if(TextUtils.isEmpty(listRequestBean.getLng())){
                listRequestBean.setLng("");
            }
        }
        addSubscribe(API.getServiceCenterList(listRequestBean).compose(RxUtil.rxSchedulerHelper())
        .subscribeWith(new NetSubscriber<BaseResponse<SereverCenterListBean>>(mView,NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<SereverCenterListBean> data) {
                        // The same request bean is handed back with the data, so the view knows
                        // which query and page the result belongs to.
                        mView.getServiceCenterListSuccess(listRequestBean,data.getData());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // Reports the page number from the request bean together with the error
                        // code and message.
                        mView.ongetListError(code,msg,listRequestBean.getPage());
                    }
                }));
    }

    @Override
    public void isSubscribeClassOpen() {
        // Calls isOpen with a null argument in ERROR_NONE mode; there is no failure override, so
        // errors get only NetSubscriber's own handling.
        addSubscribe(API.isOpen(null).compose(RxUtil.<BaseResponse<ScheduleAuditionBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ScheduleAuditionBean>>(mView,NetSubscriber.ERROR_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<ScheduleAuditionBean> response) {
                        super.onDataSuccess(response);
                        // The view may be gone by the time the response arrives, so the view and
                        // the response are each checked before use.
                        if(mView == null) {
                            return;
                        }
                        if(response != null) {
                            mView.isSubscribeClassOpenSucceed(response.getData());
                        }
                    }
                }));
    }
}
