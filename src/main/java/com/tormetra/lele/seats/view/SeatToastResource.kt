/*
 * Gives the seat toast UI, through ISeatToastResource, the drawable ids it shows from this
 * module's R class, one fixed id per toast state, mostly in open and close pairs. Each getter
 * returns a constant and keeps no state, so callers can ask in any order and as often as they
 * like.
 */
package com.tormetra.lele.seats.view

import com.tormetra.lele.seats.R
import com.tormetra.lele.seats.ui.ISeatToastResource

class SeatToastResource : ISeatToastResource {
    /**
     * The sound getter returns an animation-list drawable, while the other getters return single
     * toast drawables.
     */
    override fun getSoundAnimationList(): Int {
        return R.drawable.lele_pad_sound_animation_list
    }

    override fun getMicOpenAllResource(): Int {
        return R.drawable.lele_pad_seat_toast_mic_open;
    }

    override fun getMicCloseAllResource(): Int {
        return R.drawable.lele_pad_seat_toast_mic_close;
    }

    override fun getCameraOpenAllResource(): Int {
        return R.drawable.lele_pad_seat_toast_camera_open;
    }

    override fun getCameraCloseAllResource(): Int {
        return R.drawable.lele_pad_seat_toast_camera_close;
    }

    override fun getPrivateChatOpenResource(): Int {
        return R.drawable.lele_pad_seat_private_chat_open;
    }

    override fun getPrivateChatCloseResource(): Int {
        return R.drawable.lele_pad_seat_toast_camera_close;
    }

    override fun getGraffitiOpenResource(): Int {
        return R.drawable.lele_pad_graffiti_toast_open;
    }

    override fun getGraffitiCloseResource(): Int {
        return R.drawable.lele_pad_graffiti_toast_close;
    }

    override fun getCourseOpenResource(): Int {
        return R.drawable.lele_pad_course_toast_open;
    }

    override fun getCourseCloseResource(): Int {
        return R.drawable.lele_pad_course_toast_close;
    }

    override fun getExplainAudioResource(): Int {
        return R.drawable.lele_pad_explain_toast_audio;
    }

    override fun getExplainScreenResource(): Int {
        return R.drawable.lele_pad_explain_toast_screen;
    }
}
