package com.elbevio.cloudlearning.subjectivequestion.util

import android.content.Intent
import com.garrora.xes.app.player.helper.AudioPlayerControlHelper
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor

/**
 * A web page starts playing sound: the app's audio player is told to give way (the floating radio control pauses
 * on this broadcast).
 */
object AudioBroadcastUtil {
    fun sendMediaBeginPlayBroadcast() {
        BcmptInitor.context?.sendBroadcast(Intent(AudioPlayerControlHelper.SEIZE_FOCUS_BROADCAST_ACTION))
    }
}
