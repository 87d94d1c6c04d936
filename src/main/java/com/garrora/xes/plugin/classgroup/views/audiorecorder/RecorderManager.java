/*
 * Wraps one MediaRecorder behind a process-wide singleton. A caller sets the output path,
 * registers an AudioStateListener and calls prepareAudio, which starts recording a mono AAC file
 * and then calls wellPrepared. release frees the recorder but keeps the file, while cancel also
 * deletes it. The path and the single listener are shared by every caller.
 */
package com.garrora.xes.plugin.classgroup.views.audiorecorder;

import android.media.MediaRecorder;

import java.io.File;

/**
 * 录音管理器
 */
public class RecorderManager {

    private String mVoiceAddress;

    private MediaRecorder mMediaRecorder;

    private String mCurrentFilePath;

    /**
     * Set after a successful start and cleared by cancel or setPrepared(false); getVoiceLevel
     * returns 1 while it is false.
     */
    private boolean isPrepared;

    private static volatile RecorderManager mInstance;

    /**
     * A single listener shared by all callers of the singleton; the last registration replaces any
     * earlier one.
     */
    public AudioStateListener mListener;

    public static final String FILE_PREFIX = "audio";

    public static final String FILE_FORMAT = ".aac";

    public void setOnAudioStateListener(AudioStateListener listener) {
        mListener = listener;
    }

    // 回调准备完毕
    public interface AudioStateListener {

        void wellPrepared();
    }

    // 单例模式
    private RecorderManager() {

    }

    public static RecorderManager getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (mInstance == null) {
            synchronized (RecorderManager.class) {
                if (mInstance == null)
                    mInstance = new RecorderManager();
            }
        }
        return mInstance;
    }

    public void setAddress(String address) {
        mVoiceAddress = address;
    }

    // 准备
    public void prepareAudio() {
        // setAddress must have stored a non-null path, since new File(null) throws
        // NullPointerException.
        mCurrentFilePath = new File(mVoiceAddress).getAbsolutePath();

        mMediaRecorder = new MediaRecorder();
        // 设置输入源
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置输出格式
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        // 设置编码
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // 设置音频声道数
        mMediaRecorder.setAudioChannels(1);
        // 设置音频采样率
        mMediaRecorder.setAudioSamplingRate(44100);
        // 设置音频编码比特率
        mMediaRecorder.setAudioEncodingBitRate(64000);
        // 设置输出文件
        mMediaRecorder.setOutputFile(mCurrentFilePath);

        // A failed prepare or start is logged and the recorder released. isPrepared is not set and
        // wellPrepared does not run.
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return;
        }
        isPrepared = true;
        if (mListener != null) {
            mListener.wellPrepared();
        }
    }

    // 获得声音的级别
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared) {
            if (mMediaRecorder != null) {
                // getMaxAmplitude gives the peak since the last call, up to 32767. With maxLevel 7
                // and a peak of 16384 this is (int)(3.5 + 1) = 4, so results run from 1 to
                // maxLevel.
                return (int) (mMediaRecorder.getMaxAmplitude() / 32768f * maxLevel + 1);
            }
        }
        return 1;
    }

    // 释放
    public void release() {
        if (mMediaRecorder != null) {
            // After the recorder is freed the reference is cleared, so a second call does nothing.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    // 取消：释放资源，并删除文件
    public void cancel() {
        isPrepared = false;
        release();
        deleteVoice();
    }

    public void deleteVoice() {
        // Clearing the path makes repeated deletes do nothing, and getCurrentFilePath then returns
        // null.
        if (mCurrentFilePath != null) {
            File file = new File(mCurrentFilePath);
            if (file.exists()) {
                file.delete();
            }
            mCurrentFilePath = null;
        }
    }

    public void setPrepared(boolean prepared) {
        this.isPrepared = prepared;
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
