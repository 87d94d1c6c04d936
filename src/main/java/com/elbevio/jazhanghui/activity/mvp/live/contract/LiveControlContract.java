/*
 * Declares the MVP pair for the live feed screen. The view interface supplies the business type
 * and receives config, room detail, notice and live or short video results, with separate failure
 * callbacks carrying a message. The presenter interface declares the matching requests, which take
 * area and grade ids or a short video request bean.
 */
package com.elbevio.jazhanghui.activity.mvp.live.contract;

import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveShortVideoRequestBean;

import java.util.List;

public interface LiveControlContract {
    interface IView extends BaseView {
        void getConfigFinish();

        void getLiveRoomDetailsCallback(List<LiveRoomDetailResponseBean> list);

        void getLiveNoticeDataSucceed(LiveNoticeResponseBean liveNoticeResponseBean);

        String getBusinessType();

        void getShortVideoFailed(String errerMsg);

        void geLiveAndShortFailed(String errerMsg);

        void geLiveAndShortVideoSucceed(LiveAndShortVideoBean liveAndShortVideoBean);

        void getShortVideoSucceed(LiveAndShortVideoBean liveAndShortVideoBean);
    }

    interface IPresenter {
        void getLiveConfig();

        void getLiveRoomDetails(String areaId, String gradeId);

        void getLiveNoticeData(String areaId, String gradeId);

        /**
         * This is the only request that takes both area and grade ids and a short video request
         * bean.
         */
        void getLiveDetailAndShortVideo(String areaId, String gradeId,LiveShortVideoRequestBean liveShortVideoRequestBean);

        void getShortVideo(LiveShortVideoRequestBean liveShortVideoRequestBean);
    }
}
