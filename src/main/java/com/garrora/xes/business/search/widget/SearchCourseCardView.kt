/*
 * Fills a search-result course card, a LinearLayout, from a CourseBale: title, school rating,
 * venue, class time, quota status, prices, a promotion label or coupon, a keyword line, up to
 * three teachers and a study-room block. Call setHighlight before setData, because setData reads
 * highlightList while binding and passes it to each new CardTeacherAdapter. Each field shows or
 * hides its view from null or empty checks, so binding a reused card resets what the last item
 * showed. Touches are intercepted by the card itself, so child views, including the teacher list,
 * get none.
 */
package com.garrora.xes.business.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchCourseCardLayoutBinding
import com.garrora.xes.business.search.entity.CardTeacher
import com.garrora.xes.business.search.entity.CourseBale
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

class SearchCourseCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Keywords to tint in the title, venue and teacher names. While null, the title goes through
     * BracketsStringUtils instead and the venue is shown as plain text.
     */
    private var highlightList: MutableList<String>? = null

    private val mBinding by ViewCustomizeBinding(SearchCourseCardLayoutBinding::class.java)

    init {
        // Inflates the card layout with this view as its parent, so the card's children sit
        // directly inside this LinearLayout.
        inflate(context, R.layout.search_course_card_layout, this)
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up on the
     * next setData.
     */
    fun setHighlight(highlights: MutableList<String>) {
        highlightList = highlights
    }

    @SuppressLint("SetTextI18n")
    fun setData(bale: CourseBale?) {
        // A null bale returns at once and leaves the previous item's content and visibility as
        // they were.
        if (bale == null) return

        //课程标题
        val className = bale.className
        if (className != null) {
            // With highlights set, the bracket conversion is skipped and the raw className is
            // tinted instead.
            if (highlightList != null) {
                mBinding.cclCourseTitle.text = HighlightStrUtil.matchHighlight(
                    Color.parseColor("#FF960D"), className, highlightList
                )
            } else {
                mBinding.cclCourseTitle.text = BracketsStringUtils.convert(context,bale.className)
            }
            mBinding.cclCourseTitle.visible()
        } else {
            mBinding.cclCourseTitle.gone()
        }
        //院校排名
        mBinding.tvSchoolLevelLabel.text = bale.schoolRate
        mBinding.tvSchoolLevelLabel.visibleOrGone(!bale.schoolRate.isNullOrEmpty())
        //院校分数
        bale.schoolStar?.run {
            mBinding.rbSchoolLevel.setStarUp(this.toFloat())
            mBinding.rbSchoolLevel.visible()
        } ?: mBinding.rbSchoolLevel.gone()
        //是否展示
        if (mBinding.tvSchoolLevelLabel.visibility == VISIBLE || mBinding.rbSchoolLevel.visibility == VISIBLE) {
            mBinding.layClass.visible()
        } else {
            mBinding.layClass.gone()
        }
        //开课校区
        mBinding.tvVenue.setTextViewContent(bale.venue)
        //上课时间
        mBinding.tvCourseTime.text = bale.classTimeDisplay
        mBinding.tvCourseTime.visibleOrGone(!TextUtils.isEmpty(bale.classTimeDisplay))
        //报名状态
        mBinding.tvApplyState.visibleOrGone(bale.quotaStatus != null)
        mBinding.tvApplyState.text = bale.quotaStatus
        //报名状态颜色
        when (bale.quotaType) {
            1 -> mBinding.tvApplyState.setTextColor(
                ContextCompat.getColor(
                    context, R.color.COLOR_TEXT_UNABLE
                )
            )
            2 -> mBinding.tvApplyState.setTextColor(
                ContextCompat.getColor(
                    context, R.color.COLOR_TEXT_NEW_BRAND
                )
            )
            3 -> mBinding.tvApplyState.setTextColor(
                ContextCompat.getColor(
                    context, R.color.COLOR_TEXT_HINT
                )
            )
            4 -> mBinding.tvApplyState.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_HINT))
        }

        //课程价格字体
        mBinding.tvCoursePrice.setTypeface(context.getTypeface("fonts/price_num_font.ttf"), Typeface.BOLD)

        // Type 1 greys the price as well as the quota text.
        if (bale.quotaType == 1) {
            mBinding.tvCoursePrice.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_UNABLE))
        } else {
            mBinding.tvCoursePrice.setTextColor(ContextCompat.getColor(context, R.color.COLOR_FIRST))
        }
        //原价
        mBinding.tvCourseOriginPrice.visibility = if (TextUtils.isEmpty(bale.origPrice)) GONE else VISIBLE
        mBinding.tvCourseOriginPrice.text = "¥" + bale.origPrice
        mBinding.tvCourseOriginPrice.paintFlags = mBinding.tvCourseOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        //几课几联报
        val classCountAndScheduleTimesText = bale.classCountAndScheduleTimesText
        if (classCountAndScheduleTimesText.isNullOrEmpty()) {
            mBinding.tvItemHomeLongDesc.gone()
        } else {
            mBinding.tvItemHomeLongDesc.text = classCountAndScheduleTimesText
            mBinding.tvItemHomeLongDesc.visible()
        }
        //23人已报名，还剩7个名额
        val classCapacityText = bale.classCapacityText
        if (classCapacityText.isNullOrEmpty()) {
            mBinding.layoutClassDes.gone()
        } else {
            mBinding.tvClassDes.text = classCapacityText
            mBinding.layoutClassDes.visible()
        }
        //几期内课程
        val stagesCount = bale.stagesCount
        //报名期次，下次开课时间
        val initTextView = mBinding.tvNumCourseTime
        if (TextUtils.isEmpty(bale.classStageText)) {
            initTextView.gone()
        } else {
            // The leading slash makes the stage text read as a suffix to the price beside it.
            initTextView.text = "/" + bale.classStageText
            initTextView.visible()
        }
        // Instalment courses show the current stage's remaining price, all others the final price.
        // For example, stagesCount 3 uses curStageRemainActuaPrice, while null or 1 uses
        // finalPrice. If the chosen value is null, stringBuilder is null and the price view is
        // hidden.
        val stringBuilder = bale.run {
            if (stagesCount != null && stagesCount > 1) {
                curStageRemainActuaPrice
            } else {//非分期 直接拿最终价格
                finalPrice
            }
        }?.let {
            SymbolUtils.priceLable(context, it.toString(), 12f, 16f)
        }

        //课程价格
        if (stringBuilder != null) {
            mBinding.tvCoursePrice.text = stringBuilder
            mBinding.tvCoursePrice.visible()
        } else {
            mBinding.tvCoursePrice.gone()
        }

        //满元折扣/课程优惠券

        //优惠标签
        mBinding.tvDiscountLabel.text = bale.promotionDesc
        // Promotion type 15 gets its own label drawable with white text; every other type uses the
        // light rounded shape with COLOR_SECOND.
        if (bale.promotionType != 15) {
            mBinding.tvDiscountLabel.background =
                ContextCompat.getDrawable(context, R.drawable.common_ktx_shape_radius_2_08fa9e00)
            mBinding.tvDiscountLabel.setTextColor(ContextCompat.getColor(context, R.color.COLOR_SECOND))
        } else {
            mBinding.tvDiscountLabel.background =
                ContextCompat.getDrawable(context, R.drawable.common_ktx_course_discount_label)
            mBinding.tvDiscountLabel.setTextColor(ContextCompat.getColor(context, R.color.COLOR_WHITE))
        }

        //初始化隐藏
        mBinding.tvDiscountLabel.gone()
        mBinding.couponGroup.gone()

        //满元折扣  优惠券
        if (bale.promotionDesc.isNullOrEmpty().not()) {//满元折扣活动标签
            mBinding.tvDiscountLabel.visible()
        } else {
            //这里展示优惠券
            bale.coupon?.run {
                if (priceTagText.isNullOrEmpty().not()) {
                    mBinding.couponGroup.visible()
                    mBinding.tvCouponTag.text = bale.coupon?.tagText
                    mBinding.tvCouponPrice.text = bale.coupon?.priceTagText
                }
            }
        }

        // setText returns Unit, not null, so the elvis branch runs only when highlight is null.
        bale.highlight?.run {
            mBinding.tvSearchKeyWord.setText(this)
            mBinding.tvSearchKeyWord.visible()
            mBinding.vSearchKeyWordLine.visible()
        } ?: apply {
            mBinding.tvSearchKeyWord.gone()
            mBinding.vSearchKeyWordLine.gone()
        }
        if (!ListUtils.isEmpty(bale.teachers)) {
            var realList = bale.teachers
            // subList is a view of the first three entries of bale.teachers, not a copy. With five
            // teachers, only three are shown.
            if (bale.teachers!!.size >= 3) {
                realList = bale.teachers!!.subList(0, 3)
            }
            //更多按钮
            if (realList!!.size == 3) {
                realList[2].displayType = 1
            }
            // A new adapter and layout manager are made on each bind, carrying the highlight list
            // held at this moment.
            val adapter = CardTeacherAdapter(realList, highlightList)
            mBinding.rvTeacherList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mBinding.rvTeacherList.adapter = adapter
            mBinding.rvTeacherList.visible()
        } else {
            mBinding.rvTeacherList.gone()
        }

        // The study-room block is shown and filled only when studyRoomInfo is present, and hidden
        // otherwise.
        bale.studyRoomInfo?.let {
            mBinding.studyRoomItemView.visibility = View.VISIBLE
            mBinding.studyRoomItemView.setData(context, it)
        } ?: kotlin.run {
            mBinding.studyRoomItemView.visibility = View.GONE
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * Renders one teacher cell, tinting the name with the card's highlight keywords. The list
     * passed in is cast to a MutableList for the base adapter.
     */
    class CardTeacherAdapter(
        dataList: List<CardTeacher>? = null,
        private val highlights: MutableList<String>?
    ) : BaseQuickAdapter<CardTeacher, BaseViewHolder>(
        R.layout.search_course_card_teacher_list_item_layout,
        dataList as MutableList<CardTeacher>?
    ) {

        override fun convert(holder: BaseViewHolder, item: CardTeacher) {
            val tvName: TextView = holder.getView(R.id.tvTeacherName)
            val tvType: TextView = holder.getView(R.id.tvTeacherType)
            val ivImg: ImageView = holder.getView(R.id.ivTeacherImg)
            // The "more" entry clears both texts and shows a fixed icon. The return skips the
            // portrait load for the teacher.
            if (item.displayType == 1) {
                tvName.text = ""
                tvType.text = ""
                ImageLoaderManager.getInstance().display(mContext, R.mipmap.common_ktx_teacher_more, ivImg)
                return
            }
            val teacherName = item.teacherName
            // A null name clears the text the reused holder already had.
            if (teacherName != null) {
                tvName.text = HighlightStrUtil.matchHighlight(Color.parseColor("#FF960D"), teacherName, highlights)
            } else {
                tvName.text = ""
            }
            tvType.text = item.teacherTypeName
            // Loads the portrait as a bordered circle, falling back to the default head image.
            ImageLoaderManager.getInstance()
                .loadCircleBorderTopImage(item.teacherUrl, R.mipmap.common_ktx_teacher_head_img_def, ivImg, 0f, 0)
        }
    }

    /**
     * Same highlight-or-plain rule as the title, but the non-highlighted text has no bracket
     * conversion. Null content hides the view, while an empty string still shows it.
     */
    private fun TextView.setTextViewContent(contentTxt: String?) {
        if (contentTxt != null) {
            if (highlightList != null) {
                this.text = HighlightStrUtil.matchHighlight(Color.parseColor("#FF960D"), contentTxt, highlightList)
            } else {
                this.text = contentTxt
            }
            this.visible()
        } else {
            this.gone()
        }
    }
}
