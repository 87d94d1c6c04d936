/*
 * Runs the scholarship refund flow against API on Rx schedulers, registering each subscription
 * through addSubscribe. getVerifyCode hands the code response to the view. submitRefund posts the
 * voucher and phone code and, when a usable async key comes back, starts a timer and hands off to
 * loopRefundResut. That method polls the result, retrying on status 40001 after a delay posted on
 * mHandler, until a poll succeeds or loopCount drops below zero. mView is dereferenced with !!, so
 * the view must stay attached while requests are in flight.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.presenter

import android.os.Handler

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.xesapm.TalApm
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.RxPresenter
import com.elbevio.jazhanghui.activity.common.http.api.API
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarShipLoopResultBean
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarShipSubmitResultBean
import com.elbevio.jazhanghui.activity.utils.DelayTimeHelper
import com.elbevio.jazhanghui.activity.utils.FinishTimeHelper
import com.elbevio.jazhanghui.activity.utils.RxUtil

import javax.inject.Inject

class ScholarshipRefundPresenter @Inject constructor(private val mApi: API) :
    RxPresenter<ScholarshipPreRefundContract.View>(), ScholarshipPreRefundContract.Presenter {

    override fun getVerifyCode() {
        addSubscribe(mApi.getCode("1")
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(object : NetSubscriber<BaseResponse<out Any?>?>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                override fun onDataSuccess(data: BaseResponse<out Any?>?) {
                    // onVerifyCode takes BaseResponse<Any>, so the projected nullable type is cast
                    // to it.
                    mView!!.onVerifyCode(data as BaseResponse<Any>)
                }

                // The server message is shown as a toast through the application context rather
                // than passed to the view.
                override fun onFailed(statusCode: Int, msg: String) {
                    ToastUtil.show(XesApplicationUtil.application, msg)
                }
            })
        )
    }

    override fun submitRefund(voucherId: String?, phoneCode: String) {
        // In this presenter, hideLoadingDialog is called only when polling gives up with loopCount
        // below zero.
        mView!!.showLoadingDialog()
        addSubscribe(mApi.commitScholarshipRefund(voucherId, phoneCode)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(object :
                NetSubscriber<BaseResponse<ScholarShipSubmitResultBean?>?>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                override fun onDataSuccess(data: BaseResponse<ScholarShipSubmitResultBean?>?) {
                    // Polling needs the async key, so a missing response, missing data, or a null
                    // or empty refundAsynKey ends the flow with the generic failure toast.
                    if (data == null || data.data == null || (data.data as ScholarShipSubmitResultBean).refundAsynKey.isNullOrEmpty()) {
                        ToastUtil.show(
                            XesApplicationUtil.application,
                            XesApplicationUtil.application.getString(R.string.do_oper_fail)
                        )
                    } else {
                        //开始轮训
                        mView!!.showLoadingDialog()
                        // The first successful poll ends this timer under the same key, so the
                        // logged duration spans every attempt and delay.
                        FinishTimeHelper.start("loopRefundResut")
                        // Starting at 3 allows up to four requests (loopCount 3, 2, 1 and 0)
                        // before the call with -1 gives up.
                        loopRefundResut(data.data!!.refundAsynKey, 3)
                    }
                }
            })
        )
    }

    override fun loopRefundResut(refundAsynKey: String, loopCount: Int) {
        // A negative loopCount means the attempts are used up, so no request is made, the dialog
        // is hidden and a failure toast is shown.
        if (loopCount < 0) {
            mView!!.hideLoadingDialog()
            ToastUtil.show(
                XesApplicationUtil.application,
                XesApplicationUtil.application.getString(R.string.do_oper_fail)
            )
        } else {
            addSubscribe(mApi.getScholarShipRefundCommitResut(refundAsynKey)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(object :
                    NetSubscriber<BaseResponse<ScholarShipLoopResultBean?>?>(mView, NetSubscriber.ACTION_NONE) {
                    override fun onDataSuccess(data: BaseResponse<ScholarShipLoopResultBean?>?) {
                        // The report is wrapped so that an exception from building or sending the
                        // log cannot stop the view from receiving the result.
                        try {
                            val paramsMap: MutableMap<String, Any> = HashMap()
                            paramsMap["url_api"] = "/xes/refund/scholarship/refundRes"
                            // Counts retries before this success: a success on the first request
                            // (loopCount 3) logs 0, and one on the fourth (loopCount 0) logs 3.
                            paramsMap["polling_cout"] = 3 - loopCount
                            paramsMap["polling_duration"] = FinishTimeHelper.end("loopRefundResut")
                            TalApm.reportRealTimeLog(paramsMap)
                        } catch (e: Exception) {
                        }
                        mView!!.onRefundResult(data as BaseResponse<ScholarShipLoopResultBean>)
                    }

                    override fun onDataFailed(data: BaseResponse<*>?) {
                        // On the last attempt (loopCount 0), any failure, whatever its status,
                        // goes straight to the call with -1 that gives up, with no delay.
                        if (loopCount <= 0) {
                            loopRefundResut(refundAsynKey, loopCount - 1)
                        } else if (data != null) {
                            // Only status 40001 is retried, after a delay that DelayTimeHelper
                            // derives from the next loopCount; any other status shows the server
                            // message and polling stops.
                            if (data.statusCode == 40001) {
                                mHandler.postDelayed(
                                    Runnable {
                                        loopRefundResut(
                                            refundAsynKey,
                                            loopCount - 1
                                        )
                                    },
                                    DelayTimeHelper.getDownDelayTimeInScholarshipRefundPresenter(
                                        loopCount - 1
                                    )
                                )
                            } else {
                                mView!!.showErrorMsg(data.msg)
                            }
                        } else {
                            // A null failure body stops polling and shows the generic failure
                            // text.
                            mView!!.showErrorMsg(
                                XesApplicationUtil.application.getString(
                                    R.string.do_oper_fail
                                )
                            )
                        }
                    }
                })
            )
        }
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the presenter, so delayed
     * retries run on that thread.
     */
    internal val mHandler: Handler = Handler()
}
