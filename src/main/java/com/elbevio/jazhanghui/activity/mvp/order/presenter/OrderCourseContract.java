/*
 * Declares the presenter and view pair for course orders: order lists and details, transfer
 * lookups, creating or cancelling orders, payment channels, filter conditions and cancelling an
 * application. Presenter methods take the request data, and view methods receive the results.
 * Payment orders, waiting orders, data loading and cancelled applications each have their own
 * error callback.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.classroom.view.model.ClassFilterModel;
import com.elbevio.classroom.view.model.FilterRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.OrderRequestBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.garrora.xes.business.course.mvvm.detail.entity.GetOrderDetailRequest;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderBaseBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayRequestParam;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayResponse;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransfOrderResponseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;

import java.util.ArrayList;
import java.util.List;

public interface OrderCourseContract {
    interface Presenter extends BasePresenter<OrderCourseContract.View> {
        void getOrderList(int pageIndex, int actionType);

        /**
         * isTransfer and productCateIdList also appear in payTranserOrderSucc, together with an
         * OrderRequestBean, so the view can receive them along with the response.
         */
        void getTranserOrderDetial(OrderRequestBean bean, String orderId, boolean isTransfer, ArrayList<String> productCateIdList);

        void getOrderDetail(GetOrderDetailRequest getOrderDetailRequest);

        void getFinishOrRefundOrder(int pageIndex, int actionType, String orderid, String startMar, String endMar);

        void loadData(OrderRefundResult clickWaitResult, String tag);

        /**
         * payOrderSucc takes the same OrderRequestBean and productCateIdList types as this method,
         * alongside the created order.
         */
        void waitPayCreateOrder(OrderRequestBean requestBean, String uid, ArrayList<String> productCateIdList);

        void pyOrderCancle(String order_id, int is_over);//取消订单

        void getPayChannel(PayRequestParam param);

        void getPayConditionList(FilterRequestBean filterRequestBean);

        void cancelApply(String studentId, String courseId, String classId, String desc);

        void judgeAutoCancelRegist(OrderWaitResult orderWaitResult, int source);

    }

    interface View extends BaseView {
        void getOrderDetailSucceed(List<OrderRefundResult> result);

        void getPaymentOrderSucc(int pageIndex, OrderBaseBean<OrderRefundResult> waitPayBean);

        void getPaymentOrderError(String msg);

        void getWaitOrderSucc(List<OrderWaitResult> waitList);

        void getWaitOrderError();

        /**
         * Receives the waiting order, a message and a paySource int; judgeAutoCancelRegist
         * likewise takes an OrderWaitResult and an int source.
         */
        void payCancelToast(OrderWaitResult clickWaitResult, String s, int paySource);

        void dataListEmpty();

        void payOrderSucc(CreateOrderResult orderResult, OrderRequestBean requestBean, ArrayList<String> productCateIdList);

        void payTranserOrderSucc(TransfOrderResponseBean result, OrderRequestBean bean, boolean isTransfer, ArrayList<String> productCateIdList);

        /**
         * Receives an is_over int, the same kind of value that pyOrderCancle takes.
         */
        void pyCancleOrderSucc(int is_over);

        /**
         * Receives an OrderRefundResult item with the staged response; loadData is the presenter
         * method that takes an OrderRefundResult.
         */
        void onDataLoaded(OrderRefundResult item, BaseResponse<TuifeiV2StagesBean> response);

        void onDataLoadedFailed(int statusCode, String message);

        void getPayChannelSucc(PayResponse data);

        void getCustomSwitchSucc(boolean isClosure);
        void onRequestSourceData(ClassFilterModel result);

        void cancelApplySuccess();

        /**
         * The failure callback for cancelApply receives only a code, with no message.
         */
        void cancelApplyError(int code);
    }
}
