/*
 * Pairs a view and a presenter for a live preview. The presenter subscribes to a live by id, loads
 * that live's info and requests attention state. The view receives each result, and a separate
 * callback fires when loading the info fails.
 */
package com.elbevio.jazhanghui.activity.mvp.live.contract

import com.garrora.xes.app.resource.base.BaseView
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttenionRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveSubscribeBean

/**
 * 直播预告
 */
interface LiveSubscribeContract {

    interface IView : BaseView {
        fun liveSubscribeSucceed()
        fun onGetLiveInfoSucceed(info: LiveSubscribeBean)
        fun onGetLiveInfoFailed()
        fun liveAttentionSucceed(response: LiveAttentionResponse?)
    }

    interface IPresenter {
        fun liveSubscribe(liveId: String)
        fun getLiveInfoById(liveId:String)
        fun getAttention(requestBean: LiveAttenionRequestBean?)
    }
}
