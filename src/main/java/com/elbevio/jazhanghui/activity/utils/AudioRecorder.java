/*
 * Records microphone audio as 16 kHz mono 16-bit PCM on a background thread, reports a loudness
 * value for each chunk read, and on stop hands the whole recording to a listener as one Base64
 * string. One shared instance holds the AudioRecord, the audio-focus helper and a volatile status.
 * startRecord opens a fresh recorder and spawns the reading thread, and stopRecord only changes
 * the status. The reading thread then stops the recorder, delivers the data and calls canel, while
 * recordThread lets a thread replaced by a newer session quit without delivering.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Base64;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.business.search.utils.AudioFocusManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AudioRecorder {

    private static final int AUDIO_INPUT = 1;
    private static final int AUDIO_SAMPLE_RATE = 16000;
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord audioRecord;
    private AudioFocusManager audioFocusManager;

    /**
     * Used both as the recorder's buffer size and as the length of each read; the stream carries
     * 16000 samples per second × 2 bytes = 32000 bytes per second, so one full read holds about
     * half a second of audio.
     */
    private int bufferSizeInBytes = 16_000;

    private static AudioRecorder audioRecorder;

    private ByteArrayOutputStream data;

    private AudioRecorder(Context context) {
        audioFocusManager = new AudioFocusManager(context.getApplicationContext());
        status = Status.STATUS_READY;
    }

    public static AudioRecorder getInstance(Context context) {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(context);
        }
        return audioRecorder;
    }

    private volatile Status status = Status.STATUS_NO_READY;

    /**
     * Marks the live session; a reading thread that no longer matches it stops quietly.
     */
    private volatile Thread recordThread;

    /**
     * 开始录音
     *
     * @param listener 音频流的监听
     */
    public void startRecord(RecordStreamListener listener, RecordDbListener dbListener) {

        // 重新录音前清除之前录音的数据
        canel();
        audioFocusManager.requestFocus();
        audioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes);


        if (status == Status.STATUS_NO_READY) {
            throw new IllegalStateException("录音尚未初始化,请检查是否禁止了录音权限~");
        }
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }

        LogUtil.d("AudioRecorder===startRecord===" + audioRecord.getState());
        audioRecord.startRecording();
        status = Status.STATUS_START;

        Thread thread = new Thread(new Runnable() {
            public void run() {
                writeDataToBuffer(listener, dbListener);
            }
        });
        recordThread = thread;
        thread.start();
    }

    /**
     * 将音频流转换为Base64字符串
     *
     * @param listener 音频流的监听
     */
    private void writeDataToBuffer(RecordStreamListener listener, RecordDbListener dbListener) {

        byte[] audiodata = new byte[bufferSizeInBytes];

        int readSize = audioRecord.read(audiodata, 0, bufferSizeInBytes);
        data = new ByteArrayOutputStream();

        double db;
        while (readSize > 0) {

            if (readSize > 0) {

                byte[] data = new byte[readSize];
                System.arraycopy(audiodata, 0, data, 0, readSize);

                this.data.write(audiodata, 0, readSize);

                // Loudness is 10·log10 of the mean squared byte value: bytes all equal to 10 give
                // a mean of 100 and 20 dB. A square is at most 16384, so the long sum cannot
                // overflow on one chunk; an all-zero chunk gives log10(0), which is negative
                // infinity.
                long v = 0;
                for (int i = 0; i < readSize; i++) {
                    v += audiodata[i] * audiodata[i];
                }
                double mean = v / (double) readSize;
                db = 10 * Math.log10(mean);

                if (dbListener != null) {
                    dbListener.call(db);
                }
            }

            // A released recorder or a newer session ends the loop; otherwise the next read runs,
            // and a result of zero or less also ends it.
            if (audioRecord == null || recordThread != Thread.currentThread()) {
                readSize = 0;
            } else {
                readSize = audioRecord.read(audiodata, 0, bufferSizeInBytes);
            }

            if (status == Status.STATUS_STOP) {
                if (audioRecord != null) {
                    try {
                        audioRecord.stop();

                    } catch (Exception e) {
                        LogUtil.e("audioRecord Exception");
                    }
                }
            }
        }

        //录音停止，释放所占用的资源
        if (recordThread != Thread.currentThread()) {
            return;
        }
        // Delivery happens only when the loop ended after stopRecord, and NO_WRAP keeps the Base64
        // text on one line.
        if (listener != null && status == Status.STATUS_STOP) {
            listener.call(Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP));
            try {
                data.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        canel();

    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // Just sets the flag; the recording thread stops the recorder, delivers the data and
        // releases it.
        audioFocusManager.releaseAudioFocus();
        status = Status.STATUS_STOP;
    }

    /**
     * 释放所占用的资源，重新开始时将数据清空
     */
    public void canel() {
        // Unlike release, this keeps the audioRecord reference and returns to STATUS_READY rather
        // than STATUS_NO_READY.
        if (audioRecord != null) {
            audioRecord.release();
        }
        status = Status.STATUS_READY;
        audioFocusManager.releaseAudioFocus();
    }

    /**
     * 录音结束，释放所占用的资源，会清空之前存的音频信息
     */
    public void release() {
        //先判断是否在录音
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        audioFocusManager.releaseAudioFocus();
        status = Status.STATUS_NO_READY;
    }

    public abstract static class RecordStreamListener {

        public abstract void call(String base64Data);
    }

    public abstract static class RecordDbListener {

        public abstract void call(double db);
    }
}
