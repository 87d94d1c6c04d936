package com.garrora.xol.base.business.track;

import java.util.HashMap;

public class QuestionTrackLogic {

	public static void receiveInteraction(QuestionType actType, String actId, long rewardTime){
		receiveInteraction(actType, actId, rewardTime, false);
	}

	/**
	 * Event parameters go in httpMap; func_id and ques_index go in pvidParam. Events that cover a
	 * whole test always send ques_index "0".
	 */
	public static void receiveInteraction(QuestionType actType, String actId, long rewardTime, boolean isUnlimitedPauseInteract){
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("tests_received_mode",processActType(actType));
		// rewardTime is multiplied by 1000 before sending; for example, 30 becomes "30000".
		httpMap.put("tests_received_duration",rewardTime*1000+"");
		httpMap.put("isTimeUnlimitedType", isUnlimitedPauseInteract ? "1" : "0");

		HashMap<String, String> pvidParam = new HashMap<>();
		pvidParam.put("func_id",actId);
		pvidParam.put("ques_index", "0");

		TrackManager.track("146-1584",pvidParam,httpMap);
	}

	public static void receiveQuestionInfo(QuestionType actType, String actId){
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("tests_subject_received_mode",processActType(actType));

		HashMap<String, String> pvidParam = new HashMap<>();
		pvidParam.put("func_id",actId);
		pvidParam.put("ques_index", "0");
		TrackManager.track("146-1583",pvidParam,httpMap);
	}

	public static void questionLoadSuccess(QuestionType actType, String actId, int index){
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("tests_load_successed_mode",processActType(actType));

		HashMap<String, String> pvidParam = new HashMap<>();
		pvidParam.put("func_id",actId);
		pvidParam.put("ques_index", index+"");
		TrackManager.track("146-1582",pvidParam,httpMap);
	}

	public static void testAnswered(QuestionType actType, String actId, int index){
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("tests_answered_mode",processActType(actType));

		HashMap<String, String> pvidParam = new HashMap<>();
		pvidParam.put("func_id",actId);
		pvidParam.put("ques_index", index+"");
		TrackManager.track("146-1581",pvidParam,httpMap);
	}

	public static void testSubmit(QuestionType actType, String actId){
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("tests_submit_mode",processActType(actType));

		HashMap<String, String> pvidParam = new HashMap<>();
		pvidParam.put("func_id",actId);
		pvidParam.put("ques_index", "0");
		TrackManager.track("146-1580",pvidParam,httpMap);
	}

	public static void testSubmitForward(QuestionType actType, String actId, long leftDuration){
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("tests_submit_forward_mode",processActType(actType));
		httpMap.put("tests_submit_forward_duration",leftDuration+"");

		HashMap<String, String> pvidParam = new HashMap<>();
		pvidParam.put("func_id",actId);
		pvidParam.put("ques_index", "0");
		TrackManager.track("146-1579",pvidParam,httpMap);
	}


	public static void testSubmitSuccess(QuestionType actType, String actId, int rightCount, int errorCount, int noAnswerCount){
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("tests_submit_successfully_mode",processActType(actType));
		httpMap.put("tests_submit_successfully_correct",rightCount+"");
		httpMap.put("tests_submit_successfully_wrong",errorCount+"");
		httpMap.put("tests_submit_successfully_blank",noAnswerCount+"");

		HashMap<String, String> pvidParam = new HashMap<>();
		pvidParam.put("func_id",actId);
		pvidParam.put("ques_index", "0");
		TrackManager.track("146-1578",pvidParam,httpMap);
	}

	public static void testJudge(QuestionType actType, String actId, int noFinishLeftCount){
	}

	public static void testFinish(QuestionType actType, String actId){
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("tests_finished_mode",processActType(actType));

		HashMap<String, String> pvidParam = new HashMap<>();
		pvidParam.put("func_id",actId);
		pvidParam.put("ques_index", "0");
		TrackManager.track("146-1576",pvidParam,httpMap);
	}

	public static void testDeparture(QuestionType actType, String actId, int departureStyle, int leftDuration){
		testDeparture(actType, actId, departureStyle, leftDuration, false);
	}

	/**
	 * leftDuration is sent as given, without the scaling used in receiveInteraction.
	 */
	public static void testDeparture(QuestionType actType, String actId, int departureStyle, int leftDuration, boolean isUnlimitedPauseInteract){
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("tests_departure_mode", processActType(actType));
		httpMap.put("tests_departure_style", departureStyle + "");
		httpMap.put("tests_departure_timming", leftDuration + "");
		httpMap.put("isTimeUnlimitedType", isUnlimitedPauseInteract ? "1" : "0");

		HashMap<String, String> pvidParam = new HashMap<>();
		pvidParam.put("func_id",actId);
		pvidParam.put("ques_index", "0");
		TrackManager.track("146-1575",pvidParam,httpMap);
	}

	public static void clickAnswerSheet(String actId) {
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("func_id", actId);
		httpMap.put("ques_index", "0");

		// Unlike the question events, these click events put func_id and ques_index in the first
		// map and pass null for the second.
		TrackManager.track("146-49", httpMap, null);
	}

	public static void clickAnswerSheetIn(String actId, int queSeq) {
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("func_id", actId);
		httpMap.put("ques_index", queSeq+"");

		TrackManager.track("146-50", httpMap, null);
	}

	public static void clickAnalysisIn(String actId, int queSeq) {
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("func_id", actId);
		httpMap.put("ques_index", queSeq+"");

		TrackManager.track("146-51", httpMap, null);
	}

	public static void testsRecordstart(String actId) {
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("func_id", actId);
		httpMap.put("ques_index", "0");

		TrackManager.track("146-52", httpMap, null);
	}

	public static void testsRecordagain(String actId) {
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("func_id", actId);
		httpMap.put("ques_index", "0");

		TrackManager.track("146-53", httpMap, null);
	}

	public static void testsRecordplay(String actId) {
		HashMap<String, String> httpMap = new HashMap<>();
		httpMap.put("func_id", actId);
		httpMap.put("ques_index", "0");

		TrackManager.track("146-54", httpMap, null);
	}


	/**
	 * Maps each type to the code "1" to "6" in enum order. An unmatched value yields "", and a
	 * null actType throws NullPointerException in the switch.
	 */
	private static String processActType(QuestionType actType){
		String actTypeStr = "";
		switch (actType) {
			case WARMUP:
				actTypeStr = "1";
				break;
			case CHALLENGESINGLE:
				actTypeStr = "2";
				break;
			case CHALLENGEMANY:
				actTypeStr = "3";
				break;
			case BATTLE:
				actTypeStr = "4";
				break;
			case EXAM:
				actTypeStr = "5";
				break;
			case ONLINETEST:
				actTypeStr = "6";
				break;
		}
		return actTypeStr;
	}

	public enum QuestionType {
		WARMUP, //热身题
		CHALLENGESINGLE, //挑战单刷
		CHALLENGEMANY, //挑战多
		BATTLE, //战斗
		EXAM, //随堂考试
		ONLINETEST //点播
	}

}
