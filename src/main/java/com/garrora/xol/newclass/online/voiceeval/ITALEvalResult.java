package com.garrora.xol.newclass.online.voiceeval;

/**
 * Receives the score of a speech evaluation, or why it failed.
 */
public interface ITALEvalResult {
    void onResult(EvalResultMode evalResultMode);

    void onFail(String msg);
}
