/*
 * Contract for a voice recording control. It covers recording and playback actions, view binding,
 * and a handler binding that connects the control to an AbsVoiceHandler, with recognition results
 * pushed back in.
 */
package com.tormetra.lele.interact.base.voice;

import android.view.ViewGroup;

import org.json.JSONObject;

public interface IVoiceControl {
    void preparing();

    void startRecording();

    void stopRecording();

    void playRecording();

    void pauseRecording();

    void resumeRecording();

    void setSeekBarMax(int max);

    boolean isRecording();

    void submitAnswer();

    void destroy();

    //主要是恢复 1、停止状态可点击 2、防误触
    void setStateOnResume();

    void bindView(ViewGroup viewGroup);

    void bindHandler(boolean isClass, boolean isSubmitState, AbsVoiceHandler absVoiceHandler);

    void identifyVoiceResult(boolean isSuccess, JSONObject jsonObject);

    void unBindView();

    void setStartStatus(boolean isStart);

    /**
     * These record-mode methods are optional. An implementation that does not override them
     * ignores the mode, and getRecordMode returns null.
     */
    default void bindRecordMode(VoiceRecordMode recordMode) {

    }

    default VoiceRecordMode getRecordMode() {
        return null;
    }
}
