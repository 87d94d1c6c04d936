package com.elbevio.cloudlearning.subjectivequestion.listener;

import com.elbevio.cloudlearning.talvoice.TalEvalResultListener;

/**
 * The speech evaluation listener with every callback doing nothing: a page overrides the ones it needs.
 */
public abstract class EnRecordResultListenerAdapter implements TalEvalResultListener {
    @Override
    public void evalSuccess(String resultStr, int type) {
    }

    @Override
    public void evalFailed(int code, String message) {
    }

    @Override
    public void evalCancel(String message) {
    }

    @Override
    public void evalBegin() {
    }

    @Override
    public void evalRealTimeResult(String realResult) {
    }

    @Override
    public void evalVolumeUpdate(int volume) {
    }

    @Override
    public void evalRecordLengthOut() {
    }
}
