/*
 * Fills a class summary card with a title and capacity labels, venue, time, progress, teachers, a
 * list of term stages and an optional study-room section, plus a coupon row styled by one of three
 * showCouponInfo overloads. The host calls setData with a ClassInfo, and each row is shown or
 * hidden by whether its value is present, so a reused card does not keep old rows for missing
 * fields. Term stages are drawn by a TransfClassTermAdapter made with the view, which also
 * receives the tuition string. Coupon styling and the coupon click listener are set apart from
 * setData, in any order.
 */
package com.garrora.xes.business.transf.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfConfirmCardLayoutBinding
import com.garrora.xes.business.transf.entity.ClassInfo
import com.garrora.xes.business.transf.mvvm.adapter.TransfClassTermAdapter
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

class TransfClassConfirmCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: TransfConfirmCardLayoutBinding by ViewCustomizeBinding(
        TransfConfirmCardLayoutBinding::class.java
    )
    /**
     * When non-null, setTextViewContent colours each listed match in the brand colour; while null,
     * venue and time are shown as plain text.
     */
    private var highlightList: List<String>? = null
    private val adapter = TransfClassTermAdapter(context)
    /**
     * 16dp in pixels, worked out once and used for the left, top and right padding; the bottom
     * padding stays 0.
     */
    private val dp16 = ScreenUtil.dip2px(context, 16f)
    private var transferBtnStyle: Int = TransferBtnStyle.NONE

    object TransferBtnStyle {
        const val NONE = 0
        const val GO_TRANSFER = 1
        const val TRANSFER_TO = 2
    }

    init {
        inflate(context, R.layout.transf_confirm_card_layout, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.TransfCardViewStyle)
        transferBtnStyle = array.getColor(R.styleable.TransfCardViewStyle_TransferBtn, 0)
        array.recycle()
        setPadding(dp16, dp16, dp16, 0)
        setBackgroundResource(R.drawable.common_ktx_shape_rect_8_color_ffffff)
        mBinding.clClassInfo.layoutManager = LinearLayoutManager(context)
        mBinding.clClassInfo.adapter = adapter
    }

    fun setClClassTuition(clClassTuition: String) {
        // Passed straight to the term adapter; this view keeps no copy of its own.
        adapter.clClassTuition = clClassTuition
    }

    fun setData(classInfo: ClassInfo?) {
        // A null ClassInfo returns at once and leaves whatever the card showed before.
        classInfo ?: return
        // 班级名称
        classInfo.xesclassName?.let {
            mBinding.cclCourseTitle.setLabels(classInfo.classCapacityTypeName)
            mBinding.cclCourseTitle.setText(BracketsStringUtils.convert(context, it))
            mBinding.cclCourseTitle.visible()
        } ?: mBinding.cclCourseTitle.gone()
        // 上课地点
        setTextViewContent(mBinding.tvVenue, classInfo.classPlace)
        // 上课时间
        if (!classInfo.classTimeDisplay.isNullOrEmpty()) {
            // A non-empty classTimeDisplay wins and cstClassTime is only the fallback: with a null
            // display and a cstClassTime of "Mon 18:00", the row shows "Mon 18:00". If both are
            // empty, the row is hidden.
            setTextViewContent(mBinding.tvCourseTime, classInfo.classTimeDisplay)
        } else if (!classInfo.cstClassTime.isNullOrEmpty()) {
            setTextViewContent(mBinding.tvCourseTime, classInfo.cstClassTime)
        } else {
            mBinding.tvCourseTime.gone()
        }
        // 上课进度
        if (classInfo.passedAndTotalCurriculumCount.isNullOrEmpty()) {
            mBinding.tvSpeechProgress.gone()
        } else {
            mBinding.tvSpeechProgress.text = classInfo.passedAndTotalCurriculumCount
            mBinding.tvSpeechProgress.visible()
        }
        //授课老师
        mBinding.tvTeacherList.visibleOrGone(!classInfo.teacherNames.isNullOrEmpty())
        mBinding.tvTeacherList.text = classInfo.teacherNames
        // stageList goes to the adapter as it is, including when it is null.
        adapter.setData(classInfo.stageList)
        if (classInfo.studyRoomInfo != null) {
            mBinding.studyRoomView.visibility = VISIBLE
            mBinding.studyRoomView.setData(context, classInfo.studyRoomInfo)
        } else {
            mBinding.studyRoomView.visibility = GONE
        }
    }

    /**
     * Null hides the view and leaves its old text; an empty string is written and then hidden by
     * the last visibility check, so only non-empty content stays visible.
     */
    private fun setTextViewContent(textView: TextView, contentTxt: String?) {
        contentTxt ?: run {
            textView.gone()
            return
        }
        highlightList?.let {
            textView.text = HighlightStrUtil.matchHighlight(
                ContextCompat.getColor(context, R.color.COLOR_TEXT_BRAND),
                contentTxt,
                it
            )
        } ?: run {
            textView.text = contentTxt
        }
        textView.visibleOrGone(contentTxt.isNotEmpty())
    }

    /**
     * 显示优惠券信息View
     */
    fun showCouponInfo(isShow: Boolean) {
        mBinding.clCouponInfo.visibleOrGone(isShow)
    }

    /**
     * With a coupon, the tip looks like a filled orange label with white text; without one, it is
     * hint-coloured text with no background. Clearing the typeface undoes the bold price font that
     * the price overload sets, since these views are reused between calls.
     */
    fun showCouponInfo(
        isHasCoupon: Boolean,
        buttonString: String,
        couponMsg: String?,
        showArrow: Boolean
    ) {
        if (isHasCoupon) {
            mBinding.clCouponInfoTip.setBackgroundResource(R.drawable.transf_shape_radius_2_f45d00)
            mBinding.clCouponInfoTip.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COLOR_WHITE
                )
            )
        } else {
            mBinding.clCouponInfoTip.background = null
            mBinding.clCouponInfoTip.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COLOR_TEXT_HINT
                )
            )
        }
        mBinding.clCouponInfoArrow.visibleOrGone(showArrow)
        mBinding.clCouponInfoTip.text = buttonString
        mBinding.clCouponInfoMsg.text = couponMsg
        mBinding.clCouponInfoMsg.visibleOrGone(!couponMsg.isNullOrEmpty())
        mBinding.clCouponInfoTip.typeface = null
    }

    /**
     * Shows a price in the tip, prefixed with "-" by SymbolUtils.priceLable, in bold price font
     * with the arrow always shown. The background is cleared in case the coupon style was applied
     * earlier.
     */
    fun showCouponInfo(price: String, couponMsg: String?) {
        mBinding.clCouponInfoTip.background = null
        mBinding.clCouponInfoTip.text = SymbolUtils.priceLable(
            context,
            price,
            8f,
            12f,
            "-"
        )
        mBinding.clCouponInfoTip.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.TRANSF_COLOR_F45D00
            )
        )
        mBinding.clCouponInfoTip.setTypeface(
            getTypeface(context, "fonts/price_num_font.ttf"),
            Typeface.BOLD
        )
        mBinding.clCouponInfoArrow.visible()
        mBinding.clCouponInfoMsg.visibleOrGone(!couponMsg.isNullOrEmpty())
        mBinding.clCouponInfoMsg.text = couponMsg
    }

    /**
     * 优惠信息View点击事件
     */
    fun setCouponClickListener(listener: OnClickListener?) {
        // Null clears the click listener directly; a non-null listener is routed through
        // onNoDoubleClick and not set directly.
        if (listener == null) {
            mBinding.clCouponInfo.setOnClickListener(listener)
        } else {
            mBinding.clCouponInfo.onNoDoubleClick { listener.onClick(it) }
        }
    }
}
