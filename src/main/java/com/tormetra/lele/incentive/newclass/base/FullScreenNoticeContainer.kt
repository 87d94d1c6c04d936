/*
 * Fills the container with an answer-feedback view pinned to its top and end, then submits it to
 * TaskManager. clear() clears that same TaskManager.instance, which NoticeContainer's clear() also
 * uses.
 */
package com.tormetra.lele.incentive.newclass.base

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tormetra.lele.basic_business.online.notice.task.TaskManager
import com.tormetra.lele.incentive.newclass.answerfeedback.EncourageAnswerFeedbackView

class FullScreenNoticeContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    fun showEncourageAnswerFeedbackView(view: EncourageAnswerFeedbackView) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.run {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        // The view is added before it is submitted, so it is already in the hierarchy when
        // TaskManager receives it.
        addView(view, params)
        TaskManager.instance.submit(view)
    }

    fun clear() {
        TaskManager.instance.clear()
    }
}
