/*
 * Static factories only, and the class cannot be instantiated. pcm builds a PcmRecorder; wav
 * builds a WavRecorder, which reserves a 44-byte header and fills it at stop. Both take the same
 * file, config and transport.
 */
package com.tormetra.lele.basic_business.online.recorder.recording;

import java.io.File;

/**
 * Makes the microphone recorders.
 */
public class MsRecorder {

    private MsRecorder() {
    }

    public static Recorder pcm(File file, AudioRecordConfig config, PullTransport transport) {
        return new PcmRecorder(file, config, transport);
    }

    public static Recorder wav(File file, AudioRecordConfig config, PullTransport transport) {
        return new WavRecorder(file, config, transport);
    }
}
