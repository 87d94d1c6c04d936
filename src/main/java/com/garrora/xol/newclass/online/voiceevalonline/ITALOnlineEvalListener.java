package com.garrora.xol.newclass.online.voiceevalonline;

/**
 * The online evaluation socket's events: connected, the control parameters accepted or refused,
 * intermediate and final results (their JSON text) and evaluation errors.
 */
public interface ITALOnlineEvalListener {
    void onWebSocketConnected();

    void onControlParamSendSuccess();

    void onControlParamSendError(String action, int code);

    void onEvalMiddleResult(String result);

    void onEvalSuccess(String result);

    void onEvalError(String action, int code);
}
