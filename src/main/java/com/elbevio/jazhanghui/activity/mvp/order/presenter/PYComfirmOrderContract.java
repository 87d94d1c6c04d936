/*
 * Declares the contract for the order confirmation and payment screen. The presenter saves or
 * creates orders and fetches pay channels, checkout prompts, coupon lists and pay-stay data. The
 * view receives each outcome through a matching success or failure callback, and onRequestNet lets
 * the view hand its own subscriptions to the presenter to manage.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CreateOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.NewSaveOrderBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderPayStay;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayPromoteInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayRequestParam;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayResponse;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitOrderBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponRequestBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * <dl>
 * <dt>PYComfirmOrderContract</dt>
 * <dd>MVP View Presenter </dd>
 * </dl>
 */
public interface PYComfirmOrderContract {

    interface View extends BaseView {

        void ruxueTest(String url);
        void onSaveOrderSucc(SaveOrderResult result);
        /**
         * Also serves as the failure signal: the presenter passes null here when order creation
         * fails.
         */
        void createOrderSucc(CreateOrderResult orderResult);
        /**
         * Receives the whole response so the view can read its status and message; the presenter
         * sends it for one specific numeric status code when saving.
         */
        void createOrderError(BaseResponse response);
        void getPayChannelSucc(PayResponse payResponse);
        /**
         * Called only for one specific status from the pay-channel request; other failures go to
         * showErrorMsg.
         */
        void getPayChannelFail(String msg);
        void changeGrade(String gradeName);
        void getCheckOutPromptInfoSucc(PayPromoteInfo promptInfo);//准备支付时候的结果
        void getCheckOutPromptInfoFailure(BaseResponse response);//准备支付时候的结果
        void getConfirmOrderSelectCouponListSucc(Map<String, OrderSelectCouponBean> couponList);
        /**
         * Fires once the polled order result arrives with status 0; the presenter also keeps the
         * bean in saveBean.
         */
        void getOrderResSucc(PurchaseOrderBean bean);
        void showErrorDialog(String msg);
        void immediatePaySaveOrderSucc(PurchaseOrderBean bean);
        void orderPayStaySucc(OrderPayStay result);
    }

    interface Presenter extends BasePresenter<View> {
        void doSaveOrder(SaveOrderBean bean);
        void doNewSaveOrder(NewSaveOrderBean bean);
        void createOrder(CreateOrderRequest bean);
        void getPayChannel(PayRequestParam requestParam);
        void getCheckOutPromptInfo(String channelId,String orderNo);//准备支付时候的结果
        void getConfirmOrderSelectCouponList(OrderSelectCouponRequestBean bean);
        void onRequestNet(Disposable disposable);
        void immediatePayCreateOrder(ExChangeCodeResp resp);
        void immediatePaySaveOrder(SubmitOrderBean bean);
        void orderPayStay(Map<String,String> params);
    }
}
