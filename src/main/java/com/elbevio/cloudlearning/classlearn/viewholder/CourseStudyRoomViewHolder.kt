/*
 * Binds one study-room row of a course card list. It fills the name, icon, time and action views
 * from the item's CourseLiveBean, wires the row and the audit entry to navigation, and then draws
 * the timeline marks that group rows by bigTypeName. All work happens in the init block, in a
 * fixed order: line visibility comes first from courseCardBean.taskCategories, then
 * labelLayoutInit may override those same lines using the adapter data list and itemTypePosition.
 * Click handlers read the captured item, info and courseCardBean, report through DataReportUtil,
 * and after navigating flag the card through setNeedRefreshedCourseCardCallback. mContext is cast
 * to BaseActivity on navigation, so it must be one.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.garrora.xes.app.common.ktx.entity.HighlightEntity
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.AccompanyBean
import com.elbevio.cloudlearning.classlearn.bean.AccompanyParamBean
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLessonDetailBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLiveBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil

/**
 * Holds no view state of its own. Every effect is applied to helper's views during construction.
 */
class CourseStudyRoomViewHolder(
    private val mContext: Context,
    helper: BaseViewHolder,
    item: ClassLearnSecondLevelBean?,
    private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
    private val courseCardBean: CourseCardBean,
    data: List<ClassLearnSecondLevelBean>,
    itemTypePosition: Int
) {

    /**
     * Pixel sizes are converted once from dp using the holder's context.
     */
    private val dp4 = ScreenUtil.dip2px(mContext, 4f)
    private val dp2 = ScreenUtil.dip2px(mContext, 2f)
    /**
     * Label style resources are resolved once per holder: a red-tinted rounded background, a red
     * text colour, and wrap-content params with a 4dp left margin.
     */
    private val labelParentMeetingBackground =
        ContextCompat.getDrawable(mContext, R.drawable.classlearn_bg_radius_4_ffebeb)
    private val labelParentMeetingColor =
        ContextCompat.getColor(mContext, R.color.classlearn_color_FF4B4B)
    private val labelParentMeetingLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        leftMargin = dp4
    }

    init {
        // Views are fetched up front so both the status branches and labelLayoutInit can use them.
        // The later casts throw ClassCastException if the layout uses other view types for these
        // ids.
        val rlLiveCategoryTitle = helper.getView<View>(R.id.rlLiveCategoryTitle)
        val rlPangting = helper.getView<RelativeLayout>(R.id.rl_pangting)
        val vLineView1 = helper.getView<View>(R.id.ivLineUp)
        val vLineView2 = helper.getView<View>(R.id.ivLineDown)
        val imgStudyIcon = helper.getView<View>(R.id.img_study_icon)
        val tvLiveCategoryAction = helper.getView<View>(R.id.tvLiveCategoryAction)
        val tvLiveState = helper.getView<View>(R.id.tvLiveState)
        val mIvLiveAction = helper.getView<View>(R.id.ivLiveAction)

        // Nothing below runs when the item or its lesson detail is null, so the row views are left
        // as they are.
        item?.courseLessonDetailBean?.let { lessonDetail ->
            helper.setText(
                R.id.tvLiveCategoryName,
                item.courseLessonDetailBean?.name
            )

            // 自习室item
            if (item.courseLessonDetailBean?.sceneObject != null) {
                // This unchecked cast requires the sceneObject on this row to be a CourseLiveBean.
                // Any other type throws here, after only the name has been set.
                val liveBean =
                    item.courseLessonDetailBean?.sceneObject as CourseLiveBean
                val info = liveBean
                // 自习室图标
                if (TextUtils.isEmpty(info.iconUrl) || "null" == info.iconUrl) {
                    helper.setImageResource(
                        R.id.ivLiveItemIcon,
                        TaskIconUtil.getLocalIconResource(info.iconId)
                    )
                } else {
                    if (mContext != null) {
                        // Loads the remote icon. If that fails, Glide shows the same local icon
                        // the empty-URL branch would use.
                        Glide.with(mContext)
                            .load(TaskIconUtil.getRemoteIcon(info.iconUrl))
                            .error(
                                TaskIconUtil.getLocalIconResource(
                                    info.iconId
                                )
                            )
                            .into(helper.itemView.findViewById<View>(R.id.ivLiveItemIcon) as ImageView)
                    }
                }

                //判断是不是第一个
                val isFirst =
                    courseCardBean.taskCategories?.indexOf(item) == 0
                //判断是不是最后一个
                var isHasEnd = false
                // isHasEnd becomes true if any category anywhere in the list has the harvest type.
                // The loop does not stop at the first match.
                courseCardBean.taskCategories?.let {
                    for (bean in it) {
                        if (bean.type == ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST) {
                            isHasEnd = true
                        }
                    }
                }
                // The last study row is the one just before a trailing harvest row. For example,
                // with 5 categories including harvest, isEnd holds at index 3; without harvest it
                // holds at index 4. If taskCategories is null, both sides are null, so isEnd is
                // true and isFirst is false.
                val isEnd =
                    courseCardBean.taskCategories
                        ?.indexOf(item) == courseCardBean.taskCategories
                        ?.size?.minus(if (isHasEnd) 2 else 1)
                //隐藏left vLineView1
                if (isFirst) {
                    // These visibilities can be overridden by labelLayoutInit, which runs after
                    // this block and sets the same line views from the data list.
                    helper.itemView?.findViewById<ImageView>(R.id.ivLineUp)?.visibility = View.INVISIBLE
                } else {
                    helper.itemView?.findViewById<ImageView>(R.id.ivLineUp)?.visibility = View.VISIBLE
                }
                //隐藏right vLineView2
                if (isEnd) {
                    helper.itemView?.findViewById<ImageView>(R.id.ivLineDown)?.visibility = View.INVISIBLE
                } else {
                    helper.itemView?.findViewById<ImageView>(R.id.ivLineDown)?.visibility = View.VISIBLE
                }
                // The bare cast statement inside run smart-casts the outer variable to TextView so
                // its text can be set. It throws if the view is another type.
                tvLiveCategoryAction.run {
                    visibility = View.VISIBLE
                    tvLiveCategoryAction as TextView
                    tvLiveCategoryAction.text = info.name
                }
                val tvLiveTime: View = helper.getView(R.id.tvLiveTime)
                tvLiveTime.run {
                    tvLiveTime as TextView
                    // A null or empty timeDisplay becomes "", so the view is cleared rather than
                    // left holding older text.
                    val timeDisplay = if (info.timeDisplayDTO.timeDisplay.isNullOrEmpty()) "" else info.timeDisplayDTO.timeDisplay
                    tvLiveTime.text = timeDisplay
                    // Only entries with both a highlight word and a colour are kept. For example,
                    // an entry with highlightTxt set but an empty colourTxt is dropped.
                    val heightlightList = mutableListOf<HighlightEntity>()
                    info.timeDisplayDTO.uiList?.forEach { bean ->
                        if (!TextUtils.isEmpty(bean.colourTxt)
                            && !TextUtils.isEmpty(bean.highlightTxt)
                        ) {
                            heightlightList.add(
                                HighlightEntity().apply {
                                    this.word = bean.highlightTxt
                                    this.fontColor = bean.colourTxt
                                }
                            )
                        }
                    }
                    // Replaces the plain text set just above with the highlighted version of the
                    // same string.
                    tvLiveTime.text = HighlightStrUtil.matchHighlight(timeDisplay, heightlightList)
                }
                // Status codes drive the styling: 60 and 62 get the dark action background, and 61
                // gets the live styling. Any other value changes nothing here.
                when (info.videoStatus) {
                    60, 62 -> {
                        tvLiveCategoryAction as TextView
                        tvLiveCategoryAction.text = info.name
                        tvLiveCategoryAction.setBackgroundResource(
                            R.drawable.classlearn_shape_course_category_action_dark
                        )
                    }
                    61 -> {
                        tvLiveCategoryAction as TextView
                        tvLiveState as TextView
                        tvLiveCategoryAction.text = info.name
                        tvLiveState.text = info.name
                        // When weakenButtonStatus is true, the filled button is replaced by red
                        // status text with a red arrow. Otherwise the button is shown with white
                        // text and the normal background, and the status text and arrow are
                        // hidden.
                        if (info.weakenButtonStatus) {
                            tvLiveState.visibility = View.VISIBLE
                            mIvLiveAction as ImageView
                            mIvLiveAction.visibility = View.VISIBLE
                            tvLiveCategoryAction.visibility = View.GONE
                            tvLiveState.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.classlearn_color_FF4B4B
                                )
                            )
                            mIvLiveAction.setImageResource(R.drawable.classlearn_course_arrow_red)
                        } else {
                            tvLiveState.visibility = View.GONE
                            (mIvLiveAction as ImageView).visibility = View.GONE
                            tvLiveCategoryAction.visibility = View.VISIBLE
                            tvLiveCategoryAction.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.classlearn_color_ffffff
                                )
                            )
                            tvLiveCategoryAction.setBackgroundResource(
                                R.drawable.classlearn_shape_course_category_action
                            )
                        }
                    }
                    else -> Unit
                }
                //自习室点击事件
                helper.itemView.setOnClickListener {
                    // The jump helper is looked up from the ClasslearnConfig singleton at click
                    // time, not when the row is bound.
                    val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
                    // Without an accompany object, the bean is still serialized with its default
                    // values, so teacherInfo is always a JSON string.
                    val accparamBean = AccompanyParamBean()
                    val accompanyBean: AccompanyBean? = info.accompany
                    if (accompanyBean != null) {
                        accparamBean.isAccompany = 1
                        // Missing teacher fields are sent as empty strings.
                        accparamBean.accompanyId = accompanyBean.accompanyId ?: ""
                        accparamBean.teacherName = accompanyBean.teacher?.realName ?: ""
                        accparamBean.teacherAvatar = accompanyBean.teacher?.pictureUrl ?: ""
                        accparamBean.accompanyTeacherId = accompanyBean.teacher?.empNo ?: ""
                        accparamBean.className = accompanyBean.className
                        accparamBean.learningContent = accompanyBean.learningContent
                        accparamBean.videoType = accompanyBean.videoType
                    }
                    // teacherInfo reaches jumpToDispatch as a JSON string, not as an object.
                    val teacherInfo = GsonUtil.gson().toJson(accparamBean)
                    // Uses the same status codes as the styling. 60 shows a not-started toast and
                    // stays on the page; 61 dispatches into the study hall with the "studyHall"
                    // tag. Any other value does nothing except the report below.
                    when (info.videoStatus) {
                        60 -> ToastDialog.getInstance()
                            .showSimpleTextToast(
                                mContext,
                                "抱歉，自习室尚未开始，请留意上课时间 "
                            )
                        61 -> {
                            if (item.courseLessonDetailBean?.sceneObject != null) {
                                val secondItemLiveBean =
                                    item.courseLessonDetailBean?.sceneObject as CourseLiveBean
                                // Uses the study-room curriculum id and number from sceneObject,
                                // not the card's curriculum. A null videoStatus is passed as 0,
                                // and the BaseActivity cast throws on tap if the context is
                                // anything else.
                                jumpUtils.jumpToDispatch(
                                    mContext as BaseActivity,
                                    info.classCourseId, info.chapterId, info.videoStatus?:0,
                                    courseCardBean.classId,
                                    secondItemLiveBean.studyRoomCurriculumId.toString(),
                                    secondItemLiveBean.studyRoomCurriculumNo.toString(),
                                    teacherInfo, "studyHall", info.liveType,info.emergencyUrl
                                )
                            }
                            // The refresh flag is raised only on the 61 path, after the jump call.
                            setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(
                                courseCardBean
                            )
                        }
                        else ->Unit
                    }
                    // The click is reported for every status, including the toast and no-op cases,
                    // and the two trailing fields are always empty.
                    DataReportUtil.reportTaskButtonClick(
                        item.courseLessonDetailBean?.name,
                        info.name,
                        courseCardBean.curriculumId,
                        courseCardBean.classId,
                        "", ""
                    )
                }
                // The audit entry is handled only when ClConfig.isXesPhone is true. Otherwise
                // rlPangting and its click listener are left untouched.
                if (ClConfig.isXesPhone) {
                    // videoAuditStatus 0 hides the audit entry and 1 shows it. Other values keep
                    // its current visibility.
                    when (info.videoAuditStatus) {
                        0 -> {
                            rlPangting.visibility = View.GONE
                        }

                        1 -> {
                            rlPangting.visibility = View.VISIBLE
                        }
                    }
                    rlPangting.setOnClickListener {
                        val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
                        // A non-null videoAuditUrl takes priority. Otherwise the audit page is
                        // opened from ids, using the card's curriculum rather than the study-room
                        // curriculum used by the dispatch jump.
                        if (info.videoAuditUrl != null) {
                            ClasslearnConfig.getInstance().jumpUtils.jumpToPangting(
                                mContext as BaseActivity,
                                info.videoAuditUrl
                            )
                        } else {
                            jumpUtils.jumpToPangting(
                                mContext as BaseActivity,
                                info.classCourseId, info.chapterId, info.videoStatus?:0,
                                courseCardBean.classId,
                                courseCardBean.curriculumId,
                                courseCardBean.curriculumNo.toString(),
                                info.liveType
                            )
                        }
                        // Runs after either audit jump, so both paths flag the card.
                        setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(
                            courseCardBean
                        )
                    }
                }
            }
            // Called whenever the lesson detail exists, even when sceneObject is null. It runs
            // after the line logic above, so its visibility choices win.
            labelLayoutInit(
                data, lessonDetail, itemTypePosition,
                imgStudyIcon as ImageView, vLineView2 as ImageView, vLineView1 as ImageView,
                rlLiveCategoryTitle as ConstraintLayout
            )
        }
    }

    /**
     * Draws the group marks for consecutive rows in data that share a bigTypeName. The first row
     * of a group shows the group icon and its down line and hides the up line. Later rows hide the
     * icon. The last row of a group hides the down line, and from position 1 on it also pins the
     * end oval to the icon row. Example with names A, A, B at positions 0 to 2: position 0 shows
     * the icon and down line; position 1 hides the icon, aligns the end oval and hides the down
     * line; position 2 starts a new group.
     */
    private fun labelLayoutInit(
        data: List<ClassLearnSecondLevelBean>?,
        lessonDetail: CourseLessonDetailBean,
        itemTypePosition: Int,
        imgStudyIcon: ImageView,
        ivLineDown: ImageView,
        ivLineUp: ImageView,
        rlLiveCategoryTitle: ConstraintLayout
    ) {
        // Any exception, such as an itemTypePosition outside data, is printed and swallowed, which
        // leaves the views partly updated.
        try {
            if (data != null) {
                // An empty group name returns before the icon load below, so the icon keeps its
                // earlier state. With data null, the method instead reaches the else branch at the
                // end and hides the icon.
                if (lessonDetail.bigTypeName.isNullOrEmpty()) {
                    return
                }
                if (itemTypePosition == 0) {
                    imgStudyIcon.visibility = View.VISIBLE
                    ivLineDown.visibility = View.VISIBLE
                    ivLineUp.visibility = View.GONE
                    // Checks that a next row exists before reading it. The last row of data keeps
                    // its down line here.
                    if (data.size - 1 > itemTypePosition) {
                        if (data[itemTypePosition + 1]
                                .courseLessonDetailBean?.bigTypeName != lessonDetail.bigTypeName!!
                        ) {
                            // The constraint set is cloned and reapplied unchanged here. Unlike
                            // the later branch, a one-row group at position 0 does not move the
                            // end oval.
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(rlLiveCategoryTitle) //当前约束规则复制一份给新布局
                            ivLineDown.visibility = View.INVISIBLE
                            constraintSet.applyTo(rlLiveCategoryTitle) //关联布局
                        }
                    }
                } else {
                    // The previous row is read without a bounds check, which relies on
                    // itemTypePosition being at least 1 and inside data.
                    if (data[itemTypePosition - 1]
                            .courseLessonDetailBean?.bigTypeName == lessonDetail.bigTypeName!!
                    ) {
                        imgStudyIcon.visibility = View.INVISIBLE
                    } else {
                        imgStudyIcon.visibility = View.VISIBLE
                        ivLineDown.visibility = View.VISIBLE
                        ivLineUp.visibility = View.GONE
                    }
                    if (data.size - 1 > itemTypePosition) {
                        if (data[itemTypePosition + 1]
                                .courseLessonDetailBean?.bigTypeName != lessonDetail.bigTypeName!!
                        ) {
                            // Both vertical edges of img_end_oval are tied to img_study_icon so
                            // the end marker lines up with the icon. The set is applied back to
                            // the same layout it was cloned from.
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(rlLiveCategoryTitle) //当前约束规则复制一份给新布局
                            //设置img_end_oval的top是img_study_icon的top
                            constraintSet.connect(
                                R.id.img_end_oval,
                                ConstraintSet.TOP,
                                R.id.img_study_icon,
                                ConstraintSet.TOP
                            )
                            constraintSet.connect(
                                R.id.img_end_oval,
                                ConstraintSet.BOTTOM,
                                R.id.img_study_icon,
                                ConstraintSet.BOTTOM
                            )
                            constraintSet.applyTo(rlLiveCategoryTitle) //关联布局
                            ivLineDown.visibility = View.INVISIBLE
                        } else if (data[itemTypePosition + 1].itemType ==
                            ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST) {
                            // A row followed by the harvest item also hides its down line,
                            // matching the isEnd rule in init.
                            ivLineDown.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            // Glide picks the fallback by an exact, case-sensitive match of bigTypeName against
            // "学". That name gets the study icon, and every other name gets the other bundled
            // icon.
            if (lessonDetail.bigTypeName?.isNotEmpty() == true) {
                Glide.with(mContext)
                    .load(TaskIconUtil.getRemoteIcon(lessonDetail.bigTypeIcon))
                    .error(
                        if (lessonDetail.bigTypeName
                                .equals("学", false)

                        ) R.drawable.classlearn_icon_study else R.drawable.classlearn_icon_lian
                    )
                    .into(imgStudyIcon)
            } else {
                imgStudyIcon.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
