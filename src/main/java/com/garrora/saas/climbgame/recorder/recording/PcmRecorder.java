/*
 * A recorder that adds nothing to BaseDataRecorder; it passes file, config and transport straight
 * through, and MsRecorder.pcm returns it.
 */
package com.garrora.saas.climbgame.recorder.recording;

import com.tormetra.lele.basic_business.online.recorder.recording.AudioRecordConfig;
import com.tormetra.lele.basic_business.online.recorder.recording.BaseDataRecorder;
import com.tormetra.lele.basic_business.online.recorder.recording.PullTransport;

import java.io.File;

public class PcmRecorder extends BaseDataRecorder {

    public PcmRecorder(File file, AudioRecordConfig config, PullTransport transport) {
        super(file, config, transport);
    }
}
