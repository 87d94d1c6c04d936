/*
 * Pairs a view and a presenter for a short video list. The presenter loads videos from a request
 * bean and loads live notice data for an area and grade. The view receives the list, a failure
 * message or the notice data, and supplies a business type string.
 */
package com.elbevio.jazhanghui.activity.mvp.live.contract

import com.garrora.xes.app.resource.base.BaseView
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveShortVideoRequestBean

/**
 * 短视频列表
 */
interface ShortVideoListContract {

    interface IView : BaseView {
         fun getShortVideoListSuccess(videoBean:LiveAndShortVideoBean?)
        fun getShortVideoFailed(msg:String?)
         fun getLiveNoticeDataSucceed(liveNoticeResponseBean:LiveNoticeResponseBean?)
        fun getBusinessType(): String
    }

    interface IPresenter {
         fun getShortVideoList(requestBean: LiveShortVideoRequestBean)
        fun getLiveNoticeData(areaId:String,gradeId:String)
    }
}
