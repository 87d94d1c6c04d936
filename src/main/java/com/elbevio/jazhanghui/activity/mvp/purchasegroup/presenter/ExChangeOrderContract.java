/*
 * Declares the view callbacks and presenter requests for an exchange-code order flow: preparing an
 * order, submitting it, polling its result, paying, and fetching evaluation notes. The presenter
 * sends each request and reports each outcome back through the matching View method.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeParams;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeResult;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PrepareOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitOrderBean;

public interface ExChangeOrderContract {
    interface View extends BaseView {

        void onPrepareOrderSucc(PurchaseOrderBean purchaseOrderBean);

        void onPrepareOrderFail();

        /**
         * Receives the server message when the order-result poll returns status "500014".
         */
        void changeGrade(String msg);

        /**
         * 入学信息测试
         */
        void ruxueTest(String msg);

        /**
         * 支付结果
         */
        void onPayTradeSucc(PayTradeResult paymentBean);

        /**
         * Receives the server message when the payment call fails or returns no data.
         */
        void onPayTradeFail(String errorMsg);

        /**
         * 评价说明结果，失败时为 null
         */
        void evaluationInfo(BaseResponse<EvauationInfo> baseResponse);
    }

    interface Presenter extends BasePresenter<View> {
        void requestPrepareOrder(PrepareOrderBean prepareOrderBean);

        void requestSubmitOrder(SubmitOrderBean submitOrderBean);

        /**
         * Polls the result of an order by its number; the presenter calls it after a successful
         * submit and again on each retry.
         */
        void requestOrderRes(String orderNo);

        void payTrade(PayTradeParams payTradeParams);

        /**
         * 请求最新的评价说明
         */
        void getevaluationInfo();

    }
}
