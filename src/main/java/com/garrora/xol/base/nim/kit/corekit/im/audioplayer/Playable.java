package com.garrora.xol.base.nim.kit.corekit.im.audioplayer;

/** An audio clip that {@link BaseAudioControl} can play. */
public interface Playable {
    /** Whether both are the same clip. */
    boolean isAudioEqual(Playable playable);

    /** The clip's file. */
    String getPath();

    /** The clip's length in milliseconds. */
    long getDuration();
}
