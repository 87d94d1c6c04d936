/*
 * Pairs the checkout presenter and view contracts. The view calls Presenter methods to fetch
 * client IPs, create orders, obtain third party payment parameters, start a payment and check
 * payment status. The presenter answers through View callbacks for success, cancellation, ongoing
 * state or failure. CheckstandPresenter implements Presenter. onGetFoldChannelSucc and
 * onGetFoldChannelFail answer its getFoldChannel method, which this contract does not declare.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import android.app.Activity;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.FutureModel;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayChannelListBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayPromoteInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeParams;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeResult;

public interface CheckstandContract {

    /**
     * Some parameter names differ in CheckstandPresenter: checkPayState's payTraderNo is named
     * orderNo there and checkOnstartAlipayState's month is named shouldToast, and both are passed
     * unchanged to the API.
     */
    interface Presenter extends BasePresenter<CheckstandContract.View> {
        /**
         * 获取ip
         */
        void getClientIp();

        /**
         * 搜狐获取ip
         * @param activity
         */
        void getSohuIp(Activity activity);


        /**
         * 生成订单
         * @param courseNo
         * @param orderNo
         */
        void newSaveOrder(String courseNo, String orderNo);

        /**
         * 获取第三方支付参数
         * @param payType
         * @param payTraderNo
         * @param clientIp
         */
        void getFuturePayUrl(String payType, String payTraderNo, String clientIp);


        /**
         *  银联中信，
         *  获取九州，华夏，招商银行支付状态
         */
        void checkPayState(String payTraderNo, Long count, int payTypeName, int payChannel);

        /**
         * 获取专属顾问，二维码，优惠期限等信息
         * @param payTraderNo
         * @param paymentChannel
         */
       void getCheckOutPromptInfo(String payTraderNo, String paymentChannel);


        /**
         * // 支付
         *
         * @param param
         *            参数
         */
        void payTrade(PayTradeParams param);

        /**
         *  支付宝支付
         *  回到app调用sdk
         * @param orderNo
         * @param month
         * @param payType
         */
        void checkOnstartAlipayState(String orderNo, boolean month, int payType);

    }

    /**
     * Callbacks invoked by CheckstandPresenter; onGetSohuIp is posted to the UI thread through
     * Activity.runOnUiThread, and onGetIp gets an empty string when the IP request fails.
     */
    interface View extends BaseView {
        /**
         * 获取ip
         */
        void onGetIp(String ip);


        /**
         * 搜狐获取ip
         * @param ip
         */
        void onGetSohuIp(String ip);


        /**
         * 客户端生成订单
         * @param results
         */
        void newSaveOrderSucess(SaveOrderResult results);

        /**
         * 新订单状态改变，刷新订单
         */
        void refreshOrder();

        /**
         * 新生成订单失败
         */
        void newSaveOrderFail();

        /**
         * 获取第三方支付参数
         * @param model
         */
        void getFuturePayUrlSucc(FutureModel model);

        /**
         * 获取专属顾问，二维码，优惠期限
         * @param info
         */
        void getCheckOutPromptInfoSucc(PayPromoteInfo info);

        /**
         * 银联中信，
         */
        void checkPayStateSuccess(int payTypeName);

        /**
         * 获取九州，华夏，招商银行支付状态，取消支付
         */
        void checkPayStateCancle(int payTypeName);

        /**
         * 获取九州，华夏，招商银行支付状态,支付中
         */
        void checkPayStateOnGoing(String msg);


        /**
         *	获得可用的支付渠道
         */
        void onGetFoldChannelSucc(PayChannelListBean model);
        /**
         * Receives the server message when the channel list request returns a data failure.
         */
        void onGetFoldChannelFail(String err);

        /**
         * The result's payType holds the requested numeric payType as a string; for a zero amount
         * type 106 request it is a fresh result holding only payType.
         */
        void onPayTradeSucc(PayTradeResult result);
        /**
         * Called with the server message on a data failure, or when a successful response carries
         * no data.
         */
        void onPayTradeFail(String err);

        /**
         * 支付宝支付
         */
        void checkOnstartAlipayStateSucc();

    }


}
