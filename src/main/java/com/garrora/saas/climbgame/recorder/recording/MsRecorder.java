/*
 * Static factory for recorders: pcm builds a PcmRecorder and wav builds a WavRecorder, each
 * writing the given file with the given config and pull transport.
 */
package com.garrora.saas.climbgame.recorder.recording;

import com.tormetra.lele.basic_business.online.recorder.recording.AudioRecordConfig;
import com.tormetra.lele.basic_business.online.recorder.recording.PullTransport;
import com.tormetra.lele.basic_business.online.recorder.recording.Recorder;
import com.tormetra.lele.basic_business.online.recorder.recording.WavRecorder;

import java.io.File;

public class MsRecorder {

    /**
     * Private, so the class is used only through its static methods.
     */
    private MsRecorder() {

    }

    public static Recorder pcm(File file, AudioRecordConfig config, PullTransport transport) {
        return new PcmRecorder(file, config, transport);
    }

    public static Recorder wav(File file, AudioRecordConfig config, PullTransport transport) {
        return new WavRecorder(file, config, transport);
    }

}
