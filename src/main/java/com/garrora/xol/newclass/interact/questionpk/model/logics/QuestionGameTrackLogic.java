/*
 * Sends analytics events for question games through TrackManager, plus an extra Aliyun log line
 * for per-question submits and hand-ins. dealTrackMsgStart stores the activity id and source in
 * static fields and reports that the questions were received. testsSubmit and testsCommit reuse
 * those fields, so they carry whatever the most recent start message set, or null before any start
 * message. track instead takes the activity id as a parameter and leaves the static fields alone.
 * processList turns a bundle list into counts of correct, wrong and blank answers for hand-in
 * events.
 */
package com.garrora.xol.newclass.interact.questionpk.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionGameTrackLogic {

    public enum TimerType{
        SINGLEQUES,ALLQUES
    }

    public enum InteractType{
        CHALLENGE,PK
    }

    /**
     * Set only by dealTrackMsgStart, and read by the receipt, submit and commit events.
     */
    private static String mActId;
    private static String mActSource;

    /**
     * A null message sends nothing. A message without ext still stores the ids and sends a receipt
     * with no timer or type values.
     */
    public static void dealTrackMsgStart(Map data) {
        if (data == null) {
            return;
        }
        Map map = (Map) data.get("ext");
        InteractType type = null;
        TimerType timerMode = null;
        if (map != null) {
            // Any ext whose actMode is not "quiz", including a missing one, counts as PK; a
            // timerMode other than the two known strings leaves the timer unset.
            if (TextUtils.equals("quiz", (CharSequence) (map.get("actMode")))) {
                type = InteractType.CHALLENGE;
            } else {
                type = InteractType.PK;
            }

            if (TextUtils.equals("interaction", (CharSequence) (map.get("timerMode")))) {
                timerMode = TimerType.ALLQUES;
            } else if (TextUtils.equals("question", (CharSequence) (map.get("timerMode")))) {
                timerMode = TimerType.SINGLEQUES;
            }
        }

        mActId = (String) data.get("actId");
        // The source is read from the key online_client_tutor; a non-String value under either key
        // would fail the cast.
        mActSource = (String) data.get("online_client_tutor");

        testsReceived(timerMode,type);
    }


    public static void dealTrackMsgSubmit(BaseQuestionBundle baseQuestionBundle , int index) {
        testsSubmit(baseQuestionBundle.isRight , index);
    }

    public static void dealTrackMsgCommit(List<BaseQuestionBundle> baseQuestionBundles, int index){
        // The cast holds because processList creates a HashMap when it is given null.
        testsCommit((HashMap<String, String>) processList(null, baseQuestionBundles) , index);
    }

    private static Map<String,String> processList(Map<String,String> map,List<BaseQuestionBundle>  list){
        if (map == null) {
            map = new HashMap<>();
        }
        int rightCount = 0;
        int errorCount = 0;
        int nullCount = 0;
        // A null or empty list returns the map without any count keys.
        if (list == null || list.size() == 0) {
            return map;
        }
        for (BaseQuestionBundle questionBundle : list) {
            // Unanswered questions are counted before isRight is checked, so they count as blank
            // and never as wrong; for example, 3 right, 1 wrong and 1 unanswered give 3, 1 and 1.
            if (!questionBundle.isAnswer()) {
                nullCount++;
            } else if (questionBundle.isRight) {
                rightCount++;
            } else {
                errorCount++;
            }
        }
        map.put("tests_commit_correct", String.valueOf(rightCount));
        map.put("tests_commit_wrong", String.valueOf(errorCount));
        map.put("tests_commit_blank", String.valueOf(nullCount));
        return map;
    }

    private static void testsReceived(TimerType timerMode,InteractType type){
        HashMap<String,String> map = new HashMap<>();
        // The timer is reported as 1 for per-question timing and 2 for whole-interaction timing,
        // and the type as 1 for challenge and 2 for PK; an unset value adds no key.
        if (timerMode == TimerType.SINGLEQUES) {
            map.put("test_received_timer" , "1");
        }else if(timerMode == TimerType.ALLQUES){
            map.put("test_received_timer" , "2");
        }

        if (type == InteractType.CHALLENGE){
            map.put("tests_received_type" , "1");
        }else if (type == InteractType.PK) {
            map.put("tests_received_type" , "2");
        }

        HashMap<String,String> dimens = new HashMap<>();
        dimens.put("func_id" , mActId);
        dimens.put("func_source" , mActSource);
        // The receipt always reports question index 0.
        dimens.put("ques_index" , "0");
        TrackManager.track("146-45", dimens,map);

    }

    private static void testsSubmit(boolean isRight,int index){
        HashMap<String,String> map = new HashMap<>();
        if (isRight){
            map.put("test_submit_result" , "1");
        }else {
            map.put("test_submit_result" , "0");
        }
        HashMap<String,String> dimens = new HashMap<>();
        dimens.put("func_id" , mActId);
        dimens.put("func_source" , mActSource);
        dimens.put("ques_index" , String.valueOf(index));
        TrackManager.track("146-47", dimens,map);
    }

    private static void testsCommit(HashMap<String, String> map, int index){
        HashMap<String,String> dimens = new HashMap<>();
        dimens.put("func_id" , mActId);
        dimens.put("func_source" , mActSource);
        dimens.put("ques_index" , String.valueOf(index));
        TrackManager.track("146-48", dimens,map);
    }

    public static void testsCardopen(){
        TrackManager.track("146-49", null);
    }

    public static void testsToques(){
        TrackManager.track("146-50", null);
    }

    public static void testsToanswer(){
        TrackManager.track("146-51", null);
    }

    public static void testsRecordstart(){
        TrackManager.track("146-52", null);
    }

    public static void testsRecordagain(){
        TrackManager.track("146-53", null);
    }

    public static void testsRecordplay(){
        TrackManager.track("146-54", null);
    }

    /**
     * Does nothing for null or empty bundles, and sends no func_source dimension.
     */
    public static void track(String actType, boolean isLast,String actId, String actTempId, int index, List<BaseQuestionBundle> bundles){
        if (bundles == null || bundles.size() == 0) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        HashMap<String,String> dimens = new HashMap<>();
        dimens.put("func_id" , actId);
        dimens.put("ques_index" , String.valueOf(index));
        String objType;
        // A hand-in reports counts over all bundles, while a single submit reports only the first
        // bundle's result, so the submitted question must come first in the list.
        if (isLast) {
            objType = "146-48";
            processList(map,bundles);
        }else {
            objType = "146-47";
            if (bundles.get(0).isRight) {
                map.put("test_submit_result" , "1");
            }else {
                map.put("test_submit_result" , "0");
            }
        }
        TrackManager.track(objType, dimens,map);

        //阿里云日志
        try {
            // The Aliyun log runs after the track call, so a JSONException here only skips the log
            // line and the event has already been sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xolth_activity_actId_attribute",actId);
            jsonObject.put("xolth_activity_actTempId_attribute",actTempId);
            jsonObject.put("xolth_activity_actType_attribute",actType);

            String message;
            if (isLast) {
                message = "xolth_passdfight_handIn_event";
            }else {
                message = "xolth_passdfight_singleSubmit_event";
            }
            jsonObject.put("xolth_activity_quesIndex_attribute",index);
            jsonObject.put("message",message);

            AliyunLogManager.logger().addMainModule("QuestionGameTrackLogic").addSubModule("track")
                    .addContent(jsonObject.toString()).log();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
