/*
 * Turns seat events into on-screen hints. Plain and colored toasts go through a SystemHintManager
 * built on the given view. showLeftTopImageToast maps a toast type to a resource from
 * ISeatToastResource and sends it to one display: a centered Toasty toast, a permanent top-center
 * hint, a delayed dismissal, or a top-left icon toast. Offsets set by updateOffsetDp apply to
 * every positioned toast shown afterwards. releaseView tears down both the hint manager and
 * Toasty's view.
 */
package com.garrora.xol.newclass.newclassroom.seat.view

import android.os.Handler
import android.os.Looper
import android.view.View

import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.utility.Toasty
import com.garrora.xol.newclass.newclassroom.seat.R
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel
import com.garrora.xol.newclass.online.utility.SystemHintManager

open class SeatToastHelper(
    var view: View,
    var toastResource: ISeatToastResource
) {

    private val systemHintManager: SystemHintManager =
        SystemHintManager(view)
    /**
     * Offsets in dp, both 0 until updateOffsetDp is called, passed to each positioned toast.
     */
    private var offsetXdp = 0
    private var offsetYdp = 0
    fun showToast(msg: String) {
        systemHintManager.showToast(msg, 2000)
    }

    fun showLeftTopColorToast(toastModel: SeatToastModel) {
        // A color of 0 is treated as unset, so the toast is logged and dropped. Fully transparent
        // black therefore cannot be used as either color.
        if (toastModel.bgColor == 0 || toastModel.textColor == 0) {
            SeatLog.info(TAG, "showLeftTopColorToast error color == 0")
            return
        }
        systemHintManager.showLeftTopColorToast(
            toastModel.msg,
            2000,
            offsetXdp,
            offsetYdp,
            toastModel.bgColor,
            toastModel.textColor
        )
    }

    fun showLeftTopImageToast(type: Int, text: String?) {
        // Stays 0 for types that match no branch and for the branches that only show, dismiss or
        // delay. The final check then shows nothing for them.
        var resId = 0
        when (type) {
            SeatToastModel.TOAST_SPEECH -> resId = toastResource.getSoundAnimationList()
            // Single and all variants share one resource. They show a centered Toasty on the
            // application context and return early, so they never reach the top-left toast.
            SeatToastModel.TOAST_MIC_OPEN, SeatToastModel.TOAST_MIC_OPEN_ALL -> {
                resId = toastResource.getMicOpenAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            SeatToastModel.TOAST_MIC_CLOSE, SeatToastModel.TOAST_MIC_CLOSE_ALL -> {
                resId = toastResource.getMicCloseAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            SeatToastModel.TOAST_CAMERA_OPEN, SeatToastModel.TOAST_CAMERA_OPEN_ALL -> {
                resId = toastResource.getCameraOpenAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            SeatToastModel.TOAST_CAMERA_CLOSE, SeatToastModel.TOAST_CAMERA_CLOSE_ALL -> {
                resId = toastResource.getCameraCloseAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            SeatToastModel.TOAST_GRAFFITI_OPEN -> resId = toastResource.getGraffitiOpenResource()
            SeatToastModel.TOAST_GRAFFITI_CLOSE -> resId = toastResource.getGraffitiCloseResource()
            // Course open and close also play a sound, then fall through to the top-left toast
            // with their icon.
            SeatToastModel.TOAST_COURSE_OPEN -> {
                resId = toastResource.getCourseOpenResource()
                SeatAudio.getInstance()
                    .playMedia(R.raw.seat_course_open)
            }
            SeatToastModel.TOAST_COURSE_CLOSE -> {
                resId = toastResource.getCourseCloseResource()
                SeatAudio.getInstance()
                    .playMedia(R.raw.seat_course_close)
            }
            SeatToastModel.TOAST_PRIVATE_CHAT_OPEN -> {
                resId = toastResource.getPrivateChatOpenResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            SeatToastModel.TOAST_PRIVATE_CHAT_CLOSE -> {
                resId = toastResource.getPrivateChatCloseResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            // Explain-chat-open and explain-screen-close both show the audio resource as a
            // permanent hint. It stays until a branch calls disMissToast.
            SeatToastModel.TOAST_EXPLAIN_CHAT_OPEN, SeatToastModel.TOAST_EXPLAIN_SCREEN_CLOSE -> {
                resId = toastResource.getExplainAudioResource()
                systemHintManager.showTopPermanentCenterToast(text, resId, offsetXdp, offsetYdp)
                return
            }
            SeatToastModel.TOAST_EXPLAIN_SCREEN_OPEN -> {
                resId = toastResource.getExplainScreenResource()
                systemHintManager.showTopPermanentCenterToast(text, resId, offsetXdp, offsetYdp)
                return
            }
            SeatToastModel.TOAST_EXPLAIN_CHAT_CLOSE -> {
                // Dismisses the permanent hint 150 ms later on the main thread. A new Handler is
                // made per call, and nothing here cancels the pending dismissal.
                Handler(Looper.getMainLooper()).postDelayed({
                    systemHintManager.disMissToast()
                }, 150)
                return
            }
            SeatToastModel.TOAST_NOTESEAL_COMMENT_SCREEN_OPEN -> {
                // Shown after 100 ms with resId still 0, because this branch picks no resource.
                Handler(Looper.getMainLooper()).postDelayed({
                    systemHintManager.showTopPermanentCenterToast(
                        text,
                        resId,
                        offsetXdp,
                        offsetYdp
                    )
                }, 100)
                return
            }
            SeatToastModel.TOAST_NOTESEAL_COMMENT_SCREEN_CLOSE -> {
                systemHintManager.disMissToast()
                return
            }
        }
        // Types that only pick an icon end up in the top-left toast
        if (resId > 0) {
            // For example TOAST_GRAFFITI_OPEN arrives with its resource id, while an unmatched
            // type arrives with 0 and shows nothing.
            systemHintManager.showLeftTopToast(text, 2000, resId, offsetXdp, offsetYdp)
        }
    }

    /**
     * Only toasts shown after this call use the new offsets; a hint already on screen keeps its
     * position.
     */
    fun updateOffsetDp(offsetXdp: Int, offsetYdp: Int) {
        this.offsetXdp = offsetXdp
        this.offsetYdp = offsetYdp
    }

    /**
     * Releases the hint manager bound to this helper's view and destroys Toasty's view.
     */
    fun releaseView() {
        systemHintManager.release()
        Toasty.destroyView()
    }

    companion object {
        private const val TAG = "SeatToastHelper"
    }



}
