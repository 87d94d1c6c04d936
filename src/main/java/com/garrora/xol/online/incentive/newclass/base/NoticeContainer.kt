/*
 * Hosts notice views in a ConstraintLayout: each show method adds the view with its own size and
 * margin rules, then submits it to TaskManager.instance, except showLeft, which only adds it.
 * Margins come from an optional RectF and from the device type that AppGlobal reports, with pad
 * and phone handled differently. clear only calls TaskManager.instance.clear() and removes no
 * child views.
 */
package com.garrora.xol.online.incentive.newclass.base

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.DeviceType
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.newclass.online.notice.task.Task
import com.garrora.xol.newclass.online.notice.task.TaskManager
import com.garrora.xol.online.incentive.newclass.bell.AbstractClassBellView
import com.garrora.xol.online.incentive.newclass.charge.ChargeFullView
import com.garrora.xol.online.incentive.newclass.notestamp.view.AbsNoteStampSubmitSuccessView
import com.garrora.xol.online.incentive.newclass.notestamp.view.NoteStampFinishView
import com.garrora.xol.online.incentive.newclass.titleupgrade.view.TitleUpgradeFullView

class NoticeContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The view keeps whatever layout params it already has.
     */
    fun <T> show(t: T) where T : View, T : Task {
        addView(t)
        TaskManager.instance.submit(t)
    }

    /**
     * Wrap-content and pinned to the top and end of this layout, 0 being the parent id in
     * ConstraintLayout; with a null rectF it sits in the top-right corner with no margins.
     */
    fun <T> show(t: T, rectF: RectF?) where T : View, T : Task {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.topToTop = 0
        params.endToEnd = 0
        if (rectF != null) {
            // On pad, rectF (left 24.7, top 60.9) gives topMargin 60 and marginEnd 24, since toInt
            // truncates and rectF.left is used as the end margin.
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                params.topMargin = rectF.top.toInt()
            } else if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
                // Phones use dip2px of 0 instead of rectF.top; other device types leave the top
                // margin as it was.
                params.topMargin = DensityUtil.dip2px(context, 0f)
            }
            params.marginEnd = rectF.left.toInt()
        }
        addView(t, params)
        TaskManager.instance.submit(t)
    }

    /**
     * Pinned top-left and not submitted to TaskManager. On pad the top margin uses integer math: a
     * screen height of 1432 gives 1432 * 150 / 716 = 300, and 1000 gives 209 after truncation.
     */
    fun showLeft(t: AbstractClassBellView) {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.topToTop = 0
        params.leftToLeft = 0
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
            params.topMargin = DensityUtil.getScreenHeight(context) * 150 / 716
        } else {
            params.topMargin = DensityUtil.dip2px(context, 0f)
        }
        addView(t, params)
    }

    /**
     * 显示title升级
     */
    fun showTitleUpgrade(t: TitleUpgradeFullView, rectF: RectF?) {
        // Full size, with rectF.left used as both start and end margin; only pads take rectF.top,
        // phones get no top margin.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.topToTop = 0
        params.endToEnd = 0
        if (rectF != null) {
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                params.topMargin = rectF.top.toInt()
            }
            params.marginEnd = rectF.left.toInt()
            params.marginStart = rectF.left.toInt()
        }
        addView(t, params)
        TaskManager.instance.submit(t)
    }

    fun showChargeFullView(t: ChargeFullView, rectF: RectF?) {
        // Same params as showTitleUpgrade, differing only in the view type it accepts.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.topToTop = 0
        params.endToEnd = 0
        if (rectF != null) {
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                params.topMargin = rectF.top.toInt()
            }
            params.marginEnd = rectF.left.toInt()
            params.marginStart = rectF.left.toInt()
        }
        addView(t, params)
        TaskManager.instance.submit(t)
    }

    fun showNoteStampFinishView(t: NoteStampFinishView, rectF: RectF?) {
        // Same full-size params and pad-only top margin as showTitleUpgrade.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.topToTop = 0
        params.endToEnd = 0
        if (rectF != null) {
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                params.topMargin = rectF.top.toInt()
            }
            params.marginEnd = rectF.left.toInt()
            params.marginStart = rectF.left.toInt()
        }
        addView(t, params)
        TaskManager.instance.submit(t)
    }

    fun showNoteStampSubmitSuccessView(t: AbsNoteStampSubmitSuccessView, rectF: RectF?) {
        // Same params again; the accepted type is AbsNoteStampSubmitSuccessView, so any subclass
        // of it can be shown.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.topToTop = 0
        params.endToEnd = 0
        if (rectF != null) {
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                params.topMargin = rectF.top.toInt()
            }
            params.marginEnd = rectF.left.toInt()
            params.marginStart = rectF.left.toInt()
        }
        addView(t, params)
        TaskManager.instance.submit(t)
    }

    fun clear() {
        // Views already added stay children of this layout; only the TaskManager is cleared here.
        TaskManager.instance.clear()
    }
}
