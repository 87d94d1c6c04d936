/*
 * Fetches one live broadcast's details, sets attention on it and subscribes to it. Each request
 * goes through NetHelper.getInstance().request with the injected API and a NetSubscriber
 * registered via addSubscribe. Results go to the LiveSubscribeContract view, and the class keeps
 * no state of its own. Attention and subscribe requests pass a fixed business type of "1" instead
 * of asking the view.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter

import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.jazhanghui.activity.base.RxPresenter
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber
import com.elbevio.jazhanghui.activity.common.http.api.API
import com.elbevio.jazhanghui.activity.mvp.live.contract.LiveSubscribeContract
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttenionRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveSubscribeBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveSubscribeRequestBean
import javax.inject.Inject

class LiveSubscribePresenter @Inject constructor(private val mAPI: API) : RxPresenter<LiveSubscribeContract.IView>(), LiveSubscribeContract.IPresenter {

    override fun getLiveInfoById(liveId: String) {
        mView.showLoadingDialog()
        // ERROR_NONE mode plus the onFailed override below route failures only to
        // onGetLiveInfoFailed.
        addSubscribe(NetHelper.getInstance().request(mAPI.getLiveInfoById(liveId), object : NetSubscriber<BaseResponse<LiveSubscribeBean>>(mView, NetSubscriber.ERROR_NONE) {
            override fun onDataSuccess(response: BaseResponse<LiveSubscribeBean>?) {
                // No super call here, and when data is null the view is told neither success nor
                // failure.
                if (response?.data != null) mView.onGetLiveInfoSucceed(response.data!!)
            }

            override fun onFailed(code: Int, message: String?) {
                mView.onGetLiveInfoFailed()
            }
        }))
    }

    override fun getAttention(requestBean: LiveAttenionRequestBean?) {
        // No loading dialog is shown here, unlike getLiveInfoById.
        addSubscribe(NetHelper.getInstance().request(mAPI.setLiveAttention("1", requestBean),
                object : NetSubscriber<BaseResponse<LiveAttentionResponse>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    override fun onDataSuccess(response: BaseResponse<LiveAttentionResponse>?) {
                        // Skips the callback when no view is attached; otherwise data is passed on
                        // even if null.
                        if (mView == null) return
                        mView.liveAttentionSucceed(response?.data)
                    }
                }))
    }

    override fun liveSubscribe(liveId: String) {
        val requestBean = LiveSubscribeRequestBean()
        requestBean.liveId = liveId

        addSubscribe(NetHelper.getInstance().request(mAPI.liveSubscribe("1", requestBean),
                object : NetSubscriber<BaseResponse<Any>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    override fun onDataSuccess(response: BaseResponse<Any>?) {
                        super.onDataSuccess(response)
                        // Success carries no payload; the caller already holds the liveId it asked
                        // for.
                        mView.liveSubscribeSucceed()
                    }
                }))
    }
}
