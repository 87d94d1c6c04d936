package com.garrora.xes.app.player.player;

/**
 * How a video view plays: the media player it uses (its own IjkPlayer unless one is given), and whether it
 * turns the screen with the device (autoRotate).
 */
public class PlayerConfig {

    public final IjkPlayer customMediaPlayer;
    /** Whether the screen turns with the device; the owner may turn it off once the config is set. */
    public boolean mAutoRotate;

    private PlayerConfig(Builder builder) {
        this.customMediaPlayer = builder.customMediaPlayer;
        this.mAutoRotate = builder.isAutoRotate;
    }

    public static class Builder {
        private IjkPlayer customMediaPlayer;
        private boolean isAutoRotate;

        /** The screen follows the device: landscape when it is turned on its side, portrait when upright. */
        public Builder autoRotate() {
            this.isAutoRotate = true;
            return this;
        }

        public Builder setCustomMediaPlayer(IjkPlayer player) {
            this.customMediaPlayer = player;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
