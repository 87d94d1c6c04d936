/*
 * Declares the view and presenter pair for the group-purchase order screen. The presenter side
 * issues requests for order info, the coupon list, order submission, order status queries and
 * evaluation info. The view side receives each outcome through a matching callback. Four of the
 * view callbacks take the whole response wrapper, so the view reads the status itself.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.OrderTokenBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitPurchaseOrderRequestBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponRequestBean;

import java.util.Map;

public interface PurchaseOrderContract {
    interface View extends BaseView{
        void purchaseOrderResult(BaseResponse<PurchaseOrderBean> result);
        void submitPurchaseResult(BaseResponse<OrderTokenBean> result);
        void queryPurchaseResult(BaseResponse<PurchaseOrderBean> result);
        void evaluationInfo(BaseResponse<EvauationInfo> result);

        /**
         * Gets only the map taken from the response body, not the wrapper, so no status code
         * reaches the view here.
         */
        void getConfirmOrderSelectCouponListSucc(Map<String, OrderSelectCouponBean> result);
    }

    interface Presenter extends BasePresenter<View>{
        void getPurchaseOrderInfo(PurchaseOrderRequest request);
        void getConfirmOrderSelectCouponList(OrderSelectCouponRequestBean bean);
        void submitPurchaseOrder(SubmitPurchaseOrderRequestBean request);
        /**
         * surplusCnt is not sent with the request; the implementation uses it only to compute a
         * logged polling count.
         */
        void queryPurchaseOrder(String orderNo, String evaluateInfo,int surplusCnt);
        void getevaluationInfo();
    }
}
