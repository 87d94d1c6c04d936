/*
 * Hosts notice views and queues them with TaskManager. Each show method adds the view with its own
 * layout params, mostly anchored to the parent's top and end, and then submits it. The RectF
 * overload offsets small notices by margins that depend on the device type. clear() only delegates
 * to TaskManager.instance and removes no views itself.
 */
package com.tormetra.lele.incentive.newclass.base

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tormetra.lele.basic_business.online.notice.task.Task
import com.tormetra.lele.basic_business.online.notice.task.TaskManager
import com.tormetra.lele.incentive.earlyGold.EarlyGlodView
import com.tormetra.lele.incentive.newclass.titleupgrade.view.TitleUpgradeFullView
import com.tormetra.lele.incentive.notestamp.view.NoteStampFinishView
import com.tormetra.lele.incentive.speechevaluator.SpeechEvaluatorFeedBackView
import com.tormetra.lele.incentive.teamaward.view.TeamPkSettleAccountFinishView
import com.tormetra.lele.lib_base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.DeviceType
import com.tormetra.lele.lib_base.business.utility.DensityUtil

class NoticeContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Adds the view with no explicit layout params, so it gets the container's default params and
     * no constraints before it is submitted.
     */
    fun <T> show(t: T) where T: View, T: Task {
        addView(t)
        TaskManager.instance.submit(t)
    }

    fun <T> show(t: T, rectF: RectF?) where T: View, T: Task {
        // A wrap-sized notice pinned to the top-end corner. The rect, when given, only moves it
        // inward through margins.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.run {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        if (rectF != null) {
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                // On a pad, the top margin is the rect's top truncated toward zero, so 120.7
                // becomes 120. On a phone it is 0 px, and any other device type keeps the default
                // top margin.
                params.topMargin = rectF.top.toInt()
            } else if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE){
                params.topMargin = DensityUtil.dip2px(context, 0f)
            }
            // The rect's left becomes the end margin for every device type.
            params.marginEnd = rectF.left.toInt()
        }
        addView(t, params)
        TaskManager.instance.submit(t)
    }

    fun showTitleUpgrade(t: TitleUpgradeFullView, rectF: RectF?) {
        // Full-screen layout, with MATCH_PARENT on both axes plus top and end anchors.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.run {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(t, params)
        TaskManager.instance.submit(t)
    }

    fun showTeamPkSettleAccountFinishView(view: TeamPkSettleAccountFinishView) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.run {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(view, params)
        TaskManager.instance.submit(view)
    }

    fun clear() {
        TaskManager.instance.clear()
    }

    /**
     * 显示记笔记章的 全屏页面
     */
    fun showNoteStampFinishView(t: NoteStampFinishView) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.run {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(t, params)
        TaskManager.instance.submit(t)
    }

    /**
     * Only adds the view. Unlike the other show methods, this one does not submit it to
     * TaskManager.
     */
    fun showEarlyGlodView(t: EarlyGlodView) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.run {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(t, params)
    }

    fun showScoreLevelView(t: SpeechEvaluatorFeedBackView){
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.run {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(t, params)
        TaskManager.instance.submit(t)
    }
}
