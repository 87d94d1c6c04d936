package com.tormetra.lele.basic_business.online.recorder.recording;

import android.media.AudioFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 44-byte header of a PCM WAV file whose whole length (header included) is totalLength; the
 * recorders write it over the start of the finished file.
 */
public class WavHeader {
    public static final int SIZE = 44;

    private final AudioRecordConfig config;
    private final long totalLength;

    public WavHeader(AudioRecordConfig config, long totalLength) {
        this.config = config;
        this.totalLength = totalLength;
    }

    /** The header for the config's sample rate and channels. */
    public byte[] toBytes() {
        int channels = config.channelPositionMask() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        return toBystsParam(config.frequency(), channels);
    }

    /** The header for the given sample rate and channel count (the audio's own, when known). */
    public byte[] toBystsParam(int sampleRate, int channels) {
        int bits = config.audioEncoding() == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        int blockAlign = channels * bits / 8;
        long dataLength = Math.max(0, totalLength - SIZE);
        ByteBuffer b = ByteBuffer.allocate(SIZE).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[]{'R', 'I', 'F', 'F'});
        b.putInt((int) (dataLength + 36));
        b.put(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        b.putInt(16);
        b.putShort((short) 1);
        b.putShort((short) channels);
        b.putInt(sampleRate);
        b.putInt(sampleRate * blockAlign);
        b.putShort((short) blockAlign);
        b.putShort((short) bits);
        b.put(new byte[]{'d', 'a', 't', 'a'});
        b.putInt((int) dataLength);
        return b.array();
    }
}
