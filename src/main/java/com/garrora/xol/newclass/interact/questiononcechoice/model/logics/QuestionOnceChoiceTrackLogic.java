/*
 * Static helpers that record question events through TrackManager, each under its own fixed event
 * id. Receive and submit events add an event-specific parameter map to the caller's trackParams.
 * Select and unselect events pass null in its place.
 */
package com.garrora.xol.newclass.interact.questiononcechoice.model.logics;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class QuestionOnceChoiceTrackLogic {

    /**
     * Question-type codes meant for the stage argument of questionReceive, sent as
     * "ques_received_type".
     */
    public static final String QUESTION_CHOICE_TYPE = "1";
    public static final String QUESTION_BLANK_TYPE = "2";
    public static final String QUESTION_VOICE_TYPE = "3";
    /**
     * Result codes meant for the stageAnswer argument of questionSubmit, sent as
     * "ques_submit_result".
     */
    public static final String ANSWER_RIGHT = "1";
    public static final String ANSWER_ERR = "0";
    public static final String ANSWER_OTHER = "2";

    /**
     * 题目接收事件，进行埋点
     *
     * @param stage 题目类型
     */
    public static void questionReceive(String stage, HashMap<String, String> trackParams) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("ques_received_type", stage);
        TrackManager.track("146-25", trackParams, paramMap);
    }

    /**
     * 题目选中事件，进行埋点
     *
     * @param trackParams 轨迹埋点参数
     */
    public static void questionSelect(HashMap<String, String> trackParams) {
        // No extra parameters: only the caller's trackParams go with this event.
        TrackManager.track("146-26", trackParams, null);
    }

    /**
     * 题目取消选中事件，进行埋点
     *
     * @param trackParams 轨迹埋点参数
     */
    public static void questionUnselect(HashMap<String, String> trackParams) {
        TrackManager.track("146-27", trackParams, null);
    }

    /**
     * 题目推送提交事件，进行埋点
     *
     * @param stageAnswer 答错，答对，其他
     */
    public static void questionSubmit(String stageAnswer, HashMap<String, String> trackParams) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("ques_submit_result", stageAnswer);
        TrackManager.track("146-28", trackParams, paramMap);
    }

    /**
     * 题目结束事件，不做埋点
     *
     * @param trackParams 轨迹埋点参数
     */
    public static void questionEnd(HashMap<String, String> trackParams) {
    }


}
