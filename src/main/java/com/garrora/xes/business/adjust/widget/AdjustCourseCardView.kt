/*
 * Renders one course entry as a white rounded card: the constructor inflates the layout and reads
 * the two style flags, and setData then fills every child view from a CourseBale and decides what
 * is visible. Highlight words come from the CourseBale and colour matching text in the title, the
 * school rating label, the time text and each teacher name. Teacher avatars go into a horizontal
 * RecyclerView backed by the nested CardTeacherAdapter, which opens a teacher page or dialog on
 * tap. Taps on the card and its buttons are passed out through two optional listener interfaces,
 * so a host should set them before the user can click.
 */
package com.garrora.xes.business.adjust.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.invisible
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherDetailDialog
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseCardLayoutBinding
import com.garrora.xes.business.adjust.entity.CardTeacher
import com.garrora.xes.business.adjust.entity.CourseBale
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

/**
 * Card view whose whole content is rebuilt by setData; defStyleAttr defaults to -1 when the view
 * is created from code or XML without a style.
 */
class AdjustCourseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Typed binding to the layout that the init block inflates into this view.
     */
    private val mBinding by ViewCustomizeBinding(AjcourseCardLayoutBinding::class.java)
    /**
     * Words to colour in the brand colour; setData overwrites this list with the CourseBale's own
     * highLightWords.
     */
    private var highlightList: List<String>? = null
    private var basicsInfoColor: Int = ContextCompat.getColor(context, R.color.COLOR_TEXT_MINOR)
    /**
     * Pixel sizes for the big-title label padding and text size, converted once from dp for the
     * current screen density.
     */
    private val dp3 = ScreenUtil.dip2px(getContext(), 3f).toFloat()
    private val dp6 = ScreenUtil.dip2px(getContext(), 6f).toFloat()
    private val dp12 = ScreenUtil.dip2px(context, 12f).toFloat()
    private val dp10 = ScreenUtil.dip2px(context, 10f)
    private val dp20 = ScreenUtil.dip2px(context, 20f)

    //大标题样式
    private var isBigTitleStyle: Boolean

    /**
     * The layout must be inflated here before setData can reach any child view through mBinding.
     */
    init {
        inflate(context, R.layout.ajcourse_card_layout, this)

        val mTypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AjCourseCardViewStyle)
        // Falls back to the minor text colour when the XML does not set basicsInfoColor.
        basicsInfoColor = mTypedArray.getColor(
            R.styleable.AjCourseCardViewStyle_basicsInfoColor,
            ContextCompat.getColor(context, R.color.COLOR_TEXT_MINOR)
        );
        isBigTitleStyle =
            mTypedArray.getBoolean(R.styleable.AjCourseCardViewStyle_isBigTitleStyle, false)
        // The TypedArray is recycled right after the two values are read, so it must not be used
        // below this point.
        mTypedArray.recycle()

        setBackgroundResource(R.drawable.common_ktx_shape_rect_8_color_ffffff)
    }

    /**
     * Any list set here is replaced by the next setData call, which copies
     * courseBale.highLightWords.
     */
    fun setHighlight(highlights: List<String>?) {
        highlightList = highlights
    }

    /**
     * A null courseBale returns at once and leaves whatever the previous call displayed;
     * pageSource picks a screen-specific title layout in the when block below.
     */
    fun setData(courseBale: CourseBale?, pageSource: String = "") {
        if (courseBale == null) {
            return
        }
        highlightList = courseBale.highLightWords
        //点击
        onNoDoubleClick {
            onCardSubViewClickListener?.onCardClick()
        }

        //原创才显示
        val ivOriginalClass = mBinding.ivOriginalClass
        ivOriginalClass.visibleOrGone(courseBale.isOriginal == 1)


        //标题 大样式
        if (isBigTitleStyle) {
            mBinding.cclCourseTitle.getCommonLabelStyle().paddingTop = dp3
            mBinding.cclCourseTitle.getCommonLabelStyle().paddingBottom = dp3
            mBinding.cclCourseTitle.getCommonLabelStyle().paddingRight = dp6
            mBinding.cclCourseTitle.getCommonLabelStyle().paddingLeft = dp6
            mBinding.cclCourseTitle.getCommonLabelStyle().textSize = dp12
            mBinding.cclCourseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }

        //标题
        val className = courseBale.className
        if (className != null) {
            // Both branches set the same capacity labels; only the text differs, using
            // brand-coloured highlights when a word list exists and bracket conversion otherwise.
            if (highlightList != null) {
                mBinding.cclCourseTitle.setLabels(courseBale.classCapacityTypeName)
                mBinding.cclCourseTitle.text =
                    HighlightStrUtil.matchHighlight(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.COLOR_TEXT_NEW_BRAND
                        ), className, highlightList
                    )
            } else {
                mBinding.cclCourseTitle.setLabels(courseBale.classCapacityTypeName)
                mBinding.cclCourseTitle.text = BracketsStringUtils.convert(getContext(), className)
            }
            mBinding.cclCourseTitle.visible()
        } else {
            mBinding.cclCourseTitle.gone()
        }
        // Hidden by default and shown only for the three page sources below, which put the lesson
        // name in the big title and move the class name into this second line.
        mBinding.tvClassTitle.gone()
        when (pageSource) {
            "CourseChooseActivity",
            "AdjustCourseConfirmDialog",
            "AdjustCourseDetailActivity" -> {
                mBinding.cclCourseTitle.text = courseBale.lessonName
                mBinding.tvClassTitle.text = courseBale.className
                mBinding.tvClassTitle.visible()
            }
            "AdjustCourseActivity" -> {
                mBinding.tvUpdateCourseTime.visibility = View.VISIBLE
            }
        }
        //调整时间按钮
        if (!TextUtils.isEmpty(courseBale.hiddenChangeCourseTime) && courseBale.hiddenChangeCourseTime != "1") {
            mBinding.tvUpdateCourseTime.visibility = View.VISIBLE
        } else {
            mBinding.tvUpdateCourseTime.visibility = View.GONE
        }

        //校区级别
        val tvSchoolLevelLabel = mBinding.tvSchoolLevelLabel
        setTextViewContent(tvSchoolLevelLabel, courseBale.schoolRate)
        //校区分数
        val schoolStar = courseBale.schoolStar
        val value = schoolStar?.toFloat()
        // A negative or missing star value hides the rating bar.
        if (value != null && value >= 0f) {
            mBinding.rbSchoolLevel.setStarUp(value)
            mBinding.rbSchoolLevel.visible()
        } else {
            mBinding.rbSchoolLevel.gone()
        }
        //校区级别标题
        mBinding.tvSchoolLevelLabel.visibleOrGone(!courseBale.schoolRate.isNullOrEmpty())
        mBinding.rbSchoolLevel.visibleOrGone(!courseBale.schoolRate.isNullOrEmpty() && value != null && value >= 0f)

        //上课时间
        if (!courseBale.classTimeDisplay.isNullOrEmpty()) {
            setTextViewContent(mBinding.tvCourseTime, courseBale.classTimeDisplay)
        } else if (!courseBale.lessonTimeDisplay.isNullOrEmpty()) {
            setTextViewContent(mBinding.tvCourseTime, courseBale.lessonTimeDisplay)
        } else {
            mBinding.tvCourseTime.gone()
        }

        //课次信息
        if (courseBale.classCountAndScheduleTimesText.isNullOrEmpty()) {
            mBinding.tvSpeechProgress.gone()
        } else {
            mBinding.tvSpeechProgress.text = courseBale.classCountAndScheduleTimesText
            mBinding.tvSpeechProgress.visible()
        }

        //老师列表
        if (!ListUtils.isEmpty(courseBale.teachers)) {
            // A new adapter is built on each call, and it gets the classId that the teacher tap
            // needs before it can open anything.
            val cardTeacherAdapter: CardTeacherAdapter =
                CardTeacherAdapter(courseBale.teachers, highlightList)
            cardTeacherAdapter.classId = courseBale.classId
            mBinding.rvTeacherList.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
            mBinding.rvTeacherList.adapter = cardTeacherAdapter
            mBinding.rvTeacherList.visible()
        } else {
            mBinding.rvTeacherList.gone()
        }
        // 自习室信息
        val studyRoomInfo = courseBale.studyRoomInfo

        if (studyRoomInfo != null) {
            mBinding.studyRoomView.visibility = VISIBLE
            // Writes the progress text into the CourseBale's own studyRoomInfo object before
            // handing it to the study room view.
            studyRoomInfo.classCountAndScheduleTimesText = courseBale.classCountAndScheduleTimesText
            mBinding.studyRoomView.setData(
                getContext(),
                studyRoomInfo,
                StudyRoomItemView.StudyRoomTypeEnum.OTHER
            )
        } else {
            mBinding.studyRoomView.visibility = GONE
        }

        // Status 1 shows the change-time and apply controls; any other value hides them and shows
        // the no-support title and subtitle instead.
        if (courseBale.supportChangeClassStatus == 1) {
            mBinding.tvUpdateCourseTime.text =
                if (courseBale.changeClassButtonTitle.isNullOrEmpty()) resources.getString(R.string.ajcourse_go_adjust_class) else courseBale.changeClassButtonTitle
            mBinding.tvUpdateCourseTime.onNoDoubleClick {
                onCardBottomBtnClickListener?.onCardButtonCourseTimeUpdate(courseBale.classId.toString())
            }

            //申请调整
            mBinding.tvAdjustBtn.visibleOrGone(courseBale.isAdjustBtn == true)
            mBinding.tvAdjustBtn.onNoDoubleClick {
                onCardSubViewClickListener?.onAdjustBtnClick()
            }

            //重置提示
            mBinding.tvSupportChangeClassTitle.gone()
            mBinding.tvSupportChangeClassSubTitle.gone()
        } else {
            mBinding.tvUpdateCourseTime.gone()
            mBinding.tvAdjustBtn.gone()

            //重置提示
            mBinding.tvSupportChangeClassTitle?.run {
                // A null title becomes "", so the text view is hidden instead of showing blank
                // space.
                text = courseBale.noSupportChangeClassTitle ?: ""

                if (TextUtils.isEmpty(text)) {
                    gone()
                } else {
                    visible()
                }
            }

            mBinding.tvSupportChangeClassSubTitle?.run {
                text = courseBale.noSupportChangeClassSubTitle ?: ""

                if (TextUtils.isEmpty(text)) {
                    gone()
                } else {
                    visible()
                }
            }
        }

        //任一可见则显示分割线
        mBinding.run {
            // The first visible view wins, but every branch does the same thing; only when all
            // four are hidden is the divider made invisible, which keeps its space in the layout,
            // unlike gone.
            when {
                tvSupportChangeClassSubTitle.isVisible -> {
                    vAdjustLine.visible()
                }
                tvSupportChangeClassTitle.isVisible -> {
                    vAdjustLine.visible()
                }
                tvAdjustBtn.isVisible -> {
                    vAdjustLine.visible()
                }
                tvUpdateCourseTime.isVisible -> {
                    vAdjustLine.visible()
                }
                else -> {
                    vAdjustLine.invisible()
                }
            }
        }
    }

    /**
     * Null text hides the view; empty text is still assigned but the view is hidden; otherwise the
     * text is shown, highlighted when a word list exists.
     */
    private fun setTextViewContent(textView: TextView, contentTxt: String?) {
        if (contentTxt != null) {
            if (highlightList != null) {
                textView.text = HighlightStrUtil.matchHighlight(ContextCompat.getColor(getContext(), R.color.COLOR_TEXT_NEW_BRAND), contentTxt, highlightList)
            } else {
                textView.text = contentTxt
            }
            textView.visibleOrGone(contentTxt.isNotEmpty())
        } else {
            textView.gone()
        }
    }

    /**
     * Both listeners are called through ?., so a card with no listener set ignores those taps.
     */
    private var onCardSubViewClickListener: OnCardSubViewClickListener? = null;
    private var onCardBottomBtnClickListener: OnCardBottomBtnClickListener? = null;

    /**
     * Receives taps on the whole card and on the apply button.
     */
    interface OnCardSubViewClickListener {
        fun onCardClick();
        fun onAdjustBtnClick()
    }

    fun setOnCardSubViewClickListener(listener: OnCardSubViewClickListener) {
        this.onCardSubViewClickListener = listener;
    }

    /**
     * Receives the change-time tap with the class id as a string.
     */
    interface OnCardBottomBtnClickListener {
        fun onCardButtonCourseTimeUpdate(classId: String)
        fun onCardButtonStudyRoomTimeUpdate(bindClassId: String?)
    }

    fun setOnCardBottomBtnClickListener(listener: OnCardBottomBtnClickListener) {
        this.onCardBottomBtnClickListener = listener;
    }

    //老师adapter
    class CardTeacherAdapter(
        dataList: List<CardTeacher>? = null, //老师列表
        private val highlights: List<String>? //高亮
    ) :
        BaseQuickAdapter<CardTeacher, BaseViewHolder>(
            R.layout.ajcourse_card_teacher_list_item_layout,
            dataList as MutableList<CardTeacher>?
        ) {
        /**
         * Set by setData after building the adapter; while it is null or empty, tapping a teacher
         * does nothing.
         */
        var classId: String? = null

        override fun convert(holder: BaseViewHolder, item: CardTeacher) {
            // A tap does something only when the teacher id is non-empty, classId is set and the
            // adapter's context is a FragmentActivity, which the dialog branch needs for its
            // fragment manager.
            holder.itemView.setOnClickListener { view->
                if (!item.teacherId.isNullOrEmpty()) {
                    if (!classId.isNullOrEmpty() && mContext is FragmentActivity) {
                        // Type 0 opens the teacher detail screen through ARouter with the teacher
                        // id, staff number, home page URL and class id; any other type shows
                        // TeacherDetailDialog instead.
                        if (item.teacherType == 0) {
                            ARouter.getInstance().build("/xes/app/TeacherDetailActivity")
                                .withString("teacher_id", item.teacherId)
                                .withBoolean("is_main_teacher", true)
                                .withBoolean("autoPlayVideo", false)
                                .withString("teacherNo", item.teacherEmpNo)
                                .withString("homePageUrl", item.homePageUrl)
                                .withString("classId", classId)
                                .navigation(view.context)
                        } else {
                            TeacherDetailDialog.showDialog(
                                (mContext as FragmentActivity).supportFragmentManager,
                                item.teacherId,
                                classId,
                                "0" == item.teacherType.toString(),
                                false,
                                0.76F,
                                "0"
                            )
                        }
                    }
                }
            }
            //老师名字
            val tvTeacherName = holder.getView<TextView>(R.id.tvTeacherName)
            //老师身份
            val tvTeacherType = holder.getView<TextView>(R.id.tvTeacherType)
            //头像
            val ivTeacherImg = holder.getView<ImageView>(R.id.ivTeacherImg)
            // Display type 1 is the "more" cell: both texts are cleared and a fixed icon replaces
            // the avatar.
            if (item.displayType == 1) {
                tvTeacherName.text = ""
                tvTeacherType.text = ""
                ImageLoaderManager.getInstance().display(mContext, R.mipmap.common_ktx_teacher_more, ivTeacherImg)
            } else {
                //老师名字
                tvTeacherName.text = item.teacherName
                // The plain name is set first and then replaced with the highlighted version
                // whenever the name is not null.
                val teacherName = item.teacherName
                if (teacherName != null) {
                    tvTeacherName.text =
                        HighlightStrUtil.matchHighlight(
                            ContextCompat.getColor(
                                mContext,
                                R.color.COLOR_TEXT_NEW_BRAND
                            ), teacherName, highlights
                        )
                }
                //老师身份
                if (TextUtils.isEmpty(item.teacherTypeName)) {
                    tvTeacherType.visibility = View.GONE
                } else {
                    tvTeacherType.visibility = View.VISIBLE
                    tvTeacherType.text = item.teacherTypeName
                }
                // Loads the avatar from teacherUrl, with the default head image as placeholder.
                ImageLoaderManager.getInstance()
                    .loadCircleBorderTopImage(
                        item.teacherUrl,
                        R.mipmap.common_ktx_teacher_head_img_def,
                        ivTeacherImg,
                        0f,
                        0
                    )
            }
        }
    }
}
