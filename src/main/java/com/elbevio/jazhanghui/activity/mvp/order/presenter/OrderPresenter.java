/*
 * Holds three independent order-screen requests. Each is sent through the injected API, run
 * through RxUtil's scheduler transform and registered with addSubscribe. Results reach mView
 * through NetSubscriber callbacks: a contract check that reports only when a contract exists, a
 * scholarship tab flag that falls back to false on every shown failure path, and a paged list of
 * finished or cancelled orders guarded by a stored student id.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderBaseBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.QueryNeedContractResponse;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderPresenter extends RxPresenter<OrderContract.View> implements OrderContract.Presenter{


    /**
     * Remote service for all three requests; it is assigned once, by the injected constructor.
     */
    private API API;
    @Inject
    public OrderPresenter(API api) {
        this.API = api;
    }


    /**
     * Calls queryNeedContractSuccees only when data is present and isHasContract is true;
     * otherwise the view hears nothing.
     */
    @Override
    public void queryNeedContract() {
        addSubscribe(API.queryNeedContract().compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<QueryNeedContractResponse>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<QueryNeedContractResponse> resp) {
                        super.onDataSuccess(resp);
                        if (resp != null && resp.getData() != null) {
                            QueryNeedContractResponse queryNeedContractResponse = resp.getData();
                            if (queryNeedContractResponse.isHasContract()) {
                                mView.queryNeedContractSuccees(queryNeedContractResponse);
                            }
                        }
                    }
                }));
    }

    /**
     * The view always gets a boolean: the server value, or false for null data, failed calls,
     * network failures and errors. The three failure overrides call no superclass handler, so
     * reporting false is their only effect.
     */
    @Override
    public void scholarshipTab(int source) {
        addSubscribe(API.scholarshipTab(source).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Boolean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<Boolean> response) {
                        super.onDataSuccess(response);
                        if (response != null && response.getData() != null) {
                            mView.scholarshipTabResult(response.getData());
                        } else {
                            mView.scholarshipTabResult(false);
                        }
                    }

                    @Override
                    public void onNetFailed(int state, String msg) {
                        mView.scholarshipTabResult(false);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        mView.scholarshipTabResult(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.scholarshipTabResult(false);
                    }
                }));
    }

    /**
     * type 2 asks for cancelled orders through the "cancelorder" variant; type 1 or any other
     * value asks for finished orders. Without a student id, or when the data or its list is null,
     * the view gets page 0 with a null account and a null list. Otherwise it gets the requested
     * index, the official account and the list.
     */
    @Override
    public void getPayOrRefundOrder(int index, int type, String status) {

        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))){
            mView.getPayOrRefundSuccess(0,null,null);
            return;
        }
        Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> orderObservable = API.getFinishOrder(index, status);
        if (type == 1){
            orderObservable = API.getFinishOrder(index, status);
        }else if (type == 2){
            orderObservable = API.getFinishOrRefundOrder(index,"cancelorder", status);
        }

        addSubscribe(orderObservable.compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<OrderBaseBean<OrderRefundResult>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<OrderBaseBean<OrderRefundResult>> resp) {
                        OrderBaseBean<OrderRefundResult> data = resp.getData();
                        if (data != null) {
                            ArrayList<OrderRefundResult> orderList = data.getOrderList();
                            if (orderList != null){
                                mView.getPayOrRefundSuccess(index,data.getOfficialAccount(),orderList);
                            }else {
                                mView.getPayOrRefundSuccess(0,null,null);
                            }
                        } else {
                            mView.getPayOrRefundSuccess(0,null,null);
                        }
                    }

                    // Only the message is passed on, after the superclass failure handling runs.
                    @Override
                    public void onFailed(int state, String msg) {
                        super.onFailed(state, msg);
                        mView.getPayOrRefundError(msg);
                    }
                }));
    }

}
