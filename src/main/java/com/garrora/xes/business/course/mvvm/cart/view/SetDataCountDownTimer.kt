/*
 * Drives the once-per-second countdown text of a cart course item. The timer's total length comes
 * from initialSurplusTime. surplusTime is a separate shared counter that this timer lowers by one
 * second per tick. Each tick picks its prefix and suffix text, formats either surplusTime or the
 * timer's own millisUntilFinished, and writes the result through detailView.handleTimeText.
 * onFinish shows the end text, notifies the check-change listener, and then either ends the detail
 * view's countdown or tells the stage list that the timer ended.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean

import kotlin.jvm.internal.Ref

/**
 * 倒计时
 */
class SetDataCountDownTimer(
    initialSurplusTime: Ref.LongRef,
    private val surplusTime: Ref.LongRef,
    private val detailView: CartCourseItemDetailView,
    private val item: CartOrderListItemBean.OrderClassItem,
    private val validTextArray: Ref.ObjectRef<List<String>>,
    private val timerTv: TextView
) : CountDownTimer(initialSurplusTime.element, 1000) {
    /**
     * surplusTime is lowered before anything is formatted, so the shown time is one second below
     * the stored value. For example, a stored 5000 is displayed as 4 seconds. The counter never
     * drops below zero through this step unless it already started there.
     */
    override fun onTick(millisUntilFinished: Long) {
        //剩余时间
        val remainingTime = surplusTime.element
        if (surplusTime.element > 0) {
            surplusTime.element -= 1000
        }
        // These fields come from the timer itself. For example, millisUntilFinished 90061000 gives
        // sec 90061, min 1501, hour 25 and day 1, which displays as 1 day with hour, minute and
        // second parts of 1.
        val sec = millisUntilFinished / 1000

        val min = sec / 60
        val hour = min / 60
        val day = hour / 24

        val secStr = "" + detailView.intTime2String((sec % 60).toInt())
        val minStr = "" + detailView.intTime2String((min % 60).toInt()) + ":"
        val hourStr = "" + detailView.intTime2String((hour % 24).toInt()) + ":"

        var validTvText = detailView.resources.getString(R.string.course_cart_time)
        var validTvText2 = ""

        // The resource prefix is kept when rootOrderGroupType is 1 or the list is null or empty.
        // Otherwise the first entry replaces the prefix, and a second entry, if present, becomes a
        // suffix after the time.
        val datas = validTextArray.element
        // rootOrderGroupType 不为 1 时使用 validTextArray 中的文案
        if ((item.rootOrderGroupType == null || item.rootOrderGroupType != 1) && (datas != null && datas.isNotEmpty())) {
            validTvText = datas[0]
            if (datas.size > 1) {
                validTvText2 = datas[1]
            }
        }

        // For example, a surplusTime of 3725000 gives surplusDay 0, hour 1, minute 2 and second 5.
        val surplusDay = surplusTime.element / 1000 / 60 / 60 / 24
        // 按剩余时间计算时分秒
        val surplusHallHour = (surplusTime.element / 1000 / 60 / 60 % 24).toInt()
        val surplusHallMinute = (surplusTime.element / 1000 / 60 % 60).toInt()
        val surplusHallSecond = (surplusTime.element / 1000 % 60).toInt()
        val hallHourStr = "" + detailView.intTime2String(surplusHallHour) + ":"
        val hallMinStr = "" + detailView.intTime2String(surplusHallMinute) + ":"
        val hallSecStr = "" + detailView.intTime2String(surplusHallSecond)
        // A value of -2000 is never lowered, because the decrement only runs while surplusTime is
        // above zero. Once it is -2000, every tick takes the else branch. Type-1 groups also
        // always take the else branch, which ignores surplusTime and never adds the suffix.
        if (surplusTime.element != -2000L && (item.rootOrderGroupType == null || item.rootOrderGroupType != 1)) {
            if (surplusTime.element <= 0) {
                timerTv.setTextColor(
                    detailView.resources.getColor(R.color.COURSE_COLOR_FF4B4B)
                )
                if (TextUtils.isEmpty(item.invalidOrderText)) {
                    detailView.handleTimeText(
                        timerTv,
                        detailView.resources.getString(R.string.course_cart_time_end), ""
                    )
                } else {
                    detailView.handleTimeText(timerTv, item.invalidOrderText, "")
                }
            } else {
                timerTv.setTextColor(
                    detailView.resources.getColor(R.color.COURSE_COLOR_FF4B4B)
                )
                // The day part appears only from 24 whole hours upward. For example, 86400000 ms
                // shows 1 day, while 86399000 ms shows the hour, minute and second parts only.
                if (surplusTime.element / 1000 / 60 / 60 >= 24) {
                    val dayStr = detailView.intTime2String(surplusDay.toInt()) + "天"
                    detailView.handleTimeText(
                        timerTv, "$validTvText ",
                        "$dayStr $hallHourStr$hallMinStr$hallSecStr$validTvText2"
                    )
                } else {
                    detailView.handleTimeText(
                        timerTv, "$validTvText ",
                        hallHourStr + hallMinStr + hallSecStr + validTvText2
                    )
                }
            }
        } else {
            timerTv.setTextColor(
                detailView.resources.getColor(R.color.COURSE_COLOR_FF4B4B)
            )
            // The same 24-hour threshold applies here, but it uses the timer's own hour count
            // instead of surplusTime.
            if (hour >= 24) {
                val dayStr = detailView.intTime2String(day.toInt()) + "天"
                detailView.handleTimeText(
                    timerTv, "$validTvText ",
                    "$dayStr $hourStr$minStr$secStr"
                )
            } else {
                detailView.handleTimeText(
                    timerTv,
                    "$validTvText ",
                    "$hourStr$minStr$secStr"
                )
            }
        }

    }

    /**
     * Runs once when the timer length from initialSurplusTime has elapsed, whatever value
     * surplusTime holds at that moment. The text switches to the disabled color. Non-type-1 groups
     * prefer invalidOrderText over the default end text.
     */
    override fun onFinish() {
        timerTv.setTextColor(
            detailView.resources.getColor(R.color.COLOR_TEXT_UNABLE)
        )
        if (item.rootOrderGroupType == null || item.rootOrderGroupType != 1) {
            if (TextUtils.isEmpty(item.invalidOrderText)) {
                timerTv.text = detailView.resources.getString(R.string.course_cart_time_end)
            } else {
                timerTv.text = item.invalidOrderText
            }
        } else {
            timerTv.text = detailView.resources.getString(R.string.course_cart_time_end)
        }
        // The listener is told the countdown ended, with the argument 1, before the stage views
        // are checked.
        detailView.checkChangeListener?.onCountDownEnd(1);
        // 分期组件都不可见时结束倒计时，否则通知分期组件倒计时结束
        if (detailView.mBinding.rvStage.visibility == View.GONE
            && detailView.mBinding.tvStageGroup.visibility == View.GONE) {
            detailView.endCountDown()
        } else {
            detailView.mBinding.rvStage.countTimerEnd()
        }
    }
}
