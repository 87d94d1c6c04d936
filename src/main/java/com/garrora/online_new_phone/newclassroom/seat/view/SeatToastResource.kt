package com.garrora.online_new_phone.newclassroom.seat.view

import com.garrora.online_new_phone.R
import com.garrora.xol.newclass.newclassroom.seat.view.ISeatToastResource

/**
 * Maps each seat toast to a drawable resource ID. Every value is an R constant, so a renamed or
 * deleted drawable fails the build rather than at runtime.
 */
class SeatToastResource : ISeatToastResource {
    override val soundAnimationList: Int
        get() = R.drawable.online_phone_sound_animation_list
    override val micOpenAllResource: Int
        get() = R.drawable.online_pad_seat_toast_mic_open
    override val micCloseAllResource: Int
        get() = R.drawable.online_pad_seat_toast_mic_close
    override val cameraOpenAllResource: Int
        get() = R.drawable.online_pad_seat_toast_camera_open
    override val cameraCloseAllResource: Int
        get() = R.drawable.online_pad_seat_toast_camera_close
    /**
     * Open and close states use separate drawables, so callers pick the resource by state and
     * never tint one image.
     */
    override val privateChatOpenResource: Int
        get() = R.drawable.online_xolsc_pad_seat_private_chat_open
    override val privateChatCloseResource: Int
        get() = R.drawable.online_pad_seat_toast_camera_close
    override val graffitiOpenResource: Int
        get() = R.drawable.online_xolsc_phone_graffiti_toast_open
    override val graffitiCloseResource: Int
        get() = R.drawable.online_xolsc_phone_graffiti_toast_close
    override val courseOpenResource: Int
        get() = R.drawable.online_xolsc_phone_course_toast_open
    override val courseCloseResource: Int
        get() = R.drawable.online_xolsc_phone_course_toast_close
    override val explainAudioResource: Int
        get() = R.drawable.online_phone_explain_toast_audio
    override val explainScreenResource: Int
        get() = R.drawable.online_phone_explain_toast_screen
}
