/*
 * Loads a page of short videos and the live notice list for the ShortVideoListContract view. Each
 * runs an API observable through RxUtil.rxSchedulerHelper and is registered with addSubscribe. No
 * state is held between calls, since each request bean is supplied or built fresh. Both flows
 * report null to the view rather than skipping the callback. A failed notice request also arrives
 * through the success callback as null.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.jazhanghui.activity.base.RxPresenter
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber
import com.elbevio.jazhanghui.activity.common.http.api.API
import com.elbevio.jazhanghui.activity.mvp.live.contract.ShortVideoListContract
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveShortVideoRequestBean
import com.elbevio.jazhanghui.activity.utils.RxUtil
import javax.inject.Inject

class ShortVideoListPresenter @Inject constructor(var mApi: API) : RxPresenter<ShortVideoListContract.IView>(), ShortVideoListContract.IPresenter {

    override fun getShortVideoList(requestBean: LiveShortVideoRequestBean) {
        // Only the first page puts the view in its loading state; later pages load without it.
        if (requestBean.page == 1) {
            mView.stateLoading()
        }

        // Falls back to business type "1" when no view is attached.
        addSubscribe(mApi.getShortVideo(if (mView != null) mView.getBusinessType() else "1", requestBean).compose(RxUtil.rxSchedulerHelper()).subscribeWith(object : NetSubscriber<BaseResponse<LiveAndShortVideoBean>>(mView) {

            override fun onDataSuccess(response: BaseResponse<LiveAndShortVideoBean>?) {
                mView?.let {
                    // Both branches call the success callback; a missing response or data gives
                    // null, so an empty body still reaches getShortVideoListSuccess(null).
                    if (response?.data != null) {
                        it.getShortVideoListSuccess(response!!.data)
                    } else {
                        it.getShortVideoListSuccess(null)
                    }
                }


            }

            override fun onFailed(code: Int, message: String?) {
                // Base failure handling runs first, then the view gets the message, which may be
                // null.
                super.onFailed(code, message)
                mView?.let {
                    it.getShortVideoFailed(message)
                }

            }
        }))
    }

    override fun getLiveNoticeData(areaId: String, gradeId: String) {
        // Built fresh per call, unlike LiveNoticePresenter, which reuses one bean.
        val liveNoticeRequestBean = LiveNoticeRequestBean()
        liveNoticeRequestBean.areaCode = areaId
        liveNoticeRequestBean.gradeId = gradeId

        addSubscribe(mApi.getLiveNotice(mView.getBusinessType(), liveNoticeRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(object : NetSubscriber<BaseResponse<LiveNoticeResponseBean>>(mView) {
                    override fun onDataSuccess(response: BaseResponse<LiveNoticeResponseBean>) {
                        super.onDataSuccess(response)
                        if (mView == null) return
                        mView.getLiveNoticeDataSucceed(response.data)
                    }

                    // A failed response is reported through the success callback with null, so the
                    // view cannot tell a failure from an empty notice list.
                    override fun onDataFailed(response: BaseResponse<*>?) {
                        super.onDataFailed(response)
                        if (mView == null) return
                        mView.getLiveNoticeDataSucceed(null)
                    }
                }))
    }
}
