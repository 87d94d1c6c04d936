/*
 * Declares the fixed analytics track points for the graded-practice and stage-challenge flows.
 * Each point is built once, at class load, by TrackPoint.create from an identifier and a Chinese
 * label naming the screen or button. Banner comments group the constants into settlement screens,
 * answer pages and one skip button shared by both flows. EnlightenTrackReportLogic reads each
 * point's name field and hands it to TrackManager, often choosing between a graded-practice point
 * and its stage-challenge counterpart. The class holds no state beyond these static final
 * instances.
 */
package com.tormetra.lele.enlighten.track;

import com.tormetra.lele.lib_base.business.track.TrackPoint;

/**
 * 打点常量
 */
public class EnlightenTrackConstant {
    /**************************************分级打点*******************************************/

    /**
     * 分级练题目结算界面 打点
     */
    public static final TrackPoint view_vroenzsg = TrackPoint.create(
            "view_vroEnZSG", "分级练结算界面");
    /**
     * Settlement-screen back button for graded practice; settlementExitClickTrack reports either
     * this point or click_VFjdZm3H, its stage-challenge counterpart, depending on isGradedPractice
     * at call time.
     */
    public static final TrackPoint click_OVoXgBKv = TrackPoint.create(
            "click_OVoXgBKv", "分级练结算界面返回按钮");
    public static final TrackPoint click_TOWD5iNQ = TrackPoint.create(
            "click_TOWD5iNQ", "分级练结算界面点击题号");
    public static final TrackPoint click_fibTz3yX = TrackPoint.create(
            "click_fibTz3yX", "分级练结算界面点击看解析");
    public static final TrackPoint click_zZMr6Hgq = TrackPoint.create(
            "click_zZMr6Hgq", "分级练结算界面点击去订正");
    public static final TrackPoint click_ffoQiPfV = TrackPoint.create(
            "click_ffoQiPfV", "分级练结算界面去其他级别分级练");
    public static final TrackPoint click_qqdyBXTH = TrackPoint.create(
            "click_qqdyBXTH", "分级练结算界面点击返回课表按钮");
    public static final TrackPoint click_PVuAgr96 = TrackPoint.create(
            "click_PVuAgr96", "分级练结算界面点击查看所有题目按钮");
    /**
     * Interception screen shown before jumping to another level's graded practice. Its two buttons
     * below are reported by gradeRetentionGoNextPracticeClickTrack and
     * gradeRetentionGoNextRevisedClickTrack; the second also sends the level title.
     */
    public static final TrackPoint view_cM0offgr = TrackPoint.create(
            "view_cM0offgr", "跳转其他级别分级练拦截界面");
    public static final TrackPoint click_a0Qquv5f = TrackPoint.create(
            "click_a0Qquv5f", "跳转其他级别分级练拦截界面去其他级别分级练按钮");
    public static final TrackPoint click_YuqPByKr = TrackPoint.create(
            "click_YuqPByKr", "跳转其他级别分级练拦截界面去订正按钮");
    /**
     * Back-to-schedule interception screen for graded practice. Its leave and go-revise buttons
     * are reported by gradeRetentionGoBackClickTrack and gradeRetentionGoRevisedClickTrack, and
     * the go-revise report also sends the level title.
     */
    public static final TrackPoint view_pppU53WI = TrackPoint.create(
            "view_pppU53WI", "返回课表拦截界面");
    public static final TrackPoint click_tFSNcOxc = TrackPoint.create(
            "click_tFSNcOxc", "返回课表拦截界面点击离开按钮");
    public static final TrackPoint click_LNjxDDNW = TrackPoint.create(
            "click_LNjxDDNW", "返回课表拦截界面点击去订正按钮");
    /**************************************闯关打点*******************************************/
    /**
     * 阶段闯关 打点
     */
    public static final TrackPoint view_gP12QL4D = TrackPoint.create(
            "view_gP12QL4D", "阶段闯关结算界面");
    public static final TrackPoint click_VFjdZm3H = TrackPoint.create(
            "click_VFjdZm3H", "阶段闯关结算界面返回按钮");
    public static final TrackPoint click_WEeFSFZa = TrackPoint.create(
            "click_WEeFSFZa", "阶段闯关结算界面点击题号");
    public static final TrackPoint click_P9XFbtUw = TrackPoint.create(
            "click_P9XFbtUw", "阶段闯关结算界面点击去练习按钮");
    public static final TrackPoint click_HKuhKFyu = TrackPoint.create(
            "click_HKuhKFyu", "阶段闯关结算界面点击返回课表按钮");
    public static final TrackPoint click_AGiWv2Cy = TrackPoint.create(
            "click_AGiWv2Cy", "阶段闯关结算界面点击订正基础题按钮");
    /**
     * Stage-challenge version of the back-to-schedule interception screen. Its two buttons are
     * reported by stageRetentionGoBackClickTrack and stageRetentionGoRevisedClickTrack, which,
     * unlike the graded-practice pair, send no parameters.
     */
    public static final TrackPoint view_vsYChcrH = TrackPoint.create(
            "view_vsYChcrH", "阶段闯关结算界面返回课表拦截页");
    public static final TrackPoint click_XaZU2oPg = TrackPoint.create(
            "click_XaZU2oPg", "阶段闯关结算界面返回课表拦截页点击离开按钮");
    public static final TrackPoint click_DfVsSNO3 = TrackPoint.create(
            "click_DfVsSNO3", "阶段闯关结算界面返回课表拦截页点击去订正按钮");

    /**************************************分级练答题页*******************************************/
    /**
     * 分级练答题界面 打点
     */
    public static final TrackPoint VIEW_GEVQUCFU = TrackPoint.create(
            "view_GeVquCFu", "分级练答题界面首次曝光");
    /**
     * From this group on, the Java field names are upper-cased while the identifier string keeps
     * its mixed case, e.g. CLICK_ENEBAGYM holds click_EnEBagyM, so searches for a reported
     * identifier must ignore case.
     */
    public static final TrackPoint CLICK_ENEBAGYM = TrackPoint.create(
            "click_EnEBagyM", "分级练答题页返回按钮");
    public static final TrackPoint CLICK_FGZ7P8GW = TrackPoint.create(
            "click_FGz7P8GW", "分级练答题页订正返回按钮");
    public static final TrackPoint CLICK_PEVMMGRA = TrackPoint.create(
            "click_pEvMmGrA", "分级练答题页刷新按钮");
    /**
     * Per-question exposure on the graded answer page; enlightenAnswerQuesViewTrack sends it with
     * the answer status and question level, and this point has no stage-challenge counterpart.
     */
    public static final TrackPoint VIEW_RAQFER7X = TrackPoint.create(
            "view_RaqFer7x", "分级练答题界面题目曝光");
    /**************************************闯关答题页*******************************************/
    /**
     * 阶段闯关答题界面打点
     */
    public static final TrackPoint VIEW_P8WJVXV8 = TrackPoint.create(
            "view_p8WJvxV8", "阶段闯关答题页首次曝光");
    /**
     * Each stage answer-page button pairs with a graded one above: this back button with
     * CLICK_ENEBAGYM, and the next two with CLICK_FGZ7P8GW and CLICK_PEVMMGRA. The report methods
     * choose between each pair through a boolean argument or isGradedPractice.
     */
    public static final TrackPoint CLICK_0LKV4AED = TrackPoint.create(
            "click_0lKV4AeD", "阶段闯关答题页返回按钮");
    public static final TrackPoint CLICK_PASRLK1U = TrackPoint.create(
            "click_PASRlK1u", "阶段闯关答题页订正返回按钮");
    public static final TrackPoint CLICK_H8XGBHYM = TrackPoint.create(
            "click_H8xGbhYM", "阶段闯关答题页刷新按钮");


    /**************************************分级练&阶段闯关共用*******************************************/

    /**
     * 点击“跳过”按钮
     */
    public static final TrackPoint CLICK_1MNS6JTQ = TrackPoint.create(
            "click_1mNs6JtQ", "点击“跳过”按钮");
}
