/*
 * Checkout presenter that turns each view request into an API call handled by a NetSubscriber,
 * registers it with addSubscribe and reports the outcome through CheckstandContract.View
 * callbacks. Most calls go through RxUtil.rxSchedulerHelper, while payTrade and getClientIp use
 * NetHelper.request. checkPayState is the only handler that checks the shared mView field for
 * null. getSohuIp runs IpUtil on a plain thread and posts the result back on the activity's UI
 * thread.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import android.app.Activity;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.AliPayStateBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.FutureModel;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayChannelListBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayPromoteInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeParams;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeResult;
import com.elbevio.jazhanghui.activity.utils.IpUtil;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class CheckstandPresenter extends RxPresenter<CheckstandContract.View> implements CheckstandContract.Presenter {
    /**
     * This field shadows the API type name, so calls such as API.payTrade below are instance calls
     * on the injected service.
     */
    private API API;


    /**
     * Built by CheckstandPresenter_Factory, which runs member injection after this constructor
     * returns.
     */
    @Inject
    public CheckstandPresenter(API API){
        this.API = API;
    }


    /**
     *	获得可用的支付渠道
     */
    public void getFoldChannel( double amount, String productId, int currency) {
        // The amount is cast to int, which truncates toward zero, e.g. 99.9 becomes 99 and -1.5
        // becomes -1.
        addSubscribe(API.getFoldPayChannelList((int) amount, productId, currency)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PayChannelListBean>>(mView, 1) {
                    @Override
                    public void onDataSuccess(BaseResponse<PayChannelListBean> models) {
                        super.onDataSuccess(models);
                        PayChannelListBean listBean = models.getData();
                        mView.onGetFoldChannelSucc(listBean);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        // Data failures skip the superclass handler and pass only the server
                        // message to the view.
                        mView.onGetFoldChannelFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onNetFailed(int errorCode, String errorMessage) {
                        // Network failures get only the superclass handling, and no channel
                        // callback reaches the view.
                        super.onNetFailed(errorCode, errorMessage);
                    }
                })
        );
    }


    /**
     * 通过流水号不断询问后台获得该笔订单支付结果
     */
    @Override
    public void checkPayState(String orderNo, final Long count, final int payTypeName, int payChannel) {
        // Makes a single status request; count must be non-null because comparing it with 2
        // unboxes it, and only count 2 lets a 60008 error or an unpaid status reach the view.
        addSubscribe(API.getCMBAndZhongXinPayState(orderNo, payTypeName, payChannel)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<AliPayStateBean>>(mView, 4) {

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        super.onFailed(code, errorMsg);
                        // Errors other than 60008 always close the dialog and report cancellation,
                        // while a 60008 error does so only when count is 2; code 60008 with count
                        // 1 gets only the superclass handling.
                        if(code != 60008||count == 2){
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.checkPayStateCancle(payTypeName);
                                mView.showErrorMsg(errorMsg);
                            }
                        }

                    }

                    @Override
                    public void onDataSuccess(BaseResponse<AliPayStateBean> value) {
                        // The loading dialog closes on every successful response, before the
                        // status is inspected.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (value.getData() != null) {
                                AliPayStateBean pay = value.getData();
                                // payStatus 0 or 1 means not yet paid; any other value, or a
                                // response with no data, counts as success.
                                if (pay.payStatus == 1 || pay.payStatus == 0) {//支付失败或者支付过程中
                                    // 进入就是处理中
                                    if (count == 2) {

                                        // When count is not 2, an unpaid status sends no callback
                                        // to the view.
                                        mView.checkPayStateOnGoing(pay.tips_msg);
                                    }
                                } else {
                                    mView.checkPayStateSuccess(payTypeName);

                                }
                            } else {
                                mView.checkPayStateSuccess(payTypeName);

                            }

                        }
                    }
                })
        );
    }

    @Override
    public void payTrade(final PayTradeParams params) {
         // Sent through NetHelper.request instead of the scheduler compose used by the other API
         // calls.
         addSubscribe(NetHelper.getInstance()
                .request(API.payTrade(params),
                        new NetSubscriber<BaseResponse<PayTradeResult>>(mView, 1) {
                            @Override
                            public void onDataFailed(BaseResponse baseResponse) {
                                    // Reports only the server message; no superclass handling runs
                                    // for data failures here.
                                    mView.onPayTradeFail(baseResponse.getMsg());
                            }

                            @Override
                            public void onNetFailed(int errorCode, String errorMessage) {
                                super.onNetFailed(errorCode, errorMessage);
                            }

                            @Override
                            public void onDataSuccess(BaseResponse<PayTradeResult> baseResponse) {
                                super.onDataSuccess(baseResponse);
                                // A zero amount with payType 106 succeeds with a fresh result
                                // holding only payType "106", ignoring any response data; "0.00"
                                // does not match, since equals compares exact strings, and a null
                                // orderAmount throws.
                                if (params.orderAmount.equals("0") && params.payType == 106) {
                                    PayTradeResult payTradeResult = new PayTradeResult();
                                    payTradeResult.payType = "106";
                                    mView.onPayTradeSucc(payTradeResult);
                                } else {
                                PayTradeResult payTradeResult = baseResponse.getData();
                                if (payTradeResult != null) {
                                    // Replaces whatever payType the server sent with the request's
                                    // value, e.g. payType 3 becomes "3".
                                    payTradeResult.payType = String.valueOf(params.payType);
                                    mView.onPayTradeSucc(payTradeResult);
                                }else {
                                    // A success response without data is reported as a failure
                                    // carrying the response message.
                                    mView.onPayTradeFail(baseResponse.getMsg());
                                }
                                }

                            }
                        }
                ));
    }





    @Override
    public void getCheckOutPromptInfo(String orderNo, String paymentChannel) {
        addSubscribe(API.getCheckOutPromptInfo(orderNo, paymentChannel)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PayPromoteInfo>>(mView, 1) {

                    @Override
                    public void onDataSuccess(BaseResponse<PayPromoteInfo> baseResponse) {
                        super.onDataSuccess(baseResponse);
                        PayPromoteInfo listBean = baseResponse.getData();
                        // Null data is dropped, so the view gets no callback in that case.
                        if (listBean != null) {
                            mView.getCheckOutPromptInfoSucc(listBean);
                        }
                    }


                })
        );
    }



    @Override
    public void getClientIp() {
        addSubscribe(NetHelper.getInstance()
                .request(API.getClientIp(), new NetSubscriber<BaseResponse<String>>(mView, 3) {
                    @Override
                    public void onDataSuccess(BaseResponse<String> ip) {
                        super.onDataSuccess(ip);
                        mView.onGetIp(ip.getData());
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        super.onFailed(code, errorMsg);
                        // On failure the view still gets onGetIp, with an empty string.
                        mView.onGetIp("");
                    }


                }));

    }

    @Override
    public void getSohuIp(Activity activity) {
        // Runs IpUtil.getOutNetIP on a new plain thread rather than an Rx subscription, so this
        // work is not registered with addSubscribe.
        new Thread(() -> {
            String ip = IpUtil.getOutNetIP(activity,0);
            // Posts the result with runOnUiThread so onGetSohuIp runs on the main thread; the
            // lambdas keep the activity reference until the lookup returns.
            activity.runOnUiThread(() ->{
                mView.onGetSohuIp(ip);
            });
        }).start();
    }




    @Override
    public void newSaveOrder(String courseNo, String orderNo) {
        // The dialog opens before subscribing, and neither override below closes it.
        mView.showLoadingDialog(XesApplicationUtil.application.getString(R.string.hk_paying));
        // The third argument is always an empty string.
        addSubscribe(API.newSaveOrder(courseNo, orderNo,"")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<SaveOrderResult>>(mView, 1) {


                    @Override
                    public void onDataSuccess(BaseResponse<SaveOrderResult> results) {
                        // The data is passed on as returned, without a null check.
                        mView.newSaveOrderSucess(results.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        // Status code 90580 goes to newSaveOrderFail; every other data failure
                        // only shows the server message.
                        if(baseResponse.getStatusCode() == 90580){
                            mView.newSaveOrderFail();
                        }else {
                            mView.showErrorMsg(baseResponse.getMsg());
                        }
                    }
                })
        );
    }
    @Override
    public void getFuturePayUrl(final String payType, final String payTraderNo, final String clientIp) {
        // The payment channel, client type CS1000 and return link are fixed here; only payType,
        // the order number and the client IP vary per call.
        addSubscribe(API.futurePayUrl(payType, payTraderNo, ValueMap.PaymentChannel.payment_channel_yinlianzhongxin, "CS1000", clientIp, "exampleapp://payback.example")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<FutureModel>>(mView, 1) {


                    @Override
                    public void onDataSuccess(BaseResponse<FutureModel> results) {
                        // Null data is ignored, so no callback fires.
                        if (results.getData() != null) {
                            FutureModel model = results.getData();
                            mView.getFuturePayUrlSucc(model);
                        }
                    }
                })
        );
    }

    @Override
    public void checkOnstartAlipayState(String orderNo, final boolean shouldToast, int payType) {
        // Only success is overridden here; failures fall through to NetSubscriber's own handling.
        addSubscribe(API.getPayState(orderNo, shouldToast, payType)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse value) {
                        mView.checkOnstartAlipayStateSucc();
                    }
                })
        );

    }


}
