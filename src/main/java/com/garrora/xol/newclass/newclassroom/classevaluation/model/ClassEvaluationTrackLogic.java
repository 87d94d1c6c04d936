/*
 * Forwards evaluation-page events to TrackManager.track, each method sending its own fixed event
 * code with an optional parameter map. The receive, request and loading events also write a debug
 * log; the click and submit events only track. requestPage, submitSuccess and submitFail send no
 * parameters.
 */
package com.garrora.xol.newclass.newclassroom.classevaluation.model;

import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.HashMap;

/**教师评价*/
public class ClassEvaluationTrackLogic {
    private final static String TAG="ClassEvaluationTrackLogic";

    /**消息收到*/
    public static void receiveResult(HashMap<String, String> param) {
        LogUtil.d(TAG, () -> "ReceiveResult  "+param);
        TrackManager.track("146-2865", param);
    }

    /**页面请求*/
    public static void requestPage() {

        LogUtil.d(TAG, () -> "requestPage  ");
        // Null is passed because this event carries no parameters.
        TrackManager.track("146-2866", null);
    }

    /**页面请求成功*/
    public static void loadingSuccess(HashMap<String, String> param) {
        LogUtil.d(TAG, () -> "loadingSuccess  "+param);
        TrackManager.track("146-2867", param);
    }

    /**页面请求失败*/
    public static void loadingFail(HashMap<String, String> param) {

        LogUtil.d(TAG, () -> "loadingFail  "+param);
        TrackManager.track("146-2868", param);
    }

    /**点击评价选项*/
    public static void clickEvaluationChoice(HashMap<String, String> param) {
        TrackManager.track("146-2869", param);
    }

    /**页面提交成功*/
    public static void submitSuccess() {
        TrackManager.track("146-2870", null);
    }

    /**页面提交失败*/
    public static void submitFail() {
        TrackManager.track("146-2871", null);
    }
}
