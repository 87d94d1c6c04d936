package com.hpplay.sdk.source.bean;

/**
 * Stand-in for the HPPlay (Lelink) cast SDK's audio frame description: one PCM frame's type,
 * sample format, channel layout, sample rate and the slice (offset, length) of the buffer it
 * describes.
 */
public class AudioFrameBean {
    public int type;
    public int audioFormat;
    public int channel;
    public int sampleRate;
    public int offset;
    public int length;
}
