/*
 * Records the live publisher's captured audio into a WAV file and reports volume and raw chunks to
 * a listener. The constructor hooks a callback into the publisher. startRecorder opens the file
 * with a provisional header and starts capture, and each chunk is appended while the stream
 * exists. stopRecorder works once: on an IO task it closes capture and the stream, then rewrites
 * the header with the final length.
 */
package com.garrora.xol.newclass.online.recorder.recording;

import android.media.AudioRecord;

import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.recorder.recording.AudioRecordConfig;
import com.tormetra.lele.basic_business.online.recorder.recording.WavHeader;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * desc   :录音包装类
 */
public class TalPlayerRecorder {

    private File file;

    private AudioRecordConfig config;

    /**
     * Null until startRecorder opens the file and again after the stop task closes it; the audio
     * callback writes only while it is set.
     */
    private volatile OutputStream outputStream;

    private int pullSizeInBytes;

    /**
     * Set on the first stopRecorder call and never cleared, so later calls do nothing.
     */
    private volatile boolean isStop = false;

    private volatile ITalPlayRecorderCallback mITalPlayRecorderCallback;

    /**
     * Both stay 0 until the first audio chunk arrives, then hold the last chunk's rate and channel
     * count for the header.
     */
    int mSampleRateInHz;
    int mChannels;


    public TalPlayerRecorder(File file, AudioRecordConfig config) {
        this.file = file;
        this.config = config;

        pullSizeInBytes = AudioRecord.getMinBufferSize(config.frequency(),
                config.channelPositionMask(),
                config.audioEncoding());

        // The hook is installed on construction, before startRecorder, so chunks that arrive early
        // are dropped until the stream exists.
        GroupLiveManager.getInstance().liveManager().publisher()
                .setAudioRecordCallback(new IPublishStreamHelper.IPublishAudioRecordCallback() {
                    @Override
                    public void recordAudioData(byte[] data, int channelCount, int sampleRateInHz) {
                        //将有效得音频数据写入
                        if (data == null) {
                            return;
                        }

                        try {
                            if (outputStream == null) {
                                return;
                            }

                            outputStream.write(data);

                            //计算音量分贝的方法
                            long v = 0L;
                            // 将 buffer 内容取出，进行平方和
                            for (int i = 0; i < data.length; i++) {
                                v += data[i] * data[i];
                            }
                            mSampleRateInHz = sampleRateInHz;
                            mChannels = channelCount;
                            // 平方和除以数据总长度，得到音量大小
                            double mean = v / (double) data.length;
                            // Mean square of the signed bytes in decibels, e.g. every byte 10
                            // gives mean 100 and 20 dB; an all-zero chunk gives negative infinity.
                            double volume = 10 * Math.log10(mean);
                            if (mITalPlayRecorderCallback != null){
                                mITalPlayRecorderCallback.onVolumebD(volume);
                                mITalPlayRecorderCallback.onRecordData(data);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void startRecorder() {
        try {
            // A repeated start keeps the existing stream and only reopens capture.
            if (outputStream == null) {
                FileOutputStream stream = new FileOutputStream(file);
                // The header carries length 0 and the rate and channels seen so far, 0 before any
                // chunk; stop rewrites it in place.
                stream.write(new WavHeader(config, 0).toBystsParam(mSampleRateInHz, mChannels));
                outputStream = stream;
            }
            GroupLiveManager.getInstance().liveManager().publisher().openAudioRecord();
        } catch (Exception e) {
            // If opening the file throws, capture is not opened and the stream stays null.
            LogUtil.d("YH", () -> "TalPlayerRecorder -- startRecorder e " + e);
        }

    }

    public void stopRecorder() {
        if (isStop) {
            return;
        }

        isStop = true;

        // With no open stream nothing runs, yet isStop is already set and onRecordEnd is never
        // sent.
        if (outputStream != null) {
            AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("stopRecord") {
                @Override
                public void runTask() {
                    try {
                        // Capture is closed before flushing so no new chunk is written during
                        // shutdown.
                        GroupLiveManager.getInstance().liveManager().publisher().closeAudioRecord();
                        outputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Clearing the field makes later chunks hit the null check in the callback.
                    outputStream = null;
                    try {
                        // Rewritten after close so file.length() counts every byte, header
                        // included.
                        writeWavHeader();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (mITalPlayRecorderCallback!= null){
                        mITalPlayRecorderCallback.onRecordEnd();
                    }
                }
            });
        }
    }

    private void writeWavHeader() throws IOException {

        RandomAccessFile randomAccessFile = randomAccessFile(file);
        if (randomAccessFile != null) {
            try {
                randomAccessFile.seek(0);
                WavHeader wavHeader = new WavHeader(config, file.length());
                randomAccessFile.write(wavHeader.toBystsParam(mSampleRateInHz,mChannels));
            } finally {
                randomAccessFile.close();
            }
        }
    }

    /**
     * Returns null if the file cannot be opened, which makes writeWavHeader skip the rewrite.
     */
    private RandomAccessFile randomAccessFile(File file) {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return randomAccessFile;
    }


    public void setTalPlayRecordCallback(ITalPlayRecorderCallback mITalPlayRecordCallback) {
        this.mITalPlayRecorderCallback = mITalPlayRecordCallback;
    }

    /**
     * Volume and data come from the audio hook per chunk, onRecordEnd from the stop task after the
     * header is rewritten.
     */
    interface ITalPlayRecorderCallback {
        void onVolumebD(double volume);

        void onRecordData(byte[] bytes);

        void onRecordEnd();
    }
}
