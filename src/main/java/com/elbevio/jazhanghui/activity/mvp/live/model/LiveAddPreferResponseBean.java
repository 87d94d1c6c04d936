/*
 * Live-room counters, assistant contact and lucky-draw card. Extending LiveCouponStatusBean adds
 * the coupon fields and its luckyCode-based equality.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

public class LiveAddPreferResponseBean extends LiveCouponStatusBean {

    public String wxAssistant; //微信助教

    public int preferNum; //点赞数

    public int viewNum; //观看数

    public String liveId; //直播id

    public String courseId;

    public int operationNum;

    public int recommendCount; //老师推荐课程数量 ,大于0的时候显示角标

    public LuckyDrawResponseBean luckyDraw; //抽奖卡片，用于拉取中奖名单

}
