/*
 * Holds the incentive module's tracking points as static final TrackPoint constants. Each one
 * pairs an event key string with a readable Chinese description for the group info panel or the PK
 * star bean summary screen.
 */
package com.tormetra.lele.incentive.track;

import com.tormetra.lele.lib_base.business.track.TrackPoint;

public class TrackConstant {

    //APP滑动切换PK小组信息面板埋点
    public static final TrackPoint CLICK_SWICTH_GROUP_PAGE = TrackPoint.N("click_swicthGroupPage","滑动切换小组信息面板");
    //点击小组信息面板处查看宝箱
    public static final TrackPoint CLICK_CHECK_BOX = TrackPoint.N("click_checkBox", "点击小组信息面板处查看宝箱");
    //APP小组信息面板宝箱进度解锁
    public static final TrackPoint CLICK_UNLOCK_BOX = TrackPoint.N("click_unlockBox", "小组信息面板宝箱进度解锁");
    //PK游戏星豆结算界面曝光
    public static final TrackPoint VIEW_STAR_BEAN_SUMMARY = TrackPoint.N("view_starBeanSummary", "PK游戏星豆结算界面曝光");
}
