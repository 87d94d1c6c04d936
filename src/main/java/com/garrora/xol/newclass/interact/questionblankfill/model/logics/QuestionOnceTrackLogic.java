/*
 * Static helpers that send tracking events through TrackManager.track, each with its own fixed
 * event id. Question events pass the caller's parameter map, plus a one-entry map when the event
 * carries its own value. Speech events build a new map that holds only func_id set to the act id,
 * and pass null as the second map. questionEnd sends nothing.
 */
package com.garrora.xol.newclass.interact.questionblankfill.model.logics;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

/**
 * 埋点
 */
public class QuestionOnceTrackLogic {

    /**
     * The ANSWER_ values are what questionSubmit sends as ques_submit_result.
     */
    public static final String ANSWER_ERR = "0";

    public static final String ANSWER_RIGHT = "1";

    public static final String ANSWER_OTHER = "2";

    /**
     * QUESTION_BLANK_TYPE and ANSWER_OTHER share the string "2", so the value alone does not tell
     * them apart.
     */
    public static final String QUESTION_BLANK_TYPE = "2";

    public static final String QUESTION_CHOICE_TYPE = "1";

    public static final String QUESTION_VOICE_TYPE = "3";

    /**
     * 接收到问题
     */
    public static void questionReceive(String type, HashMap<String, String> mapParams) {
        // A fresh map per call keeps ques_received_type out of the caller's shared mapParams.
        HashMap<String, String> map = new HashMap<>();
        map.put("ques_received_type", type);
        TrackManager.track("146-25", mapParams, map);
    }

    /**
     * 选择问题
     */
    public static void questionSelect(HashMap<String, String> mapParams) {
        // Sends only the shared parameters; null means there is no event-specific map.
        TrackManager.track("146-26", mapParams, null);
    }

    /**
     * 取消选择问题
     */
    public static void questionUnselect(HashMap<String, String> mapParams) {
        TrackManager.track("146-27", mapParams, null);
    }

    /**
     * 提交问题
     */
    public static void questionSubmit(String answerResult, HashMap<String, String> mapParams) {
        // The result code goes in its own map, leaving mapParams unchanged for later events.
        HashMap<String, String> map = new HashMap<>();
        map.put("ques_submit_result", answerResult);
        TrackManager.track("146-28", mapParams, map);
    }

    /**
     * 结束提问
     */
    public static void questionEnd(HashMap<String, String> mapParams) {

    }

    /**
     * 开始一问语音互动
     */
    public static void questionVoiceStart(HashMap<String, String> mapParams) {
        TrackManager.track("146-29", mapParams, null);
    }


    /**
     * Each speech event sends the act id as func_id and differs from the others only in its event
     * id.
     */
    public static void speechActSubjectReceived(String actId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", actId);
        TrackManager.track("146-1654", map, null);
    }


    public static void speechActSoundTrue1(String actId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", actId);
        TrackManager.track("146-1664", map, null);
    }


    public static void speechActVoiceFinished(String actId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", actId);
        TrackManager.track("146-1662", map, null);
    }


    public static void speechActSubmit(String actId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", actId);
        TrackManager.track("146-1661", map, null);
    }


    public static void speechActSdkSucceed(String actId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", actId);
        TrackManager.track("146-1660", map, null);
    }

    /**
     * Works like the other speech events: func_id set to actId, with no second map.
     */
    public static void speechActScoreBack2(String actId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", actId);
        TrackManager.track("146-1658", map, null);
    }

    public static void speechActJudgeSucceed(String actId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", actId);
        TrackManager.track("146-1657", map, null);
    }


    public static void speechActScore(String actId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", actId);
        TrackManager.track("146-1656", map, null);
    }
}
