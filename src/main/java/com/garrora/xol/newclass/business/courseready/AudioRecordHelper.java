/*
 * Samples the microphone as 8 kHz 16-bit PCM and reports a rough loudness level every 300 ms to a
 * RecordListener. start schedules a repeating timer task and creates and starts an AudioRecord.
 * Each tick reads one buffer under lockRecord, turns its mean square into decibels and passes the
 * integer to the listener. pause cancels the timer and stops recording so a later start can
 * resume, while release frees the recorder and makes later start calls return at once.
 */
package com.garrora.xol.newclass.business.courseready;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.util.concurrent.TimeUnit;

public class AudioRecordHelper {
    private static final String TAG = "AudioRecordHelper";
    private static final int SAMPLE_RATE_IN_HZ = 8000;//音频采样率
    /**
     * The smallest buffer size the platform accepts for this format; the same number serves as the
     * recorder's buffer size and as the sample count for each read.
     */
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    private AudioRecord mAudioRecord;
    /**
     * Set by release and never cleared, so a released helper can't be started again.
     */
    private boolean isRelease = false;
    private final Object lockRecord = new Object();
    private RecordListener mRecordListener;

    private AbTimerTask recordTask;
    private final int intervalDuration;

    {
        intervalDuration = 300; //获取音量值的间隔
    }

    public void pause() {
        // removeTimer nulls recordTask, so the next start schedules a fresh task.
        removeTimer();
        try {
            // Only a recorder that is recording is stopped; exceptions from stop are logged, not
            // thrown.
            if (mAudioRecord != null && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                mAudioRecord.stop();
            }
        } catch (Exception e) {
            OnlineLog.logI(TAG, "start", "err->by" + Log.getStackTraceString(e));
        }
    }

    public void start() {
        if (isRelease) {
            OnlineLog.logI(TAG, "start", "err->by mAudioRecord is Release");
            return;
        }

        //计时器
        if (recordTask == null) {
            // Scheduled before the recorder is created; a tick that finds mAudioRecord null simply
            // returns.
            recordTask = new AbTimerTask(AbTimerTask.TimerTaskType.IO, intervalDuration, intervalDuration, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    try {
                        int readSize = 0;
                        short[] buffer = new short[BUFFER_SIZE];
                        // The read happens under lockRecord, so release can't free the recorder
                        // mid-read; release waits until the read returns.
                        synchronized (lockRecord) {
                            if (mAudioRecord != null) {
                                readSize = mAudioRecord.read(buffer, 0, BUFFER_SIZE);
                            } else {
                                return;
                            }
                        }
                        // Zero or a negative error code from read skips this tick without
                        // notifying.
                        if (readSize <= 0) {
                            return;
                        }
                        // Compute the mean square value. (Note that this does not remove DC).
                        long v = 0;
                        for (int i = 0; i < BUFFER_SIZE; i++) {
                            v += buffer[i] * buffer[i];
                        }
                        // Example: a full buffer of samples at ±100 gives a mean square of 10,000,
                        // and 10·log10(10,000) = 40 dB.
                        double amplitude = (double) v / readSize;
                        // Compute the vu level in dB relative to the reference amplitude. Silence
                        // reports 0.
                        double vu = amplitude > 0 ? 10.0 * Math.log10(amplitude) : 0;
                        if (mRecordListener != null) {
                            // intValue truncates toward zero, e.g. 40.9 dB reports 40; the
                            // listener runs on the thread executing the timer task.
                            mRecordListener.onRecordVoice(Double.valueOf(vu).intValue());
                        }
                    } catch (Exception e) {
                        // Errors are logged and not rethrown, so they don't reach the timer
                        // service.
                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("recordTask Error").addContent(e.getMessage()).log();
                    }
                }
            };
            AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(recordTask);
        }

        if (null == mAudioRecord) {
            try {
                // A failing constructor leaves mAudioRecord null; the state check below then skips
                // recording.
                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
            } catch (Exception e) {
            }
        }

        // Starting only from STATE_INITIALIZED and RECORDSTATE_STOPPED means a second start while
        // recording does nothing, and a recorder that failed to initialise is never started.
        if (null != mAudioRecord && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED &&
                mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
            try {
                mAudioRecord.startRecording();
                OnlineLog.logI(TAG, "startRecording");
            } catch (Exception e) {
                OnlineLog.logI(TAG, "exception startRecording " + e.getMessage());
            }
        }

    }

    public void release() {
        // The flag is set first, then the timer is removed, then the recorder is freed under the
        // lock.
        isRelease = true;
        removeTimer();
        // Released and cleared under the same lock the timer uses to read.
        synchronized (lockRecord) {
            if (mAudioRecord != null) {
                //释放录音
                try {
                    mAudioRecord.release();
                } catch (Exception e) {
                    OnlineLog.logI(TAG, "release", "err->by" + Log.getStackTraceString(e));
                }
                // Clearing under the lock makes any later tick see null and return.
                mAudioRecord = null;
            }
        }
    }

    private void removeTimer() {
        if (recordTask != null) {
            AppTaskServiceMan.getInstance().getTimerService().cancel(recordTask);
            recordTask = null;
        }
    }

    public interface RecordListener {
        void onRecordVoice(int voice);
    }

    public void setRecordListener(RecordListener mRecordListener) {
        this.mRecordListener = mRecordListener;
    }
}
