/*
 * Plain result holder that Gson fills from the speech recognition response; GameVoiceEvalManager
 * reads only its text field. The static factories build bundles with empty strings and a null
 * detail, with either a given score, zero, or -1 to mark that there is no score. toJson serializes
 * the bundle and keeps null fields.
 */
package com.tormetra.lele.basic_business.online.voiceeval.logic;

import com.tormetra.lele.lib_base.business.utility.GsonUtils;

/**
 * 语音
 */
public class ResultBundle {

    private static final float SCORE_DEFAULT_VALUE = 0.0f;

    public float totalScore;
    public String fileUrl;

    public String text;
    public String sessionId;
    public String type;
    public Object evaluationDetail;

    static ResultBundle createZeroBundle() {
        return createBundle(SCORE_DEFAULT_VALUE);
    }

    static ResultBundle createNoScoreBundle() {
        ResultBundle resultBundle = new ResultBundle();
        // -1 differs from the 0.0 that createZeroBundle sets, so "no score" can be told apart from
        // "scored zero".
        resultBundle.totalScore = -1f;
        resultBundle.fileUrl = "";
        resultBundle.text = "";
        resultBundle.sessionId = "";
        resultBundle.type = "";
        resultBundle.evaluationDetail = null;
        return resultBundle;
    }

    static ResultBundle createBundle(float score) {
        ResultBundle resultBundle = new ResultBundle();
        resultBundle.totalScore = score;
        resultBundle.fileUrl = "";
        resultBundle.text = "";
        resultBundle.sessionId = "";
        resultBundle.type = "";
        resultBundle.evaluationDetail = null;
        return resultBundle;
    }

    public String toJson(){
        // Serializing nulls keeps evaluationDetail in the output as null; Gson would otherwise
        // drop it.
        return GsonUtils.toJsonWithSerializeNulls(this);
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
