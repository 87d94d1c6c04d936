/*
 * Places a zero-price trial class order and carries it through to payment as a chain of network
 * callbacks. order creates the order, getOrderRes queries its result, and pay submits a
 * zero-amount payment built by getParam. While the result query answers with status 500013,
 * queryTimer re-runs it after a growing delay. Every request is handed to the presenter through
 * addSubscribe, and the retry budget lives in the singleton's queryTime counter, which order
 * resets, so orders running at the same time share one budget.
 */
package com.elbevio.classroom.mvp.room.util

import android.os.Handler
import android.os.Looper

import com.garrora.saas.corebusiness.network.NetSubscriber
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.net.NetHelper
import com.elbevio.classroom.mvp.room.model.ExperienceClassOrderBean
import com.elbevio.classroom.mvp.room.model.ExperienceClassOrderRequestBean
import com.elbevio.classroom.mvp.room.model.ExperiencePurchaseOrderBean
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeParams
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeResult
import com.elbevio.classroom.mvp.room.presenter.ClassRoomCourseContract
import com.elbevio.classroom.mvp.room.presenter.ClassRoomCoursePresenter
import com.elbevio.classroom.net.RoomApis
import com.elbevio.classroom.net.RoomNetManager

/**
 * 体验课下单类
 */
object ExperienceClassOrderUtil {

    /**
     * Remaining polling retries. order resets it to MAX_QUERY_COUNT and queryTimer decrements it
     * before each retry; being on a singleton, it is shared by every order in flight.
     */
    var queryTime = 3

    const val TAG = "ExperienceClassOrderUtil"

    /**
     * Retry budget per order; together with getDelayTime it allows at most three delayed
     * re-queries.
     */
    const val MAX_QUERY_COUNT = 3

    fun order(presenter: ClassRoomCoursePresenter,
              view: ClassRoomCourseContract.View?,
              classId: String,
              classType: String,
              onPaySuccess: (orderNumber: String, classId: String) -> Unit,
              onPayError: (msg: String) -> Unit) {
        LogUtil.d(TAG, "order")
        // Resetting here gives each new order the full retry budget, whatever an earlier order
        // left behind.
        queryTime = MAX_QUERY_COUNT
        //下单
        val subscribe = NetHelper.getInstance().request(
                (RoomNetManager.getInstance().api as RoomApis).zeroOrder(ExperienceClassOrderRequestBean(classId, classType)),
                object : NetSubscriber<BaseResponse<ExperienceClassOrderBean>>(view, NetSubscriber.ACTION_NONE) {
                    override fun onDataSuccess(bean: BaseResponse<ExperienceClassOrderBean>) {
                        LogUtil.d(TAG, "order response:$bean")
                        // A missing order number becomes an empty string rather than ending the
                        // chain, so the result query still runs with it.
                        val orderNo: String = bean.data?.orderNo ?: ""
                        // "1" is passed as isPromptlyApply and carried unchanged through every
                        // retry.
                        getOrderRes(presenter, view, orderNo, "1", classId, onPaySuccess, onPayError)
                    }

                    override fun onFailed(status: Int, errorMsg: String?) {
                        LogUtil.d(TAG, "order onFailed:$status->$errorMsg")
                        // A null error text becomes an empty string, so the callback always
                        // receives a non-null message.
                        onPayError(errorMsg ?: "")
                    }
                }
        )
        // The subscription is handed to the presenter, as with every request in this object.
        presenter.addSubscribe(subscribe)
    }

    private fun pay(response: ExperiencePurchaseOrderBean?,
                    presenter: ClassRoomCoursePresenter,
                    view: ClassRoomCourseContract.View?,
                    classId: String,
                    orderNo: String,
                    onPaySuccess: (orderNumber: String, classId: String) -> Unit,
                    onPayError: (msg: String) -> Unit) {

        val params = getParam(response)

        val subscribe = NetHelper.getInstance().request(
                (RoomNetManager.getInstance().api as RoomApis).payTrade(params),
                object : NetSubscriber<BaseResponse<PayTradeResult>>(view, NetSubscriber.ACTION_NONE) {

                    override fun onDataSuccess(response: BaseResponse<PayTradeResult>) {
                        LogUtil.d(TAG, "pay response:$response")
                        // getParam always sets exactly these two values, so with its params this
                        // branch reports success whenever the payment request itself succeeds.
                        if (params.orderAmount == "0" && params.payType == 106) {
                            //支付成功
                            PayTradeResult().payType = "106"
                            // The order number passed on is the token from the order step, not the
                            // one inside the purchase bean.
                            onPaySuccess(orderNo, classId)
                        } else {
                            onPayError(response.msg)
                        }
                    }

                    override fun onFailed(status: Int, errorMsg: String?) {
                        LogUtil.d(TAG, "pay onFailed:$status->$errorMsg")
                        onPayError(errorMsg ?: "")
                    }
                }
        )
        presenter.addSubscribe(subscribe)
    }

    private fun getParam(purchaseOrderBean: ExperiencePurchaseOrderBean?): PayTradeParams {

        val param = PayTradeParams()
        // A null bean leaves orderNo null and orderInfo empty.
        param.orderNo = purchaseOrderBean?.orderNo
        val goodsNames = StringBuffer()
        val goodsArray = purchaseOrderBean?.goodsArray
        if (goodsArray != null && !goodsArray.isEmpty()) {
            // Each class name is followed by a space: "Math" and "Art" give "Math Art ", which the
            // trim below turns into "Math Art".
            goodsArray
                    .indices
                    .forEach { goodsNames.append(goodsArray[it].xesclassName + " ") }
        }
        param.orderInfo = goodsNames.toString().trim()
        // Fixed pay type and amount; pay checks for exactly these values before reporting success.
        param.payType = 106
        param.orderAmount = "0"
        return param
    }

    /**
     *  查询订单结果
     */
    private fun getOrderRes(presenter: ClassRoomCoursePresenter,
                            view: ClassRoomCourseContract.View?,
                            orderToken: String,
                            isPromptlyApply: String,
                            classId: String,
                            onPaySuccess: (orderNumber: String, classId: String) -> Unit,
                            onPayError: (msg: String) -> Unit) {
        LogUtil.d(TAG, "getOrderRes")
        val subscribe = NetHelper.getInstance().request(
                (RoomNetManager.getInstance().api as RoomApis).getOrderRes(orderToken,isPromptlyApply),
                object : NetSubscriber<BaseResponse<ExperiencePurchaseOrderBean>>(view, NetSubscriber.ACTION_NONE) {

                    override fun onDataSuccess(response: BaseResponse<ExperiencePurchaseOrderBean>) {
                        LogUtil.d(TAG, "getOrderRes response:$response")
                        // Three outcomes: success moves on to payment, status 500013 schedules
                        // another query, and anything else ends in onPayError.
                        if (response.isSuccess) {
                            pay(response.data,presenter, view, classId, orderToken, onPaySuccess, onPayError)
                        } else if ("500013" == response.status) {
                            queryTimer(presenter, view, orderToken, isPromptlyApply, classId, onPaySuccess, onPayError)
                        } else {
                            //支付失败
                            onPayError(response.msg ?: "")
                        }
                    }

                    override fun onFailed(status: Int, errorMsg: String?) {
                        LogUtil.d(TAG, "getOrderRes onFailed:$status->$errorMsg")
                        // The same 500013 code also triggers a retry when it arrives as a failure
                        // status rather than in the response body.
                        if (status == 500013) {
                            queryTimer(presenter, view, orderToken, isPromptlyApply, classId, onPaySuccess, onPayError)
                        } else {
                            onPayError(errorMsg ?: "")
                        }
                    }
                }
        )
        presenter.addSubscribe(subscribe)
    }

    /**
     * 定时轮询
     */
    private fun queryTimer(presenter: ClassRoomCoursePresenter,
                           view: ClassRoomCourseContract.View?,
                           orderToken: String,
                           isPromptlyApply: String,
                           classId: String,
                           onPaySuccess: (orderNumber: String, classId: String) -> Unit,
                           onPayError: (msg: String) -> Unit) {
        // Once the counter reaches zero, polling stops and nothing further is scheduled.
        if (queryTime < 1) {
            return
        }
        // Decrementing before the delay is chosen gives, from a full budget of 3, indices 2, 1 and
        // 0. That means waits of 200, 500 and 2000 ms.
        queryTime--
        val delayTime = getDelayTime(queryTime)
        LogUtil.d(TAG, "postDelayed order :$delayTime")
        // Posting to the main looper runs the next query on the main thread after the delay,
        // whichever thread delivered the response.
        val mainThreadHandler = Handler(Looper.getMainLooper())
        mainThreadHandler.postDelayed({
            getOrderRes(presenter, view, orderToken, isPromptlyApply, classId, onPaySuccess, onPayError)
        }, delayTime)
    }

    /**
     * 获取延时时间
     */
    fun getDelayTime(downTime: Int): Long {
        val delay = arrayOf(2000L, 500L, 200L)
        // Any index outside 0..2 falls back to the middle value, 500 ms.
        return if (downTime < 0 || downTime >= 3) {
            delay[1]
        } else {
            delay[downTime]
        }
    }
}
