/*
 * Receives recording events one call per event: progress carries elapsed and maximum durations,
 * completion the file path, failure a code and message.
 */
package com.garrora.xes.plugin.classgroup.views.audiorecorder;

/**
 * RecorderButton录音事件监听
 */
public interface RecordListener {
    void recordShort(long duration);

    void recordStart();

    void recording(long duration, long maxDuration);

    void recordEnd(long duration, String path);

    void recordError(int code, String message);

    void recordCancel(long duration);
}
