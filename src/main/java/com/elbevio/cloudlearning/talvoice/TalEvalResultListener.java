package com.elbevio.cloudlearning.talvoice;

/**
 * What the speech evaluation (TalVoiceEvalUtilV2) tells its user: the result (as the SDK's JSON, with the
 * evaluation type: 1 sentence/read-after, 2 prediction), a failure or cancel, the start, real-time results, the
 * volume and a recording that ran past its length.
 */
public interface TalEvalResultListener {
    void evalSuccess(String resultStr, int type);

    void evalFailed(int code, String message);

    void evalCancel(String message);

    void evalBegin();

    void evalRealTimeResult(String realResult);

    void evalVolumeUpdate(int volume);

    void evalRecordLengthOut();
}
