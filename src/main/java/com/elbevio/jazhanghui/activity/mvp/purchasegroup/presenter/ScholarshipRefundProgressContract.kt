/*
 * Pairs a view callback that receives scholarship refund progress with a presenter request keyed
 * by voucher id, so results return asynchronously.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter

import com.garrora.xes.app.resource.base.BasePresenter
import com.garrora.xes.app.resource.base.BaseView
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.ScholarshipRefundProgressInfo

/**
 *
 *  Describe: 学金恢复进度详情页contract
 **/
interface ScholarshipRefundProgressContract {
    interface View: BaseView {
        fun onScholshipRefundProgressInfo(response: ScholarshipRefundProgressInfo)
    }
    interface Presenter: BasePresenter<View> {
        /**
         * Returns nothing; the outcome reaches the view only through
         * onScholshipRefundProgressInfo.
         */
        fun getScholshipRefundProgressInfo(voucherId: String)
    }
}
