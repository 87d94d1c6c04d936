/*
 * Sends analytics events for the question flow through TrackManager. Each public method builds a
 * map of string fields, with a "type" entry and event-specific entries, turning numbers into text
 * by concatenation. It passes that map together with a fresh map from getActMap, which holds the
 * interaction id under "func_id". Each method uses its own fixed event id, so the event sent
 * depends only on which method is called. Nothing is stored between calls, so the methods can be
 * called in any order.
 */
package com.garrora.xol.newclass.interact.newquestion.util;

import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.HashMap;
import java.util.List;

public class QuestionTrackUtils {

    public static void pageLoadFinish(String actId, String type, String questionId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // The key is written with a space, as "question id", and the other question-level events
        // use the same spelling; receivers must match it exactly.
        params.put("question id", questionId);

        // The event id, the interaction map and the event fields are handed to TrackManager in
        // that order.
        TrackManager.track("146-3928",
                getActMap(actId), params);
    }

    public static void paperBeginLoad(String actId, String type, String questionId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("question id", questionId);

        TrackManager.track("146-3929",
                getActMap(actId), params);
    }

    public static void paperRenderFinish(String actId, String type, String questionId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("question id", questionId);

        TrackManager.track("146-3930",
                getActMap(actId), params);
    }

    public static void answerOne(String actId, String type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);

        TrackManager.track("146-3931",
                getActMap(actId), params);
    }

    public static void switch_question(String actId, String type, int switch_question_method) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // The method code is sent as its decimal text, so 2 becomes "2".
        params.put("switch_question_method", switch_question_method + "");

        TrackManager.track("146-3932",
                getActMap(actId), params);
    }

    public static void commitAll(String actId, String type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);

        TrackManager.track("146-3933",
                getActMap(actId), params);
    }

    public static void commitAllButton(String actId, int submit_mode, String type, long tests_received_duration, long tests_submit_forward_duration) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("submit_mode", submit_mode + "");
        // Both durations are sent as text, in whatever unit the caller measured them.
        params.put("tests_received_duration", tests_received_duration + "");
        params.put("tests_submit_forward_duration", tests_submit_forward_duration + "");

        TrackManager.track("146-3934",
                getActMap(actId), params);
    }

    public static void commitAllSuccess(String actId, String type, List<BaseQuestionBundle> questionList) {

        // The three counts are derived from the list: blank is the entries not answered, and wrong
        // is whatever is neither right nor blank. With 10 questions, 8 answered and 6 right, blank
        // is 2 and wrong is 10 - 6 - 2 = 2. The list must not be null, since its size is read
        // directly.
        int submit_successfully_correct = QuestionUtils.getRightCount(questionList);
        int submit_successfully_blank = questionList.size() - QuestionUtils.getAnswerCount(questionList);
        int submit_successfully_wrong = questionList.size() - submit_successfully_correct - submit_successfully_blank;

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("submit_successfully_correct", submit_successfully_correct + "");
        params.put("submit_successfully_wrong", submit_successfully_wrong + "");
        params.put("submit_successfully_blank", submit_successfully_blank + "");

        TrackManager.track("146-3935",
                getActMap(actId), params);

    }

    public static void startJudge(String actId, String type, String queId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("question id", queId);

        TrackManager.track("146-3936",
                getActMap(actId), params);
    }

    public static void judgeSuccess(String actId, String type, String queId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("question id", queId);

        TrackManager.track("146-3937",
                getActMap(actId), params);
    }

    public static void showReportCard(String actId, String type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);

        TrackManager.track("146-3938",
                getActMap(actId), params);
    }

    public static void skipInteract(String actId, String type, int departure_style, int departure_timming) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // Departure style and timing are sent under keys prefixed with tests_, not under the
        // parameter names.
        params.put("tests_departure_style", departure_style + "");
        params.put("tests_departure_timming", departure_timming + "");
        TrackManager.track("146-3939",
                getActMap(actId), params);
    }

    public static void toQuestion(String actId, String type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);

        TrackManager.track("146-3940",
                getActMap(actId), params);
    }

    public static void toAnalysis(String actId, String type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);


        TrackManager.track("146-3941",
                getActMap(actId), params);
    }

    public static void toClassroom(String actId, String type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);


        TrackManager.track("146-3500",
                getActMap(actId), params);
    }


    /**
     * Builds a new map on every call, so no two events share an instance. A null actId is stored
     * as a null value under "func_id".
     */
    private static HashMap<String, String> getActMap(String actId) {
        HashMap<String, String> params = new HashMap<>();
        //互动ID
        params.put("func_id", actId);

        return params;
    }

}
