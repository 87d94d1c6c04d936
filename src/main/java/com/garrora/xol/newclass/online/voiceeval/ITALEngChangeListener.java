package com.garrora.xol.newclass.online.voiceeval;

/**
 * Told whether switching the evaluation engine's language succeeded.
 */
public interface ITALEngChangeListener {
    void onSuccess();

    void onFail(String msg);
}
