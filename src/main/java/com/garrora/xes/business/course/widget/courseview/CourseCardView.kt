/*
 * Fills one course package card view from a CoursePkgCardBean: the layout is inflated once in
 * init, and each setData call rewrites every section of the card. Those sections are class tags or
 * a capacity line, the school rating and stars, a test badge, venue and distance, time, quota
 * status, price, promotion or coupon, teacher and label lists, and a study room block. Most
 * sections are shown or hidden by whether their bean field is null or empty. The test badge is
 * placed in a posted callback, after layout has measured the widths it compares. setPageName must
 * run before setData, because the page name is only read when the teacher adapter is built.
 */
package com.garrora.xes.business.course.widget.courseview

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemCourseCardLayoutBinding
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.entity.Teacher
import com.garrora.xes.business.course.widget.courseview.adapter.CardTeacherAdapter

/**
 * 课程卡片组件
 */
class CourseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    val binding by ViewCustomizeBinding(CourseItemCourseCardLayoutBinding::class.java)

    var teachers: List<Teacher> = ArrayList()
    /**
     * Read only when setData creates the CardTeacherAdapter, so a later change does not reach an
     * adapter that already exists.
     */
    var mPageName: String? = null

    init {
        // Inflates the card layout with this RelativeLayout as its parent, so the layout's views
        // become children of this view.
        inflate(context, R.layout.course_item_course_card_layout, this)
    }

    /**
     * 设置课卡数据
     */
    fun setData(classBean: CoursePkgCardBean, courseStrategyStatus: Int?, groupType: Int?) {
        // The tag row and capacity line are hidden first, so a card reused for another bean starts
        // from a clean state and only the branch chosen below can show one of them.
        binding.apply {
            llClassTag.gone()
            tvCourseCapacity.gone()
            val data = Integer.parseInt("2")
            // A groupType equal to 2 selects the row of per-label tags. A null or any other value
            // falls to the single capacity line instead.
            if (groupType != null && data == groupType) {
                if (!classBean.classCapacityLabelNameList.isNullOrEmpty()) {
                    // Old labels are cleared before adding, so repeated setData calls on the same
                    // view do not pile up tags.
                    llClassTag.removeAllViews()
                    llClassTag.visible()
                    for (i in classBean.classCapacityLabelNameList!!) {
                        // Each label becomes its own text view with a 10dp right margin, 11sp text
                        // and 4dp by 2dp padding, added in list order.
                        val tvSchoolExcellentLabel = AppCompatTextView(context)
                        tvSchoolExcellentLabel.setLayoutParams(
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                rightMargin = ScreenUtil.dip2px(context, 10f)
                            }
                        )
                        tvSchoolExcellentLabel.textSize = 11f
                        tvSchoolExcellentLabel.setPadding(
                            ScreenUtil.dip2px(context, 4f), ScreenUtil.dip2px(context, 2f),
                            ScreenUtil.dip2px(context, 4f), ScreenUtil.dip2px(context, 2f)
                        )
                        tvSchoolExcellentLabel.background =
                            context.getDrawable(R.drawable.course_bg_radius_2_e8c28b)
                        tvSchoolExcellentLabel.setTextColor(context.getColor(R.color.COLOR_WHITE))
                        tvSchoolExcellentLabel.text = i
                        llClassTag.addView(tvSchoolExcellentLabel)
                    }
                }
            } else {
                // The capacity line appears only when courseLabel is non-empty, and it shows
                // classCapacityBtn and courseLabel joined by one space.
                if (!TextUtils.isEmpty(classBean.courseLabel)) {
                    tvCourseCapacity.visible()
                    tvCourseCapacity.text =
                        "${classBean.classCapacityBtn} ${classBean.courseLabel}"
                }
            }
            // Visibility follows schoolRate even when the text shown is categoryName. A null
            // courseStrategyStatus turns into the string "null", so it is not equal to "2" and the
            // rate text is used.
            tvSchoolExcellentLabel.visibleOrGone(classBean.schoolRate != null)
            if ("2" == courseStrategyStatus.toString()) {
                tvSchoolExcellentLabel.text = classBean.categoryName
            } else {
                tvSchoolExcellentLabel.text = classBean.schoolRate
            }

            if ("2" == courseStrategyStatus.toString()) {
                rbSchoolExcellent.gone()
            } else {
                rbSchoolExcellent.gone()
                // Stars appear only when schoolStar is non-null, and the same value is passed as
                // both the star count and the filled stars.
                classBean.schoolStar?.let {
                    rbSchoolExcellent.setStarCount(it)
                    rbSchoolExcellent.setStar(it)
                    rbSchoolExcellent.visible()
                }
            }

            tvSchoolExcellentLabel?.let {
                // Posting defers the check until after layout, so real widths are compared. For
                // example, on a 1080px-wide screen at density 3, 72dp is 216px, and (1080 - 216) /
                // 3 * 2 = 576px. When the label, star and tag widths add up to more than 576px,
                // the long test badge is filled in and the short one is hidden. This runs after
                // setData has returned.
                it.post {
                    if (it.width + rbSchoolExcellent.width + llClassTag.width > (ScreenUtil.getScreenWidth(
                            context
                        ) - ScreenUtil.dip2px(
                            context,
                            72f
                        )) / 3 * 2
                    ) {
                        dealTvNeedTest(tvNeedTestLong, classBean)
                        tvNeedTest.gone()
                    } else {
                        dealTvNeedTest(tvNeedTest, classBean)
                        tvNeedTestLong.gone()
                    }
                }
            }

            // Hidden only when rate, stars and test flag are all absent; otherwise it is shown.
            if (classBean.schoolRate == null && classBean.schoolStar == null && classBean.isSchooltest == 0) {
                llLaber.gone()
            } else {
                llLaber.visible()
            }
            tvCourseAddress.visibleOrGone(classBean.venue != null)
            classBean.distance?.let {
                // Distances of 1000 or more become kilometres with one decimal, so 1530 shows as
                // "1.5km", while 800 shows as "800m". The result is appended to the venue in
                // parentheses.
                val mDistance = if (it >= 1000) {
                    String.format(
                        "%.1f",
                        it / 1000.0f
                    ) + "km"
                } else {
                    "${classBean.distance}m"
                }
                tvCourseAddress.text =
                    "${classBean.venue}" + "(${mDistance})"
            } ?: also {
                tvCourseAddress.text = classBean.venue
            }
            tvCourseTime.visibleOrGone(classBean.classTimeDisplay != null)
            tvCourseTime.text = classBean.classTimeDisplay
            tvApplyState.visibleOrGone(classBean.quotaStatus != null)
            tvApplyState.text = classBean.quotaStatus
            // Types 1 to 4 each set a text colour. Any other value leaves whatever colour the view
            // already had.
            when (classBean.quotaType) {
                1 -> {
                    tvApplyState.setTextColor(
                        context.getResources()
                            .getColor(R.color.COLOR_TEXT_UNABLE)
                    )
                }
                2 -> {
                    tvApplyState.setTextColor(
                        context.getResources()
                            .getColor(R.color.COURSE_COLOR_FF4B4B)
                    )
                }
                3 -> {
                    tvApplyState.setTextColor(
                        context
                            .getResources().getColor(R.color.COLOR_TEXT_HINT)
                    )

                }
                4 -> {
                    tvApplyState.setTextColor(
                        context.getResources()
                            .getColor(R.color.COLOR_TEXT_HINT)
                    )
                }
            }
            val count = classBean.stagesCount
            // When stagesCount is above 1, for example 3, the price shown is the remaining price
            // of the current stage. When it is null or 1, finalPrice is shown. Either way the
            // stage text gets a "/ " prefix.
            if (count != null && count > 1) {
                tvNumCourseTime.visibleOrGone(!TextUtils.isEmpty(classBean.classStageText))
                tvNumCourseTime.text = "/ ${classBean.classStageText}"
                tvCoursePrice.visibleOrGone(classBean.curStageRemainActuaPrice != null)
                tvCoursePrice.text = SymbolUtils.priceLable(
                    context,
                    classBean.curStageRemainActuaPrice.toString(),
                    12f,
                    16f
                )
                // The price font is loaded from the given asset path and drawn bold.
                tvCoursePrice.setTypeface(context.getTypeface("fonts/price_num_font.ttf"), Typeface.BOLD)
            } else {
                tvNumCourseTime.visibleOrGone(!TextUtils.isEmpty(classBean.classStageText))
                tvNumCourseTime.text = "/ ${classBean.classStageText}"
                tvCoursePrice.visibleOrGone(classBean.finalPrice != null)
                tvCoursePrice.text =
                    SymbolUtils.priceLable(
                        context,
                        classBean.finalPrice.toString(),
                        12f,
                        16f
                    )
                tvCoursePrice.setTypeface(context.getTypeface("fonts/price_num_font.ttf"), Typeface.BOLD)
            }
            // Both discount views are reset to hidden first. A non-empty promotionDesc wins, and
            // the coupon shows only when there is no promotion text and its priceTagText is
            // non-empty.
            tvDiscountTypeDes.gone()
            couponGroup.gone()
            when {
                !TextUtils.isEmpty(classBean.promotionDesc) -> {
                    tvDiscountTypeDes.visible()
                }
                classBean.coupon?.priceTagText?.isNotEmpty() == true -> {
                    couponGroup.visible()
                    tvCouponTag.text = classBean.coupon?.tagText
                    tvCouponPrice.text = classBean.coupon?.priceTagText
                }
            }
            tvDiscountTypeDes.setText(classBean.promotionDesc)

            // A promotionType of 15 picks the label background with white text. Every other value,
            // null included, uses the other background and colour.
            if (classBean.promotionType == 15) {
                tvDiscountTypeDes.background =
                    context.getDrawable(R.drawable.common_ktx_course_discount_label)
                tvDiscountTypeDes.setTextColor(context.getResources().getColor(R.color.COLOR_WHITE))
            } else {
                tvDiscountTypeDes.background =
                    context.getDrawable(R.drawable.common_ktx_shape_radius_2_08fa9e00)
                tvDiscountTypeDes.setTextColor(context.getResources().getColor(R.color.COLOR_SECOND))
            }

            if (!ListUtils.isEmpty(classBean.teachers)) {
                // Each teacher's position is set to its list index before the adapter is built. A
                // new adapter and horizontal layout manager are created on every call.
                classBean.teachers?.forEachIndexed { index, t ->
                    t.position = index
                }
                val adapter = CardTeacherAdapter(classBean.teachers, mPageName, classBean)
                binding.rvTeacherList.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.rvTeacherList.adapter = adapter
                binding.rvTeacherList.visibility = View.VISIBLE
            } else {
                binding.rvTeacherList.visibility = View.GONE
            }


            if (!ListUtils.isEmpty(classBean.labels)) {
                // The labels are shown as a horizontal list through the nested adapter below, and
                // the list is hidden when empty.
                val tagsAdapter = CardCourseLabelAdapter(classBean.labels)
                binding.rvCourseTeacherLabel.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.rvCourseTeacherLabel.adapter = tagsAdapter
                binding.rvCourseTeacherLabel.visibility = View.VISIBLE
            } else {
                binding.rvCourseTeacherLabel.visibility = View.GONE
            }

            // The study room block is shown and filled with the OTHER type only when studyRoomInfo
            // is present. Otherwise the block is hidden.
            classBean.studyRoomInfo?.let {
                binding.studyRoomView.visibility = View.VISIBLE
                binding.studyRoomView.setData(
                    context,
                    it,
                    StudyRoomItemView.StudyRoomTypeEnum.OTHER
                )
            } ?: also {
                binding.studyRoomView.visibility = View.GONE
            }
        }
    }

    /**
     * Called from the posted width check with either the short or the long badge view. The badge
     * is visible only when isSchooltest is non-zero and schoolTestText is non-empty. Values 1 and
     * 2 both apply the gold text and stroked background, and any other value keeps the existing
     * styling.
     */
    private fun dealTvNeedTest(
        tvNeedTest: TextView,
        classBean: CoursePkgCardBean
    ) {
        tvNeedTest.visibleOrGone(classBean.isSchooltest != 0 && !TextUtils.isEmpty(classBean.schoolTestText))
        when (classBean.isSchooltest) {
            1 -> {
                tvNeedTest.setTextColor(context.getResources().getColor(R.color.COLOR_ASSIST_GOLD))
                tvNeedTest.setBackground(context.getDrawable(R.drawable.course_shape_radius_2_stroke_04e8c28b))
            }
            2 -> {
                tvNeedTest.setTextColor(context.getResources().getColor(R.color.COLOR_ASSIST_GOLD))
                tvNeedTest.setBackground(context.getDrawable(R.drawable.course_shape_radius_2_stroke_04e8c28b))
            }
        }
        tvNeedTest.text = classBean.schoolTestText
    }

    /**
     * Must be called before setData, since the value is passed to the teacher adapter only when
     * setData builds it.
     */
    fun setPageName(pageName: String) {
        mPageName = pageName
    }

    /**
     * Binds each string to tvCourseLabelName in its own item view. A null list is passed through
     * to the base adapter as null.
     */
    class CardCourseLabelAdapter(dataList: List<String>? = null) :
        BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.course_item_course_card_course_label,
            dataList as MutableList<String>?
        ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<TextView>(R.id.tvCourseLabelName).text = item
        }
    }
}
