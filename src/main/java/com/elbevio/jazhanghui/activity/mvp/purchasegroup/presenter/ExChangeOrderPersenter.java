/*
 * Drives an exchange-code order from preparation to a zero-amount payment. The prepare and submit
 * requests go through ToCompleteInfoAspect: each builds a join point and a closure, and the
 * request body runs only when that closure is run. A successful submit stores the order number and
 * polls its result. Status "500013" or a null response schedules a delayed retry, at most three
 * per submit, while status "0" starts payTrade. Outcomes reach the view through
 * ExChangeOrderContract.View, and each network call is registered with addSubscribe.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import android.os.Handler;

import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.garrora.xes.business.course.mvvm.detail.entity.GetOrderDetailRequest;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeParams;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeResult;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.GoodsArrayBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PrepareOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitOrderBean;
import com.elbevio.jazhanghui.activity.utils.DelayTimeHelper;
import com.elbevio.jazhanghui.activity.utils.FinishTimeHelper;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfoAspect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExChangeOrderPersenter extends RxPresenter<ExChangeOrderContract.View> implements ExChangeOrderContract.Presenter {
    /**
     * Join-point descriptions built once in the static initializer and reused on every prepare and
     * submit call, so they must be set before any instance sends a request.
     */
    private static JoinPoint.StaticPart prepareOrderPoint;
    private static JoinPoint.StaticPart submitOrderPoint;
    API api;
    /**
     * Order number from the last successful submit; queryTimer retries poll this value.
     */
    String orderToken;
    final int MAX_QUERY_COUNT = 3;
    /**
     * Remaining poll retries: each submit resets it to MAX_QUERY_COUNT and queryTimer decrements
     * it, so it goes 3, 2, 1, 0 and then retries stop.
     */
    int queryTime = MAX_QUERY_COUNT;

    static {
        initJoinPoints();
    }

    // 连接点描述，供 ToCompleteInfoAspect 包裹下单请求使用
    private static void initJoinPoints() {
        Factory factory = new Factory("ExChangeOrderPersenter.java", ExChangeOrderPersenter.class);
        prepareOrderPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestPrepareOrder",
                "com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.ExChangeOrderPersenter",
                "com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PrepareOrderBean", "params", "", "void"), 56);
        submitOrderPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestSubmitOrder",
                "com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.ExChangeOrderPersenter",
                "com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitOrderBean", "params", "", "void"), 79);
    }

    @Inject
    public ExChangeOrderPersenter(API api) {
        this.api = api;
    }

    /**
     * Sends the prepare-order request and maps its outcome. Data present goes to
     * onPrepareOrderSucc, while a null response, null data or a failure goes to onPrepareOrderFail
     * after the base subscriber's own handling. The join point is passed through but not read
     * here.
     */
    static final void requestPrepareOrderBody(ExChangeOrderPersenter persenter, PrepareOrderBean params, JoinPoint point) {
        persenter.addSubscribe(NetHelper.getInstance().request(persenter.api.requestPrepareOrder(params), new NetSubscriber<BaseResponse<PurchaseOrderBean>>(persenter.mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onFailed(int errno, String errormsg) {
                super.onFailed(errno, errormsg);
                persenter.mView.onPrepareOrderFail();
            }

            @Override
            public void onDataSuccess(BaseResponse<PurchaseOrderBean> response) {
                super.onDataSuccess(response);
                if (response != null && response.getData() != null) {
                    persenter.mView.onPrepareOrderSucc(response.getData());
                } else {
                    persenter.mView.onPrepareOrderFail();
                }
            }
        }));
    }

    @Override
    public void requestPrepareOrder(PrepareOrderBean params) {
        try {
            JoinPoint point = Factory.makeJP(prepareOrderPoint, this, this, params);
            ToCompleteInfoAspect aspect = ToCompleteInfoAspect.aspectOf();
            // The state order must match the indexes PrepareOrderClosure reads: presenter at 0,
            // bean at 1, join point at 2.
            Object[] state = {this, params, point};
            aspect.opPoint(new ExChangeOrderPersenter$PrepareOrderClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves this method unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    static final void requestSubmitOrderBody(ExChangeOrderPersenter persenter, SubmitOrderBean params, JoinPoint point) {
        // Each submission restores the full retry budget, so retries used by an earlier order do
        // not limit this one.
        persenter.queryTime = persenter.MAX_QUERY_COUNT;
        // Hidden again by payTrade's onComplete or by a failed submit.
        persenter.mView.showLoadingDialog();// 显示等待框
        persenter.addSubscribe(
                NetHelper.getInstance().request(persenter.api.requestSubmitOrder(params), new NetSubscriber<BaseResponse<GetOrderDetailRequest>>(persenter.mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<GetOrderDetailRequest> baseResponse) {
                        super.onDataSuccess(baseResponse);
                        if (baseResponse != null && baseResponse.getData() != null) {
                            persenter.orderToken = baseResponse.getData().getOrderNo();
                            // Starts a timer under the same key that requestOrderRes ends on a
                            // successful poll, so the reported duration runs from the submit
                            // response to the poll result.
                            FinishTimeHelper.Companion.start("ExChangeOrderPersenterRequestOrderRes");
                            persenter.requestOrderRes(persenter.orderToken);
                        }
                    }

                    @Override
                    public void onFailed(int errno, String msg) {
                        super.onFailed(errno, msg);
                        persenter.mView.hideLoadingDialog();// 隐藏等待框
                    }
                })
        );
    }

    @Override
    public void requestSubmitOrder(SubmitOrderBean params) {
        try {
            // Builds the join point the same way as requestPrepareOrder, with state in the order
            // SubmitOrderClosure reads it.
            JoinPoint point = Factory.makeJP(submitOrderPoint, this, this, params);
            ToCompleteInfoAspect aspect = ToCompleteInfoAspect.aspectOf();
            Object[] state = {this, params, point};
            aspect.opPoint(new ExChangeOrderPersenter$SubmitOrderClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void requestOrderRes(String orderCode) {
        addSubscribe(NetHelper.getInstance().request(api.requestOrderRes(orderCode), new NetSubscriber<BaseResponse<PurchaseOrderBean>>(mView, NetSubscriber.ACTION_NONE) {
            @Override
            public void onDataSuccess(BaseResponse<PurchaseOrderBean> baseResponse) {
                super.onDataSuccess(baseResponse);
                if (baseResponse != null && baseResponse.getData() != null) {
                    if ("0".equals(baseResponse.getStatus())) {
                        // Reporting errors are swallowed so the payment below still starts.
                        try {
                            Map params = new HashMap();
                            params.put("url_api", "/v1/exchangeCode/orderRes");
                            // Reports the retries used so far: success on the second retry leaves
                            // queryTime at 1, so 3 - 1 = 2 is reported.
                            params.put("polling_cout", MAX_QUERY_COUNT - queryTime);
                            params.put("polling_duration", FinishTimeHelper.Companion.end("ExChangeOrderPersenterRequestOrderRes"));
                            TalApm.reportRealTimeLog(params);
                        } catch (Exception e) {
                        }
                        payTrade(getParam(baseResponse.getData()));
                    } else {
                        orderResException(baseResponse);
                    }
                } else {
                    orderResException(baseResponse);
                }
            }

            @Override
            public void onDataFailed(BaseResponse baseResponse) {
                super.onDataFailed(baseResponse);
                orderResException(baseResponse);
            }
        }));
    }

    /**
     * Maps a failed poll to a view action by status. Only status "500013" and a null response lead
     * to another poll; the other cases end at a view callback.
     */
    private void orderResException(BaseResponse<PurchaseOrderBean> response) {
        if (response != null) {
            if ("500017".equals(response.getStatus())) {// 入学信息测试
                mView.ruxueTest(response.getMsg());
            } else if ("500013".equals(response.getStatus())) {
                queryTimer();// 同步中
            } else if ("500014".equals(response.getStatus())) {
                mView.changeGrade(response.getMsg());
            } else {
                mView.showErrorMsg(response.getMsg());
            }
        } else {
            queryTimer();
        }
    }

    @Override
    public void payTrade(PayTradeParams params) {
        addSubscribe(NetHelper.getInstance().request(api.payTrade(params), new NetSubscriber<BaseResponse<PayTradeResult>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {

            @Override
            public void onDataFailed(BaseResponse baseResponse) {
                // Skips the base handler and reports the message itself, both to onPayTradeFail
                // and as an error message.
                mView.onPayTradeFail(baseResponse.getMsg());
                mView.showErrorMsg(baseResponse.getMsg());
            }

            @Override
            public void onDataSuccess(BaseResponse<PayTradeResult> baseResponse) {
                super.onDataSuccess(baseResponse);
                // For amount "0" with payType 106, the view gets a locally made result carrying
                // only that payType, and the server data is not read.
                if (params.orderAmount.equals("0") && params.payType == 106) {//0元
                    PayTradeResult payTradeResult = new PayTradeResult();
                    payTradeResult.payType = "106";
                    mView.onPayTradeSucc(payTradeResult);
                } else {
                    PayTradeResult payTradeResult = baseResponse.getData();
                    if (payTradeResult != null) {
                        payTradeResult.payType = String.valueOf(params.payType);
                        mView.onPayTradeSucc(payTradeResult);
                    } else {
                        mView.onPayTradeFail(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoadingDialog();
            }
        }));
    }

    @Override
    public void getevaluationInfo() {
        addSubscribe(api.getEvaluationInfo().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<EvauationInfo>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<EvauationInfo> baseResponse) {
                mView.evaluationInfo(baseResponse);
            }

            @Override
            public void onDataFailed(BaseResponse baseResponse) {
                super.onDataFailed(baseResponse);
                mView.evaluationInfo(null);
            }

            @Override
            public void onNetFailed(int err, String msg) {
                super.onNetFailed(err, msg);
                mView.evaluationInfo(null);
            }
        }));
    }

    /**
     * Schedules another poll of orderToken while retries remain. Starting from 3, the calls use
     * delays computed for 2, 1 and 0, and a fourth call does nothing. The Handler is created on
     * the calling thread, which must have a Looper.
     */
    private void queryTimer() {
        if (queryTime >= 1) {
            queryTime --;
            long delayTime = DelayTimeHelper.getDownDelayTimeInExChangeOrderPersenter(queryTime);
            new Handler().postDelayed(() -> requestOrderRes(orderToken), delayTime);
        }
    }

    /**
     * Builds zero-amount payment params from the prepared order: the order number, the class names
     * joined by single spaces, and the zero-pay channel from ValueMap.
     */
    private PayTradeParams getParam(PurchaseOrderBean orderBean) {
        PayTradeParams payTradeParams = new PayTradeParams();
        payTradeParams.orderNo = orderBean.orderNo;
        // 生成参数
        StringBuffer goodsName = new StringBuffer();
        List<GoodsArrayBean> goodslist = orderBean.goodsArray;

        if (goodslist != null && goodslist.size() > 0) {
            for (int i = 0; i < goodslist.size(); i++) {
                GoodsArrayBean g = goodslist.get(i);
                if (g != null && g.xesclassName != null) {
                    // Null entries and null names are skipped; for names "A", null, "B" the result
                    // after trim is "A B".
                    goodsName.append(g.xesclassName + " ");
                }
            }
        }
        payTradeParams.orderInfo = goodsName.toString().trim();
        payTradeParams.payType = Integer.parseInt(ValueMap.PaymentChannel.payment_channel_alipay_zeroPay);
        payTradeParams.orderAmount = "0"; //零元支付时金额为零
        return payTradeParams;
    }

    // 将切面抛出的受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same object is thrown; callers write throw
        // rethrow(...) so the compiler sees that the method ends there.
        throw (T) thrown;
    }

}
