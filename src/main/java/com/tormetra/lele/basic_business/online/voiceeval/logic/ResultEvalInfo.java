/*
 * Evaluation result that Gson fills from the upload-and-evaluate response; GameVoiceEvalManager
 * copies all five fields into the listener JSON under the same key names.
 */
package com.tormetra.lele.basic_business.online.voiceeval.logic;

/**
 * 语音评测结果
 *
 */
public class ResultEvalInfo {
    public float totalScore;
    public String remoteUrl;
    public String text;
    public String codeId;
    public String type;

    @Override
    public String toString() {
        return "ResultEvalInfo{" +
                "totalScore=" + totalScore +
                ", remoteUrl='" + remoteUrl + '\'' +
                ", text='" + text + '\'' +
                ", codeId='" + codeId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
