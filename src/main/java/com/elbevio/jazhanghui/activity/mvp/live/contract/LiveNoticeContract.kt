/*
 * Declares the two sides of the live notice screen. The presenter fetches notice data for an area
 * and grade and subscribes to a broadcast. It reports each success back through the view's
 * callbacks.
 */
package com.elbevio.jazhanghui.activity.mvp.live.contract

import com.garrora.xes.app.resource.base.BaseView
import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean

/**
 * 直播通告
 */
interface LiveNoticeContract {

    interface IView : BaseView {
         fun getLiveNoticeDataSucceed(liveNoticeResponseBean:LiveNoticeResponseBean?)
        fun liveSubscribeSucceed(broadcastBean: BroadcastBean)
        fun getBusinessType(): String
    }

    interface IPresenter {
        fun getLiveNoticeData(areaId:String,gradeId:String)
        fun liveSubscribe(broadcastBean: BroadcastBean)
    }
}
