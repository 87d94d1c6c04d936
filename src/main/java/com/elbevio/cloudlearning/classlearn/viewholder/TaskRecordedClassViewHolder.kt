/*
 * Binds one recorded-class task row of a course card list, with all work done in the constructor's
 * init block. That block reads views from the BaseViewHolder and fills them from the
 * CourseTaskBean: task name, a time line with coloured fragments, icon and cover images, connector
 * lines at the list ends, the lock state that picks the action label and styling, and an optional
 * accompanying-teacher panel. It then installs a click listener on the row. The listener either
 * toasts the unlock time or dispatches a JumpModel, marks the card for refresh through the
 * callback, and reports the click. After construction the object keeps only its constructor
 * properties: the context, the callback and the card bean.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.DateUtil
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.garrora.xes.app.common.ktx.entity.HighlightEntity
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.AccompanyParamBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskBean
import com.elbevio.cloudlearning.classlearn.bean.JumpModel
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Creating an instance binds the row at once and the object keeps no view references, so binding a
 * recycled holder to another task means constructing a new instance with that item.
 */
class TaskRecordedClassViewHolder(
    val mContext: Context, helper: BaseViewHolder,
    item: CourseTaskBean?,
    val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
    val courseCardBean: CourseCardBean,
    data: MutableList<CourseTaskBean>?,
    isFirstCategory: Boolean, isLastCategory: Boolean
) {

    /**
     * 此处管理 录播课
     */
    init {
        // Views are fetched as plain View and cast at each use, so a layout whose ids resolve to a
        // different widget type fails with ClassCastException at the first cast.
        val tvLiveCategoryAction =
            helper.getView<View>(R.id.tvLiveCategoryAction)
        val tvLiveTime =
            helper.getView<View>(R.id.tvLiveTime)
        val ivShadow =
            helper.getView<View>(R.id.iv_shadow)
        val ivLock =
            helper.getView<View>(R.id.iv_lock)
        val rlBanxueTeacherInfo: View =
            helper.getView(R.id.rl_banxue_teacher_info)
        val ivTeacherPhoto: View =
            helper.getView(R.id.ivTeacherPhoto)
        val tvTeacherName: View =
            helper.getView(R.id.tvTeacherName)
        val ivOnlineStatus: View =
            helper.getView(R.id.ivOnlineStatus)
        val tvBanxueTime: View =
            helper.getView(R.id.tvBanxueTime)
        // With a null item or no courseTaskItemBean the whole block is skipped: no view is changed
        // and no click listener is set.
        if (item != null && item.courseTaskItemBean != null) {
            helper.setText(
                R.id.tvLiveCategoryName,
                item.courseTaskItemBean?.itemName
            )
            val courseTaskItemBean =
                item.courseTaskItemBean
            // timeDisplay is first shown as plain text and then replaced below by the version
            // built through HighlightStrUtil.matchHighlight.
            val timeDisplay =
                courseTaskItemBean?.timeDisplayDTO?.timeDisplay
            (tvLiveTime as TextView).text = timeDisplay
            //获取标红数组
            val mHighlightEntities: MutableList<HighlightEntity> =
                ArrayList()
            // An entry becomes a highlight entity only when both colourTxt and highlightTxt are
            // non-empty. For example, three uiList entries, one of them lacking colourTxt, yield
            // two entities.
            courseTaskItemBean?.timeDisplayDTO?.uiList?.let { uiList ->
                for (uiListDTO in uiList) {
                    if (!TextUtils.isEmpty(uiListDTO.colourTxt) && !TextUtils.isEmpty(uiListDTO.highlightTxt)) {
                        val mHighlightEntity =
                            HighlightEntity()
                        mHighlightEntity.word = uiListDTO.highlightTxt
                        mHighlightEntity.fontColor = uiListDTO.colourTxt
                        mHighlightEntities.add(mHighlightEntity)
                    }
                }
            }
            (tvLiveTime as TextView).text =
                HighlightStrUtil.matchHighlight(timeDisplay, mHighlightEntities)
            val iconUrl =
                if (courseTaskItemBean != null) courseTaskItemBean.iconUrl else null
            // The literal string "null" counts as no URL, so the local icon for iconId is shown
            // directly. When a remote load fails, Glide's error fallback shows that same local
            // resource.
            if (!TextUtils.isEmpty(iconUrl) && iconUrl != "null") {
                if (mContext != null) {
                    Glide.with(mContext)
                        .load(TaskIconUtil.getRemoteIcon(if (courseTaskItemBean != null) courseTaskItemBean.iconUrl else null))
                        .error(TaskIconUtil.getLocalIconResource(if (courseTaskItemBean != null) courseTaskItemBean.iconId else null))
                        .into(
                            helper.itemView
                                .findViewById<ImageView>(R.id.ivLiveItemIcon)
                        )
                }
            } else {
                helper.setImageResource(
                    R.id.ivLiveItemIcon,
                    TaskIconUtil.getLocalIconResource(if (courseTaskItemBean != null) courseTaskItemBean.iconId else null)
                )
            }
            // The upper connector line is hidden only for the first task of the first category.
            // indexOf returns the first equal element, so a duplicate item is treated as sitting
            // at its earliest position.
            if (isFirstCategory && data != null && data.indexOf(item) == 0) {
                helper.itemView?.findViewById<ImageView>(R.id.ivLineUp)?.visibility =
                    View.INVISIBLE
            } else {
                helper.itemView?.findViewById<ImageView>(R.id.ivLineUp)?.visibility = View.VISIBLE
            }
            // The lower line is hidden only for the last task of the last category. When data is
            // null both sides of the comparison are null and therefore equal, so isLastCategory
            // alone hides the line.
            if (isLastCategory && data?.indexOf(item) == data?.size?.minus(1)) {
                helper.itemView?.findViewById<ImageView>(R.id.ivLineDown)?.visibility =
                    View.INVISIBLE
            } else {
                helper.itemView?.findViewById<ImageView>(R.id.ivLineDown)?.visibility = View.VISIBLE
            }
            var taskStatus = ""
            // The pattern turns an enableTime into text such as "3月05日 09:30". When the bean has
            // no enableTime, enableTime stays null and the locked toast later shows only the
            // unlock suffix.
            val df =
                SimpleDateFormat("M月dd日 HH:mm", Locale.getDefault())
            val enableTime =
                courseTaskItemBean?.enableTime?.let {
                    DateUtil.formatTime(
                        it,
                        df
                    )
                }
            // lock 1 shows 未解锁 with the time line, dark background, shadow and lock icon. lock 0
            // shows 去观看 with the play icon and hides the time line. Null or any other value leaves
            // the label empty and clears the icon, and the click handler repeats this three-way
            // split.
            if (courseTaskItemBean?.lock != null && courseTaskItemBean.lock == 1) {
                taskStatus = "未解锁"
                (tvLiveTime as TextView).visibility = View.VISIBLE

                tvLiveCategoryAction.setBackgroundResource(R.drawable.classlearn_shape_course_category_action_dark)
                (ivShadow as ImageView).visibility = View.VISIBLE

                (ivLock as ImageView).setImageResource(R.drawable.classlearn_selfstudy_video_lock)
            } else if (courseTaskItemBean?.lock != null && courseTaskItemBean.lock == 0) {
                taskStatus = "去观看"
                (tvLiveTime as TextView).visibility = View.GONE

                tvLiveCategoryAction.setBackgroundResource(R.drawable.classlearn_shape_course_category_action)
                (ivShadow as ImageView).visibility = View.GONE

                (ivLock as ImageView).setImageResource(R.drawable.classlearn_selfstudy_video_play)
            } else {
                (tvLiveTime as TextView).visibility = View.GONE
                tvLiveCategoryAction.setBackgroundResource(R.drawable.classlearn_shape_course_category_action)
                (ivShadow as ImageView).visibility = View.GONE
                (ivLock as ImageView).setImageDrawable(null)
            }
            (tvLiveCategoryAction as TextView).text = taskStatus


            //+++++ 录播课++++++++++
            val rl_learn_link =
                helper.itemView.findViewById<View>(R.id.rl_learn_link)
            // The 4dp radius is converted to pixels before the call; setViewCornerRadius ignores a
            // radius that is not positive.
            setViewCornerRadius(rl_learn_link, ScreenUtil.dip2px(mContext, 4f))
            // The same "null"-string check applies here; without a cover URL the default video
            // drawable is shown.
            val coverUrl = courseTaskItemBean?.behaviorData?.coverUrl
            if (!TextUtils.isEmpty(coverUrl) && coverUrl != "null") {
                if (mContext != null) {
                    Glide.with(mContext)
                        .load(coverUrl)
                        .into(helper.itemView.findViewById<ImageView>(R.id.iv_video))
                }
            } else {
                helper.setImageResource(
                    R.id.iv_video,
                    R.drawable.classlearn_selfstudy_video_default
                )
            }
            (tvLiveCategoryAction as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvLiveCategoryAction.setCompoundDrawablePadding(0)
            if (courseTaskItemBean?.accompany != null) {
                // A null accompanyFlag counts as false and hides the teacher panel. The click
                // handler still sets isAccompany to 1, because it checks only that accompany is
                // present, not the flag.
                val accompanyFlag = courseTaskItemBean.accompany?.accompanyFlag == true
                if (accompanyFlag) {
                    (rlBanxueTeacherInfo as RelativeLayout).visibility = View.VISIBLE
                    (tvLiveCategoryAction as TextView).setCompoundDrawablesWithIntrinsicBounds(
                        mContext.getDrawable(R.drawable.classlearn_banxue_btn),
                        null, null, null
                    )
                    tvLiveCategoryAction.setCompoundDrawablePadding(
                        ScreenUtil.dip2px(
                            mContext,
                            4f
                        )
                    )
                    if (TextUtils.isEmpty(courseTaskItemBean.accompany?.dateTimeDisplay)) {
                        (tvBanxueTime as TextView).visibility = View.GONE
                    } else {
                        (tvBanxueTime as TextView).visibility = View.VISIBLE
                        (tvBanxueTime as TextView).text =
                            courseTaskItemBean.accompany?.dateTimeDisplayText + " " + courseTaskItemBean.accompany?.dateTimeDisplay
                    }
                    // Gravity is chosen inside post because lineCount is known only after layout:
                    // wrapped text aligns left and single-line text aligns right. When isXesPhone
                    // is set this step is skipped, and the gravity stays whatever it already was.
                    if (!ClConfig.isXesPhone) {
                        (tvBanxueTime as TextView).post {
                            if ((tvBanxueTime as TextView).lineCount > 1) {
                                (tvBanxueTime as TextView).setGravity(Gravity.LEFT)
                            } else {
                                (tvBanxueTime as TextView).setGravity(Gravity.RIGHT)
                            }
                        }
                    }
                    // Teacher photo, name and online state come from accompany.teacher. Without a
                    // teacher the fields are reset rather than left from a previous binding.
                    val teacher = courseTaskItemBean.accompany?.teacher
                    if (teacher != null) {
                        Glide.with(mContext)
                            .load(teacher.pictureUrl)
                            .error(R.drawable.classlearn_teacher_default_avatar)
                            .into(ivTeacherPhoto as ImageView)
                        (tvTeacherName as TextView).text = teacher.realName
                        // onlineStatus 1 shows the online icon, 2 shows the offline icon, and any
                        // other value or null hides the indicator.
                        if (teacher.onlineStatus != null && teacher.onlineStatus == 1) {
                            //在线
                            (ivOnlineStatus as ImageView).visibility = View.VISIBLE
                            (ivOnlineStatus as ImageView).setImageResource(R.drawable.classlearn_teacher_online)
                        } else if (teacher.onlineStatus != null && teacher.onlineStatus == 2) {
                            //离线
                            (ivOnlineStatus as ImageView).visibility = View.VISIBLE
                            (ivOnlineStatus as ImageView).setImageResource(R.drawable.classlearn_teacher_offline)
                        } else {
                            (ivOnlineStatus as ImageView).visibility = View.GONE
                        }
                    } else {
                        // Clearing the Glide target cancels any pending load for this view, so a
                        // late image from an earlier binding cannot replace the default avatar set
                        // next.
                        Glide.with(mContext).clear(ivTeacherPhoto)
                        (ivTeacherPhoto as ImageView).setImageResource(R.drawable.classlearn_teacher_default_avatar)
                        (tvTeacherName as TextView).text = ""
                        (ivOnlineStatus as ImageView).visibility = View.GONE
                    }
                } else {
                    (rlBanxueTeacherInfo as RelativeLayout).visibility = View.GONE
                }
            } else {
                (rlBanxueTeacherInfo as RelativeLayout).visibility = View.GONE
            }
            // The label is copied into a val when the row is bound, so the click report sends the
            // status text shown at that moment.
            val finalTaskStatus = taskStatus
            helper.itemView.setOnClickListener {
                // jumpUtils is looked up from the ClasslearnConfig instance on every click, not
                // when the row is bound.
                val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
                if (courseTaskItemBean != null) {
                    // The bean is rebuilt and serialized to JSON on every click. Without accompany
                    // it goes out with only its default field values.
                    val accompanyParamBean = AccompanyParamBean()
                    if (courseTaskItemBean.accompany != null) {
                        accompanyParamBean.isAccompany = 1
                        // A missing id, name, avatar or empNo reaches the next screen as an
                        // empty string.
                        accompanyParamBean.accompanyId =
                            courseTaskItemBean.accompany?.accompanyId ?: ""
                        accompanyParamBean.teacherName =
                            courseTaskItemBean.accompany?.teacher?.realName ?: ""
                        accompanyParamBean.teacherAvatar =
                            courseTaskItemBean.accompany?.teacher?.pictureUrl ?: ""
                        accompanyParamBean.accompanyTeacherId =
                            courseTaskItemBean.accompany?.teacher?.empNo ?: ""
                        accompanyParamBean.className =
                            courseTaskItemBean.accompany?.className
                        accompanyParamBean.learningContent =
                            courseTaskItemBean.accompany?.learningContent
                        accompanyParamBean.videoType =
                            courseTaskItemBean.accompany?.videoType
                    }
                    val accompany_info = GsonUtil.gson().toJson(accompanyParamBean)
                    val lock = courseTaskItemBean.lock
                    // A locked tap shows a toast of the unlock time plus 解锁 and does not navigate;
                    // for example, "3月05日 09:30" becomes "3月05日 09:30解锁".
                    if (lock != null && lock == 1) {
                        ToastDialog.getInstance().showSimpleTextToast(
                            mContext, (enableTime ?: "") + "解锁"
                        )
                    } else if (lock != null && lock == 0) {
                        // mContext must be a BaseActivity, otherwise the cast throws
                        // ClassCastException. A null taskType, status or inner status becomes -1,
                        // and a null awardValue becomes 0.
                        jumpUtils.dispatcherCommonTask(
                            mContext as BaseActivity,
                            JumpModel.Builder()
                                .itemName(courseTaskItemBean.itemName)
                                .taskId(courseTaskItemBean.taskId)
                                .classId(courseTaskItemBean.classId)
                                .taskType(courseTaskItemBean.taskType ?: -1)
                                .awardValue(courseTaskItemBean.awardValue ?: 0)
                                .outStatus(courseTaskItemBean.status ?: -1)
                                .inStatus(courseTaskItemBean.statusData?.status ?: -1)
                                .subjectIPSIds("")
                                .id3(courseTaskItemBean.id3)
                                .accompanyInfo(accompany_info)
                                .routeSource(courseCardBean.routeSource)
                                .build()
                        )
                        // The card is marked for refresh only after a dispatch; locked taps and
                        // taps with an unknown lock value do not mark it.
                        setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)
                    }
                    // The report is sent for every tap with a non-null bean, whatever the lock
                    // value, and always passes empty strings for its last two arguments.
                    DataReportUtil.reportTaskButtonClick(
                        item.courseTaskItemBean?.itemName,
                        finalTaskStatus,
                        courseCardBean.curriculumId, courseCardBean.classId, "", ""
                    )
                }
            }
        }
    }

    // Clips the view to rounded corners of the given radius
    private fun setViewCornerRadius(v: View?, dpValue: Int) {
        // A null view or a radius that is not positive leaves the view's outline and clipping
        // unchanged.
        if (v != null && dpValue > 0) {
            v.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline reads the view's width and height each time it is requested, so
                    // the rounded rect follows later resizes. The radius is in pixels, as computed
                    // by dip2px at the caller.
                    outline.setRoundRect(0, 0, view.width, view.height, dpValue.toFloat())
                }
            }
            // Enabling clipToOutline makes the view and its children, such as the cover image,
            // draw only inside the rounded rectangle.
            v.clipToOutline = true
        }
    }
}
