package com.tormetra.lele.basic_business.online.recorder.recording;

/**
 * 录音
 */
public interface Recorder {

    /**
     * start recording
     */
    void startRecording();

    /**
     * pause recording
     */
    void pauseRecording();

    /**
     * resume recording
     */
    void resumeRecording();

    /**
     * stop recording
     */
    void stopRecording();

}
