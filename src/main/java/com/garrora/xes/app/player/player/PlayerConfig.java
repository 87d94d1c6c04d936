package com.garrora.xes.app.player.player;

/** How a video view plays: the media player it uses (its own IjkPlayer unless one is given). */
public class PlayerConfig {

    public final IjkPlayer customMediaPlayer;

    private PlayerConfig(Builder builder) {
        this.customMediaPlayer = builder.customMediaPlayer;
    }

    public static class Builder {
        private IjkPlayer customMediaPlayer;

        public Builder setCustomMediaPlayer(IjkPlayer player) {
            this.customMediaPlayer = player;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
