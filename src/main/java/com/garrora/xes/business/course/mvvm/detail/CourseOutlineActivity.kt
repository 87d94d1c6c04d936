/*
 * Shows a course outline screen for a ClassDetailBean passed in the intent extras. The toolbar
 * title is built from the "title" extra and the bean's curriculum count. If the bean is missing, a
 * tip is shown and the screen closes. Otherwise the outline view is filled from the bean with some
 * of its parts hidden, and the hint area gets styled text built from the bean's outline hint
 * segments.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.databinding.CourseActivityCourseOutlineLayoutBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

class CourseOutlineActivity : BaseMvvmActivity<CourseActivityCourseOutlineLayoutBinding, BaseViewModel>()
    , ICidTracker {

    private var outlineTitleViewHeight = 0

    override fun initView() {
        setToolbarLineVisibly(View.GONE)
        val bean: ClassDetailBean? = intent.getParcelableExtra("bean")
        val title = intent.getStringExtra("title")
        val builder = StringBuffer()
        if (!TextUtils.isEmpty(title)) {
            builder.append(title)
        }
        // curriculumCount is a string that goes in full-width brackets, so title "Math" with count
        // "12" gives "Math（ 12）".
        val curriculumCount = bean?.curriculumCount
        if (!TextUtils.isEmpty(curriculumCount)) {
            builder.append("（ $curriculumCount")
            builder.append("）")
        }
        setTitle(builder.toString())
        // The title is set before this check, so it still shows while the screen closes; return
        // stops the bean from being used below.
        if (bean == null) {
            CenterToastUtil.showTips(this, "传参有误，请检查后重试")
            finish()
            return
        }
        mBinding.outlineView.setData(bean, true)
        //隐藏查看更多、顶部间距和描述
        mBinding.outlineView.getShowMoreView().visibility = View.GONE
        mBinding.outlineView.getTopSpaceView().visibility = View.GONE
        mBinding.outlineView.getDescView().visibility = View.GONE
        mBinding.outlineView.getDescView().visibility = View.GONE

        // The hint group shows only when there are hints, but setSpannableString still runs, so a
        // null list just sets empty text.
        mBinding.attentionGroup.visibleOrGone(!(bean.outlineHints.isNullOrEmpty()))
        setSpannableString(bean.outlineHints)
    }

    override fun setListener() {}

    /**
     * Joins the text of each segment and styles each segment's own range. For segments "ab" and
     * "cde", the first gets 0..2 and the second 2..5. Any exception is only printed, and
     * tvAttention then keeps its earlier text.
     */
    private fun setSpannableString(info: List<ClassDetailBean.OutlineBean>?) {
        val builder = SpannableStringBuilder()
        try {
            var start = 0
            var end = 0
            info?.forEach {
                if (end == 0) {
                    // A null text throws here, which the catch below takes, so none of the hint
                    // text is set.
                    end = it.text!!.length
                } else {
                    start = end
                    end += it.text!!.length
                }
                builder.append(it.text)
                if (it.color != null) {
                    // Color.parseColor throws IllegalArgumentException on a bad color string,
                    // which the catch also takes.
                    val redSpan = ForegroundColorSpan(Color.parseColor(it.color))
                    builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Bold is applied whenever blod is present, whatever its value.
                if (it.blod != null) {
                    val stypleSpan = StyleSpan(Typeface.BOLD)
                    builder.setSpan(stypleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (it.font != null && it.font != 0) {
                    // With true, the size is read as dip rather than pixels.
                    val stypleSpan = AbsoluteSizeSpan(it.font!!, true)
                    builder.setSpan(stypleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            mBinding.tvAttention.setText(builder)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This screen's tracking id for ICidTracker.
     */
    override fun getCid(): String {
        return "61_017"
    }


}
