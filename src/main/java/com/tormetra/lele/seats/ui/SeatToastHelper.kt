/*
 * Shows seat toasts either over a given View through a SystemHintManager or as centered Toasty
 * toasts, choosing an icon from an ISeatToastResource by numeric type. Left-top toasts use the
 * offsets from updateOffsetDp, which stay 0 until that is called. releaseView frees the hint
 * manager when the view goes away.
 */
package com.tormetra.lele.seats.ui

import android.view.View

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog
import com.tormetra.lele.basic_business.online.utility.SystemHintManager
import com.tormetra.lele.lib_base.business.OnlineApplication
import com.tormetra.lele.lib_base.business.utility.Toasty
import com.tormetra.lele.seats.R
import com.tormetra.lele.seats.model.SeatToastModel

open class SeatToastHelper(var view: View, var toastResource: ISeatToastResource) {

    /**
     * Built once from the constructor view, so it stays tied to that view even if the view
     * property is reassigned later.
     */
    private val systemHintManager = SystemHintManager(view)
    private var offsetXdp = 0
    private var offsetYdp = 0

    fun showToast(msg: String) {
        // 系统toast
        systemHintManager.showToast(msg, 2000)
    }

    fun showLeftTopColorToast(toastModel: SeatToastModel) {
        // 系统toast
        if (toastModel.bgColor == 0 || toastModel.textColor == 0) {
            SeatLog.info("SeatToastHelper", "showLeftTopColorToast error color == 0")
            return
        }
        systemHintManager.showLeftTopColorToast(toastModel.msg, 2000, offsetXdp, offsetYdp, toastModel.bgColor, toastModel.textColor)
    }

    fun showLeftTopImageToast(type: Int, text: String?) {
        // 系统toast
        var imgId = 0

        // Types 1–8, 201 and 202 show a centered toast with the chosen icon and return at once;
        // types 9–12 and 0 fall through to the left-top toast below.
        when (type) {
            1, 3 -> {
                imgId = toastResource.getMicOpenAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, imgId)
                return
            }
            2, 4 -> {
                imgId = toastResource.getMicCloseAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, imgId)
                return
            }
            5, 7 -> {
                imgId = toastResource.getCameraOpenAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, imgId)
                return
            }
            6, 8 -> {
                imgId = toastResource.getCameraCloseAllResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, imgId)
                return
            }

            201 -> {
                imgId = toastResource.getPrivateChatOpenResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, imgId)
                return
            }

            202 -> {
                imgId = toastResource.getPrivateChatCloseResource()
                Toasty.showToastCenter(OnlineApplication.APPLICATION, text, imgId)
                return
            }

            9 -> {
                imgId = toastResource.getGraffitiOpenResource()
            }

            10 -> {
                imgId = toastResource.getGraffitiCloseResource()
            }
            // 播放声音，提示课堂开始、关闭课程
            11 -> {
                imgId = toastResource.getCourseOpenResource()

                // The course sound plays even if the resource getter returns 0 and no toast
                // appears.
                SeatAudio.getInstance().playMedia(R.raw.lele_seat_course_open)
            }
            12 -> {
                imgId = toastResource.getCourseCloseResource()

                SeatAudio.getInstance().playMedia(R.raw.lele_seat_course_close)
            }

            0 -> {
                imgId = toastResource.getSoundAnimationList()
            }
        }

        // Any type not matched, such as 13, leaves imgId at 0, so nothing is shown.
        if (imgId > 0) {
            systemHintManager.showLeftTopToast(text, 2000, imgId, offsetXdp, offsetYdp)
        }

    }

    /**
     * The offsets apply only to later left-top toasts, not to the centered Toasty ones.
     */
    fun updateOffsetDp(offsetXdp: Int, offsetYdp: Int) {
        this.offsetXdp = offsetXdp
        this.offsetYdp = offsetYdp
    }

    fun releaseView() {
        systemHintManager.release()
    }
}
