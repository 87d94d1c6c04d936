/*
 * Drives order confirmation and payment: saving an order and then polling its result by token,
 * plus one-shot requests for pay channels, checkout prompts, coupons, pay-stay data and order
 * creation. Each request goes to the API through either the scheduler transform or NetHelper, is
 * registered with addSubscribe, and reports back through mView. Saving resets a shared retry
 * counter and starts a timer. requestOrderRes then polls again through queryTimer while the server
 * answers with the retry status or no body. Polling stops on success, on any other error, or when
 * the counter runs out.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.JNIUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ecryption.RSA;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CreateOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.NewSaveOrderBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderPayStay;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayPromoteInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayRequestParam;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayResponse;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PrepareOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitOrderBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponRequestBean;
import com.elbevio.jazhanghui.activity.utils.DelayTimeHelper;
import com.elbevio.jazhanghui.activity.utils.FinishTimeHelper;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * <dl>
 * <dt>PYComfirmOrderPresenter</dt>
 * <dd>订单确认  </dd>
 * </dl>
 */
public class PYComfirmOrderPresenter extends RxPresenter<PYComfirmOrderContract.View> implements PYComfirmOrderContract.Presenter {
    /**
     * Last successful order result from polling. It is written just before getOrderResSucc and is
     * null until then.
     */
    public PurchaseOrderBean saveBean;

    private API API;
    /**
     * Retry budget for polling the order result. queryTime counts down from it, and
     * MAX_QUERY_COUNT - queryTime gives the number of retries used.
     */
    final int MAX_QUERY_COUNT = 3;
    /**
     * Shared by doSaveOrder and doNewSaveOrder, which both reset it, so overlapping saves share
     * one retry budget. Calling requestOrderRes directly uses whatever count is left.
     */
    int queryTime = MAX_QUERY_COUNT;

    @Inject
    public PYComfirmOrderPresenter(API api) {
        // Besides storing the API, the constructor loads the key from the native helper into the
        // static RSA utility, so this happens each time a presenter is built.
        this.API = api;
        //设置RSA公钥
        RSA.setRsaPublicKey(JNIUtil.getRsaKey());
    }

    @Override
    public void orderPayStay(Map<String, String> params) {
        // ACTION_NONE mode. The view is notified only when data is present and the view is still
        // attached; nothing is reported otherwise.
        addSubscribe(API.orderPayStay(params).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<OrderPayStay>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<OrderPayStay> data) {
                        if (data.getData() != null) {
                            if (mView != null) {
                                mView.orderPayStaySucc(data.getData());
                            }
                        }
                    }
                }));
    }

    @Override
    public void getConfirmOrderSelectCouponList(OrderSelectCouponRequestBean requsetBean) {
        // The coupon map is forwarded even when it is null, as long as the response object exists.
        addSubscribe(API.getConfirmOrderSelectCouponList(requsetBean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Map<String,OrderSelectCouponBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<Map<String,OrderSelectCouponBean>> data) {
                        if (data != null) {
                            Map<String,OrderSelectCouponBean> myCouponBeanList = data.getData();
                            mView.getConfirmOrderSelectCouponListSucc(myCouponBeanList);
                        }
                    }
                }));
    }

    @Override
    public void getPayChannel(PayRequestParam requestParam) {
        // ERROR_NONE mode, so each handler below hides the loading dialog itself and chooses how
        // to show the error.
        addSubscribe(API.getPayChannel(requestParam).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PayResponse>>(mView, NetSubscriber.ERROR_NONE) {

                    @Override
                    public void onDataSuccess(BaseResponse<PayResponse> data) {
                        super.onDataSuccess(data);
                        mView.hideLoadingDialog();
                        mView.getPayChannelSucc(data.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.hideLoadingDialog();
                        // Status 6011019 is routed to getPayChannelFail; any other business
                        // failure becomes a generic error message.
                        if ("6011019".equals(response.getStatus())) {
                            mView.getPayChannelFail(response.getMsg());
                        } else {
                            mView.showErrorMsg(response.getMsg());
                        }
                    }

                    @Override
                    public void onNetFailed(int status, String msg) {
                        super.onNetFailed(status, msg);
                        mView.hideLoadingDialog();
                        mView.showErrorMsg(msg);
                    }
                }));
    }

    @Override
    public void createOrder(CreateOrderRequest requestParam) {
        mView.showLoadingDialog();
        addSubscribe(API.createOrderScholarship(requestParam).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CreateOrderResult>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {

                    @Override
                    public void onDataSuccess(BaseResponse<CreateOrderResult> data) {
                        CreateOrderResult createOrderResult = data.getData();
                        if (createOrderResult != null){
                            // The order flag is stored on PaySuccessActivity's companion before
                            // the view is notified, so it is already set when the view reacts.
                            PaySuccessActivity.Companion.setOrderFlag(createOrderResult.isOrderFlag);
                            mView.createOrderSucc(createOrderResult);
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        // Both failure paths call createOrderSucc with null, so the view has to
                        // treat a null result as failure.
                        mView.createOrderSucc(null);
                    }

                    @Override
                    public void onNetFailed(int status, String msg) {
                        super.onNetFailed(status, msg);
                        mView.createOrderSucc(null);
                    }
                }));
    }

    private PrepareOrderBean getPrepareOrderParams(ExChangeCodeResp resp) {
        // Copies only the class id, class type, coupon code list and goods type from the
        // exchange-code response into the prepare-order request.
        return new PrepareOrderBean(resp.classId, resp.classType, resp.couponCodeList, resp.goodsType);
    }

    @Override
    public void immediatePayCreateOrder(ExChangeCodeResp resp) {
        mView.showLoadingDialog();
        // Uses NetHelper.request instead of the scheduler transform; its result is still
        // registered with addSubscribe like the other requests.
        addSubscribe(
                NetHelper.getInstance().request(
                        API.immediatePayCreateOrder(
                                getPrepareOrderParams(resp)),
                        new NetSubscriber<BaseResponse<CreateOrderResult>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                            @Override
                            public void onDataSuccess(BaseResponse<CreateOrderResult> response) {
                                super.onDataSuccess(response);
                                if (response != null && response.getData() != null) {
                                    mView.createOrderSucc(response.getData());
                                }
                            }

                            @Override
                            public void onDataFailed(BaseResponse response) {
                                super.onDataFailed(response);
                                // Business failures also show a toast through the application
                                // context rather than through the view.
                                ToastUtil.show(XesApplicationUtil.application, response.getMsg());
                            }
                        })
        );
    }

    @Override
    public void onRequestNet(Disposable disposable) {
        // Lets the view register its own Disposable with the same addSubscribe that every request
        // here uses.
        addSubscribe(disposable);
    }

    private void showErrorDialog(String msg) {
        // Private wrapper, used only by queryTimer once the retries are exhausted.
        mView.showErrorDialog(msg);
    }

    @Override
    public void immediatePaySaveOrder(SubmitOrderBean bean) {
    }

    /**
     * Polls the order result for a saved order's token. Without a stored student id it hides the
     * loading dialog and stops. Otherwise, a success with status 0 stores the bean and notifies
     * the view, and any other outcome goes to orderResException, which may schedule another call.
     */
    public void requestOrderRes(String orderToken) {
        String studentId = PreferenceUtil.getStr("student_id");
        if (TextUtils.isEmpty(studentId)) {
            if (mView != null) {
                mView.hideLoadingDialog();
            }
            return;
        }
        addSubscribe(
                NetHelper.getInstance().request(
                        API.requestOrderResScholarship(orderToken),
                        new NetSubscriber<BaseResponse<PurchaseOrderBean>>(mView, NetSubscriber.ACTION_NONE) {
                            @Override
                            public void onDataSuccess(BaseResponse<PurchaseOrderBean> response) {
                                super.onDataSuccess(response);
                                if (response != null && response.getData() != null) {
                                    if ("0".equals(response.getStatus())) {
                                        if (mView != null) {
                                            // Reporting is best-effort: any exception is swallowed
                                            // so that the view callback below still runs.
                                            try {
                                                Map<String, Object> map = new HashMap<String, Object>();
                                                map.put("url_api", "/v1/py/groupon/orderRes");
                                                // Reports the retries used so far. After two retries
                                                // queryTime is 1, so 3 - 1 = 2 is reported.
                                                map.put("polling_cout",(MAX_QUERY_COUNT - queryTime));
                                                // Ends the timer started under the same key in
                                                // doSaveOrder or doNewSaveOrder, which gives the
                                                // polling duration.
                                                map.put("polling_duration",FinishTimeHelper.Companion.end("PYComfirmOrderPresenterRequestOrderRes"));
                                                TalApm.reportRealTimeLog(map);
                                            } catch (Exception e) {
                                            }
                                            saveBean=response.getData();
                                            mView.getOrderResSucc(saveBean);
                                        }
                                    } else {
                                        orderResException(response, orderToken, response.getMsg());
                                    }

                                } else {
                                    orderResException(response, orderToken, response.getMsg());
                                }
                            }

                            @Override
                            public void onDataFailed(BaseResponse response) {
                                super.onDataFailed(response);
                                orderResException(response, orderToken, response.getMsg());
                            }

                        })
        );
    }

    /**
     * Chooses between retrying and giving up. A null response or status 500013 schedules another
     * poll; any other status hides the dialog and shows the server message in an error dialog.
     */
    private void orderResException(BaseResponse<PurchaseOrderBean> response, String orderToken, String msg) {
        if (response != null) {
            if ("500013".equals(response.getStatus())) {
                queryTimer(orderToken, msg);
            } else {
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.showErrorDialog(response.getMsg());
                }
            }
        } else {
            queryTimer(orderToken, msg);
        }
    }

    private void queryTimer(final String orderToken, final String msg) {
        // Trace from a reset: queryTime 3 gives retries at 2, 1 and 0, so there is at most one
        // initial request plus three retries. The next failure finds 0 and shows the error dialog
        // with msg.
        if (queryTime >= 1) {
            queryTime--;
            // Handler() binds to the Looper of the calling thread, so the retry runs on that
            // thread. The delay comes from DelayTimeHelper and uses the count after it has been
            // decremented.
            new Handler().postDelayed(() -> {
                requestOrderRes(orderToken);
            }, DelayTimeHelper.getDownDelayTimeInPYComfirmOrderPresenter(queryTime));

        } else {
            // Out of retries: the last server message goes to the error dialog.
            showErrorDialog(msg);
        }
    }

    @Override
    public void doSaveOrder(final SaveOrderBean bean) {
        // Returns without showing the loading dialog or calling the view when no student id is
        // stored.
        String studentId = PreferenceUtil.getStr("student_id");
        if (TextUtils.isEmpty(studentId)) {
            return;
        }
        mView.showLoadingDialog(XesApplicationUtil.application.getString(R.string.hk_paying));
        addSubscribe(API.doSaveOrderScholarship(bean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<SaveOrderResult>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<SaveOrderResult> data) {

                        SaveOrderResult saveOrderResult = data.getData();
                        if (saveOrderResult != null) {
                            // Resets the retry budget and starts the duration timer before the
                            // first poll, so each save begins with three retries and a fresh start
                            // time.
                            queryTime = MAX_QUERY_COUNT;
                            FinishTimeHelper.Companion.start("PYComfirmOrderPresenterRequestOrderRes");
                            requestOrderRes(saveOrderResult.orderToken);
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse data) {
                        // Uses the numeric status code here, not the string status compared
                        // elsewhere. Code 90580 hands the whole response to createOrderError; any
                        // other code shows its message.
                        if(data.getStatusCode()==90580){
                            mView.createOrderError(data);
                        }else {
                            mView.showErrorMsg(data.getMsg());
                        }
                    }
                }));
    }

    /**
     * Same flow as doSaveOrder but through the doNewSaveOrder endpoint. Its success path shares
     * queryTime and the timer key with doSaveOrder.
     */
    @Override
    public void doNewSaveOrder(final NewSaveOrderBean bean) {
        String studentId = PreferenceUtil.getStr("student_id");
        if (TextUtils.isEmpty(studentId)) {
            return;
        }
        mView.showLoadingDialog(XesApplicationUtil.application.getString(R.string.hk_paying));
        addSubscribe(API.doNewSaveOrder(bean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<SaveOrderResult>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<SaveOrderResult> data) {

                        SaveOrderResult saveOrderResult = data.getData();
                        if (saveOrderResult != null) {
                            queryTime = MAX_QUERY_COUNT;
                            FinishTimeHelper.Companion.start("PYComfirmOrderPresenterRequestOrderRes");
                            requestOrderRes(saveOrderResult.orderToken);
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse data) {
                        if(data.getStatusCode()==90580){
                            mView.createOrderError(data);
                        }else {
                            mView.showErrorMsg(data.getMsg());
                        }
                    }
                }));
    }

    /**
     * The orderId argument is passed as the second API parameter. On success the prompt info is
     * forwarded even if null, and business failures pass the full response to the view.
     */
    @Override
    public void getCheckOutPromptInfo(String channelId, String orderId) {
        addSubscribe(API.getCheckOutPromptInfo(channelId, orderId).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PayPromoteInfo>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<PayPromoteInfo> data) {
                        // The base subscriber's success handling runs first, before the view
                        // callback.
                        super.onDataSuccess(data);
                        PayPromoteInfo promptInfo = data.getData();
                        mView.getCheckOutPromptInfoSucc(promptInfo);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.getCheckOutPromptInfoFailure(response);
                    }
                }));

    }
}
