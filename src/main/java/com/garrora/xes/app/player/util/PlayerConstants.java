package com.garrora.xes.app.player.util;

/** Settings shared by the app's players. */
public class PlayerConstants {
    /** Whether a video may play over mobile data (not only on Wi-Fi). */
    public static boolean IS_PLAY_ON_MOBILE_NETWORK = false;
}
