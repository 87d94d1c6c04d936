package com.tormetra.lele.basic_business.online.recorder.recording;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * How a recorder opens the microphone (android.media.AudioRecord's parameters).
 */
public interface AudioRecordConfig {
    int audioSource();

    /** Sample rate in Hz. */
    int frequency();

    /** AudioFormat.CHANNEL_IN_*. */
    int channelPositionMask();

    /** AudioFormat.ENCODING_PCM_*. */
    int audioEncoding();

    /** The microphone as mono 16-bit PCM at 16 kHz, the speech recordings' format. */
    class Default implements AudioRecordConfig {
        @Override
        public int audioSource() {
            return MediaRecorder.AudioSource.MIC;
        }

        @Override
        public int frequency() {
            return 16000;
        }

        @Override
        public int channelPositionMask() {
            return AudioFormat.CHANNEL_IN_MONO;
        }

        @Override
        public int audioEncoding() {
            return AudioFormat.ENCODING_PCM_16BIT;
        }
    }
}
