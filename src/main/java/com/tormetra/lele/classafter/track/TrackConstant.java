/*
 * Tracking points for the after-class settlement page: one page-exposure event and two click
 * events, each pairing an event key with a Chinese description.
 */
package com.tormetra.lele.classafter.track;

import com.tormetra.lele.lib_base.business.track.TrackPoint;

public class TrackConstant {

    public static final TrackPoint SETTLEMENT_VIEW_SUMMARY_PAGE = TrackPoint.N(
            "view_summaryPage", "课后结算页面曝光");

    public static final TrackPoint SETTLEMENT_CLICK_REWARD_PAGE_LEAVE_CLASS = TrackPoint.N(
            "click_rewardPageLeaveClass", "课后结算界面点击离开课堂");

    public static final TrackPoint SETTLEMENT_CLICK_LEAVE_CLAAS_IN_WIN = TrackPoint.N(
            "click_leaveClaasInWIn", "点击残忍离开");

}
