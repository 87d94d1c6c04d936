/*
 * Integer codes for live-room message kinds such as live end, likes, coupons and lucky draws, held
 * as plain int constants.
 */
package com.elbevio.jazhanghui.activity.mvp.live.liveAttachment;

public interface LiveAttachmentType {

    /** 直播结束 */
    int OFF_LIVE = 1;

    /** 老师推荐课程  */
    int RECOMMEND_CARD = 2;

    /** 用户点赞  */
    int LIKE = 3;

    /** 优惠券 */
    int COUPON = 4;

    /** 推荐课程上下线监控  */
    int RECOMMEND_CHANGED = 5;

    /** 抽奖 */
    int LUCKY_DRAW = 6;

    /** 直播间微信号管理  */
    int LIVE_WECHAT_CHANGED = 7;
}
