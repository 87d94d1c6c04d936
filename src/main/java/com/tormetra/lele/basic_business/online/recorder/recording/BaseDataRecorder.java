/*
 * Base of the file recorders. startRecording opens the file, reserves headerSize zero bytes,
 * starts an AudioRecord and hands it with the stream to PullTransport.start on a thread named
 * lele-recorder. stopRecording stops the transport, waits for that thread, then closes the
 * microphone and the file. pullThread doubles as the running flag, so a second start, or a stop
 * with no start, returns at once. Subclasses can enlarge headerSize and write a header after
 * super.stopRecording; pause and resume go straight to the transport.
 */
package com.tormetra.lele.basic_business.online.recorder.recording;

import android.annotation.SuppressLint;
import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the microphone into the target file as raw PCM: startRecording opens the microphone and
 * pulls its audio on a thread of its own through the transport until stopRecording.
 */
public class BaseDataRecorder implements Recorder {
    protected final File file;
    protected final AudioRecordConfig config;
    protected final PullTransport pullTransport;
    private AudioRecord audioRecord;
    private OutputStream outputStream;
    private Thread pullThread;

    public BaseDataRecorder(File targetFile, AudioRecordConfig recordConfiguration, PullTransport pullTransport) {
        this.file = targetFile;
        this.config = recordConfiguration;
        this.pullTransport = pullTransport;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startRecording() {
        // Already recording: a second start is ignored.
        if (pullThread != null) {
            return;
        }
        // The smallest buffer AudioRecord accepts for this format; it sizes both the record's
        // buffer and each read block.
        int bufferSize = AudioRecord.getMinBufferSize(config.frequency(), config.channelPositionMask(), config.audioEncoding());
        try {
            outputStream = new FileOutputStream(file);
            // Placeholder zeros, so the audio starts at headerSize(); WavRecorder later overwrites
            // them.
            outputStream.write(new byte[headerSize()]);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            audioRecord = new AudioRecord(config.audioSource(), config.frequency(), config.channelPositionMask(),
                    config.audioEncoding(), bufferSize);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            try {
                outputStream.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            outputStream = null;
            throw e;
        }
        // Locals for the lambda, since stopRecording sets the fields to null.
        final AudioRecord record = audioRecord;
        final OutputStream out = outputStream;
        pullThread = new Thread(() -> {
            try {
                pullTransport.start(record, bufferSize, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, "lele-recorder");
        pullThread.start();
    }

    /** Bytes left free at the start of the file for a header written at stop. */
    protected int headerSize() {
        return 0;
    }

    /** Whether startRecording has opened the microphone and stopRecording has not yet closed it. */
    protected boolean isRecording() {
        return pullThread != null;
    }

    @Override
    public void pauseRecording() {
        pullTransport.pause();
    }

    @Override
    public void resumeRecording() {
        pullTransport.resume();
    }

    @Override
    public void stopRecording() {
        if (pullThread == null) {
            return;
        }
        // Ask the pull loop to end, then wait up to one second for it before stopping the record
        // it reads from.
        pullTransport.stop();
        try {
            pullThread.join(1000);
        } catch (InterruptedException e) {
            // Restore the interrupt flag; stopping carries on regardless.
            Thread.currentThread().interrupt();
        }
        pullThread = null;
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        try {
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        outputStream = null;
    }
}
