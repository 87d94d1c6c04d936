/*
 * Declares the MVP contract for scholarship refunds: the presenter requests a verification code,
 * submits the refund and polls its asynchronous result, and the view receives each outcome.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.presenter

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.BasePresenter
import com.garrora.xes.app.resource.base.BaseView
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarShipLoopResultBean

interface ScholarshipPreRefundContract {
    interface Presenter : BasePresenter<View> {
        //获取验证码
        fun getVerifyCode()

        //提交退费
        fun submitRefund(voucherId: String?, phoneCode: String)

        //获取退费结果
        fun loopRefundResut(refundAsynKey: String, loopCount: Int)
    }

    interface View : BaseView {
        /**
         * Receives the verification-code response, whose payload is left untyped.
         */
        fun onVerifyCode(data: BaseResponse<Any>)

        //提交退费结果
        fun onRefundResult(data: BaseResponse<ScholarShipLoopResultBean>)
    }
}
