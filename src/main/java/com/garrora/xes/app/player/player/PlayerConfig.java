package com.garrora.xes.app.player.player;

/**
 * How a video view plays: the media player it uses (its own IjkPlayer unless one is given), and whether it
 * turns the screen with the device (autoRotate).
 */
public class PlayerConfig {

    public final IjkPlayer customMediaPlayer;
    /** Whether the screen turns with the device; the owner may turn it off once the config is set. */
    public boolean mAutoRotate;
    /** Whether a swipe over the video seeks (false: the gesture does nothing). */
    public final boolean gestureControlProgress;
    /** Whether the video starts again when it ends. */
    public final boolean isLooping;
    /** Whether a video played from the network is kept in the "video-cache" folder, to play from there next time. */
    public final boolean isCache;
    /** Whether it plays sound only (an audio player: no picture is shown). */
    public final boolean isAudio;

    private PlayerConfig(Builder builder) {
        this.customMediaPlayer = builder.customMediaPlayer;
        this.mAutoRotate = builder.isAutoRotate;
        this.gestureControlProgress = builder.gestureControlProgress;
        this.isLooping = builder.isLooping;
        this.isCache = builder.isCache;
        this.isAudio = builder.isAudio;
    }

    public static class Builder {
        private IjkPlayer customMediaPlayer;
        private boolean isAutoRotate;
        private boolean gestureControlProgress = true;
        private boolean isLooping;
        private boolean isCache;
        private boolean isAudio;

        public Builder setLooping() {
            this.isLooping = true;
            return this;
        }

        public Builder isAudio() {
            this.isAudio = true;
            return this;
        }

        public Builder enableCache() {
            this.isCache = true;
            return this;
        }

        /** The screen follows the device: landscape when it is turned on its side, portrait when upright. */
        public Builder autoRotate() {
            this.isAutoRotate = true;
            return this;
        }

        public Builder setCustomMediaPlayer(IjkPlayer player) {
            this.customMediaPlayer = player;
            return this;
        }

        public Builder setGestureControlProgress(boolean enabled) {
            this.gestureControlProgress = enabled;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
