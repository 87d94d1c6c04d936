/*
 * Fills a course package card from a CoursePkgCardBean, setting text, colours and visibility for
 * each section: labels, title, promotion or coupon, school rating, test notice, schedule, quota
 * state, price, teachers, teacher labels and capacity text. The layout is inflated once in init.
 * Each setData call then resets and recomputes every section, so a reused card does not keep the
 * previous bean's state. setPageName stores the page name that setData passes into the teacher
 * adapter, so it must be called before setData to take effect.
 */
package com.garrora.xes.business.course.widget.courseview

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemExperienceCourseCardLayoutBinding
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.entity.Teacher
import com.garrora.xes.business.course.widget.courseview.adapter.CardTeacherAdapter

class ExperienceCourseCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : RelativeLayout(context, attrs, defStyleAttr) {
    val binding by ViewCustomizeBinding(CourseItemExperienceCourseCardLayoutBinding::class.java)

    var teachers = mutableListOf<Teacher>()

    /**
     * Read only when setData builds a new CardTeacherAdapter; changing it later does not reach an
     * adapter that is already built.
     */
    var mPageName: String? = null

    init {
        // Inflates the card layout into this view at construction, so the bound child views exist
        // before any setData call.
        inflate(context, R.layout.course_item_experience_course_card_layout, this)
    }

    fun setData(classBean: CoursePkgCardBean, courseStrategyStatus: Int?) {
        // 1.标签
        binding.tvTitle.setLabels(*(classBean.classCapacityLabelNameList?.toTypedArray() ?: emptyArray()))
        // 2.名称
        classBean.className?.let {
            binding.tvTitle.text = context.getFontSpannableStr(it)
        }
        // 3 价格
        binding.tvDiscountTypeDes.gone()
        // Both price hints are hidden first, and at most one is shown again. A non-empty
        // promotionDesc wins over a coupon, and the coupon group appears only when its
        // priceTagText is non-empty.
        binding.couponGroup.gone()
        if (TextUtils.isEmpty(classBean.promotionDesc).not()) {
            binding.tvDiscountTypeDes.visible()
        } else if (classBean.coupon != null) {
            if (TextUtils.isEmpty(classBean.coupon?.priceTagText).not()) {
                binding.couponGroup.visible()
                binding.tvCouponTag.text = classBean.coupon?.tagText

                binding.tvCouponPrice.text = classBean.coupon?.priceTagText
            }
        }

        // Text and style are applied even when the label stays hidden. promotionType 15 gets the
        // discount-label background with white text; any other value, null included, gets the
        // rounded shape with the secondary colour.
        binding.tvDiscountTypeDes.text = classBean.promotionDesc
        if (classBean.promotionType != 15) {
            binding.tvDiscountTypeDes.background = context.getDrawable(R.drawable.common_ktx_shape_radius_2_08fa9e00)
            binding.tvDiscountTypeDes.setTextColor(context.resources.getColor(R.color.COLOR_SECOND))
        } else {
            binding.tvDiscountTypeDes.background = context.getDrawable(R.drawable.common_ktx_course_discount_label)
            binding.tvDiscountTypeDes.setTextColor(context.resources.getColor(R.color.COLOR_WHITE))
        }
        // 4 二学部优选星级
        binding.tvSchoolExcellentLabel.visibleOrGone(classBean.schoolRate != null && classBean.schoolRate!!.isNotEmpty())
        // A null status gives null from toString(), so only the value 2 matches. Status 2 shows
        // categoryName in place of schoolRate, but the label's visibility still depends only on
        // schoolRate being non-empty.
        if ("2" == courseStrategyStatus?.toString()) {
            binding.tvSchoolExcellentLabel.text = classBean.categoryName
        } else {
            binding.tvSchoolExcellentLabel.text = classBean.schoolRate
        }
        // Under status 2 the stars are always hidden; otherwise they show only when schoolStar is
        // set, which is used both as the star count and as the filled value.
        if ("2" == courseStrategyStatus?.toString()) {
            binding.rbSchoolExcellent.gone()
        } else {
            val star = classBean.schoolStar
            if (star != null) {
                binding.rbSchoolExcellent.setStarCount(star)
                binding.rbSchoolExcellent.setStar(star)
                binding.rbSchoolExcellent.visible()
            } else {
                binding.rbSchoolExcellent.gone()
            }
        }
        // 5 是否开放测试
        if (classBean.isSchooltest == 1) {
            if (classBean.schoolTestText?.isNotEmpty() == true) {
                binding.tvNeedEstimate.text = classBean.schoolTestText
                binding.tvNeedEstimate.visibility = View.VISIBLE
            } else {
                binding.tvNeedEstimate.visibility = View.GONE
            }
        } else {
            binding.tvNeedEstimate.visibility = View.GONE
        }
        // The label row is hidden only when the rating label, the stars and the test notice are
        // all GONE; any one visible child keeps it shown.
        if (binding.tvSchoolExcellentLabel.visibility == View.GONE) {
            if (binding.rbSchoolExcellent.visibility == View.GONE) {
                if (binding.tvNeedEstimate.visibility == View.GONE) {
                    binding.llLaber.gone()
                } else {
                    binding.llLaber.visible()
                }
            } else {
                binding.llLaber.visible()
            }
        } else {
            binding.llLaber.visible()
        }
        // 6.上课时间
        binding.tvCourseTime.visibleOrGone(classBean.classTimeDisplay?.isNotEmpty() == true)
        binding.tvCourseTime.text = classBean.classTimeDisplay
        // 7.报名状态
        binding.tvApplyState.visibleOrGone(classBean.quotaStatus?.isNotEmpty() == true)
        binding.tvApplyState.text = classBean.quotaStatus
        // quotaType values other than 1 to 4, or null, leave the previous text colour unchanged.
        when (classBean.quotaType) {
            1 -> binding.tvApplyState.setTextColor(context.resources.getColor(R.color.COLOR_TEXT_UNABLE))
            2 -> binding.tvApplyState.setTextColor(context.resources.getColor(R.color.COURSE_COLOR_FF4B4B))
            3, 4 -> binding.tvApplyState.setTextColor(context.resources.getColor(R.color.COLOR_TEXT_HINT))
        }
        // 8.课程阶段
        if ((classBean.stagesCount ?: 0) > 1) {
            binding.tvNumCourseTime.visibleOrGone(TextUtils.isEmpty(classBean.classStageText).not())
            binding.tvNumCourseTime.text = "/ ${classBean.classStageText}"
            binding.tvCoursePrice.visibleOrGone(classBean.curStageRemainActuaPrice != null)
            binding.tvCoursePrice.text = SymbolUtils.priceLable(context, "${classBean.curStageRemainActuaPrice}", 12f, 16f)
            binding.tvCoursePrice.setTypeface(context.getTypeface("fonts/price_num_font.ttf"), Typeface.BOLD)
        } else {
            binding.tvNumCourseTime.visibleOrGone(TextUtils.isEmpty(classBean.classStageText).not())
            binding.tvNumCourseTime.text = "/ ${classBean.classStageText}"
            binding.tvCoursePrice.visibleOrGone(classBean.finalPrice != null)
            binding.tvCoursePrice.text = SymbolUtils.priceLable(context, "${classBean.finalPrice}", 12f, 16f)
            binding.tvCoursePrice.setTypeface(context.getTypeface("fonts/price_num_font.ttf"), Typeface.BOLD)
        }
        // 9.授课老师
        if (!ListUtils.isEmpty(classBean.teachers)) {
            // Positions 0..n-1 follow list order and are written onto the bean's own Teacher
            // objects before the adapter is built.
            classBean.teachers?.forEachIndexed { index, teacher ->
                teacher.position = index
            }
            // A fresh adapter and layout manager are created on every setData call.
            val teacherAdapter = CardTeacherAdapter(classBean.teachers, mPageName, classBean, false, true)
            binding.rvTeacherList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvTeacherList.adapter = teacherAdapter
            binding.rvTeacherList.visibility = View.VISIBLE
        } else {
            binding.rvTeacherList.visibility = View.GONE
        }

        //老师标签
        if (!ListUtils.isEmpty(classBean.labels)) {
            // Labels get the same treatment: an empty or null list hides the row.
            val adapter = CardCourseLabelAdapter(classBean.labels)
            binding.rvCourseTeacherLabel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvCourseTeacherLabel.adapter = adapter
            binding.rvCourseTeacherLabel.visibility = View.VISIBLE
        } else {
            binding.rvCourseTeacherLabel.visibility = View.GONE
        }
        // 10.班级运营信息
        binding.tvClassDes.apply {
            // INVISIBLE rather than GONE keeps the view's space in the layout when there is no
            // capacity text.
            visibility = if (classBean.classCapacityText?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
            text = classBean.classCapacityText
        }
    }

    /**
     * Call before setData, because only a later setData passes the name to the teacher adapter.
     */
    fun setPageName(pageName: String) {
        mPageName = pageName
    }

    /**
     * Casts the list to MutableList<String>?; a null list is passed through as null.
     */
    class CardCourseLabelAdapter(dataList: List<String>? = null) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.course_item_course_card_course_label, dataList as MutableList<String>?) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // Each row shows only the label string.
            holder.getView<TextView>(R.id.tvCourseLabelName).text = item
        }
    }
}
