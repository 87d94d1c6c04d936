/*
 * Carries one scoring result: a total score, an untyped evaluation detail, a file URL, text, a
 * session id and a type. Package-private factories build bundles whose strings are all empty and
 * whose detail is null, so only the score differs between them.
 */
package com.garrora.saas.climbgame.bean;

public class ResultBundle {

	public float totalScore;
	public Object evaluationDetail;
	public String fileUrl;

	public String text;
	
	public String sessionId;
	public String type;

	/**
	 * Same as createBundle(0.0f).
	 */
	static ResultBundle createZeroBundle() {
		return createBundle(0.0f);
	}

	/**
	 * Uses -1 as the score so "no score" can be told apart from the 0 that createZeroBundle gives.
	 */
	static ResultBundle createNoScoreBundle() {
		
		ResultBundle result = new ResultBundle();
		result.totalScore = -1.0f;
		result.fileUrl = "";
		result.text = "";
		result.sessionId="";
		result.type = "";
		result.evaluationDetail=null;
		return result;
	}

	/**
	 * The caller's score is stored unchanged, with no range check.
	 */
	static ResultBundle createBundle(float score) {
		ResultBundle result = new ResultBundle();
		result.totalScore = score;
		result.fileUrl = "";
		result.text = "";
		result.sessionId="";
		result.type = "";
		result.evaluationDetail=null;
		return result;
	}

	@Override
	public String toString() {
		return "ResultBundle{" +
				"totalScore=" + totalScore +
				", fileUrl='" + fileUrl + '\'' +
				", text='" + text + '\'' +
				", sessionId='" + sessionId + '\'' +
				", type='" + type + '\'' +
				", evaluationDetail=" + evaluationDetail +
				'}';
	}
}
