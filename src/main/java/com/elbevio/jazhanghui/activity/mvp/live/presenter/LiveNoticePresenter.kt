/*
 * Loads the live notice list and subscribes the user to one broadcast, reporting results to the
 * LiveNoticeContract view. Each call shows the loading dialog, builds a request bean, runs the API
 * observable through RxUtil.rxSchedulerHelper and registers a NetSubscriber with addSubscribe.
 * Notice loading uses the SHOW_ERROR_VIEW error mode, while subscribing uses SHOW_ERROR_TOAST. The
 * only state kept between calls is the reused notice request bean.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.jazhanghui.activity.base.RxPresenter
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber
import com.elbevio.jazhanghui.activity.common.http.api.API
import com.elbevio.jazhanghui.activity.mvp.live.contract.LiveNoticeContract
import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveSubscribeRequestBean
import com.elbevio.jazhanghui.activity.utils.RxUtil
import javax.inject.Inject

class LiveNoticePresenter @Inject constructor(private val mApi: API) : RxPresenter<LiveNoticeContract.IView>(), LiveNoticeContract.IPresenter {
    /**
     * Kept across calls and rewritten by getLiveNoticeData, so each notice request sends the most
     * recent area and grade.
     */
    private var liveNoticeRequestBean: LiveNoticeRequestBean? = LiveNoticeRequestBean()

    override fun getLiveNoticeData(areaId: String, gradeId: String) {
        // The null branch rebuilds the bean before filling it, so both paths end with the same two
        // fields set.
        if (liveNoticeRequestBean != null) {
            liveNoticeRequestBean!!.areaCode = areaId
            liveNoticeRequestBean!!.gradeId = gradeId
        } else {
            liveNoticeRequestBean = LiveNoticeRequestBean()
            liveNoticeRequestBean!!.areaCode = areaId
            liveNoticeRequestBean!!.gradeId = gradeId
        }
        mView.showLoadingDialog()
        addSubscribe(mApi.getLiveNotice(mView.getBusinessType(), liveNoticeRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(object : NetSubscriber<BaseResponse<LiveNoticeResponseBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    override fun onDataSuccess(response: BaseResponse<LiveNoticeResponseBean>?) {
                        super.onDataSuccess(response)
                        // Runs the base handler first, then passes data on even when the response
                        // or its data is null.
                        mView.getLiveNoticeDataSucceed(response?.data)
                    }
                }))
    }

    override fun liveSubscribe(broadcastBean: BroadcastBean) {
        mView.showLoadingDialog()
        val requestBean = LiveSubscribeRequestBean()
        requestBean.liveId = broadcastBean.liveId.toString()
        addSubscribe(mApi.liveSubscribe(mView.getBusinessType(), requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(object : NetSubscriber<BaseResponse<Any>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    override fun onDataSuccess(response: BaseResponse<Any>?) {
                        super.onDataSuccess(response)
                        // Hands back the same broadcastBean the caller passed in, so the view
                        // knows which item was subscribed.
                        mView.liveSubscribeSucceed(broadcastBean)
                    }
                }))
    }
}
