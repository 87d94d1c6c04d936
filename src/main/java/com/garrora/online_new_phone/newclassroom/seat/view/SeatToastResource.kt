/*
 * Maps each seat toast kind to a drawable resource id for this app. The base seat code reads these
 * ids through ISeatToastResource when it shows a toast for mic, camera, private chat, graffiti,
 * course or explain state changes.
 */
package com.garrora.online_new_phone.newclassroom.seat.view

import com.garrora.online_new_phone.R
import com.garrora.xol.newclass.newclassroom.seat.view.ISeatToastResource

/**
 * Has no state. Each getter returns a compile-time R.drawable id, so repeated calls give the same
 * value. Supporting another toast kind means adding its getter to ISeatToastResource and then
 * implementing it here.
 */
class SeatToastResource : ISeatToastResource {
    override fun getSoundAnimationList(): Int = R.drawable.online_phone_sound_animation_list
    override fun getMicOpenAllResource(): Int = R.drawable.online_pad_seat_toast_mic_open
    override fun getMicCloseAllResource(): Int = R.drawable.online_pad_seat_toast_mic_close
    override fun getCameraOpenAllResource(): Int = R.drawable.online_pad_seat_toast_camera_open
    override fun getCameraCloseAllResource(): Int = R.drawable.online_pad_seat_toast_camera_close
    override fun getPrivateChatOpenResource(): Int = R.drawable.online_xolsc_pad_seat_private_chat_open
    override fun getPrivateChatCloseResource(): Int = R.drawable.online_pad_seat_toast_camera_close
    override fun getGraffitiOpenResource(): Int = R.drawable.online_xolsc_phone_graffiti_toast_open
    override fun getGraffitiCloseResource(): Int = R.drawable.online_xolsc_phone_graffiti_toast_close
    override fun getCourseOpenResource(): Int = R.drawable.online_xolsc_phone_course_toast_open
    override fun getCourseCloseResource(): Int = R.drawable.online_xolsc_phone_course_toast_close
    override fun getExplainAudioResource(): Int = R.drawable.online_phone_explain_toast_audio
    override fun getExplainScreenResource(): Int = R.drawable.online_phone_explain_toast_screen
}
