/*
 * Reports Ai expression practice events through TrackManager, each method sending the name of one
 * TrackPoint from AiTrackConstant. Click methods go through clickTrackNew and exposure methods
 * through viewTrackNew, every call passing null as the third argument and false as the last. Only
 * the settlement page exposure carries a parameter map; the rest pass null. No state is kept, so
 * the methods can be called in any order.
 */
package com.tormetra.lele.ai.expression.track;

import com.tormetra.lele.lib_base.business.track.TrackManager;

import java.util.HashMap;

/**
 * 简介：Ai表达练埋点上报
 */
public class AiTrackReportLogic {

    public static void settlementExitClickTrack(){
        TrackManager.clickTrackNew(AiTrackConstant.click_1TLLvOj8.name,null,null,false);
    }

    /**
     * This reports the return-to-schedule button (click_xmDfCxkI), while settlementExitClickTrack
     * above reports the page back button (click_1TLLvOj8).
     */
    public static void settlementBackClickTrack(){
        TrackManager.clickTrackNew(AiTrackConstant.click_xmDfCxkI.name,null,null,false);
    }

    public static void settlementNextClickTrack(){
        TrackManager.clickTrackNew(AiTrackConstant.click_JE2eKGx6.name,null,null,false);
    }

    public static void settlementPlayBtnClickTrack(){
        TrackManager.clickTrackNew(AiTrackConstant.click_j669I8gL.name,null,null,false);
    }

    public static void settlementCheckBtnClickTrack(){
        TrackManager.clickTrackNew(AiTrackConstant.click_wtoSWPPl.name,null,null,false);
    }
    public static void settlementVoiceCommentClickTrack(){
        TrackManager.clickTrackNew(AiTrackConstant.click_iwpurqt3.name,null,null,false);
    }
    /**
     * The given value goes into the map unchanged, null included, under the custom parameter key
     * that AiTrackConstant documents; the map is sized for its single entry.
     */
    public static void settlementPageViewTrack(String correctionfinished){
        HashMap<String, String> params =new HashMap<>(1);
        params.put("correctionfinished",correctionfinished);
        TrackManager.viewTrackNew(AiTrackConstant.view_o7rsoTyx.name,params,null,false);
    }

    public static void settlementVoiceCommentPageViewTrack(){
        TrackManager.viewTrackNew(AiTrackConstant.view_5uMrSm82.name,null,null,false);
    }

    public static void settlementTextCommentPageViewTrack(){
        TrackManager.viewTrackNew(AiTrackConstant.view_YNKmPvnh.name,null,null,false);
    }

    public static void readyClickTrack(){
        TrackManager.clickTrackNew(AiTrackConstant.click_qyB1DrIy.name,null,null,false);
    }

    public static void goBackClickTrack(){
        TrackManager.clickTrackNew(AiTrackConstant.click_6P8zKycJ.name,null,null,false);
    }
}
