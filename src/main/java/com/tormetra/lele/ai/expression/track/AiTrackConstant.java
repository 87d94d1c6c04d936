package com.tormetra.lele.ai.expression.track;

import com.tormetra.lele.lib_base.business.track.TrackPoint;

/**
 * 简介：Ai表达练结算页上报点位常量定义
 * <p>
 * 自定义参数字段：
 * correctionfinished：是否已经批改
 */
public class AiTrackConstant {
    /**
     * Ai表达练结算页曝光
     */
    public static final TrackPoint view_o7rsoTyx=TrackPoint.create("view_o7rsoTyx","Ai表达练结算页");

    /**
     * Ai结算已批改界面老师语音评价曝光
     */
    public static final TrackPoint view_5uMrSm82=TrackPoint.create("view_5uMrSm82","Ai结算已批改界面老师语音评价曝光");

    /**
     * Ai结算已批改界面老师文字评价曝光
     */
    public static final TrackPoint view_YNKmPvnh=TrackPoint.create("view_YNKmPvnh","Ai结算已批改界面老师文字评价曝光");


    /**
     * Ai表达练结算页播放语音点击
     */
    public static final TrackPoint click_iwpurqt3=TrackPoint.create("click_iwpurqt3","Ai表达练结算页播放语音");

    /**
     * Ai表达练结算页查看按钮点击
     */
    public static final TrackPoint click_wtoSWPPl=TrackPoint.create("click_wtoSWPPl","Ai表达练结算页查看按钮");

    /**
     * Ai表达练结算页播放按钮点击
     */
    public static final TrackPoint click_j669I8gL=TrackPoint.create("click_j669I8gL","Ai表达练结算页播放按钮");

    /**
     * Ai表达练结算页去分级练按钮点击
     */
    public static final TrackPoint click_JE2eKGx6=TrackPoint.create("click_JE2eKGx6","Ai表达练结算页去分级练x按钮");

    /**
     * Ai表达练结算页返回课表按钮点击
     */
    public static final TrackPoint click_xmDfCxkI=TrackPoint.create("click_xmDfCxkI","Ai表达练结算页返回课表按钮");

    /**
     * Ai表达练结算页返回按钮点击
     */
    public static final TrackPoint click_1TLLvOj8=TrackPoint.create("click_1TLLvOj8","Ai表达练结算页返回按钮");



    /**
     * 点击准备好了按钮
     */
    public static final TrackPoint click_qyB1DrIy=TrackPoint.create("click_qyB1DrIy","点击”准备好了“按钮");

    /**
     * 点击返回按钮
     */
    public static final TrackPoint click_6P8zKycJ=TrackPoint.create("click_6P8zKycJ","点击“返回”按钮");
}
