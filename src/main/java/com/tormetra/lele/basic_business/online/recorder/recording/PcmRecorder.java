package com.tormetra.lele.basic_business.online.recorder.recording;

import java.io.File;

/**
 * Adds nothing to BaseDataRecorder; the constructor only forwards its three arguments unchanged.
 */
public class PcmRecorder extends BaseDataRecorder {

    /**
     * @param targetFile          result file
     * @param recordConfiguration record config
     * @param pullTransport       data transport,like mics
     */
    public PcmRecorder(File targetFile, AudioRecordConfig recordConfiguration, PullTransport pullTransport) {
        super(targetFile, recordConfiguration, pullTransport);
    }
}
