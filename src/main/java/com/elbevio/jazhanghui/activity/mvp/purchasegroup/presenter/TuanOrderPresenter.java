/*
 * Fetches the three group-buy order lists and cancels orders through the injected API, reporting
 * to the view. Before any request, each list method checks the stored student_id and skips the
 * network if it is empty. The pending list is rewritten in map before its subscriber sees it. Each
 * order gets a remaining time, and any order past its limit is removed and cancelled through
 * pyOrderCancle with position -1, which suppresses the view callback. Every request is registered
 * with addSubscribe.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderCancle;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TuanOrderWaitResult;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TuanOrderPresenter extends RxPresenter<TuanOrderContract.View> implements TuanOrderContract.Presenter {

    private final API mApi;

    @Inject
    public TuanOrderPresenter(API mApi) {
        this.mApi = mApi;
    }

    @Override
    public void getOrderList(int state, int pageSize) {
        // Without a stored student_id, no request is made and the view gets the error callback at
        // once.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            mView.getWaitOrderError();
            return;
        }
        addSubscribe(mApi.getTuanWaitOrder(state).compose(RxUtil.rxSchedulerHelper()).map(listBaseResponse -> {
            // Remaining times are computed only when statusCode is 0; any other response passes to
            // the subscriber unchanged.
            if (listBaseResponse.getStatusCode() == 0) {
                List<TuanOrderWaitResult> data = listBaseResponse.getData();
                if (data != null) {
                    Iterator<TuanOrderWaitResult> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        TuanOrderWaitResult result = iterator.next();
                        // expireTime is in minutes, and elapsed time uses the two timestamps from
                        // the response itself. Example: expireTime 30 gives 1,800,000 ms, and an
                        // elapsed 600,000 ms leaves 1,200,000. An elapsed 2,000,000 ms gives
                        // -200,000 and the order is removed.
                        long currentLeftTime = result.getExpireTime() * 60L * 1000L;
                        long pastTime = result.systemCurrentTimeMillis - result.createTime;
                        currentLeftTime -= pastTime;
                        result.setLimitedTime(currentLeftTime);
                        // A value of exactly zero keeps the order. Removing through the iterator
                        // is what lets the loop drop entries without a
                        // ConcurrentModificationException.
                        if (currentLeftTime < 0) {
                            //如果已超过限制时间，自动取消订单
                            iterator.remove();
                            // Position -1 makes the cancel silent for the view, since the order is
                            // already gone from the list.
                            pyOrderCancle(result.orderNo, -1);
                        }
                    }
                }
            }
            return listBaseResponse;
        }).subscribeWith(new NetSubscriber<BaseResponse<List<TuanOrderWaitResult>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
            @Override
            public void onDataSuccess(BaseResponse<List<TuanOrderWaitResult>> data) {
                // A null list in a successful response is treated as an error.
                List<TuanOrderWaitResult> waitResults = data.getData();
                if (waitResults != null) {
                    mView.getWaitOrderSucc(waitResults);
                } else {
                    mView.getWaitOrderError();
                }
            }
        }));

    }

    @Override
    public void getFinishOrRefundOrder(int pageNo, int status, String erroTips) {
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            // With no student_id, the matching success callback gets null rather than an error. A
            // status other than 1 or 2 gets no callback.
            if (status == 1) {
                mView.getPaymentOrderSucc(null);
            } else if (status == 2) {
                mView.getRefundOrderSucc(null);
            }
            return;
        }
        if (status == 1) {
            addSubscribe(mApi.getTuanFinishOrder(pageNo).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<List<TuanOrderWaitResult>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                @Override
                public void onDataSuccess(BaseResponse<List<TuanOrderWaitResult>> data) {
                    List<TuanOrderWaitResult> paymentResults = data.getData();
                    if (paymentResults != null) {
                        mView.getPaymentOrderSucc(paymentResults);
                    } else {
                        // A null list goes to the success callback as null, unlike the pending
                        // list, which reports an error.
                        mView.getPaymentOrderSucc(null);
                    }
                }

                @Override
                public void onFailed(int errCode, String errDesc) {
                    // super runs first, then the view receives the error description.
                    super.onFailed(errCode, errDesc);
                    mView.getPaymentOrderError(errDesc);
                }
            }));

        } else if (status == 2) {
            addSubscribe(mApi.getTuanRefundOrder(pageNo).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<List<TuanOrderWaitResult>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                @Override
                public void onDataSuccess(BaseResponse<List<TuanOrderWaitResult>> data) {
                    List<TuanOrderWaitResult> results = data.getData();
                    if (results != null) {
                        mView.getRefundOrderSucc(results);
                    } else {
                        mView.getRefundOrderSucc(null);
                    }
                }

                @Override
                public void onFailed(int errCode, String errDesc) {
                    super.onFailed(errCode, errDesc);
                    // The refund list reports failure the same way, through its own error
                    // callback.
                    mView.getRefundOrderError(errDesc);
                }
            }));
        }
    }

    @Override
    public void pyOrderCancle(String orderNo, int position) {
        OrderCancle orderCancle = new OrderCancle();
        orderCancle.setOrderNo(orderNo);
        // Uses the single-argument NetSubscriber constructor and overrides only success, so a
        // failed cancel gives the view no callback.
        addSubscribe(mApi.pyOrderCancle(orderCancle).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse>(mView) {
            @Override
            public void onDataSuccess(BaseResponse data) {
                // Negative positions come from automatic cancels in getOrderList; only calls with
                // a real list position notify the view.
                if (position >= 0) {
                    mView.pyCancleOrderSucc(position);
                }
            }
        }));
    }
}
