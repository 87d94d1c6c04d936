package com.garrora.xol.newclass.newclassroom.peiqi;

/**
 * Which player the accompany class shows: X the on-demand video, Y the interactive courseware,
 * Z the game; UNKNOWN before the first source message.
 */
public enum XyzPlayerState {
    UNKNOWN,
    X_PLAYER,
    Y_PLAYER,
    Z_PLAYER
}
