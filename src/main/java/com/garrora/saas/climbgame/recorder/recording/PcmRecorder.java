package com.garrora.saas.climbgame.recorder.recording;

import java.io.File;

public class PcmRecorder extends BaseDataRecorder {

    /**
     * Adds no behaviour of its own; everything comes from BaseDataRecorder.
     */
    public PcmRecorder(File file, AudioRecordConfig config, PullTransport transport) {
        super(file, config, transport);
    }
}
