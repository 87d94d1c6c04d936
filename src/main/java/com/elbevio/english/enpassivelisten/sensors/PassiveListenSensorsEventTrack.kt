package com.elbevio.english.enpassivelisten.sensors

import com.garrora.xes.app.common.utils.LogUtil

/**
 * Analytics events of the English radio pages (no analytics SDK is linked: events go to the log, as the other
 * cloud-learning pages' events do): the element, where it is, what was done, then the event's own properties.
 */
object PassiveListenSensorsEventTrack {
    private const val TAG = "PassiveListenSensors"

    /** the radio entrance on the discover/home page */
    fun sensorsPassiveEnterEntrance(elementType: String, elementName: String, action: String) {
        LogUtil.i(TAG, "passive_enter: $elementType/$elementName/$action")
    }

    /** a page shown or an element clicked on the channel, list and play pages */
    fun sensorsPassiveEntrance(elementType: String, elementName: String, action: String, channelId: String,
                               channelType: String, listenListId: String, listenListType: String, audioId: String) {
        LogUtil.i(TAG, "passive_entrance: $elementType/$elementName/$action channel $channelId($channelType) " +
                "list $listenListId($listenListType) audio $audioId")
    }

    /** a control of the play page */
    fun sensorsPassivePlayEntrance(elementType: String, elementName: String, action: String, audioId: String,
                                   playState: String, timer: String, textMode: String, playMode: String, speed: String) {
        LogUtil.i(TAG, "passive_play: $elementType/$elementName/$action audio $audioId state $playState timer $timer " +
                "text $textMode mode $playMode speed $speed")
    }

    /** how long (s) the original text was shown in a mode */
    fun sensorsPassiveRadioTextDuration(seconds: String, textMode: String) {
        LogUtil.i(TAG, "passive_text_duration: ${seconds}s mode $textMode")
    }

    /** how long (s) a play mode was in use */
    fun sensorsPassiveRadioLoopDuration(seconds: String, playMode: String) {
        LogUtil.i(TAG, "passive_loop_duration: ${seconds}s mode $playMode")
    }

    /** how long (s) a play speed was in use */
    fun sensorsPassiveRadioSpeedDuration(seconds: String, speed: String) {
        LogUtil.i(TAG, "passive_speed_duration: ${seconds}s speed $speed")
    }
}
