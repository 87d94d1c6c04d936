/*
 * Turns group-purchase order actions into API calls and forwards each outcome to the attached
 * view. Every request is composed with the shared scheduler helper, and the subscription is handed
 * to addSubscribe so the base presenter holds it. Each NetSubscriber override runs its super
 * method first and then calls the view. The methods differ in what they pass on failure. Order
 * info, submit and query pass the failed wrapper, or null on a network error. Evaluation passes
 * null in both cases, and the coupon list sends nothing. The callbacks dereference mView, so a
 * view must be attached when results arrive.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.OrderTokenBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitPurchaseOrderRequestBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponRequestBean;
import com.elbevio.jazhanghui.activity.utils.FinishTimeHelper;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PurchaseOrderPresenter extends RxPresenter<PurchaseOrderContract.View> implements PurchaseOrderContract.Presenter {
    /**
     * Injected client through which all five requests are made.
     */
    API api;

    @Inject
    public PurchaseOrderPresenter(API api) {
        this.api = api;
    }

    @Override
    public void getPurchaseOrderInfo(PurchaseOrderRequest bean) {
        // This request and the evaluation request pass SHOW_ERROR_TOAST to NetSubscriber, while
        // submit and query pass ACTION_NONE. The flag chooses what the base subscriber does with
        // errors.
        addSubscribe(api.getPurchaseOrderInfo(bean).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<PurchaseOrderBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<PurchaseOrderBean> data) {
                mView.purchaseOrderResult(data);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                // super runs before the view call, so the base failure handling comes first. The
                // raw-typed wrapper then reaches purchaseOrderResult unchecked.
                super.onDataFailed(data);
                mView.purchaseOrderResult(data);
            }

            @Override
            public void onNetFailed(int errCode, String errDesc) {
                super.onNetFailed(errCode, errDesc);
                // A network failure has no response, so purchaseOrderResult must handle null.
                mView.purchaseOrderResult(null);
            }

        }));
    }

    @Override
    public void getConfirmOrderSelectCouponList(OrderSelectCouponRequestBean bean) {
        addSubscribe(api.getConfirmOrderSelectCouponList(bean).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<Map<String, OrderSelectCouponBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<Map<String, OrderSelectCouponBean>> data) {
                // Only success is overridden, so on any failure the view gets no coupon callback.
                // The map from getData may itself be null.
                if (data != null) {
                    Map<String, OrderSelectCouponBean> listCpList = data.getData();
                    mView.getConfirmOrderSelectCouponListSucc(listCpList);
                }
            }
        }));
    }

    @Override
    public void submitPurchaseOrder(SubmitPurchaseOrderRequestBean request) {
        addSubscribe(api.submitPurchaseOrder(request).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<OrderTokenBean>>(mView, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<OrderTokenBean> data) {
                mView.submitPurchaseResult(data);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                super.onDataFailed(data);
                mView.submitPurchaseResult(data);
            }

            @Override
            public void onNetFailed(int errCode, String errDesc) {
                super.onNetFailed(errCode, errDesc);
                mView.submitPurchaseResult(null);
            }
        }));
    }

    @Override
    public void queryPurchaseOrder(String token, String evaluateInfo,int surplusCnt) {
        addSubscribe(api.queryPurchaseOrder(token, evaluateInfo).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<PurchaseOrderBean>>(mView, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<PurchaseOrderBean> data) {
                try {
                    // The log is sent only on success, and the catch block drops any exception so
                    // the view still gets the data. polling_cout is 2 minus surplusCnt: surplusCnt
                    // 2 gives 0, and surplusCnt 0 gives 2. polling_duration is the value
                    // FinishTimeHelper.end returns for the key queryPurchaseOrder.
                    Map<String, Object> params = new HashMap<>();
                    params.put("url_api", "/v1/py/groupon/orderRes");
                    params.put("polling_cout", 2 - surplusCnt);
                    params.put("polling_duration", FinishTimeHelper.Companion.end("queryPurchaseOrder"));
                    TalApm.reportRealTimeLog(params);
                } catch (Exception e) {
                }

                mView.queryPurchaseResult(data);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                super.onDataFailed(data);
                mView.queryPurchaseResult(data);
            }

            @Override
            public void onNetFailed(int errCode, String errDesc) {
                super.onNetFailed(errCode, errDesc);
                // No response exists on a network failure, so queryPurchaseResult receives null.
                mView.queryPurchaseResult(null);
            }
        }));
    }

    @Override
    public void getevaluationInfo() {
        addSubscribe(api.getEvaluationInfo().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<EvauationInfo>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<EvauationInfo> data) {
                mView.evaluationInfo(data);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                super.onDataFailed(data);
                // Unlike the other wrapper-passing methods, a server-side failure sends null here,
                // so the view cannot tell it apart from a network failure.
                mView.evaluationInfo(null);
            }

            @Override
            public void onNetFailed(int errCode, String errDesc) {
                super.onNetFailed(errCode, errDesc);
                mView.evaluationInfo(null);
            }
        }));
    }

}
