/*
 * Central registry of in-class and after-class tracking points, kept as public static final
 * constants grouped by feature: pre-class check, after-class settlement, speaking, in-class hints,
 * question album and in-class help. Each constant is built once through TrackPoint.N from an event
 * key and a Chinese description, so callers share one instance per event instead of repeating the
 * key strings.
 */
package com.tormetra.lele.lele_sdk.track;

import com.tormetra.lele.lib_base.business.track.TrackPoint;

/**
 * 课中、课后对应埋点统一注册
 *
 */
public class TrackConstant {
    /**  课前检测 */
    public static final TrackPoint PREPARE_CHECK_VIEW_KRDP9PQL = TrackPoint.N("view_krdp9pqL", "课前检测界面曝光");
    /**
     * Click point in the pre-class check group, paired with the view point above it.
     */
    public static final TrackPoint PREPARE_CHECK_CLICK_MECIENKN = TrackPoint.N("click_MEcIeNkN", "课前检测点击");

    /**  课后结算 */
    public static final TrackPoint SETTLEMENT_VIEW_SUMMARY_PAGE = TrackPoint.N("view_summaryPage", "课后结算页面曝光");
    public static final TrackPoint SETTLEMENT_CLICK_REWARD_PAGE_LEAVE_CLASS = TrackPoint.N("click_rewardPageLeaveClass", "课后结算界面点击离开课堂");
    /**
     * Second leave action in the settlement group, kept apart from the reward-page leave click
     * above so the two can be counted separately.
     */
    public static final TrackPoint SETTLEMENT_CLICK_LEAVE_CLAAS_IN_WIN = TrackPoint.N("click_leaveClaasInWIn", "点击残忍离开");

    /**  口语 */
    public static final TrackPoint TOOL_CLICK_RAISE_HAND = TrackPoint.N("click_raiseHand", "星星课堂学生点击举手按钮");
    public static final TrackPoint TOOL_CLICK_SPEAK_BTN = TrackPoint.N("click_speakBtn", "长按按住发言按钮");

    /**  课中提示 */
    public static final TrackPoint NAVIGATION_CLICK_REFRESH_BTN = TrackPoint.N("click_refreshBtn", "星星课堂点击刷新按钮");

    /**  题目相册 */
    public static final TrackPoint PIC_FINISH_CLICK_BTN = TrackPoint.N("click_eWVVMDhd", "套题相册界面点击确认上传");

    /**  课中求助 */
    public static final TrackPoint HELP_VIEW_INOUTTYPE_7YU = TrackPoint.N("view_mknHHMyy", "课中求助七鱼页曝光星星");
    /**
     * The help group's keys are opaque strings, so only the description tells these points apart;
     * a key must not be changed, or events recorded under the old key would no longer be matched
     * by it.
     */
    public static final TrackPoint HELP_CLICK_CUSTOMER = TrackPoint.N("click_ALtwUVW4", "课中求助点击咨询客服星星");
    public static final TrackPoint HELP_CLICK_CHECK_FIX = TrackPoint.N("click_23hy2snC", "课中求助点击检测修复星星");
    public static final TrackPoint HELP_VIEW_INOUTTYPE_FIRST = TrackPoint.N("view_UK4GPM90", "课中求助首页曝光星星");
    public static final TrackPoint HELP_VIEW_INOUTTYPE_SECOND = TrackPoint.N("view_TNt1WltS", "课中求助次页曝光星星");
}
