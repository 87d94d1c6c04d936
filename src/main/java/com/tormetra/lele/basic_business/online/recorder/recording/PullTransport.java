package com.tormetra.lele.basic_business.online.recorder.recording;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Pulls the audio an AudioRecord captures into a stream, block by block, until stopped.
 */
public interface PullTransport {

    /** Blocks the calling thread while pulling; returns once stop() is called or reading fails. */
    void start(AudioRecord audioRecord, int bufferSize, OutputStream outputStream) throws IOException;

    void pause();

    void resume();

    void stop();

    /** Told, on the main thread, of each block pulled and its loudness. */
    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);

        void onVolumebD(double dB);
    }

    class Default implements PullTransport {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile boolean pulling;
        private volatile boolean paused;
        private volatile boolean stopRequested;
        private OnAudioChunkPulledListener listener;

        public Default setOnAudioChunkPulledListener(OnAudioChunkPulledListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void start(AudioRecord audioRecord, int bufferSize, OutputStream outputStream) throws IOException {
            pulling = true;
            if (stopRequested) {
                pulling = false;
            }
            byte[] buffer = new byte[bufferSize];
            while (pulling) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                if (read == 0 || paused) {
                    continue;
                }
                outputStream.write(buffer, 0, read);
                if (listener != null) {
                    final AudioChunk chunk = new AudioChunk(buffer, read);
                    final double dB = volumeDb(buffer, read);
                    final OnAudioChunkPulledListener l = listener;
                    mainHandler.post(() -> {
                        l.onAudioChunkPulled(chunk);
                        l.onVolumebD(dB);
                    });
                }
            }
            pulling = false;
            stopRequested = false;
        }

        /** The block's loudness as 10·log10 of its bytes' mean square, as the publisher's recorder reports it. */
        static double volumeDb(byte[] data, int length) {
            long sum = 0;
            for (int i = 0; i < length; i++) {
                sum += data[i] * data[i];
            }
            return 10 * Math.log10(sum / (double) length);
        }

        @Override
        public void pause() {
            paused = true;
        }

        @Override
        public void resume() {
            paused = false;
        }

        @Override
        public void stop() {
            stopRequested = true;
            pulling = false;
        }
    }
}
