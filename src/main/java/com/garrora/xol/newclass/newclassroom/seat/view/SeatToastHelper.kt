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
    private var offsetXdp = 0
    private var offsetYdp = 0
    fun showToast(msg: String) {
        systemHintManager.showToast(msg, 2000)
    }

    fun showLeftTopColorToast(toastModel: SeatToastModel) {
        // A colour of 0 is treated as unset. The call is logged and no toast is shown.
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

    /**
     * Types 1–8, 201 and 202 show a centred toast and return. Types 301, 303 and 304 show a
     * permanent top toast. Type 302 dismisses it after 150 ms and type 402 dismisses it at once.
     * Unknown types keep resId 0, so nothing is shown.
     */
    fun showLeftTopImageToast(type: Int, text: String?) {
        var resId = 0
        when (type) {
            0 -> resId = toastResource.getSoundAnimationList()
            1, 3 -> {
                resId = toastResource.getMicOpenAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            2, 4 -> {
                resId = toastResource.getMicCloseAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            5, 7 -> {
                resId = toastResource.getCameraOpenAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            6, 8 -> {
                resId = toastResource.getCameraCloseAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            9 -> resId = toastResource.getGraffitiOpenResource()
            10 -> resId = toastResource.getGraffitiCloseResource()
            11 -> {
                resId = toastResource.getCourseOpenResource()
                // Types 11 and 12 play a sound and then still fall through to the top-left toast
                // below.
                SeatAudio.getInstance()
                    .playMedia(R.raw.seat_course_open)
            }
            12 -> {
                resId = toastResource.getCourseCloseResource()
                SeatAudio.getInstance()
                    .playMedia(R.raw.seat_course_close)
            }
            201 -> {
                resId = toastResource.getPrivateChatOpenResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            202 -> {
                resId = toastResource.getPrivateChatCloseResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, resId)
                return
            }
            301, 304 -> {
                resId = toastResource.getExplainAudioResource()
                systemHintManager.showTopPermanentCenterToast(text, resId, offsetXdp, offsetYdp)
                return
            }
            303 -> {
                resId = toastResource.getExplainScreenResource()
                systemHintManager.showTopPermanentCenterToast(text, resId, offsetXdp, offsetYdp)
                return
            }
            302 -> {
                // The dismissal is posted to the main looper, so it runs on the main thread
                // whichever thread calls this.
                Handler(Looper.getMainLooper()).postDelayed({
                    systemHintManager.disMissToast()
                }, 150)
                return
            }
            401 -> {
                // Offsets are read when the delayed block runs. An updateOffsetDp call made within
                // the 100 ms is therefore applied.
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
            402 -> {
                systemHintManager.disMissToast()
                return
            }
        }
        // Types that only pick an icon end up in the top-left toast
        if (resId > 0) {
            systemHintManager.showLeftTopToast(text, 2000, resId, offsetXdp, offsetYdp)
        }
    }

    /**
     * The new offsets apply to toasts shown after this call.
     */
    fun updateOffsetDp(offsetXdp: Int, offsetYdp: Int) {
        this.offsetXdp = offsetXdp
        this.offsetYdp = offsetYdp
    }

    /**
     * This releases the hint manager and also destroys the shared Toasty view.
     */
    fun releaseView() {
        systemHintManager.release()
        Toasty.destroyView()
    }

    companion object {
        private const val TAG = "SeatToastHelper"
    }



}
