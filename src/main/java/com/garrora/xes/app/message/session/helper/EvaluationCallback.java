package com.garrora.xes.app.message.session.helper;

/**
 * The answer of an evaluation request (EvaluationHelper): the evaluation can be made or was made, or the request
 * failed (with the error, or null when there is none to hand on).
 */
public interface EvaluationCallback {
    void success();

    void failure(Exception e);
}
