/*
 * Holds a speech-evaluation result: score, uploaded file path, evaluated text, identifier and
 * type, with a toString for logging that labels itself ResultEvalInfo.
 */
package com.tormetra.lele.incentive.speechevaluator.bean;

/**
 * 评测返回结果
 */
public class EvalInfo {

    public float totalScore;       //评测分数
    public String remoteUrl;    // 上传文件路径
    public String text;         //评测文本
    public String codeId;       //评测标识
    public String type;         //评测类型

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
