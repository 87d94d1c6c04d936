/*
 * Fills a rounded white card from a CrossReportGroup: setData picks which pay actions show, sends
 * each tap to the registered OnCardSubViewClickListener, and styles the tips line. When kuabaoType
 * is 3 and kuabaoStatus is 4, the tips become a formatted message with a colored inserted part.
 * That part is either a minutes-and-seconds countdown from setDescData or a fixed wait-pay string.
 * setDescData can be called again with a newer remaining time. Once that time reaches zero it
 * disables both action buttons, and only the next setData enables them again.
 */
package com.garrora.xes.business.crossreport.weight

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.bean.CrossReportGroup
import com.garrora.xes.business.crossreport.databinding.CrossreportSucCardLayoutBinding
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

/**
 * FileName:CrossReportSucCardView
 * Description:跨报成功卡片
 */
class CrossReportSucCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mBinding: CrossreportSucCardLayoutBinding by ViewCustomizeBinding(CrossreportSucCardLayoutBinding::class.java)
    private val dp6 = ScreenUtil.dip2px(context, 6f)
    private val dp10 = ScreenUtil.dip2px(context, 10f)

    /**
     * Stays null until setOnCardSubViewClickListener runs, and every callback goes through a safe
     * call, so taps before then do nothing.
     */
    private var onCardSubViewClickListener: OnCardSubViewClickListener? = null

    init {
        inflate(context, R.layout.crossreport_suc_card_layout, this)
        setBackgroundResource(R.drawable.common_ktx_shape_rect_8_color_ffffff)
    }

    /**
     * A null group leaves the card untouched. Each call replaces the click lambdas, so taps act on
     * the group from the latest call.
     */
    fun setData(crossReportGroup: CrossReportGroup?) {
        if (crossReportGroup == null) {
            return
        }
        // 非跨包：按原班是否已支付控制；跨包：仅待支付状态展示
        if (crossReportGroup.kuabaoType != 3) {
            mBinding.tvGoPay.visibleOrGone(crossReportGroup.sourceClassPaied != true)
            mBinding.vGoPayLine.visibleOrGone(crossReportGroup.sourceClassPaied != true)
        } else {
            mBinding.tvGoPay.visibleOrGone(crossReportGroup.kuabaoStatus == 4)
            mBinding.vGoPayLine.visibleOrGone(crossReportGroup.kuabaoStatus == 4)
        }
        // Restores the color and enabled state first, because an expired countdown in setDescData
        // may have greyed out and disabled these buttons.
        mBinding.tvGoPay.setTextColor(context.getColor(R.color.COLOR_TEXT_NEW_BRAND))
        mBinding.tvGoPay.setEnabled(true)
        mBinding.tvReCrossReport.setEnabled(true)

        mBinding.tvOriginalClass.onNoDoubleClick {
            onCardSubViewClickListener?.onOriginalClassClick()
        }
        mBinding.tvMyPreselection.onNoDoubleClick {
            onCardSubViewClickListener?.onMyPreselectionClick()
        }
        mBinding.tvReCrossReport.onNoDoubleClick {
            // Only a true orderCreated opens the cancel-order callback. False or null shows the
            // toast instead.
            if (crossReportGroup.orderCreated == true) {
                onCardSubViewClickListener?.onShowCancelOrderClick()
            } else {
                ToastUtil.show(context, "如想重新转班，请在我的-转班入口中操作转班")
            }
        }
        mBinding.tvGoPay.onNoDoubleClick {
            // 跨包
            if (crossReportGroup.kuabaoType == 3) {
                // Only an explicit false goes to the transfer-order callback. True or null goes to
                // the wait-order callback.
                if (crossReportGroup.orderCreated == false) {
                    onCardSubViewClickListener?.onGoTransferOrderClick()
                } else {
                    onCardSubViewClickListener?.onGoWaitOrderClick()
                }
            } else {
                onCardSubViewClickListener?.onGoPayClick()
            }
        }

        mBinding.cclCourseTitle.setLabels(crossReportGroup.classCapacityTypeName)
        mBinding.cclCourseTitle.text =
            BracketsStringUtils.convert(
                context,
                crossReportGroup.gradeName + crossReportGroup.subjectNames + crossReportGroup.termName
            )
        // Sets the raw tips first. The branch below replaces them with the formatted, colored text
        // when kuabaoType is 3 and kuabaoStatus is 4.
        mBinding.tvSucTips.text = crossReportGroup.kuaBaoSuccessTips
        mBinding.tvSucTips.visibleOrGone(!crossReportGroup.kuaBaoSuccessTips.isNullOrEmpty())

        // 跨包 - 待支付
        if (crossReportGroup.kuabaoType == 3 && crossReportGroup.kuabaoStatus == 4) {
            mBinding.tvSucTips.setBackgroundResource(R.drawable.crossreport_bg_radius_4_fa9e00)
            if (crossReportGroup.orderCreated == false) {
                //剩余支付时间倒计时文案
                val mTimeUntilFinished =
                    (crossReportGroup.validStartTime + crossReportGroup.kuabaoExpireSeconds * 1000L) - crossReportGroup.serverTime
                setDescData(mTimeUntilFinished, crossReportGroup)
            } else {
                //等待去支付文案
                val tips = crossReportGroup.kuaBaoSuccessTips
                // With null tips, the text stays as set above.
                if (tips != null) {
                    val replace = context.getString(R.string.crossreport_wait_pay)
                    setSpanString(replace, tips)
                }
            }
        } else {
            mBinding.tvSucTips.setBackgroundResource(R.drawable.crossreport_shape_radius_4_f5f6f7)
        }
    }

    /**
     * Public, so it can be called again with a newer remaining time. It does nothing when the tips
     * are null.
     */
    fun setDescData(millisUntilFinished: Long, crossReportGroup: CrossReportGroup) {
        crossReportGroup.kuaBaoSuccessTips?.let { tips ->
            val replace: String
            // Zero or negative time shows 0 minutes and 0 seconds and disables both buttons.
            if (millisUntilFinished <= 0L) {
                replace = context.getString(
                    R.string.crossreport_minute_second,
                    0,
                    0
                )
                mBinding.tvGoPay.setEnabled(false)
                mBinding.tvReCrossReport.setEnabled(false)
                mBinding.tvGoPay.setTextColor(context.getColor(R.color.COLOR_TEXT_MINOR))
            } else {
                // For example, 125,000 ms is 125 s, which gives minutes 2 and seconds 5. The % 60
                // on minutes keeps only the part below one hour.
                val minutes = (millisUntilFinished / 1000 / 60 % 60).toInt()
                val seconds = (millisUntilFinished / 1000 % 60).toInt()
                replace = context.getString(
                    R.string.crossreport_minute_second,
                    minutes,
                    seconds
                )
            }

            setSpanString(replace, tips)
        }
    }

    /**
     * tips is the format pattern and replace is its single argument. Only the first occurrence of
     * replace in the result is colored. If the pattern never inserts it, the text is shown with no
     * color.
     */
    private fun setSpanString(replace: String, tips: String) {
        val target = String.format(tips, replace)
        val mTipsSpan = SpannableString(target)
        val mTipsTimeSpan = ForegroundColorSpan(Color.parseColor("#ff7925"))
        val startIndex = target.indexOf(replace)
        if (startIndex != -1) {
            mTipsSpan.setSpan(
                mTipsTimeSpan,
                startIndex,
                startIndex + replace.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        mBinding.tvSucTips.text = mTipsSpan
    }

    fun setOnCardSubViewClickListener(listener: OnCardSubViewClickListener) {
        this.onCardSubViewClickListener = listener
    }

    /**
     * Implemented by the host to react to the taps that setData routes from the card's views.
     */
    interface OnCardSubViewClickListener {
        fun onOriginalClassClick()
        fun onMyPreselectionClick()
        fun onReCrossReportClick()
        fun onShowCancelOrderClick()
        fun onGoPayClick()
        fun onGoTransferOrderClick()

        fun onGoWaitOrderClick()
    }


}
