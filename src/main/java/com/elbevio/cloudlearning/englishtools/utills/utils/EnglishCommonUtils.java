package com.elbevio.cloudlearning.englishtools.utills.utils;

import android.content.Intent;

import com.garrora.xes.app.player.helper.AudioPlayerControlHelper;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;

/**
 * Shared helpers of the English tools.
 */
public enum EnglishCommonUtils {
    _instance;

    /**
     * An English page starts its own audio: the app's audio player is told to give way (the floating radio control
     * pauses on this broadcast).
     */
    public void sendAudioBroadCast() {
        if (BcmptInitor.context != null) {
            BcmptInitor.context.sendBroadcast(new Intent(AudioPlayerControlHelper.SEIZE_FOCUS_BROADCAST_ACTION));
        }
    }
}
