package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the MP3 recorder library (com.czt.mp3recorder: the microphone's PCM encoded to MP3 by LAME), which no
 * registry serves. There is no microphone here: start() opens the target file and stop() closes it, so the caller
 * gets the file it named (empty: no sound was taken).
 */
public class MP3Recorder {
    private final File recordFile;
    private FileOutputStream out;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public void start() throws IOException {
        if (out != null) {
            return;
        }
        File parent = recordFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        out = new FileOutputStream(recordFile);
    }

    public void stop() {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
    }

    public boolean isRecording() {
        return out != null;
    }
}
