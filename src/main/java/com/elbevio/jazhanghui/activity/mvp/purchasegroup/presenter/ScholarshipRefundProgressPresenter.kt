/*
 * Fetches refund progress for one voucher from the API and delivers it to the view. The request
 * applies RxUtil's scheduler transform, subscribes with a NetSubscriber given mView and
 * SHOW_ERROR_VIEW, then registers the subscriber via addSubscribe.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.jazhanghui.activity.base.RxPresenter
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber
import com.elbevio.jazhanghui.activity.common.http.api.API
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.ScholarshipRefundProgressInfo
import com.elbevio.jazhanghui.activity.utils.RxUtil
import javax.inject.Inject

/**
 *
 *  Describe: 学金恢复进度详情页presenter
 **/
class ScholarshipRefundProgressPresenter @Inject constructor(api: API)
    : RxPresenter<ScholarshipRefundProgressContract.View>(), ScholarshipRefundProgressContract.Presenter{

    var mAPI: API = api

    override fun getScholshipRefundProgressInfo(voucherId: String) {
        val subscriber = mAPI.getScholarShipRefundProgressInfo(voucherId)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(object : NetSubscriber<BaseResponse<ScholarshipRefundProgressInfo>>(mView, NetSubscriber.SHOW_ERROR_VIEW){
                override fun onDataSuccess(response: BaseResponse<ScholarshipRefundProgressInfo>?) {
                    // A null response stops here silently, so the view's callback runs only when
                    // onDataSuccess receives a non-null response.
                    response?.let{
                        mView.onScholshipRefundProgressInfo(it.data)
                    }
                }
            })
        addSubscribe(subscriber)
    }
}
