/*
 * Records audio from the live publisher's capture callback into a WAV file. The constructor
 * registers the callback; startRecorder opens the file with a provisional header and turns capture
 * on, after which each chunk is appended and passed to the listener with a loudness value.
 * stopRecorder hands shutdown to an IO task that closes capture and the stream, then overwrites
 * the header with the final file length.
 */
package com.tormetra.lele.basic_business.online.recorder.recording;

import android.media.AudioRecord;

import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class TalPlayerRecorder {

    private AudioRecordConfig config;

    int mSampleRateInHz;

    int mChannels;

    private int pullSizeInBytes;

    private volatile OutputStream outputStream;

    private File file;

    private volatile boolean isStop = false;

    private volatile ITalPlayRecorderCallback mITalPlayRecorderCallback;

    public TalPlayerRecorder(File targetFile, AudioRecordConfig recordConfiguration) {
        this.file = targetFile;
        this.config = recordConfiguration;
        pullSizeInBytes = AudioRecord.getMinBufferSize(recordConfiguration.frequency(),
                recordConfiguration.channelPositionMask(),
                recordConfiguration.audioEncoding());

        // The callback writes nothing while outputStream is null, so chunks that arrive before
        // startRecorder or after the stop task clears the stream are dropped.
        GroupLiveManager.getInstance().liveManager().publisher().setAudioRecordCallback(new IPublishStreamHelper.IPublishAudioRecordCallback() {
            @Override
            public void recordAudioData(byte[] data, int soundChannelCount, int samplingRate) {
                if (data == null) {
                    return;
                }
                try {
                    if (outputStream == null) {
                        return;
                    }
                    outputStream.write(data);
                    //开始计算分贝大小
                    long v = 0;
                    // Loudness is 10·log10 of the mean square of the raw signed bytes, not of
                    // decoded samples: if every byte is 10, v is 100·n, the mean is 100 and the
                    // result is 20. An empty array gives 0/0, so NaN.
                    for (int i = 0; i < data.length; i++) {
                        v += data[i] * data[i];
                    }
                    // Rate and channel count are kept from the latest chunk because both headers
                    // are built from them.
                    mSampleRateInHz = samplingRate;
                    mChannels = soundChannelCount;
                    double volume = 10 * Math.log10(v / (double) data.length);
                    if (mITalPlayRecorderCallback != null) {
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
            if (outputStream == null) {
                FileOutputStream stream = new FileOutputStream(file);
                // The length of 0 is a placeholder that writeWavHeader replaces after stop. Rate
                // and channels are whatever the last callback stored, or the int defaults of 0 if
                // none has run yet.
                stream.write(new WavHeader(config, 0).toBystsParam(mSampleRateInHz, mChannels));
                outputStream = stream;
            }
            // Capture is opened on every call, even when the stream already exists.
            GroupLiveManager.getInstance().liveManager().publisher().openAudioRecord();
        } catch (Exception e) {
            LogUtil.d("YH", "TalPlayerRecorder -- startRecorder e " + e);
        }
    }

    public void stopRecorder() {
        // isStop is never reset, so only the first call does anything. If the stream is null at
        // that point, no task runs and onRecordEnd is never sent.
        if (isStop) {
            return;
        }
        isStop = true;
        if (outputStream != null) {
            AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("stopRecord") {
                @Override
                public void runTask() {
                    try {
                        // Capture is closed first so no further chunk is written while the stream
                        // is flushed and closed.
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
                    // Clearing the field makes any late callback return early instead of writing
                    // to the closed stream.
                    outputStream = null;
                    try {
                        writeWavHeader();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (mITalPlayRecorderCallback != null) {
                        mITalPlayRecorderCallback.onRecordEnd();
                    }
                }
            });
        }
    }

    /**
     * Overwrites the start of the finished file with a header built from file.length(), a count
     * that includes the placeholder header bytes. If the file cannot be opened, randomAccessFile
     * returns null and the placeholder stays.
     */
    private void writeWavHeader() throws IOException {
        RandomAccessFile randomFile = randomAccessFile(file);
        if (randomFile != null) {
            try {
                randomFile.seek(0);
                randomFile.write(new WavHeader(config, file.length()).toBystsParam(mSampleRateInHz, mChannels));
            } finally {
                randomFile.close();
            }
        }
    }

    private RandomAccessFile randomAccessFile(File file) {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return randomAccessFile;
    }

    public void setTalPlayRecordCallback(ITalPlayRecorderCallback iTalPlayRecorderCallback) {
        mITalPlayRecorderCallback = iTalPlayRecorderCallback;
    }


    /**
     * onVolumebD and onRecordData run on the thread delivering the publisher's audio callback;
     * onRecordEnd runs on the IO task.
     */
    interface ITalPlayRecorderCallback {


        void onVolumebD(double bd);

        void onRecordEnd();

        void onRecordData(byte[] bytes);
    }
}
