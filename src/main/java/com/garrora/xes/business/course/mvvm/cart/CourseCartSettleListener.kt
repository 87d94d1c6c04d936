/*
 * Handles the two actions of the cart's settlement bar: opening the future class schedule and
 * settling the cart. Both do nothing while the root refresh layout is refreshing. Settling shows
 * the grade dialog if no grade is set. Otherwise it shows loading and either prepares the order or
 * first releases unclaimed coupons, reading state from the activity and its CourseCartViewModel.
 */
package com.garrora.xes.business.course.mvvm.cart

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.web.utils.JsonUtils
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityCourseCartBinding
import com.garrora.xes.business.course.mvvm.cart.view.CartSettlementView
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel
import com.elbevio.business.widget.calendar.utils.TimeUtils

class CourseCartSettleListener(private val activity: CourseCartActivity) : CartSettlementView.CartSettleListener {
    override fun futureSchedule() {
        if ((activity.mBinding as CourseActivityCourseCartBinding).srlRoot.state == RefreshState.Refreshing) return

        activity.showFutureScheduleConflictBubble(false)
        // fromType is set to 1 for this route. A blank conflictDate falls back to the current time
        // string, so the schedule screen always receives a date.
        activity.futureClassInfo.fromType = 1
        activity.futureClassInfo.conflictDate = if (TextUtils.isEmpty(activity.futureClassInfo.conflictDate)) TimeUtils.getNowString() else activity.futureClassInfo.conflictDate

        // The info travels as a JSON string under the futureClassInfo key.
        ARouter.getInstance().build("/classroom/FutureClassScheduleActivity")
            .withString("futureClassInfo", JsonUtils.toJsonString(activity.futureClassInfo)).navigation()

        activity.trackFutureClassClickEvent(activity.futureClassInfo.conflict)
    }

    override fun settleCard() {
        if ((activity.mBinding as CourseActivityCourseCartBinding).srlRoot.state == RefreshState.Refreshing) return

        when {
            activity.isEmptyGrade -> activity.showGradeDialog()
            else -> {

                // Expired items only trigger a tip, for example timeOutCount 2 puts "2" into the
                // message. Settling still continues.
                if (activity.mViewModel.timeOutCount > 0) {
                    CenterToastUtil.showTips(activity, String.format(activity.resources.getString(R.string.course_cart_time_out), activity.mViewModel.timeOutCount.toString()))
                }

                activity.showLoading("创建订单中")

                //如果还有免费课权益未领取，先去领券接口
                if ((activity.mViewModel as CourseCartViewModel).amountUnclaimedCouponIds.isNullOrEmpty()) {
                    // With no unclaimed coupons, the order is prepared from loadDataCache and
                    // loading is dismissed in the request's callback. The coupon branch below
                    // leaves loading showing.
                    activity.mViewModel.repository.requestPrepareOrder(
                        activity.loadDataCache
                    ){
                        activity.dismissLoading()
                    }
                } else activity.mViewModel.repository.requestSendCouponRelease(
                    (activity.mViewModel as CourseCartViewModel).amountUnclaimedCouponIds.toList()
                )

            }
        }
    }
}
