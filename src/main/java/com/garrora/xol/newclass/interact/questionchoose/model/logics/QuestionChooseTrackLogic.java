package com.garrora.xol.newclass.interact.questionchoose.model.logics;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking events of the choice question and its same-screen histogram; the caller's track map (the
 * interaction's func_id) goes with each. Keys chosen: the tree names no event ids for these, so they take
 * the question events' ids (146-25 received, 146-28 submitted, as the once-choice sends them) and free ids
 * of the same scheme for the rest.
 */
public class QuestionChooseTrackLogic {

    /** The question type sent with the received event ("1": a choice question, as the once-choice sends it). */
    private static final String QUESTION_CHOICE_TYPE = "1";

    private static HashMap<String, String> params(Map<String, String> trackMap) {
        return trackMap == null ? null : new HashMap<>(trackMap);
    }

    public static void chooseReceive(Map<String, String> trackMap) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("ques_received_type", QUESTION_CHOICE_TYPE);
        TrackManager.track("146-25", params(trackMap), paramMap);
    }

    public static void chooseSubmit(Map<String, String> trackMap) {
        TrackManager.track("146-28", params(trackMap), null);
    }

    public static void chooseEnd(Map<String, String> trackMap) {
        TrackManager.track("146-61", params(trackMap), null);
    }

    /** The histogram turned to the answer's result view. */
    public static void sameScreenResult(Map<String, String> trackMap) {
        TrackManager.track("146-62", params(trackMap), null);
    }

    /** The histogram refreshed after the answering ended. */
    public static void sameScreenDone(Map<String, String> trackMap) {
        TrackManager.track("146-63", params(trackMap), null);
    }

    /** The histogram refreshed while the class still answers. */
    public static void sameScreenChange(Map<String, String> trackMap) {
        TrackManager.track("146-64", params(trackMap), null);
    }
}
