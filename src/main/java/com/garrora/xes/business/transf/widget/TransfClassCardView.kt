/*
 * Renders a transfer-class course card from a CourseBale. setData shows or hides each row, fills
 * its text (colouring matched words when highlight words exist) and styles the transfer button
 * area. The button style is read once from XML attributes in init. Highlight words are taken from
 * the bale on each setData call and are read by the private setTextViewContent helper, then passed
 * to the teacher list and study room view. Clicks on the card, the transfer button and the detail
 * link go to a listener that is looked up at click time, and most rows are both shown and hidden
 * explicitly, so the same view can be bound again with different data.
 */
package com.garrora.xes.business.transf.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.entity.CardTeacher
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfCardLayoutBinding
import com.garrora.xes.business.transf.entity.CourseBale
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

/**
 * @Describe <pre>
 *     <ul>
 *      <li> 转班 课程 </li>
 *  </ul></pre>
 */
class TransfClassCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /** 转班 数据 处理 */
    private val mBinding: TransfCardLayoutBinding by ViewCustomizeBinding(TransfCardLayoutBinding::class.java)

    /**
     * Words to colour in titles and texts. They are replaced by the bale's highLightWords at the
     * start of every setData, so a value from setHighlight only lasts until the next bind.
     */
    private var highlightList: List<String>? = null
    private val dp6 = ScreenUtil.dip2px(context, 6f)
    /**
     * Horizontal margin applied on both the start and end sides in init.
     */
    private val dp10 = ScreenUtil.dip2px(context, 10f)

    /** 转班  按钮 样式
     * @see [TransferBtnStyle]
     */
    private var transferBtnStyle: Int = TransferBtnStyle.NONE


    /**
     * Callbacks for the three click targets wired in setData. The transfer button and detail
     * callbacks are only wired when the bale's transfer status is not 0.
     */
    interface OnCardSubViewClickListener {
        fun onCardClick()
        fun onTransferDetailClick()
        fun onTransferBtnClick()
    }

    private var onCardSubViewClickListener: OnCardSubViewClickListener? = null


    /**
     * Inflates the layout into this view and gives it wrap-content size with 10dp start and end
     * margins. It then reads the button style attribute, which falls back to 0 (NONE) when absent,
     * and sets the default card background that setCardBackGroundResource can later replace.
     */
    init {
        inflate(context, R.layout.transf_card_layout, this)
        layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT

        ).apply {
            marginEnd = dp10
            marginStart = dp10
        }
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.TransfCardViewStyle)
        transferBtnStyle = typedArray.getColor(R.styleable.TransfCardViewStyle_TransferBtn, 0)
        typedArray.recycle()

        setBackgroundResource(R.drawable.common_ktx_shape_rect_8_color_ffffff)

    }


    /**
     * 高亮
     */
    fun setHighlight(highlights: List<String>?) {
        // The words are only stored and no view is redrawn; the next setData overwrites them with
        // the bale's own words.
        this.highlightList = highlights
    }

    /**
     * 默认 展示 调试
     * @param displayTeacherStr 展示 逗号 拼接的 老师 串 原逻辑
     * @param hasRecord 本课 是否  转班/调课  转入 或者 转出 （0=无转班/调课 1=转班/调课 ）
     */
    fun setData(
        hasRecord: Int,
        displayTeacherStr: Boolean
    ) {

        // Builds a fixed sample bale with two identical teacher entries and a teacher string only
        // when displayTeacherStr is true. hasRecord becomes the change-history flag, where 1 shows
        // the transfer detail group.
        setData(
            CourseBale(
                className = "【语文】三年级秋季勤思班",
                classCapacityTypeName = "在线小班",
                classTimeDisplay = "9月5日 - 12月26日 · 周六 09:00 - 11:00 ",
                classCount = 15,
                scheduleTimes = 5,
                teachers = run {
                    val list = mutableListOf<CardTeacher>()
                    for (i in 0..1) {
                        list.add(CardTeacher(teacherName = "林晓东", teacherTypeName = "授课"))
                    }
                    list
                },
                teachersStr = if (displayTeacherStr) "授课：周文博 · 辅导：慕容复" else "",
                hasChangeHistory = hasRecord,
            )
        )

    }

    /**
     * A null bale leaves the card as it was. Otherwise the branch on supportTransferClassStatus
     * picks between the not-supported notice and the transfer button area, then the shared rows
     * are bound in order.
     */
    fun setData(courseBale: CourseBale?) {
        if (courseBale == null) {
            return
        }
        // This is set before any text is bound, because the title, setTextViewContent, the teacher
        // list and the study room view all read it.
        this.highlightList = courseBale.highLightWords
//          资源班 转班支持判断 0 - 不支持
        if(courseBale.supportTransferClassStatus == 0) {
            // For status 0, the notice title and subtitle replace the button, the divider stays,
            // the detail group is hidden and the notice click group is shown.
            mBinding.tvSupportTransClassTitle.visibility = View.VISIBLE
            mBinding.tvNotice.visibility = View.VISIBLE

            mBinding.tvSupportTransClassTitle.text = courseBale.noSupportTransferClassTitle
            mBinding.tvNotice.text = courseBale.noSupportTransferClassSubTitle

            mBinding.tvGoTransfer.gone()
            mBinding.vTransferLine.visible()
            mBinding.groupTransferDetail.gone()
            mBinding.clickSupportTransClassGroup.visible()

            mBinding.clickSupportTransClassGroup.setOnClickListener {

            }
        } else {
            // Any other status, including null, hides the notice group and title and builds the
            // button area from transferBtnStyle and buttonType.
            mBinding.clickSupportTransClassGroup.gone()
            mBinding.tvSupportTransClassTitle.visibility = View.GONE
            // The button and divider are shown only when the XML style is GO_TRANSFER or
            // TRANSFER_TO.
            mBinding.tvGoTransfer.visibleOrGone(transferBtnStyle != TransferBtnStyle.NONE)
            mBinding.vTransferLine.visibleOrGone(transferBtnStyle != TransferBtnStyle.NONE)
            // GO_TRANSFER always uses its fixed string. Any other style uses buttonText and falls
            // back to the default string when it is null or empty; for example, TRANSFER_TO with
            // buttonText "" gives the default.
            mBinding.tvGoTransfer.text = when (transferBtnStyle) {
                TransferBtnStyle.GO_TRANSFER -> context.getString(R.string.transf_go_transfer_class)
                else ->
                    if (courseBale.buttonText.isNullOrEmpty()){
                        context.getString(R.string.transf_transfer_this_class)
                    }else{
                        courseBale.buttonText
                    }
            }
            // Button type 4 shows the subtext notice under a smaller 14dp button with top padding
            // only. Every other type hides the notice and uses 16dp text with 16dp top and bottom
            // padding. Both branches set size, colour and padding, so a rebind cannot keep the
            // other style.
            if (courseBale.buttonType == 4) {
                mBinding.tvNotice.visible()
                mBinding.tvNotice.text = courseBale.buttonSubText

                mBinding.tvGoTransfer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                mBinding.tvGoTransfer.setTextColor(Color.parseColor("#FF969CA3"))
                mBinding.tvGoTransfer.setPadding(0, ScreenUtil.dip2px(context, 16f), 0, 0)
            } else {
                mBinding.tvNotice.gone()

                mBinding.tvGoTransfer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                mBinding.tvGoTransfer.setTextColor(Color.parseColor("#FFFF4B4B"))
                mBinding.tvGoTransfer.setPadding(
                    0, ScreenUtil.dip2px(context, 16f), 0, ScreenUtil.dip2px(context, 16f)
                )
            }
            // The detail link group shows only when hasChangeHistory is exactly 1.
            mBinding.groupTransferDetail.visibleOrGone(courseBale.hasChangeHistory == 1)

            // The listener is read when the click happens, so it may be set after binding.
            mBinding.tvGoTransfer.onNoDoubleClick {
                onCardSubViewClickListener?.onTransferBtnClick()
            }
            mBinding.tvTransferDetail.onNoDoubleClick {
                onCardSubViewClickListener?.onTransferDetailClick()
            }
        }


        // The whole-card click is set on every bind, in both branches.
        this.onNoDoubleClick {
            onCardSubViewClickListener?.onCardClick()
        }


        /**
         * 课程名称  类型 标签
         */
        courseBale.className
            ?.let { className ->
                mBinding.cclCourseTitle.setLabels(courseBale.classCapacityTypeName)
                // With highlight words, the title is coloured with the brand colour. Without them,
                // the class name goes through BracketsStringUtils.convert instead.
                val highlights = highlightList
                if (highlights != null) {
                    @ColorInt val matchColor = ContextCompat.getColor(
                        context, R.color.COLOR_TEXT_NEW_BRAND
                    )

                    mBinding.cclCourseTitle.setText(
                        HighlightStrUtil.matchHighlight(
                            matchColor, className, highlights
                        )
                    )

                } else {
                    mBinding.cclCourseTitle.setText(BracketsStringUtils.convert(context, className))
                }
            }
            .apply {
                // Here this is the let result: null when className is null, which hides the title,
                // and Unit otherwise, which shows it.
                mBinding.cclCourseTitle.visibleOrGone(this != null)
            }

        //课程讲次
        mBinding.tvCurrentSpeech.text = courseBale.lessonName
        // Visibility follows lessonName being non-empty.
        mBinding.tvCurrentSpeech.visibleOrGone(!courseBale.lessonName.isNullOrEmpty())

        /**
         * 校区分级
         */
        mBinding.tvSchoolLevelLabel.setTextViewContent(courseBale.schoolRate)
        // A null or negative star hides the bar, while 0 is shown. For example, schoolStar 3.5
        // gives setStarUp(3.5f) and a visible bar.
        courseBale.schoolStar?.toFloat().let { star ->

            if (star != null && star >= 0f) {
                mBinding.rbSchoolLevel.setStarUp(star)
                mBinding.rbSchoolLevel.visible()
            } else {
                mBinding.rbSchoolLevel.gone()
            }
        }

        // The label's visibility follows schoolRate; the rating bar's follows the star check above.
        mBinding.tvSchoolLevelLabel.visibleOrGone(!courseBale.schoolRate.isNullOrEmpty())

        //校区名称-详细地址
        mBinding.tvVenue.setTextViewContent(courseBale.venue)

        /* 班级时间 */
        if (!courseBale.classTimeDisplay.isNullOrEmpty()) {
            // classTimeDisplay wins. lessonTimeDisplay is used only when classTimeDisplay is null
            // or empty, and when both are empty the row is hidden.
            mBinding.tvCourseTime.setTextViewContent(courseBale.classTimeDisplay)
        } else if (!courseBale.lessonTimeDisplay.isNullOrEmpty()) {
            mBinding.tvCourseTime.setTextViewContent(courseBale.lessonTimeDisplay)
        } else {
            mBinding.tvCourseTime.gone()
        }


        /* 课程共*次 */


        if (courseBale.classCountAndScheduleTimesText.isNullOrEmpty()) {
            // Null or empty text hides the row; otherwise the row is shown explicitly, so a rebind
            // restores it.
            mBinding.tvSpeechProgress.gone()
        } else {
            mBinding.tvSpeechProgress.text = courseBale.classCountAndScheduleTimesText
            mBinding.tvSpeechProgress.visible()
        }


        //授课老师
        mBinding.rvTeacherList.visibleOrGone(!courseBale.teachers.isNullOrEmpty())
        // Teachers are passed along with the highlight words and classId; visibility was already
        // set from the same list above.
        courseBale.teachers?.let { teacherList ->
            mBinding.rvTeacherList.setTeachers(teacherList, highlightList, courseBale.classId)
        }
        //授课老师-字符串形式

        /* 老师 */
        mBinding.tvTeacherList.visibleOrGone(!courseBale.teachersStr.isNullOrEmpty())
        // The text is set even when empty, because the row was already hidden above in that case.
        mBinding.tvTeacherList.text = courseBale.teachersStr


        //教室空间

        courseBale.studyRoomInfo?.let { info ->
            mBinding.studyRoomView.visibility = View.VISIBLE
            // Only a non-null studyRoomInfo shows the room view, using the OTHER type and the
            // current highlight words; null hides it.
            mBinding.studyRoomView.setData(
                context, info, StudyRoomItemView.StudyRoomTypeEnum.OTHER, highlightList
            )
        } ?: kotlin.run {
            mBinding.studyRoomView.visibility = View.GONE
        }


    }


    /** 设置文本内容，有高亮词时高亮显示 */
    private fun TextView.setTextViewContent(contentTxt: String?) {
        // Null hides the view, and an empty string is set but hidden. Non-empty text is coloured
        // with the brand colour for matched words when highlightList is non-null, and the view is
        // made visible.
        if (contentTxt != null) {
            val highlights = highlightList
            if (highlights != null) {
                @ColorInt val colorPurpleStart = ContextCompat.getColor(
                    context, R.color.COLOR_TEXT_NEW_BRAND
                )
                val spannableString = HighlightStrUtil.matchHighlight(
                    colorPurpleStart, contentTxt, highlights
                )
                this.text = spannableString

            } else {
                this.text = contentTxt
            }
            this.visibleOrGone((contentTxt.isNotEmpty()))

        } else {
            this.gone()
        }
    }


    /**
     * 设置 卡片 背景
     */
    fun setCardBackGroundResource(resource:Int) {
        // Replaces the background set in init; a later setData does not reset it.
        setBackgroundResource(resource)
    }

    fun setOnCardSubViewClickListener(listener: OnCardSubViewClickListener) {
        this.onCardSubViewClickListener = listener
    }


    /**
     * Values for the TransferBtn attribute read in init. In the supported branch, NONE hides the
     * button and divider.
     */
    object TransferBtnStyle {
        const val NONE = 0

        //前往转班样式
        const val GO_TRANSFER = 1


        //转到该课
        const val TRANSFER_TO = 2


    }

}
