/*
 * Counts down a flash-sale deadline in one-second ticks and, on each tick, rewrites the host
 * view's promotion text with the description and the remaining time.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.os.CountDownTimer
import android.util.Log

class TimeLimitCountDownTimer(
    millisInFuture: Long,
    private val view: DetailCourseView,
    private val description: String?
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        Log.e("countDownTimer","countDownTimer====${millisUntilFinished}")
        val totalSeconds = millisUntilFinished / 1000
        // Hours do not wrap at 24, so 90061 seconds shows as "25:01:01".
        val hour = view.intTime2String((totalSeconds / 60 / 60).toInt()) + ":"
        val minute = view.intTime2String((totalSeconds / 60 % 60).toInt()) + ":"
        val second = view.intTime2String((totalSeconds % 60).toInt())
        view.mBinding.tvLianbaoDiscount.text = "$description | 仅剩$hour$minute$second"
    }

    override fun onFinish() {

    }
}
