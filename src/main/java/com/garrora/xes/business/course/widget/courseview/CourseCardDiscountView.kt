/*
 * Binds one discounted course class card: each row of the inflated layout is filled from a
 * CoursePkgCardBean and shown or hidden by whether its field is present, and text colors and
 * backgrounds are chosen from quotaType, promotionType and isSchooltest. setData must run before
 * the teacher more button does anything useful, because it stores the bean that the button's click
 * handler reads later. Teachers appear in a horizontal RecyclerView fed by the nested
 * CardTeacherAdapter. That adapter caps itself at three rows, opens a teacher detail dialog,
 * routes to a teacher page or opens the grouped teacher list dialog, and logs each action through
 * TrackAgent. After layout, a posted task measures the school rating widgets to decide which of
 * two test labels to fill.
 */
package com.garrora.xes.business.course.widget.courseview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInOneModel
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherDetailDialog
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherListMoreDialog
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.StarBar
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.entity.Teacher
import com.elbevio.business.widget.LabelTextView
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

/**
 * All children come from one inflated layout and are looked up by id with findViewById on each use
 * rather than being cached, so every access in setData is its own lookup.
 */
class CourseCardDiscountView : RelativeLayout {
    /**
     * Last bean passed to setData; while it is null, the more-teachers click builds no groups and
     * hands null to the dialog.
     */
    private var classBean: CoursePkgCardBean? = null
    constructor(context: Context) : this(context, null)

    /**
     * Every constructor funnels into the three-argument one, so inflation and the click wiring
     * happen once per instance whichever constructor is used.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, -1)

    @SuppressLint("SetTextI18n")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates with this as parent, so the layout's views become children of this card and can
        // be found by id below.
        inflate(context, R.layout.course_item_course_card_discount_layout, this)
        findViewById<ImageView>(R.id.ivTeacherMore).onNoDoubleClick {
            var teacherChildModels: MutableList<TeacherInOneModel>? = null
            // groupBy keeps groups in the order each teacherTypeName first appears; e.g. teachers
            // A (type X), B (type Y), C (type X) give group X with A and C, then group Y with B.
            // The group name is used as both of the first two TeacherInOneModel arguments.
            classBean?.teachers?.groupBy {
                it.teacherTypeName
            }?.let {
                teacherChildModels = it.map { entry ->
                    TeacherInOneModel(
                        entry.key, entry.key, DataType.TYPE_TEACHER,
                        entry.value.map { teacher ->
                            TeacherChildModel(
                                teacher.teacherId,
                                teacher.teacherName,
                                type = 11,
                                dataType = DataType.TYPE_TEACHER,
                                teacherAvatar = teacher.teacherUrl,
                                teacherType = teacher.teacherType.toString()
                            )
                        }.toMutableList()
                    )
                }.toMutableList()
            }

            // The dialog needs a fragment manager, so a click from a context that is not a
            // FragmentActivity does nothing; a missing classId is passed as an empty string.
            if (context is FragmentActivity) {
                TeacherListMoreDialog.showDialog(
                    (context as FragmentActivity).supportFragmentManager,
                    teacherChildModels,
                    classId = classBean?.classId ?: ""
                )
            }
        }
    }

    /**
     * Rebinds every part of the card from classBean; most branches set both the shown and the
     * hidden state, so a reused view is reset, and promotionId is only forwarded to the teacher
     * adapter for tracking.
     */
    @SuppressLint("SetTextI18n")
    fun setData(classBean: CoursePkgCardBean, promotionId: String?) {
        this.classBean = classBean
        // Visibility follows null only while the text is always converted, so an empty className
        // still shows an empty label.
        val hasClassName = classBean.className != null
        findViewById<LabelTextView>(R.id.courseLabel).visibleOrGone(hasClassName)
        findViewById<LabelTextView>(R.id.courseLabel).text =
            BracketsStringUtils.convert(context, classBean.className)
        val classCapacityText = classBean.classCapacityText
        // Only null hides the capacity block; an empty string still shows it.
        if (classCapacityText != null) {
            findViewById<TextView>(R.id.tvClassDes).setText(classCapacityText)
            findViewById<GeneralRoundConstraintLayout>(R.id.layout_class_des).visible()
        } else {
            findViewById<GeneralRoundConstraintLayout>(R.id.layout_class_des).gone()
        }
        // TextUtils.isEmpty treats null and empty alike, so either one hides the count line.
        if (TextUtils.isEmpty(classBean.classCountAndScheduleTimesText)) {
            findViewById<TextView>(R.id.tvClassCountDesc).gone()
        } else {
            findViewById<TextView>(R.id.tvClassCountDesc).text =
                classBean.classCountAndScheduleTimesText
            findViewById<TextView>(R.id.tvClassCountDesc).visible()
        }

        val hasSchoolRate = classBean.schoolRate != null
        findViewById<TextView>(R.id.tvSchoolExcellentLabel).visibleOrGone(hasSchoolRate)
        findViewById<TextView>(R.id.tvSchoolExcellentLabel).text =
            classBean.schoolRate
        // The star bar is hidden first and shown again only when schoolStar is non-null, so a bean
        // without stars never keeps the previous bean's bar; a schoolStar of 0 still shows the
        // bar, with zero stars.
        findViewById<StarBar>(R.id.rbSchoolExcellent).gone()
        classBean.schoolStar?.let {
            val schoolStar = it
            findViewById<StarBar>(R.id.rbSchoolExcellent).apply {
                setStarCount(schoolStar)
                setStar(schoolStar)
            }.visible()
        }
        // Posted so it runs after layout, when both widths are measured. If the school label plus
        // the star bar are wider than two thirds of the screen width less 72 dp, the long test
        // label is used and the short one hidden, otherwise the reverse. Example: a 1080 px screen
        // with 72 dp = 216 px gives (1080 - 216) / 3 * 2 = 576 px. The block captures this call's
        // classBean, so it always applies the bean that was current when it was posted.
        findViewById<TextView>(R.id.tvSchoolExcellentLabel).post {
            val schoolExcellentLabelWidth =
                findViewById<TextView>(R.id.tvSchoolExcellentLabel).width
            val rbSchoolExcellentWidth =
                findViewById<StarBar>(R.id.rbSchoolExcellent).width

            if (schoolExcellentLabelWidth + rbSchoolExcellentWidth > (ScreenUtil.getScreenWidth(
                    context
                ) - ScreenUtil.dip2px(
                    context,
                    72f
                )) / 3 * 2
            ) {
                dealTvNeedTest(findViewById(R.id.tvNeedTestLong), classBean)
                findViewById<TextView>(R.id.tvNeedTest).gone()
            } else {
                dealTvNeedTest(findViewById(R.id.tvNeedTest), classBean)
                findViewById<TextView>(R.id.tvNeedTestLong).gone()
            }
        }


        // The whole label row disappears only when all three sources are empty: no rate, no stars
        // or zero stars, and isSchooltest equal to 0.
        if (classBean.schoolRate == null && (classBean.schoolStar == null ||
                    classBean.schoolStar == 0) && classBean.isSchooltest == 0
        ) {
            findViewById<LinearLayout>(R.id.llLaber).gone()
        } else {
            findViewById<LinearLayout>(R.id.llLaber).visible()
        }

        // Shown only for a time that is both non-null and non-empty.
        findViewById<TextView>(R.id.tvCourseTime).visibleOrGone(
            classBean.classTimeDisplay != null
                    && classBean.classTimeDisplay?.isNotEmpty() == true
        )
        findViewById<TextView>(R.id.tvCourseTime).text = classBean.classTimeDisplay
        findViewById<TextView>(R.id.tvApplyState).visibleOrGone(classBean.quotaStatus != null)
        findViewById<TextView>(R.id.tvApplyState).text = classBean.quotaStatus
        // quotaType picks colors for the quota state, price and stage text: 1 greys all three, 2
        // highlights the quota state, and 3 and 4 share the hint and first colors. Any other
        // value, including null, sets no colors, so these views keep whatever colors a previous
        // bind gave them.
        when (classBean.quotaType) {
            1 -> {
                findViewById<TextView>(R.id.tvApplyState).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_TEXT_UNABLE
                    )
                )
                findViewById<TextView>(R.id.tvCoursePrice).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_TEXT_UNABLE
                    )
                )
                findViewById<TextView>(R.id.tvNumCourseTime).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_TEXT_UNABLE
                    )
                )
            }
            2 -> {
                findViewById<TextView>(R.id.tvApplyState).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_SECOND
                    )
                )
                findViewById<TextView>(R.id.tvCoursePrice).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_FIRST
                    )
                )

                findViewById<TextView>(R.id.tvNumCourseTime).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_TEXT_HINT
                    )
                )
            }
            3 -> {
                findViewById<TextView>(R.id.tvApplyState).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_TEXT_HINT
                    )
                )
                findViewById<TextView>(R.id.tvCoursePrice).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_FIRST
                    )
                )

                findViewById<TextView>(R.id.tvNumCourseTime).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_TEXT_HINT
                    )
                )
            }
            4 -> {
                findViewById<TextView>(R.id.tvApplyState).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_TEXT_HINT
                    )
                )
                findViewById<TextView>(R.id.tvCoursePrice).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_FIRST
                    )
                )
                findViewById<TextView>(R.id.tvNumCourseTime).setTextColor(
                    context.resources.getColor(
                        R.color.COLOR_TEXT_HINT
                    )
                )
            }
            else -> {

            }
        }
        findViewById<TextView>(R.id.tvNumCourseTime).visibleOrGone(
            !TextUtils.isEmpty(classBean.classStageText)
        )
        // The prefix is always added, so a null classStageText produces "/ null", but the line is
        // hidden in that case by the check just above.
        findViewById<TextView>(R.id.tvNumCourseTime).text = "/ ${classBean.classStageText}"
        // Visibility depends on finalPrice only, even when the staged price below is the one
        // displayed.
        findViewById<TextView>(R.id.tvCoursePrice).visibleOrGone(classBean.finalPrice != null)
        // Instalment courses show the remaining price of the current stage
        if ((classBean.stagesCount ?: 0) > 1) {
            findViewById<TextView>(R.id.tvCoursePrice).text = SymbolUtils.priceLable(
                context,
                classBean.curStageRemainActuaPrice.toString(), 12f, 16f
            )
        } else {
            findViewById<TextView>(R.id.tvCoursePrice).text = SymbolUtils.priceLable(
                context,
                classBean.finalPrice.toString(), 12f, 16f
            )
        }

        // The typeface is loaded from the asset font path on every bind and applied in bold.
        findViewById<TextView>(R.id.tvCoursePrice).setTypeface(
            getTypeface(context,"fonts/price_num_font.ttf"), Typeface.BOLD)


        findViewById<TextView>(R.id.tvCourseAddress).visibleOrGone(classBean.venue != null)
        // Distances of 1000 and above are shown in km to one decimal, smaller ones as the raw
        // value in m; e.g. 1530 gives 1530 / 1000f = 1.53, formatted as 1.5km, so the text reads
        // venue(1.5km), while 850 reads venue(850m). String.format uses the default locale, so the
        // decimal separator can be a comma. Visibility depends on venue only.
        if (classBean.distance != null) {
            val distanceShow =
                "${if (classBean.distance!! >= 1000) "${String.format("%.1f",classBean.distance!!/1000f)}km" 
                else "${classBean.distance}m"}"
            findViewById<TextView>(R.id.tvCourseAddress).text =
                "${classBean.venue}(${distanceShow})"
        } else {
            findViewById<TextView>(R.id.tvCourseAddress).text = classBean.venue
        }
        findViewById<TextView>(R.id.tvDiscountTypeDes).visibleOrGone(classBean.promotionDesc != null)
        findViewById<TextView>(R.id.tvDiscountTypeDes).text = classBean.promotionDesc
        // promotionType 15 gets the discount label drawable with white text; every other value,
        // including null, gets the rounded background with the second color. Both branches set
        // both properties, so a reused card is reset.
        if (classBean.promotionType == 15) {
            findViewById<TextView>(R.id.tvDiscountTypeDes).background =
                context.getDrawable(R.drawable.common_ktx_course_discount_label)
            findViewById<TextView>(R.id.tvDiscountTypeDes).setTextColor(
                context.resources.getColor(
                    R.color.COLOR_WHITE
                )
            )
        } else {
            findViewById<TextView>(R.id.tvDiscountTypeDes).background =
                context.getDrawable(R.drawable.common_ktx_shape_radius_2_08fa9e00)
            findViewById<TextView>(R.id.tvDiscountTypeDes).setTextColor(
                context.resources.getColor(
                    R.color.COLOR_SECOND
                )
            )
        }

        // Reuses the label adapter nested in CourseCardView; a new adapter and a new horizontal
        // layout manager are created on every bind.
        if (!ListUtils.isEmpty(classBean.labels)) {
            val adapter =
                CourseCardView.CardCourseLabelAdapter(classBean.labels)
            findViewById<RecyclerView>(R.id.rvCourseTeacherLabel).layoutManager =
                LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
            findViewById<RecyclerView>(R.id.rvCourseTeacherLabel).adapter = adapter
            findViewById<RecyclerView>(R.id.rvCourseTeacherLabel).visibility = VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvCourseTeacherLabel).visibility = GONE
        }
        //教师列表
        if (!ListUtils.isEmpty(classBean.teachers)) {
            // The more icon appears only above two teachers, matching the adapter's cap of three
            // rows; e.g. five teachers show three rows plus the icon, while two teachers show both
            // rows and no icon.
            if ((classBean?.teachers?.size ?: 0) > 2) {
                findViewById<ImageView>(R.id.ivTeacherMore).visible()
            } else {
                findViewById<ImageView>(R.id.ivTeacherMore).gone()
            }
            findViewById<RecyclerView>(R.id.rvTeacherList).layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The adapter receives the bean and promotionId so its dialogs and tracking can report
            // classId, strategyInfo and the activity id.
            val adapterTeacher = CardTeacherAdapter(classBean.teachers, classBean, promotionId)
            findViewById<RecyclerView>(R.id.rvTeacherList).adapter = adapterTeacher
            findViewById<RecyclerView>(R.id.rvTeacherList).visibility = VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvTeacherList).visibility = GONE
            findViewById<ImageView>(R.id.ivTeacherMore).gone()
        }
        // When present, the study room info is bound with the OTHER type; otherwise the view is
        // hidden.
        if (classBean.studyRoomInfo != null) {
            findViewById<StudyRoomItemView>(R.id.studyRoomView).visibility = VISIBLE
            findViewById<StudyRoomItemView>(R.id.studyRoomView).setData(
                context,
                classBean.studyRoomInfo!!,
                StudyRoomItemView.StudyRoomTypeEnum.OTHER
            )
        } else {
            findViewById<StudyRoomItemView>(R.id.studyRoomView).visibility = GONE
        }
    }

    /**
     * Fills whichever of the two test labels the posted block chose. The label shows only when
     * isSchooltest is not 0 and the text is non-empty. Values 1 and 2 get the same gold text and
     * stroked background, and any other value leaves the label's previous styling. The text is set
     * even when the label is hidden.
     */
    private fun dealTvNeedTest(tvNeedTest: TextView,classBean: CoursePkgCardBean){
        tvNeedTest.visibleOrGone(
            !(classBean.isSchooltest == 0) && !TextUtils.isEmpty(classBean.schoolTestText)
        )
        if (classBean.isSchooltest == 1) {
            tvNeedTest.setTextColor(context.resources.getColor(R.color.COLOR_ASSIST_GOLD))
            tvNeedTest.background =
                context.getDrawable(R.drawable.course_shape_radius_2_stroke_04e8c28b)
        } else if (classBean.isSchooltest == 2) {
            tvNeedTest.setTextColor(context.resources.getColor(R.color.COLOR_ASSIST_GOLD))
            tvNeedTest.background =
                context.getDrawable(R.drawable.course_shape_radius_2_stroke_04e8c28b)
        }
        tvNeedTest.text = classBean.schoolTestText
    }

    /**
     * The list is cast to MutableList and handed to the base adapter as its data; courseBean and
     * promotionId are kept for the dialogs and tracking.
     */
    class CardTeacherAdapter(

        var dataList: List<Teacher>? = null,
        var courseBean: CoursePkgCardBean,
        var promotionId: String?

    ) : BaseMultiItemQuickAdapter<Teacher, BaseViewHolder>(dataList as MutableList<Teacher>?) {

        /**
         * Registers one layout per item type; BaseMultiItemQuickAdapter picks the layout from each
         * Teacher's own item type, so whether a row renders as a teacher or as a more tile is
         * decided by the data, not by its position.
         */
        init {
            addItemType(
                Teacher.TEACHER,
                R.layout.course_item_course_card_teacher_discount_layout
            )
            addItemType(
                Teacher.TEACHER_MORE,
                R.layout.course_item_course_card_teacher_more_layout
            )
        }

        /**
         * Binds by view type: teacher rows get a name, a type, an avatar and a click handler,
         * while the more tile sends an exposure event and gets a click that opens the grouped
         * list.
         */
        override fun convert(holder: BaseViewHolder, item: Teacher) {
            if (holder.itemViewType == Teacher.TEACHER) {
                holder.getView<TextView>(R.id.tvTeacherName).text = item.teacherName
                holder.getView<TextView>(R.id.tvTeacherType).text = item.teacherTypeName
                // Loads the avatar into the circular image view, with the default teacher avatar
                // mipmap as the fallback resource.
                ImageLoaderManager.getInstance().loadCircleBorderTopImage(
                    item.teacherUrl,
                    R.mipmap.common_ktx_teacher_defalut_avatar,
                    holder.getView<ImageView>(R.id.ivTeacherImg), 0f, 0
                )
                // Teachers with a non-zero teacherType open a detail dialog over the current
                // screen. Type 0 navigates through ARouter to the teacher detail route, with the
                // id, employee number, home page and class as extras. Either way, the click is
                // tracked afterwards.
                holder.itemView.setOnClickListener { it ->
                    if (item.teacherType != 0) {
                        TeacherDetailDialog.showDialog(
                            (mContext as AppCompatActivity).supportFragmentManager, item.teacherId,
                            courseBean.classId, item.teacherType.toString() == "0", false, 0.76f
                        )
                    } else {
                        ARouter.getInstance().build("/xes/app/TeacherDetailActivity")
                            .withString("teacher_id", item.teacherId)
                            .withBoolean("is_main_teacher", true)
                            .withBoolean("autoPlayVideo", false)
                            .withString("teacherNo", item.teacherEmpNo)
                            .withString("homePageUrl",item.homePageUrl)
                            .withString("classId", courseBean.classId)
                            .navigation(it.context)
                    }
                    // request_id is read from strategyInfo and may be null; a missing strategyInfo
                    // is sent as an empty map.
                    TrackAgent.getInstance().track(
                        "view", "129-3392", hashMapOf(
                            "page_name" to "优惠列表页",
                            "from" to "点击班级卡片上的老师头像",
                            "request_id" to courseBean?.strategyInfo?.get("requestId")?.toString(),
                            "strategy_info" to (courseBean?.strategyInfo ?: mapOf<String, Any>()),
                            "activity_id" to promotionId
                        )
                    )
                }
            } else if (holder.itemViewType == Teacher.TEACHER_MORE) {
                // Tracked inside convert, so this exposure event fires each time the tile is
                // bound, including rebinds after scrolling or notify calls, not once per card.
                TrackAgent.getInstance().track(
                    "view", "129-3394", hashMapOf(
                        "page_name" to "优惠列表页",
                        "cla_id" to courseBean.classId,
                        "request_id" to courseBean?.strategyInfo?.get("requestId")?.toString(),
                        "strategy_info" to (courseBean?.strategyInfo ?: mapOf<String, Any>()),
                        "is_show" to "1",
                        "activity_id" to promotionId
                    )
                )
                // Builds the same type-grouped models as the card's own ivTeacherMore handler,
                // with teacherEmpNo and homePageUrl added. It uses the full dataList rather than
                // only the three rows shown.
                holder.itemView.setOnClickListener {
                    var teacherChildModels: MutableList<TeacherInOneModel>? = null
                    dataList?.groupBy {
                        it.teacherTypeName
                    }?.let {
                        teacherChildModels = it.map { entry ->
                            TeacherInOneModel(
                                entry.key, entry.key, DataType.TYPE_TEACHER,
                                entry.value.map { teacher ->
                                    TeacherChildModel(
                                        teacher.teacherId,
                                        teacher.teacherName,
                                        type = 11,
                                        dataType = DataType.TYPE_TEACHER,
                                        teacherAvatar = teacher.teacherUrl,
                                        teacherType = teacher.teacherType.toString(),
                                        teacherEmpNo = teacher.teacherEmpNo,
                                        homePageUrl = teacher.homePageUrl
                                    )
                                }.toMutableList()
                            )
                        }.toMutableList()
                    }
                    TeacherListMoreDialog.showDialog(
                        (mContext as AppCompatActivity).supportFragmentManager,
                        teacherChildModels, classId = courseBean.classId ?: ""
                    )

                    // Called with the event id and the map only, unlike the two track calls above,
                    // which pass "view" first.
                    TrackAgent.getInstance().track(
                        "129-3393", hashMapOf(
                            "page_name" to "优惠列表页",
                            "cla_id" to courseBean.classId,
                            "request_id" to courseBean?.strategyInfo?.get("requestId")?.toString(),
                            "strategy_info" to (courseBean?.strategyInfo ?: mapOf<String, Any>()),
                            "activity_id" to promotionId
                        )
                    )
                }
            }
        }

        /**
         * Caps the rows at three: more than two teachers always gives exactly three, e.g. five
         * teachers show the first three, and a null list gives zero. The count from the base
         * adapter is not consulted.
         */
        override fun getItemCount(): Int {
            var count = 0
            dataList?.let {
                count = if (it.size > 2) {
                    3
                } else {
                    it.size
                }
            }
            return count
        }

    }
}
