/*
 * Stops like its base, then reopens the file and writes a WavHeader sized from the file's final
 * length over the zero bytes reserved at the start.
 */
package com.tormetra.lele.basic_business.online.recorder.recording;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records like PcmRecorder after 44 reserved bytes, then writes the WAV header over them.
 */
public class WavRecorder extends BaseDataRecorder {

    public WavRecorder(File targetFile, AudioRecordConfig recordConfiguration, PullTransport pullTransport) {
        super(targetFile, recordConfiguration, pullTransport);
    }

    @Override
    protected int headerSize() {
        return WavHeader.SIZE;
    }

    @Override
    public void stopRecording() {
        // With no recording running there is no finished file to patch, so nothing is written.
        if (!isRecording()) {
            return;
        }
        // The base flushes and closes the stream first, so file.length() covers all the audio; for
        // example, 32,044 bytes gives a data size of 32,000.
        super.stopRecording();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.seek(0);
            out.write(new WavHeader(config, file.length()).toBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
