/*
 * Drives the order screens' network work. Each method sends one request through the injected API,
 * runs it through RxUtil's scheduler transform and registers the subscription with addSubscribe.
 * Results reach mView through NetSubscriber callbacks as data, empty states or errors. The
 * pending-order list is reworked before delivery: each order gets its remaining pay time, and
 * overdue orders are dropped and cancelled through pyOrderCancle with a position that sends no
 * feedback to the view. The other methods are independent one-shot requests for order lists,
 * details, refunds, pay channels, transfer orders and filter data.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.classroom.view.model.FilterRequestBean;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.OrderRequestBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.garrora.xes.business.course.mvvm.detail.entity.GetOrderDetailRequest;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderAutoCancelBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderBaseBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderCancle;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PaidClassFilterModel;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayRequestParam;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayResponse;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransfOrderResponseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OrderCoursePresenter extends RxPresenter<OrderCourseContract.View>
        implements OrderCourseContract.Presenter {

    /**
     * Remote service used by every request here; it is set once, by the injected constructor.
     */
    API API;

    @Inject
    public OrderCoursePresenter(API api){
        API = api;
    }

    @Override
    public void getOrderList(int currentPage, int type) {
        // Without a stored student id no request is sent, and the view gets its error callback at
        // once.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            mView.getWaitOrderError();
            return;
        }
        Flowable<BaseResponse<OrderBaseBean<OrderWaitResult>>> orderObservable = API.getWaitOrder(currentPage);
        addSubscribe(orderObservable.compose(RxUtil.rxSchedulerHelper())
                .map(orderBaseBeanBaseResponse -> {
                    // This mapping runs before the subscriber sees the response. So the list
                    // handed to the view already has limitedTime set on each remaining order and
                    // holds no overdue ones.
                    if (orderBaseBeanBaseResponse.getStatusCode() == 0) {
                        int code = orderBaseBeanBaseResponse.getStatusCode();
                        OrderBaseBean data = orderBaseBeanBaseResponse.getData();
                        if (code == 0 && data != null) {
                            ArrayList<OrderWaitResult> list = data.getOrderList();
                            if (list != null) {
                                // An explicit iterator is needed because overdue items are removed
                                // during the loop; removing through the list itself would throw
                                // ConcurrentModificationException.
                                Iterator<OrderWaitResult> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    OrderWaitResult item = iterator.next();
                                    // 转班退费订单不参与超时计算
                                    if (item.isTransferRefundOrder()) {
                                        continue;
                                    }
                                    // Both timestamps are parsed with the same dateTimeformat
                                    // pattern, so their difference is the gap between them in
                                    // milliseconds.
                                    long dateByStr1 = DateUtil.getDateByStr(item.getOrderCreateTime(), DateUtil.dateTimeformat).getTime();
                                    long dateByStr2 = DateUtil.getDateByStr(item.getCreateTime(), DateUtil.dateTimeformat).getTime();
                                    // expireTime is multiplied into milliseconds as minutes, and
                                    // the gap is then subtracted. Example: expireTime 30 and a
                                    // 10-minute gap give 1,800,000 - 600,000 = 1,200,000 ms left;
                                    // a 40-minute gap gives -600,000, so the order is overdue.
                                    long expireTimeIntervalMillis = item.getExpireTime() * 60 * 1000 - (dateByStr2 - dateByStr1);
                                    item.setLimitedTime(expireTimeIntervalMillis);
                                    // A result of exactly zero keeps the order; only negative
                                    // remaining time drops it.
                                    if (expireTimeIntervalMillis < 0) {
                                        iterator.remove();
                                        // Each overdue order sends its own cancel request.
                                        // Position -1 makes the success handler skip
                                        // pyCancleOrderSucc, because the row never reaches the
                                        // view.
                                        pyOrderCancle(item.getOrderId(), -1);
                                    }
                                }
                            }
                        }
                    }
                    return orderBaseBeanBaseResponse;
                })
                .subscribeWith(new NetSubscriber<BaseResponse<OrderBaseBean<OrderWaitResult>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    // A null data object and a null order list both end in getWaitOrderError, so
                    // getWaitOrderSucc only ever receives a non-null list.
                    @Override
                    public void onDataSuccess(BaseResponse<OrderBaseBean<OrderWaitResult>> resp) {
                        if (resp.getData() != null) {
                            ArrayList<OrderWaitResult> list = resp.getData().getOrderList();
                            if (list != null) {
                                mView.getWaitOrderSucc(list);
                            } else {
                                mView.getWaitOrderError();
                            }
                        } else {
                            mView.getWaitOrderError();
                        }
                    }

                }));
    }

    /**
     * Cancels one order by id. The position names the list row that the view is told about on
     * success; a negative position, as used for automatic cancellation, sends the request with no
     * view callback.
     */
    @Override
    public void pyOrderCancle(String orderId, int position) {
        OrderCancle orderCancle = new OrderCancle();
        orderCancle.setOrderIds(orderId);
        addSubscribe(API.pyOrderCancle(orderCancle).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse resp) {
                        if(position >= 0) {
                            mView.pyCancleOrderSucc(position);
                        }
                    }
                }));
    }

    /**
     * Sends the register ids of every class in the order. The server's "text" entry, or null when
     * the data map is missing, is passed to payCancelToast together with the original order and
     * its row position.
     */
    @Override
    public void judgeAutoCancelRegist(OrderWaitResult waitResult, int position) {
        OrderAutoCancelBean orderAutoCancelBean = new OrderAutoCancelBean(getRegList(waitResult.getClassInfos()));
        addSubscribe(API.judgeAutoCancelRegist(orderAutoCancelBean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<HashMap<String, String>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<HashMap<String, String>> resp) {
                        HashMap<String, String> data = resp.getData();
                        String toastTxt = data != null ? data.get("text") : null;
                        mView.payCancelToast(waitResult, toastTxt, position);
                    }
                }));
    }

    /**
     * The subscriber is built with ERROR_NONE, and each outcome is mapped here after the
     * superclass handler runs. Success hands over the pay data, a server-side failure shows an
     * empty state with the server message, and a network failure shows the message as an error.
     */
    @Override
    public void getPayChannel(PayRequestParam param) {
        addSubscribe(API.getPayChannel(param).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PayResponse>>(mView, NetSubscriber.ERROR_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<PayResponse> resp) {
                        super.onDataSuccess(resp);
                        mView.getPayChannelSucc(resp.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse cbresponse) {
                        super.onDataFailed(cbresponse);
                        mView.stateEmpty(cbresponse.getMsg(), R.drawable.ic_common_no_result);
                    }

                    @Override
                    public void onNetFailed(int state, String msg) {
                        super.onNetFailed(state, msg);
                        mView.showErrorMsg(msg);
                    }
                }));
    }

    /**
     * Collects getRegisterId from each class, in order, keeping duplicates. A null or empty input
     * yields an empty list, never null.
     */
    private List<String> getRegList(List<OrderWaitResult.ClassInfosBean> classInfos) {
        List<String> regList = new ArrayList<>();
        if (classInfos != null && classInfos.size() > 0) {
            for (int i = 0; i < classInfos.size(); i++) {
                regList.add(classInfos.get(i).getRegisterId());
            }
        }
        return regList;
    }


    /**
     * type 2 asks for cancelled orders through the "cancelorder" variant; type 1 and any other
     * value use the finished-order request. On success the view gets the data with the page index
     * it asked for. A missing data object, like a missing student id, reports page 0 with null
     * data.
     */
    @Override
    public void getFinishOrRefundOrder(int index, int type, String regType, String status, String id) {

        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            mView.getPaymentOrderSucc(0, null);
            return;
        }
        Flowable<BaseResponse<OrderBaseBean<OrderRefundResult>>> orderObservable = API.getFinishOrder(index, regType, status, id);
        if (type == 1) {
            orderObservable = API.getFinishOrder(index, regType, status, id);
        } else if (type == 2) {
            orderObservable = API.getFinishOrRefundOrder(index,"cancelorder", regType, status, id);
        }

        addSubscribe(orderObservable.compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<OrderBaseBean<OrderRefundResult>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<OrderBaseBean<OrderRefundResult>> resp) {
                        OrderBaseBean<OrderRefundResult> data = resp.getData();
                        if (data != null) {
                            mView.getPaymentOrderSucc(index, data);
                        } else {
                            mView.getPaymentOrderSucc(0, null);
                        }
                    }

                    // Only the message is passed on, after the superclass failure handling.
                    @Override
                    public void onFailed(int state, String msg) {
                        super.onFailed(state, msg);
                        mView.getPaymentOrderError(msg);
                    }
                }));
    }


    /**
     * Passes the order list, or null when either the data object or its list is missing. Failures
     * use getPaymentOrderError, the same error path as the order list request.
     */
    @Override
    public void getOrderDetail(GetOrderDetailRequest request) {
        addSubscribe(API.getOrderDetail(request).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<OrderBaseBean<OrderRefundResult>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<OrderBaseBean<OrderRefundResult>> resp) {
                        OrderBaseBean<OrderRefundResult> orderRefundResultOrderBaseBean = resp.getData();
                        if (orderRefundResultOrderBaseBean != null){
                            final ArrayList<OrderRefundResult> orderList = orderRefundResultOrderBaseBean.getOrderList();
                            if (orderList != null){
                                mView.getOrderDetailSucceed(orderList);
                                return;
                            }
                        }
                        mView.getOrderDetailSucceed(null);
                    }

                    @Override
                    public void onFailed(int state, String msg) {
                        super.onFailed(state, msg);
                        mView.getPaymentOrderError(msg);
                    }
                }));
    }

    /**
     * Only the failure state code reaches the view, not the message.
     */
    @Override
    public void cancelApply(String applyId, String classId, String registId, String status) {
        addSubscribe(API.cancelApply(applyId, classId, registId, status).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse resp) {
                        mView.cancelApplySuccess();
                    }

                    @Override
                    public void onFailed(int state, String msg) {
                        super.onFailed(state, msg);
                        mView.cancelApplyError(state);
                    }
                }));
    }

    /**
     * Fetches pay data for an existing pending order. With no student id it returns silently,
     * before any loading dialog appears. The dialog opened here is closed in all three shown
     * handlers. classId and classIds are not sent; they are handed back to the view with the
     * result.
     */
    @Override
    public void waitPayCreateOrder(OrderRequestBean classId, String orderId, ArrayList<String> classIds) {
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return;
        }
        mView.showLoadingDialog();
        addSubscribe(API.waitPayCreateOrder(orderId).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CreateOrderResult>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<CreateOrderResult> resp) {
                        mView.hideLoadingDialog();
                        CreateOrderResult createOrderResult = resp.getData();
                        // payOrderSucc fires only when both the result and its price info are
                        // present; otherwise the dialog closes with no further callback.
                        if (createOrderResult != null) {
                            if (createOrderResult.getPriceInfo() != null) {
                                mView.payOrderSucc(createOrderResult, classId, classIds);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int state, String msg) {
                        super.onFailed(state, msg);
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNetFailed(int state, String msg) {
                        super.onNetFailed(state, msg);
                        mView.hideLoadingDialog();
                    }
                }));
    }

    /**
     * Follows the same dialog and pass-through pattern as waitPayCreateOrder but has no student id
     * check. classId, isRefund and classIds are not sent; they only travel back to the view with
     * the transfer order data.
     */
    @Override
    public void getTranserOrderDetial(OrderRequestBean classId, String orderId, boolean isRefund, ArrayList<String> classIds) {
        mView.showLoadingDialog();
        addSubscribe(API.getTranserOrderDetial(orderId).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<TransfOrderResponseBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<TransfOrderResponseBean> resp) {
                        mView.hideLoadingDialog();
                        TransfOrderResponseBean transfOrderResponseBean = resp.getData();
                        if (transfOrderResponseBean != null) {
                            mView.payTranserOrderSucc(transfOrderResponseBean, classId, isRefund, classIds);

                        }
                    }

                    @Override
                    public void onFailed(int state, String msg) {
                        super.onFailed(state, msg);
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNetFailed(int state, String msg) {
                        super.onNetFailed(state, msg);
                        mView.hideLoadingDialog();
                    }
                }));
    }

    /**
     * Loads refund details for the order's reg id within the given scope. On success the scope is
     * written onto the returned data as extendClassRefundState before the view sees it. Both
     * outcomes log the same tracking event with the reg id: toast_value holds a fixed success text
     * on success and the server message on failure.
     */
    @Override
    public void loadData(final OrderRefundResult orderRefund, final String scope) {
        mView.showLoadingDialog();
        addSubscribe(API.getTuifeiDetial(orderRefund.getReg_id(),scope).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<TuifeiV2StagesBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<TuifeiV2StagesBean> resp) {
                        if (resp.getData() != null) {
                            resp.getData().extendClassRefundState = scope;
                        }
                        mView.onDataLoaded(orderRefund, resp);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("toast_value", "退费成功");
                        params.put("reg_id", orderRefund.getReg_id());
                        TrackUtil.track("14-016-001$0.0.3", params);

                    }

                    // The error message is shown first, then the event is tracked, and only then
                    // is onDataLoadedFailed called.
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        mView.showErrorMsg(msg);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("toast_value", msg);
                        params.put("reg_id", orderRefund.getReg_id());
                        TrackUtil.track("14-016-001$0.0.3", params);
                        mView.onDataLoadedFailed(code,msg);
                    }
                }));
    }

    /**
     * Fetches filter options for paid classes, optionally narrowed by subjectId. A null request or
     * a null subjectId sends an empty parameter map.
     */
    @Override
    public void getPayConditionList(FilterRequestBean requestBean) {
        if(TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))){
            mView.dataListEmpty();
            return;
        }
        Map<String, String> mapTerm = new HashMap<>();
        if (requestBean != null && requestBean.subjectId != null){
            mapTerm.put("subjectId",requestBean.subjectId);
        }
        // The subscriber is given null instead of mView, so results arrive through the WithoutView
        // callbacks. Each of them checks mView itself before using it.
        addSubscribe(API.getPayConditionList(mapTerm).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PaidClassFilterModel>>(null, NetSubscriber.SHOW_ERROR_TOAST){

                    @Override
                    public void onDataWithoutView(BaseResponse<PaidClassFilterModel> classFilterModelBaseResponse) {
                        super.onDataWithoutView(classFilterModelBaseResponse);
                        if (mView == null) {
                            return;
                        }
                        if(classFilterModelBaseResponse != null) {
                            PaidClassFilterModel filterModel = classFilterModelBaseResponse.getData();
                            if (filterModel != null) {
                                // initData runs on the model before it is delivered; a null model
                                // is still passed on to onRequestSourceData.
                                filterModel.initData();
                            }
                            mView.onRequestSourceData(filterModel);
                        }
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse<PaidClassFilterModel> classFilterModelBaseResponse) {
                        super.onDataFailWithoutView(classFilterModelBaseResponse);
                        if(mView == null){
                            return;
                        }
                        mView.dataListEmpty();
                    }

                    @Override
                    public void onNetFailed(int state, String msg) {
                        super.onNetFailed(state, msg);
                        if(mView == null){
                            return;
                        }
                        mView.dataListEmpty();
                    }
                }));
    }

    /**
     * Reads the boolean "isShow" field from the returned JSON object and passes it to the view.
     * Null data ends with no callback, and failures only run the superclass handling.
     */
    public void getCustomServiceSwitch(String pageName) {
        addSubscribe(API.getCustomServiceSwitch(pageName).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<JsonObject>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<JsonObject> response) {
                        if (response.getData() == null){
                            return;
                        }
                        boolean isShow = response.getData().get("isShow").getAsBoolean();
                        mView.getCustomSwitchSucc(isShow);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                }));
    }
}
