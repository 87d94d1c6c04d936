package com.tormetra.lele.basic_business.online.recorder.recording;

/**
 * One block of recorded PCM bytes, as read from the microphone.
 */
public class AudioChunk {
    private final byte[] data;

    public AudioChunk(byte[] data, int length) {
        this.data = java.util.Arrays.copyOf(data, length);
    }

    public byte[] toBytes() {
        return data;
    }
}
