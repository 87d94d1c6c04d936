// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import java.io.File;

/**
 * Records the microphone to a file in the app's cache (MediaRecorder), reporting to the callback on
 * the main thread. maxDuration is in seconds; reaching it is reported through onRecordReachedMaxTime.
 */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable reachedMax = new Runnable() {
        @Override public void run() { if (recording) callback.onRecordReachedMaxTime(maxDuration); }
    };
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean recording;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) return;
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + (recordType == RecordType.AAC ? ".aac" : ".amr"));
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (recordType == RecordType.AAC) {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            callback.onRecordFail();
            return;
        }
        recording = true;
        startTime = System.currentTimeMillis();
        callback.onRecordStart(file, recordType);
        if (maxDuration > 0) main.postDelayed(reachedMax, maxDuration * 1000L);
    }

    public boolean isRecording() {
        return recording;
    }

    public int getCurrentRecordMaxAmplitude() {
        return recording && recorder != null ? recorder.getMaxAmplitude() : 0;
    }

    /** Ends the recording: cancel drops the file, otherwise it is handed on with its length in ms. */
    public void completeRecord(boolean cancel) {
        if (!recording) return;
        long length = System.currentTimeMillis() - startTime;
        stop();
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else {
            callback.onRecordSuccess(file, length, recordType);
        }
    }

    /** Ends the recording after duration seconds (as when the maximum is reached). */
    public void handleEndRecord(boolean isSuccess, int duration) {
        if (!recording) return;
        stop();
        if (isSuccess) callback.onRecordSuccess(file, duration * 1000L, recordType);
        else {
            file.delete();
            callback.onRecordFail();
        }
    }

    public void destroyAudioRecorder() {
        if (recording) {
            stop();
            file.delete();
        }
        release();
    }

    private void stop() {
        recording = false;
        main.removeCallbacks(reachedMax);
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop right after start: nothing was written
        }
        release();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
