/*
 * Builds the header of the payment-success screen: a title, an icon, a course name and optional
 * rows for outline, dates, parent meeting and attendance, with one button. The owner calls
 * refreshData with a ValueMap.PayFromWhere value. It pulls header data from PaySuccessModelHelper,
 * fills the course name, and then updateUi restyles the views for that case. The button's click
 * stream is subscribed once in init and disposed when the view leaves the window. Its handler
 * starts a new activity stack and closes the hosting PaySuccessActivity.
 */
package com.elbevio.jazhanghui.activity.mvp.order.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout

import com.jakewharton.rxbinding2.view.RxView
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.business.course.mvvm.cart.CourseCartActivity
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.constant.ValueMap
import com.elbevio.jazhanghui.activity.databinding.PyPaySuccStatusBinding
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity
import com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity
import com.elbevio.jazhanghui.activity.mvp.order.manager.PaySuccessModelHelper
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessHeaderInfo
import com.elbevio.jazhanghui.activity.utils.IntentUtil
import com.elbevio.jazhanghui.activity.utils.TrackUtil

import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * description : 支付成功头布局
 */
class PaySuccessStatusView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Every view in this class is reached through this binding, and init inflates the matching
     * layout into this view.
     */
    private val mBinding: PyPaySuccStatusBinding by ViewCustomizeBinding(PyPaySuccStatusBinding::class.java)
    /**
     * This is set only by refreshData. setCourseOutLineAndStudyRoomDate reads it, so reaching that
     * code before refreshData throws Kotlin's UninitializedPropertyAccessException.
     */
    private lateinit var teacherHeadData: PaySuccessHeaderInfo
    /**
     * This selects the branch in updateUi. Until refreshData runs it keeps the ZERO_PAY_SUCCEED
     * default.
     */
    private var fromWhereType = ValueMap.PayFromWhere.ZERO_PAY_SUCCEED
    /**
     * The reference is kept so onDetachedFromWindow can stop the throttled click stream.
     */
    private var disposable: Disposable? = null
    private var isMoreCourse = false
    /**
     * This is sent as order_no with the button's tracking event.
     */
    private var orderNo = ""

    /**
     * The view stays hidden until refreshData makes it visible. The click subscription is made
     * here once for each instance.
     */
    init {
        inflate(context, R.layout.py_pay_succ_status, this)
        visibility = GONE
        setListener()

    }

    /**
     * Entry point for the owner. Calling it again re-reads the helper data and restyles every
     * view, so repeated calls reflect the latest data.
     */
    fun refreshData(fromWhere: String) {
        fromWhereType = fromWhere
        visibility = VISIBLE
        //获取头部布局信息
        teacherHeadData = PaySuccessModelHelper.getTeacherHeadData()
        val labelName = teacherHeadData.labelName
        val courseName = teacherHeadData.courseName
        // This must run before updateUi, because updateUi decides whether tvCourseName and lines
        // are visible from the text this call sets.
        setCourseName(labelName, courseName)
        val visibleButton = teacherHeadData.visibleButton
        // This is only a first value. updateUi hides or shows the button again in most branches.
        mBinding.tvJumpPayOrder.visibility = if (visibleButton) VISIBLE else GONE
        isMoreCourse = teacherHeadData.moreCourse
        updateUi()

    }

    private fun updateUi() {

        // Each branch restyles the views and then yields its title string as its last expression,
        // which becomes the title text.
        mBinding.tvPaySuccessTitle.text = when {
            // Exchange and signing share one compact layout: a larger icon and title, and no
            // background, course name, divider, detail rows or button. The nested check only picks
            // the wording.
            fromWhereType == ValueMap.PayFromWhere.EXCHANGE_ORDER || fromWhereType == ValueMap.PayFromWhere.SIGN_SUCCEED -> {
                //兑换、签订成功的样式
                val layoutParams1 = mBinding.imgPaySuccess.layoutParams
                layoutParams1.width = ScreenUtil.dip2px(context, 24f)
                layoutParams1.height = ScreenUtil.dip2px(context, 24f)
                setParentMeetData(false)
                mBinding.tvPaySuccessTitle.textSize = 20f
                mBinding.llPaySuccess.background = null
                mBinding.tvCourseName.visibility = GONE
                mBinding.lines.visibility = GONE
                mBinding.tvJumpPayOrder.visibility = GONE
                if (ValueMap.PayFromWhere.EXCHANGE_ORDER == fromWhereType) {
                    "您已兑换成功！"
                } else {
                    "您已签订成功！"
                }
            }
            // In the multi-course case, this branch leaves tvJumpPayOrder as refreshData set it
            // from visibleButton. The single-course case always shows it.
            fromWhereType == ValueMap.PayFromWhere.ZERO_PAY_SUCCEED -> {
                //0元报名成功
                if (isMoreCourse) {
                    val layoutParams1 = mBinding.imgPaySuccess.layoutParams
                    layoutParams1.width = ScreenUtil.dip2px(context, 24f)
                    layoutParams1.height = ScreenUtil.dip2px(context, 24f)
                    mBinding.tvPaySuccessTitle.textSize = 20f
                    mBinding.llPaySuccess.background = null
                    mBinding.tvCourseName.visibility = GONE
                    setParentMeetData(false)
                    mBinding.lines.visibility = GONE

                } else {
                    val layoutParams1 = mBinding.imgPaySuccess.layoutParams
                    layoutParams1.width = ScreenUtil.dip2px(context, 20f)
                    layoutParams1.height = ScreenUtil.dip2px(context, 20f)
                    // Passing true also fills the outline, course-date and study-room rows from
                    // teacherHeadData, and shows the bottom spacer.
                    setParentMeetData(true)
                    mBinding.tvPaySuccessTitle.textSize = 16f
                    mBinding.llPaySuccess.background =
                        resources.getDrawable(R.drawable.bg_radius_10_ffffff)

                    // Example: if setCourseName left the label view with empty text, both
                    // tvCourseName and lines become GONE, and the title still reads 您已报名成功！
                    mBinding.tvCourseName.visibility =
                        if (TextUtils.isEmpty(mBinding.tvCourseName.text)) {
                            GONE
                        } else {
                            VISIBLE
                        }
                    mBinding.lines.visibility = if (!TextUtils.isEmpty(mBinding.tvCourseName.text)) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    mBinding.tvJumpPayOrder.visibility = VISIBLE
                }
                "您已报名成功！"
            }

            else -> {
                //报名 缴费成功的页面
                if (isMoreCourse) {
                    // This is reached for every fromWhere value other than the three above. Its
                    // multi-course case matches the zero-pay one, except the title stays at 16 and
                    // the button is not touched.
                    val layoutParams1 = mBinding.imgPaySuccess.layoutParams
                    layoutParams1.width = ScreenUtil.dip2px(context, 24f)
                    layoutParams1.height = ScreenUtil.dip2px(context, 24f)
                    mBinding.tvPaySuccessTitle.textSize = 16f
                    mBinding.llPaySuccess.background = null
                    setParentMeetData(false)
                    mBinding.tvCourseName.visibility = GONE
                    mBinding.lines.visibility = GONE

                } else {
                    val layoutParams1 = mBinding.imgPaySuccess.layoutParams
                    layoutParams1.width = ScreenUtil.dip2px(context, 20f)
                    layoutParams1.height = ScreenUtil.dip2px(context, 20f)
                    setParentMeetData(true)
                    mBinding.tvPaySuccessTitle.textSize = 16f
                    mBinding.llPaySuccess.background =
                        resources.getDrawable(R.drawable.bg_radius_10_ffffff)

                    mBinding.tvCourseName.visibility =
                        if (TextUtils.isEmpty(mBinding.tvCourseName.text)) {
                            GONE
                        } else {
                            VISIBLE
                        }
                    mBinding.lines.visibility = if (!TextUtils.isEmpty(mBinding.tvCourseName.text)) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    mBinding.tvJumpPayOrder.visibility = VISIBLE
                }
                "您已支付成功！"
            }
        }
    }

    fun setListener() {

        // throttleFirst passes the first click and drops any more within the following 1000 ms, so
        // a double tap opens one set of activities.
        disposable = RxView.clicks(mBinding.tvJumpPayOrder).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                val properties: HashMap<String, String> = HashMap()
                properties["order_no"] = orderNo
                TrackUtil.track("14-004-001\$0.0.6", properties)
                // The static PaySuccessActivity.isOrderFlag picks the destination: the cart, or
                // OrderPayActivity with PAYTYPE 1.
                if (PaySuccessActivity.isOrderFlag) {
                    backToShoppingCart()
                } else {
                    val intentAfterPay =
                        Intent(context, OrderPayActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt(OrderPayActivity.PAYTYPE, 1)
                    intentAfterPay.putExtras(bundle)
                    // startActivities stacks the intents in array order, so the mine page sits
                    // beneath OrderPayActivity and Back returns to it.
                    context.startActivities(
                        arrayOf(
                            IntentUtil.toMinePageForIntent(
                                context
                            ), intentAfterPay
                        )
                    )
                    // The success screen is finished only when this view's context is that
                    // activity. Any other host stays open.
                    if (context is PaySuccessActivity) {
                        (context as PaySuccessActivity).finish()
                    }
                }
            }
    }

    /**
     * This builds the same two-level stack as the pay branch, with the cart on top. The cart is
     * opened with the addresstype extra set to frommypage.
     */
    private fun backToShoppingCart() {
        context.startActivities(
            arrayOf(
                IntentUtil.toMinePageForIntent(context),
                // the cart: the course module's CourseCartActivity
                Intent(context, CourseCartActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putString("addresstype", "frommypage")
                    this.putExtras(bundle)
                }
            )
        )
        if (context is PaySuccessActivity) {
            (context as PaySuccessActivity).finish()
        }
    }


    /**
     * A null label list becomes an empty vararg, and a null name becomes an empty string, so both
     * setters always receive a value.
     */
    private fun setCourseName(labelName: List<String>?, courseName: String?) {
        if (labelName != null) {
            mBinding.tvCourseName.setLabels(*labelName.toTypedArray())
        } else {
            mBinding.tvCourseName.setLabels(*arrayOf<String>())
        }
        mBinding.tvCourseName.text = context.getFontSpannableStr(courseName ?: "")
    }

    /**
     * 是否展示家长会与考勤信息
     */
    private fun setParentMeetData(isShow: Boolean) {
        // The outline and date rows follow the same flag, so one call toggles the whole detail
        // area.
        setCourseOutLineAndStudyRoomDate(isShow)
        if (isShow) {
            mBinding.viewBottomEmpty.visibility = VISIBLE
            // With no data, both the parent and attendance views are hidden while the spacer stays
            // visible. Otherwise each one is shown only when its own field is non-null.
            val parentMeetData = PaySuccessModelHelper.getParentMeetData()
            if (parentMeetData != null) {
                if (parentMeetData.parentMeetName != null) {
                    mBinding.parentView.setData(
                        parentMeetData,
                        PaySuccessParentMeetView.LabelStatus.PARENT_MEET
                    )
                    mBinding.parentView.visibility = VISIBLE
                } else {
                    mBinding.parentView.visibility = GONE
                }

                if (parentMeetData.attendanceTitle != null) {
                    mBinding.attendanceView.setData(
                        parentMeetData,
                        PaySuccessParentMeetView.LabelStatus.ATTENDANCE
                    )
                    mBinding.attendanceView.visibility = VISIBLE
                } else {
                    mBinding.attendanceView.visibility = GONE
                }
            } else {
                mBinding.parentView.visibility = GONE
                mBinding.attendanceView.visibility = GONE
            }

        } else {
            mBinding.parentView.visibility = GONE
            mBinding.attendanceView.visibility = GONE
            mBinding.viewBottomEmpty.visibility = GONE

        }
    }

    /**
     * Each row is shown only when its text is non-empty. For the study-room date, the whole
     * consStudyRoomDate container is hidden, not just its text.
     */
    private fun setCourseOutLineAndStudyRoomDate(isShow: Boolean) {
        if (isShow) {
            if (TextUtils.isEmpty(teacherHeadData.outline)) {
                mBinding.tvCourseOutline.visibility = GONE
            } else {
                mBinding.tvCourseOutline.text = teacherHeadData.outline
                mBinding.tvCourseOutline.visibility = VISIBLE
            }

            if (TextUtils.isEmpty(teacherHeadData.courseDate)) {
                mBinding.tvCourseDate.visibility = GONE
            } else {
                mBinding.tvCourseDate.text = teacherHeadData.courseDate
                mBinding.tvCourseDate.visibility = VISIBLE
            }


            if (TextUtils.isEmpty(teacherHeadData.studyRoomClassDate)) {
                mBinding.consStudyRoomDate.visibility = GONE
            } else {
                mBinding.tvStudyRoomDate.text = teacherHeadData.studyRoomClassDate
                mBinding.consStudyRoomDate.visibility = VISIBLE
            }
        } else {
            mBinding.tvCourseDate.visibility = GONE
            mBinding.tvCourseOutline.visibility = GONE
            mBinding.consStudyRoomDate.visibility = GONE
        }
    }

    /**
     * Disposing here ends the click handling for this instance. The subscription is not recreated
     * on reattach, because init made it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

}
