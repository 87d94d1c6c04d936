/*
 * Sends tracking events for voice questions through TrackManager.track, each with a fixed event
 * code, a map in the second argument and a map or null in the third. The question-level methods
 * pass the caller's map second and a new single-entry map third. The speechAct methods build a new
 * map holding only func_id set to the activity id, pass it second and pass null third. questionEnd
 * sends nothing.
 */
package com.garrora.xol.newclass.interact.questionvoice.model.logics;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class QuestionVoiceTrackLogic {

    public static final String QUESTION_VOICE_TYPE = "3";
    /**
     * These three values match the resultType strings that questionSubmit documents.
     */
    public static final String ANSWER_RIGHT= "1";//答案正确
    public static final String ANSWER_ERR= "0";//答案错误
    public static final String ANSWER_OTHER= "2";//其他答案

    /***************************** 页面日志 ****************************/

    /**
     * 接收题目
     * @param pushType 消息类型
     */
    public static void questionReceive(String pushType, HashMap<String, String> params) {
        HashMap<String,String> extenal = new HashMap<>();
        extenal.put("ques_received_type", pushType);
        // The caller's params map is passed as given, and only the new map carries the receive
        // type.
        TrackManager.track("146-25", params, extenal);
    }

    /**
     * 提交答案
     * @param resultType 结果 "0" "1" "2"
     */
    public static void questionSubmit(String resultType,HashMap<String , String> params) {
        HashMap<String,String> extenal = new HashMap<>();
        // resultType is put in as given, without checking it against the ANSWER constants.
        extenal.put("ques_submit_result", resultType);
        TrackManager.track("146-28", params, extenal);
    }

    /**
     * 语音题目页展示
     */
    public static void questionVoiceStart(HashMap<String , String> params) {
        // No extra map is sent for this event.
        TrackManager.track("146-29",params,null);
    }


    /**
     * 题目结束，暂无上报
     */
    public static void  questionEnd(HashMap<String,String> param){

    }


    /**
     * 语音题：接收到题目
     */
    public static void  speechActSubjectReceived(String actId){
        HashMap<String,String> extenalParams = new HashMap<>();
        // The id goes into the map passed in the second argument slot, where the question-level
        // methods pass the caller's params.
        extenalParams.put("func_id",actId);
        TrackManager.track("146-1654",extenalParams,null);
    }
    /**
     * 语音题：达到真实语音触发条件-第一次
     */
    public static void  speechActSoundTrue1(String actId){
        HashMap<String,String> extenalParams = new HashMap<>();
        extenalParams.put("func_id",actId);
        TrackManager.track("146-1664",extenalParams,null);
    }
    /**
     * 语音题：语音输入结束
     */
    public static void  speechActVoiceFinished(String actId){
        HashMap<String,String> extenalParams = new HashMap<>();
        extenalParams.put("func_id",actId);
        TrackManager.track("146-1662",extenalParams,null);
    }
    /**
     * 语音题：音频上传完成
     */
    public static void  speechActSubmit(String actId){
        // EvaluationVoiceLogic calls this from the upload's onSuccess callback.
        HashMap<String,String> extenalParams = new HashMap<>();
        extenalParams.put("func_id",actId);
        TrackManager.track("146-1661",extenalParams,null);
    }
    /**
     * 语音题：评测sdk调用成功
     */
    public static void  speechActSdkSucceed(String actId){
        // EvaluationVoiceLogic calls this right after starting evaluation of the audio file.
        HashMap<String,String> extenalParams = new HashMap<>();
        extenalParams.put("func_id",actId);
        TrackManager.track("146-1660",extenalParams,null);
    }
    /**
     * 语音题：评测分数返回二
     */
    public static void  speechActScoreBack2(String actId){
        // EvaluationVoiceLogic calls this only when the engine returns a result greater than zero.
        HashMap<String,String> extenalParams = new HashMap<>();
        extenalParams.put("func_id",actId);
        TrackManager.track("146-1658",extenalParams,null);
    }
    /**
     * 语音题：语音判定为有效发音
     */
    public static void  speechActJudgeSucceed(String actId){
        HashMap<String,String> extenalParams = new HashMap<>();
        extenalParams.put("func_id",actId);
        TrackManager.track("146-1657",extenalParams,null);
    }
    /**
     * 语音题：评测分数返回一
     */
    public static void  speechActScore(String actId){
        HashMap<String,String> extenalParams = new HashMap<>();
        extenalParams.put("func_id",actId);
        TrackManager.track("146-1656",extenalParams,null);
    }
}
