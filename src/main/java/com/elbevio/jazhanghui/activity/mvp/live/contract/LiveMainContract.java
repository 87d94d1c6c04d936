/*
 * Declares the MVP pair for a single live room page. The presenter interface covers room detail,
 * likes and view counts, chat room URL, token lookup, live status, recommendations, follow, lucky
 * draw, icon list, remain time and coupons. The view interface receives the results, either as
 * typed response beans or as a raw BaseResponse for the token and for coupon failures. It also
 * exposes its business type and lucky draw entrance view. Several pairs carry an extra int or
 * String argument alongside the response, such as a type, tag or from value.
 */
package com.elbevio.jazhanghui.activity.mvp.live.contract;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;
import com.elbevio.jazhanghui.activity.mvp.live.model.IconListBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttenionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveChatRoomUrlRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveChatRoomUrlResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveLuckyDrawRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRemainRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LuckyDrawResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.PrizeBean;
import com.elbevio.jazhanghui.activity.mvp.live.view.LiveLuckyEntranceView;
import com.garrora.xes.app.message.model.NimTokenReq;

import java.util.List;

public interface LiveMainContract {
    interface IView extends BaseView {
        void getLiveRoomDetailCallback(LiveRoomDetailResponseBean response);

        /**
         * Receives an int type next to the response, the same shape as the int taken by
         * getPreferNumAndViewNum.
         */
        void getPreferNumAndViewNumCallback(LiveAddPreferResponseBean response, int type);

        void addPreferCallback(LiveAddPreferResponseBean response);

        void getChatRoomUrlCallback(LiveChatRoomUrlResponseBean response);

        /**
         * Receives the whole BaseResponse rather than an unwrapped bean.
         */
        void getOldTokenInfo(BaseResponse<NimTokenResult> response);

        LiveLuckyEntranceView getLuckEntranceView();

        String getBusinessType();

        void getLiveStatusCallback(int type);

        void getRecommeneListSucc(List<LiveRecommendListBean> response);

        /**
         * The int tag mirrors the int parameter of getAttention in the presenter.
         */
        void getAttentionSucc(LiveAttentionResponse response, int tag);

        void getIconListSucc(IconListBean response);

        void postLuckyDrawCallback(PrizeBean response);

        /**
         * A single callback both shows and hides the entrance, chosen by isShow.
         */
        void showLuckyDrawEntrance(boolean isShow, LuckyDrawResponseBean response);

        void getLuckyDrawDetailCallback(LuckyDrawResponseBean response);

        /**
         * The from string matches the from argument of getCoupon.
         */
        void onGetCouponSucc(LiveCouponResponseBean item, String from);

        /**
         * On failure the raw BaseResponse is passed on, so the view can read its fields directly.
         */
        void onGetCouponFail(BaseResponse response, String from);
    }

    interface IPresenter {
        void getLiveRoomDetail(String areaId, String gradeId);

        void getPreferNumAndViewNum(LiveAddPreferRequestBean requestBean, int type);

        void addPrefer(LiveAddPreferRequestBean requestBean);

        void getChatRoomUrl(LiveChatRoomUrlRequestBean requestBean);

        void getOldToken(NimTokenReq nimTokenReq);

        void getLiveStatus(String businessId);

        void getRecommeneList(LiveRecommendListRequestBean liveRecommendListRequestBean);

        /**
         * Takes only a business id, and unlike getPreferNumAndViewNum it has no view callback
         * declared for it.
         */
        void updateViewNum(String businessId);

        /**
         * Has no matching view callback in this contract.
         */
        void saveRemainTime(LiveRemainRequestBean liveRemainRequestBean);

        void getAttention(LiveAttenionRequestBean liveAttenionRequestBean, int type);

        void getLiveLuckyDrawDetailInfo(LiveLuckyDrawRequestBean liveLuckyDrawRequestBean);

        void postLiveLuckyDraw(LiveLuckyDrawRequestBean liveLuckyDrawRequestBean);

        void getIconList(LiveRecommendListRequestBean liveRecommendListRequestBean);

        /**
         * Takes no arguments, unlike getCoupon.
         */
        void checkCoupon();

        void getCoupon(String type, String businessType, String from);
    }
}
