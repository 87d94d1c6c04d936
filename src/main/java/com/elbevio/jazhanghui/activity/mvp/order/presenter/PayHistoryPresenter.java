/*
 * Drives the payment-history screen by turning each PayHistoryContact.Presenter request, plus a
 * package detail lookup, into an API call whose result goes to the view. Every call is registered
 * through addSubscribe from RxPresenter. Most calls are composed with RxUtil.rxSchedulerHelper
 * before reaching a NetSubscriber built with an error mode. getPkgPtDetail instead passes its
 * observable to NetHelper.request. The methods use mView directly, so it must be set before any
 * request starts.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PurchasePaySuccBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundDetialBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class PayHistoryPresenter extends RxPresenter<PayHistoryContact.View> implements PayHistoryContact.Presenter {
    /**
     * Injected API client that every request in this class starts from.
     */
    private API API;

    @Inject
    public PayHistoryPresenter(API api) {
        this.API = api;
    }

    @Override
    public void getPayHistory(String studentId) {
       // Returns without a request when the stored "student_id" preference is empty. The check
       // reads the preference, not the studentId argument, so a non-empty argument alone does not
       // start the call.
       if(TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))){
           return;
       }

        // Built with NetSubscriber.SHOW_ERROR_VIEW, while the refund and purchase-condition calls
        // use SHOW_ERROR_TOAST.
        addSubscribe(
                API.payHistory(studentId)
                        .compose(RxUtil.<BaseResponse<ArrayList<PayHistoryOrderItemBean>>>rxSchedulerHelper())
                        .subscribeWith(new NetSubscriber<BaseResponse<ArrayList<PayHistoryOrderItemBean>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                            @Override
                            public void onDataSuccess(BaseResponse<ArrayList<PayHistoryOrderItemBean>> data) {
                                // The view is notified only when both the response and its list
                                // are non-null. An empty list still reaches onGetPayHistory.
                                if (data != null && data.getData() != null) {
                                    mView.onGetPayHistory(data.getData());
                                }
                            }
                        }));
    }

    @Override
    public void getRefundDetial(String orderId) {
        // The loading dialog is shown before the request. No code in this class hides it.
        mView.showLoadingDialog();
        addSubscribe(
                API.refundDetial(orderId)
                        .compose(RxUtil.<BaseResponse<RefundDetialBean>>rxSchedulerHelper())
                        .subscribeWith(new NetSubscriber<BaseResponse<RefundDetialBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                            @Override
                            public void onDataSuccess(BaseResponse<RefundDetialBean> data) {
                                // Only the response is null-checked, so onGetRefundDetialSucc
                                // receives whatever getData returns, including null.
                                if (data != null) {
                                    mView.onGetRefundDetialSucc(data.getData());

                                }
                            }
                        }));
    }

    @Override
    public void getPurchaseCondtion(String student_id, String term_id, String pkg_id) {
        mView.showLoadingDialog();
        addSubscribe(
                API.getPurchaseCondtion(student_id, term_id, pkg_id)
                        .compose(RxUtil.<BaseResponse<PurchasePaySuccBean>>rxSchedulerHelper())
                        .subscribeWith(new NetSubscriber<BaseResponse<PurchasePaySuccBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                            @Override
                            public void onDataSuccess(BaseResponse<PurchasePaySuccBean> data) {
                                // As with the refund call, only the response is checked before its
                                // data is handed on.
                                if (data != null) {
                                    mView.onGetPurchaseCondtion(data.getData());
                                }
                            }
                        }));
    }

    @Override
    public void getPurchaseShareImg(final PurchaseOrderRequest request) {

        // Records a "view" tracking event before the request starts, sending the request's termId
        // under the key "group_id".
        HashMap<String, String> map = new HashMap<>();
        map.put("group_id", request.termId);
        TrackUtil.track("view", "14-037-001$0.0.7", map);
        mView.showLoadingDialog();
        addSubscribe(
                API.getPurchaseShareImg(request)
                        .compose(RxUtil.<BaseResponse<String>>rxSchedulerHelper())
                        .subscribeWith(new NetSubscriber<BaseResponse<String>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                            @Override
                            public void onDataSuccess(BaseResponse<String> data) {
                                // Passes the data string straight to the view as the share image
                                // URL.
                                mView.onGetPurchaseShareImg(data.getData());
                            }

                            @Override
                            public void onDataFailed(BaseResponse response) {
                                // Defers entirely to NetSubscriber's failure handling and adds
                                // nothing to it.
                                super.onDataFailed(response);
                            }
                        }));

    }

    /**
     * Not part of PayHistoryContact.Presenter, and it forwards the whole BaseResponse to
     * onGetDetailSucc. The observable goes to NetHelper.request rather than being composed with
     * rxSchedulerHelper, so threading is whatever NetHelper applies.
     */
    public void getPkgPtDetail(PkgPtDetailParamBean pkg) {
        mView.showLoadingDialog();
        addSubscribe(NetHelper.getInstance().request(API.getPkgPtDetail(pkg),
                new NetSubscriber<BaseResponse<PkgPtDetailInfoBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<PkgPtDetailInfoBean> data) {
                        mView.onGetDetailSucc(data);
                    }
                }));
    }
}
