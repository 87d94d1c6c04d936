/*
 * Adds no behaviour of its own: recording comes wholly from BaseDataRecorder, built from the
 * target file, the record config and a pull transport.
 */
package com.garrora.xol.newclass.online.recorder.recording;

import com.tormetra.lele.basic_business.online.recorder.recording.AudioRecordConfig;
import com.tormetra.lele.basic_business.online.recorder.recording.BaseDataRecorder;
import com.tormetra.lele.basic_business.online.recorder.recording.PullTransport;

import java.io.File;

public class PcmRecorder extends BaseDataRecorder {

    public PcmRecorder(File file, AudioRecordConfig audioRecordConfig, PullTransport pullTransport) {
        super(file, audioRecordConfig, pullTransport);
    }
}
