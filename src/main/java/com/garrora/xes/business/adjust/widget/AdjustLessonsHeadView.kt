/*
 * Fills a white course-card header from one LessonsSelectCourse. setData sets the title labels,
 * the school rating label and star bar, the class time, the lesson progress and the study-room
 * view, and shows up to three teachers in a horizontal list. Each call looks the views up again
 * and builds a new CardTeacherAdapter. The adapter draws each teacher slot. A tap on a slot opens
 * a teacher page by route or a teacher dialog, chosen by teacherType. It only does so when classId
 * was handed over from the course.
 */
package com.garrora.xes.business.adjust.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherDetailDialog
import com.garrora.xes.app.common.ktx.widget.StarBar
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseCardLayoutBinding
import com.garrora.xes.business.adjust.entity.CardTeacher
import com.garrora.xes.business.adjust.entity.LessonsSelectCourse
import com.elbevio.business.widget.LabelTextView
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

class AdjustLessonsHeadView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) :this(context, attributeSet, -1)
    /**
     * Kotlin runs property initializers before this body, so dp4 is already computed when the
     * padding is set.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        inflate(context, R.layout.ajcourse_card_layout, this)
        setPadding(dp4, 0, dp4, 0)
        setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_WHITE))
    }
    /**
     * Four dp converted to pixels, used as the left and right padding.
     */
    private val dp4 = ScreenUtil.dip2px(context, 4f)
    /**
     * Only studyRoomView is reached through this binding; every other child is looked up by id in
     * setData.
     */
    private val mBinding: AjcourseCardLayoutBinding by ViewCustomizeBinding(AjcourseCardLayoutBinding::class.java)

    fun setData(course: LessonsSelectCourse) {
        // 班型标签
        val fmFlag = findViewById<LabelTextView>(R.id.cclCourseTitle)
        // fmFlag and the next line target the same view, so the capacity labels are set before the
        // bracket-converted class name text.
        fmFlag.setLabels(course.classCapacityTypeName)
        // 班级名称
        findViewById<LabelTextView>(R.id.cclCourseTitle).text = BracketsStringUtils.convert(context, course.className)
        // 校区等级
        findViewById<TextView>(R.id.tvSchoolLevelLabel).text = course.schoolRate
        // 校区评分
        val rating = course.schoolStar?.toFloat()
        // A null or negative rating hides the bar; for example, -1 gives gone() and 4.5 shows four
        // and a half stars.
        if (rating != null && rating >= 0) {
            findViewById<StarBar>(R.id.rbSchoolLevel).setStarUp(rating)
            findViewById<StarBar>(R.id.rbSchoolLevel).visible()
        } else {
            findViewById<StarBar>(R.id.rbSchoolLevel).gone()
        }

        // These calls run after the rating check, so the star bar's final visibility follows
        // schoolRate together with the rating.
        findViewById<TextView>(R.id.tvSchoolLevelLabel).visibleOrGone(!course.schoolRate.isNullOrEmpty())
        // With an empty schoolRate and a rating of 4, the bar shown above is hidden again here.
        findViewById<StarBar>(R.id.rbSchoolLevel).visibleOrGone(!course.schoolRate.isNullOrEmpty() && rating != null && rating >= 0)
        // 上课时间
        findViewById<TextView>(R.id.tvCourseTime).text = course.classTimeDisplay
        // Null and empty time text both hide the view, matching the text it was just given.
        findViewById<TextView>(R.id.tvCourseTime).visibleOrGone(!TextUtils.isEmpty(course.classTimeDisplay))
        // 课时进度
        if (course.classCountAndScheduleTimesText==null||course.classCountAndScheduleTimesText!!.isEmpty()) {
            findViewById<TextView>(R.id.tvSpeechProgress).gone()
        }else{
            findViewById<TextView>(R.id.tvSpeechProgress).text = course.classCountAndScheduleTimesText
            findViewById<TextView>(R.id.tvSpeechProgress).visible()
        }
        // 老师列表
        if (!ListUtils.isEmpty(course.teachers)) {
            // A list of five teachers is cut to the first three, and a list of two is used whole.
            val teacherList =
                    if (course.teachers!!.size >= 3) course.teachers!!.subList(0, 3) else course.teachers
            // A slot with displayType 1 is drawn as the "more" image. With exactly three teachers,
            // the third real teacher is also turned into that slot. subList shares its items with
            // course.teachers, so the flag is written onto the course's own objects.
            if(teacherList!!.size == 3) {
                teacherList[2].displayType = 1
            }
            // classId must be passed in for clicks to do anything; see the check in convert.
            val adapter = CardTeacherAdapter(teacherList)
            adapter.classId = course.classId
            // The layout manager is replaced on every setData, and the list scrolls horizontally.
            findViewById<RecyclerView>(R.id.rvTeacherList).layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.rvTeacherList).adapter = adapter
            findViewById<RecyclerView>(R.id.rvTeacherList).visible()
        } else {
            findViewById<RecyclerView>(R.id.rvTeacherList).gone()
        }
        // Visibility is decided before binding, so a null studyRoomInfo leaves the view hidden and
        // unbound.
        mBinding.studyRoomView.visibility = if (course.studyRoomInfo == null) View.GONE else View.VISIBLE
        course.studyRoomInfo?.run {
            mBinding.studyRoomView.setData(context, this, StudyRoomItemView.StudyRoomTypeEnum.OTHER)
        }
    }

    /**
     * 课卡老师显示
     */
    class CardTeacherAdapter @JvmOverloads constructor(dataList: List<CardTeacher>? = null) :
            BaseQuickAdapter<CardTeacher, BaseViewHolder>(
                    R.layout.ajcourse_card_teacher_list_item_layout, dataList as MutableList<CardTeacher>?
            ) {
        /**
         * Null or empty keeps every teacher click inert.
         */
        var classId: String? = null

        override fun convert(holder: BaseViewHolder, item: CardTeacher) {
            // The listener reads item and classId when the tap happens, so it is set again on each
            // bind to match the recycled row.
            holder.itemView.setOnClickListener {
                if (!item.teacherId.isNullOrEmpty()) {
                    // Nothing happens unless the teacher id and the class id are non-empty and the
                    // adapter context is a FragmentActivity, which the dialog branch casts to.
                    if (!classId.isNullOrEmpty() && mContext is FragmentActivity) {
                        // Type 0 goes to the teacher activity route with the main-teacher flag,
                        // and any other type opens the dialog.
                        when (item.teacherType) {
                            0 -> {
                                ARouter.getInstance()
                                    .build("/xes/app/TeacherDetailActivity")
                                    .withString(
                                        "teacher_id",
                                            item.teacherId
                                    )
                                    .withBoolean(
                                        "is_main_teacher",
                                        true
                                    )
                                    .withBoolean("autoPlayVideo", false)
                                    .withString("teacherNo", item.teacherEmpNo)
                                    .withString("homePageUrl", item.homePageUrl)
                                    .withString("classId", classId)
                                    .navigation(it.context)
                            }
                            else -> {
                                // Type 0 was handled by the route branch, so the main-teacher
                                // argument computed here comes out false.
                                TeacherDetailDialog.showDialog(
                                        (mContext as FragmentActivity).supportFragmentManager,
                                        item.teacherId, classId,
                                        item.teacherType.toString() == "0", false,
                                        0.76f, "0"
                                )
                            }
                        }
                    }
                }
            }
            val tvTeacherName = holder.getView<TextView>(R.id.tvTeacherName)
            val tvTeacherType = holder.getView<TextView>(R.id.tvTeacherType)
            val ivTeacherImg = holder.getView<ImageView>(R.id.ivTeacherImg)
            // The "more" slot clears both texts, so a recycled holder shows no stale name.
            if (item.displayType == 1) {
                tvTeacherName.text = ""
                tvTeacherType.text = ""
                ImageLoaderManager.getInstance().display(
                    mContext,
                        R.mipmap.common_ktx_teacher_more, ivTeacherImg
                )
            } else {
                // A null name is written as empty text for the same recycling reason.
                if (item.teacherName != null) {
                    tvTeacherName.text = item.teacherName
                } else {
                    tvTeacherName.text = ""
                }
                tvTeacherType.text = item.teacherTypeName
                // The default head image stands in until the URL loads or when it fails, and it is
                // clipped to a circle.
                ImageLoaderManager.getInstance().loadCircleBorderTopImage(
                    item.teacherUrl,
                        R.mipmap.common_ktx_teacher_head_img_def, ivTeacherImg, 0.0f, 0
                )
            }
        }
    }
}
