package com.elbevio.ps.psplayer;

/** Makes the player of the chosen type for the player manager. */
public class PlayerFactor {

    public enum PlayerType {
        /** The PS media player. */
        xes
    }

    private PlayerType type = PlayerType.xes;

    public static PlayerFactor builder() {
        return new PlayerFactor();
    }

    public PlayerFactor setType(PlayerType type) {
        this.type = type;
        return this;
    }

    public BasePlayer crteatePlayer() {
        switch (type) {
            case xes:
            default:
                return new PSPlayer();
        }
    }
}
