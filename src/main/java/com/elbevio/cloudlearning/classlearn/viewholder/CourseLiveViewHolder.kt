/*
 * Binds one live-lesson row of a course card list and wires what tapping it does. All binding
 * happens in the constructor: it looks up the row's views through the BaseViewHolder, fills them
 * from the item's courseLessonDetailBean and its sceneObject read as a CourseLiveBean, then picks
 * visibility, colours and backgrounds by videoStatus. Click handlers route through
 * ClasslearnConfig's jumpUtils or show toasts, and most navigation branches then tell
 * setNeedRefreshedCourseCardCallback to refresh the card. labelLayoutInit then fixes the group
 * icon and timeline lines by comparing bigTypeName with the neighbouring items. The learn-link row
 * runs queryCurriculumSegment, which opens showLearnLinkDialog or shows a toast.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.eyes.EyeProtection
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.garrora.xes.app.common.ktx.entity.HighlightEntity
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnSegmentAdapter
import com.elbevio.cloudlearning.classlearn.bean.AccompanyParamBean
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLessonDetailBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLiveBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLiveSegmentBean
import com.elbevio.cloudlearning.classlearn.bean.CurriculumSegmentBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.request.ClassLearnRequest
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.DialogNewUtils
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil
import com.garrora.xes.chatroom.fragment.MaxHeightRecyclerView
import com.elbevio.cloudlearning.classlearn.view.MaxHeightRelativeLayout

/**
 * 直播holder
 */
class CourseLiveViewHolder(private val mContext: Context, helper: BaseViewHolder, item: ClassLearnSecondLevelBean?, private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
                           private val courseCardBean: CourseCardBean, data: List<ClassLearnSecondLevelBean>?, itemTypePosition: Int) {
    /**
     * Pixel sizes for 4dp and 2dp, computed once per holder from the context's density; dp4
     * becomes the left margin of labelParentMeetingLayoutParams in init.
     */
    private val dp4 = ScreenUtil.dip2px(mContext, 4f)
    private val dp2 = ScreenUtil.dip2px(mContext, 2f)
    /**
     * Drawable and colour resolved once when the holder is built, from this module's resources.
     */
    private val labelParentMeetingBackground = ContextCompat.getDrawable(mContext, R.drawable.classlearn_bg_radius_4_ffebeb)
    private val labelParentMeetingColor = ContextCompat.getColor(mContext, R.color.classlearn_color_FF4B4B)

    /**
     * Wrap-content params; the 4dp left margin is assigned at the start of init, not here.
     */
    private val labelParentMeetingLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * There is no separate bind method, so every value shown by this row is set here; showing new
     * data means building a new holder for the same BaseViewHolder.
     */
    init {
        labelParentMeetingLayoutParams.leftMargin = dp4
        val tvLiveCategoryAction = helper.getView<TextView>(R.id.tvLiveCategoryAction)
        val rlPangting = helper.getView<RelativeLayout>(R.id.rl_pangting)
        val tvLiveState = helper.getView<TextView>(R.id.tvLiveState)
        val ivBanxueIcon = helper.getView<ImageView>(R.id.ivBanxueIcon)
        val ivLiveAction = helper.getView<ImageView>(R.id.ivLiveAction)
        val rlLearnLink = helper.getView<RelativeLayout>(R.id.rl_learn_link)
        val rlBanxueTeacherInfo = helper.getView<RelativeLayout>(R.id.rl_banxue_teacher_info)
        val ivTeacherPhoto = helper.getView<ImageView>(R.id.ivTeacherPhoto)
        val tvTeacherName = helper.getView<TextView>(R.id.tvTeacherName)
        val ivOnlineStatus = helper.getView<ImageView>(R.id.ivOnlineStatus)
        val tvBanxueTime = helper.getView<TextView>(R.id.tvBanxueTime)
        val tvTab = helper.getView<TextView>(R.id.tv_tab)
        val imgStudyIcon = helper.getView<ImageView>(R.id.img_study_icon)
        val ivLineUp = helper.getView<ImageView>(R.id.ivLineUp)
        val ivLineDown = helper.getView<ImageView>(R.id.ivLineDown)
        val rlLiveCategoryTitle = helper.getView<ConstraintLayout>(R.id.rlLiveCategoryTitle)
        // When item or its courseLessonDetailBean is null, nothing below runs and every view keeps
        // the state it already had.
        item?.courseLessonDetailBean?.let {
            helper.setText(R.id.tvLiveCategoryName, item.courseLessonDetailBean?.name)
            // Without a sceneObject only the name and labelLayoutInit are applied; the time, icon,
            // state and click handlers are left untouched.
            if (item.courseLessonDetailBean?.sceneObject != null) {
                // The cast is unchecked by Kotlin's smart rules: a sceneObject of any other type
                // throws ClassCastException here, so live rows must carry a CourseLiveBean.
                val liveBean = item.courseLessonDetailBean!!.sceneObject as CourseLiveBean
                //时间
                val tvLiveTime = helper.getView<TextView>(R.id.tvLiveTime)
                // A null timeDisplay becomes an empty string, so the text view never receives
                // null.
                val timeDisplay = liveBean.timeDisplayDTO.timeDisplay ?: ""
                tvLiveTime.text = timeDisplay
                // 高亮信息
                val highlightEntityList: MutableList<HighlightEntity> = ArrayList<HighlightEntity>()
                // Each uiList entry becomes a highlight only when both its highlightTxt and its
                // colourTxt are non-empty; an entry missing either is dropped.
                liveBean.timeDisplayDTO?.uiList?.forEach {
                    if (!TextUtils.isEmpty(it.colourTxt) && !TextUtils.isEmpty(it.highlightTxt)) {
                        val highlightEntity = HighlightEntity()
                        highlightEntity.word = it.highlightTxt
                        highlightEntity.fontColor=it.colourTxt
                        highlightEntityList.add(highlightEntity)
                    }
                }
                // Replaces the plain text set just above with the result of
                // HighlightStrUtil.matchHighlight. For example, a timeDisplay containing "19:00"
                // and an entry with highlightTxt "19:00" passes that word and its colourTxt as one
                // HighlightEntity.
                tvLiveTime.text = HighlightStrUtil.matchHighlight(timeDisplay, highlightEntityList)

                // 直播图标
                if (!TextUtils.isEmpty(liveBean.iconUrl) && liveBean.iconUrl != "null") {
                    if (mContext != null) {
                        Glide.with(mContext).load(TaskIconUtil.getRemoteIcon(liveBean.iconUrl))
                                .error(TaskIconUtil.getLocalIconResource(liveBean.iconId)).into(helper.itemView.findViewById<ImageView>(R.id.ivLiveItemIcon))
                    }
                } else {
                    // No usable URL: the local icon chosen by iconId is set directly.
                    helper.setImageResource(R.id.ivLiveItemIcon, TaskIconUtil.getLocalIconResource(liveBean.iconId))
                }

                // 最后一项（有收获项时为倒数第二项）隐藏下方竖线
                var courseType = false
                // courseType becomes true if any task category has type TYPE_COURSE_HARVEST, which
                // moves the "last" position one step earlier.
                courseCardBean.taskCategories?.forEach {
                    if(it.type == ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST){
                        courseType = true
                    }
                }
                // With 5 categories and a harvest entry, the item at index 3 hides its lower line;
                // without one, index 4 does. If taskCategories is null, both sides are null,
                // compare equal, and the line is hidden.
                if(courseCardBean.taskCategories?.indexOf(item) == courseCardBean.taskCategories?.size?.minus(if (courseType) 2 else 1)){
                    ivLineDown?.visibility = View.INVISIBLE
                } else {
                    // Set explicitly in the other case too, because the same view may have been
                    // made invisible earlier.
                    ivLineDown?.visibility = View.VISIBLE
                }
                // The tab is hidden for a null, empty or "0" markCount; its text is still
                // formatted from markCount either way.
                tvTab?.apply {
                    visibility = if (item.courseLessonDetailBean?.markCount.isNullOrEmpty() || item.courseLessonDetailBean?.markCount == "0"
                    ) View.GONE else View.VISIBLE
                    text = mContext.getString(R.string.classlearn_course_detail_tab, item.courseLessonDetailBean?.markCount)
                }
                // With accompanyFlag true the teacher block is shown and the action text gets a
                // leading drawable with 4dp padding.
                if (liveBean.accompany?.accompanyFlag == true) {
                    rlBanxueTeacherInfo?.visibility = View.VISIBLE
                    val drawable: Drawable? = mContext.getDrawable(R.drawable.classlearn_banxue_btn)
                    tvLiveCategoryAction?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    tvLiveCategoryAction?.setCompoundDrawablePadding(ScreenUtil.dip2px(mContext, 4f))
                    // An empty dateTimeDisplay hides the time; otherwise it is shown after
                    // dateTimeDisplayText, joined by one space.
                    if (TextUtils.isEmpty(liveBean.accompany.dateTimeDisplay)) {
                        tvBanxueTime?.visibility = View.GONE
                    } else {
                        tvBanxueTime?.visibility = View.VISIBLE
                        tvBanxueTime?.text = "${liveBean.accompany.dateTimeDisplayText} ${liveBean.accompany.dateTimeDisplay}"
                    }
                    // 时间多行时左对齐，单行时右对齐
                    if (!ClConfig.isXesPhone) {
                        // post defers the check until the text has been laid out, so lineCount
                        // reflects real wrapping: more than one line aligns left, a single line
                        // aligns right.
                        tvBanxueTime?.post {
                            if (tvBanxueTime.lineCount > 1) {
                                tvBanxueTime.gravity = Gravity.LEFT
                            } else {
                                tvBanxueTime.gravity = Gravity.RIGHT
                            }
                        }
                    }

                    // Skipped when teacher is null, leaving photo, name and status as they were.
                    // The photo falls back to the default avatar on load error.
                    liveBean.accompany.teacher?.apply {
                        Glide.with(mContext).load(pictureUrl).error(R.drawable.classlearn_teacher_default_avatar).into(ivTeacherPhoto)
                        tvTeacherName?.text = realName
                        // onlineStatus 1 shows the online icon, 2 the offline icon, and any other
                        // value hides the status icon.
                        when (onlineStatus) {
                            1 -> {
                                ivOnlineStatus?.visibility = View.VISIBLE
                                ivOnlineStatus?.setImageResource(R.drawable.classlearn_teacher_online)
                            }
                            2 -> {
                                ivOnlineStatus?.visibility = View.VISIBLE
                                ivOnlineStatus?.setImageResource(R.drawable.classlearn_teacher_offline)
                            }
                            else -> {
                                ivOnlineStatus?.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    rlBanxueTeacherInfo?.visibility = View.GONE
                }

                //直播
                when (liveBean.videoStatus) {
                    1, 3, 6, 8, 10 -> {
                        tvLiveState?.visibility = View.GONE
                        ivLiveAction?.visibility = View.GONE
                        tvLiveCategoryAction?.visibility = View.VISIBLE
                        tvLiveCategoryAction?.text = liveBean.name
                        tvLiveCategoryAction?.setBackgroundResource(R.drawable.classlearn_shape_course_category_action)
                        // For status 3 the default button is swapped for a state text: grey with
                        // arrow when finishStatus is non-zero, else red with arrow when
                        // weakenButtonStatus is set, else the button stays.
                        if (liveBean.videoStatus == 3) {
                            if (liveBean.finishStatus != 0) {
                                tvLiveState?.visibility = View.VISIBLE
                                ivLiveAction?.visibility = View.VISIBLE
                                tvLiveCategoryAction?.visibility = View.GONE
                                tvLiveState?.text = liveBean.name

                                // The accompany icon appears only beside the grey finished state
                                // and only when accompanyFlag is true.
                                if (liveBean.accompany?.accompanyFlag == true) {
                                    ivBanxueIcon?.visibility = View.VISIBLE
                                } else {
                                    ivBanxueIcon?.visibility = View.GONE
                                }
                                tvLiveState?.setTextColor(ContextCompat.getColor(mContext, R.color.classlearn_color_33000000))
                                ivLiveAction?.setImageResource(R.drawable.classlearn_course_arrow_grey)

                            } else if (liveBean.weakenButtonStatus) {
                                tvLiveState?.visibility = View.VISIBLE
                                ivLiveAction?.visibility = View.VISIBLE
                                tvLiveCategoryAction?.visibility = View.GONE
                                tvLiveState?.text = liveBean.name
                                tvLiveState?.setTextColor(ContextCompat.getColor(mContext, R.color.classlearn_color_FF4B4B))
                                ivLiveAction?.setImageResource(R.drawable.classlearn_course_arrow_red)
                            }
                        }

                    }
                    // These statuses all get the dark button and hide the state text, arrow and
                    // accompany icon.
                    2, 4, 5, 7, 9, 66 -> {
                        tvLiveState?.visibility = View.GONE
                        ivLiveAction?.visibility = View.GONE
                        ivBanxueIcon?.visibility = View.GONE
                        tvLiveCategoryAction?.visibility = View.VISIBLE
                        tvLiveCategoryAction?.text = liveBean.name
                        tvLiveCategoryAction?.setBackgroundResource(R.drawable.classlearn_shape_course_category_action_dark)
                    }
                    // Same dark button as above; a lesson of type 55 then overrides its background
                    // and text colour with the grey border style.
                    50 -> {
                        tvLiveState?.visibility = View.GONE
                        ivLiveAction?.visibility = View.GONE
                        ivBanxueIcon?.visibility = View.GONE
                        tvLiveCategoryAction?.visibility = View.VISIBLE
                        tvLiveCategoryAction?.text = liveBean.name
                        tvLiveCategoryAction?.setBackgroundResource(R.drawable.classlearn_shape_course_category_action_dark)
                        // The type check runs after the dark background is set, so for type 55 the
                        // later setBackgroundResource wins.
                        if (item.courseLessonDetailBean?.type == 55) { // type为55时特殊处理颜色
                            tvLiveCategoryAction?.setBackgroundResource(R.drawable.classlearn_shape_border_c3c7cc_4)
                            tvLiveCategoryAction?.setTextColor(ContextCompat.getColor(mContext, R.color.classlearn_color_C3C7CC))
                        }
                    }
                    // weakenButtonStatus shows the red state text with a red arrow; otherwise the
                    // light action button is shown.
                    51, 52 -> {
                        ivBanxueIcon?.visibility = View.GONE
                        if (liveBean.weakenButtonStatus) {
                            tvLiveState?.visibility = View.VISIBLE
                            ivLiveAction?.visibility = View.VISIBLE
                            tvLiveCategoryAction?.visibility = View.GONE
                            tvLiveState?.text = liveBean.name
                            tvLiveState?.setTextColor(ContextCompat.getColor(mContext, R.color.classlearn_color_FF4B4B))
                            ivLiveAction?.setImageResource(R.drawable.classlearn_course_arrow_red)
                        } else {
                            tvLiveCategoryAction?.visibility = View.VISIBLE
                            tvLiveCategoryAction?.text = liveBean.name
                            tvLiveCategoryAction?.setBackgroundResource(R.drawable.classlearn_shape_course_category_action)
                        }
                        // For type 55 the action button gets the orange border and text colour,
                        // replacing whatever background was set just above.
                        val isDropC = item.courseLessonDetailBean?.type == 55
                        if (isDropC) { // type为55时特殊处理颜色
                            tvLiveCategoryAction?.setBackgroundResource(R.drawable.classlearn_shape_border_fa9e00_4)
                            tvLiveCategoryAction?.setTextColor(ContextCompat.getColor(mContext, R.color.classlearn_color_F09000))
                        }
                    }
                    // Always the grey finished-style state text and arrow, with the accompany icon
                    // tied to accompanyFlag.
                    53 -> {
                        tvLiveState?.visibility = View.VISIBLE
                        ivLiveAction?.visibility = View.VISIBLE
                        tvLiveCategoryAction?.visibility = View.GONE
                        tvLiveState?.text = liveBean.name

                        if (liveBean.accompany?.accompanyFlag == true) {
                            ivBanxueIcon?.visibility = View.VISIBLE
                        } else {
                            ivBanxueIcon?.visibility = View.GONE
                        }
                        tvLiveState?.setTextColor(ContextCompat.getColor(mContext, R.color.classlearn_color_33000000))
                        ivLiveAction?.setImageResource(R.drawable.classlearn_course_arrow_grey)

                    }
                }
                // On this configuration videoAuditStatus 0 hides rlPangting and 1 shows it; other
                // values leave it unchanged.
                if (ClConfig.isXesPhone) {
                    when (liveBean.videoAuditStatus) {
                        0 -> {
                            rlPangting?.visibility = View.GONE
                        }
                        1 -> {
                            rlPangting?.visibility = View.VISIBLE
                        }
                    }
                }

                // 跳转
                helper.itemView.setOnClickListener {
                    // On each tap the accompany parameters are rebuilt from liveBean and sent as
                    // JSON, and the target is chosen by videoStatus.
                    val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
                    // When accompany is null the bean is serialised with its default values and
                    // isAccompany is not set to 1.
                    val accompanyParamBean = AccompanyParamBean()
                    liveBean.accompany?.let {
                        accompanyParamBean.isAccompany = 1
                        accompanyParamBean.accompanyId = it.accompanyId ?: ""
                        // A null teacher or field is sent as an empty string. Any non-null
                        // accompany sets accompany = 1, whatever its accompanyFlag.
                        accompanyParamBean.teacherName = it.teacher?.realName ?: ""
                        accompanyParamBean.teacherAvatar = it.teacher?.pictureUrl ?: ""
                        accompanyParamBean.accompanyTeacherId = it.teacher?.empNo ?: ""
                        accompanyParamBean.className = it.className
                        accompanyParamBean.learningContent = it.learningContent
                        accompanyParamBean.videoType = it.videoType
                    }
                    // The same JSON string is passed to every jump call below that takes a param
                    // argument.
                    val param = GsonUtil.gson().toJson(accompanyParamBean)
                    when (liveBean.videoStatus) {
                        // Statuses 3, 51, 52 and 53 open playback or class content and then
                        // request a card refresh. The refresh also happens when the branch only
                        // shows the no-resource toast.
                        3, 51, 52, 53 -> {
                            when (liveBean.videoStatus) {
                                // Status 3 passes the fixed class type "normal_playback". Casting
                                // mContext to BaseActivity? throws unless the context is a
                                // BaseActivity.
                                3 -> jumpUtils.jumpToDispatch(mContext as BaseActivity?, liveBean.classCourseId, liveBean.chapterId, liveBean.videoStatus ?: 0, courseCardBean.classId, courseCardBean.curriculumId, courseCardBean.curriculumNo.toString(), param, "normal_playback", liveBean.liveType, liveBean.emergencyUrl)
                                else -> {
                                    // A videoClassType of "real_record" opens the recorded class,
                                    // passing resourceId for both resource arguments.
                                    if (liveBean.videoClassType.equals("real_record")) {
                                        jumpUtils.jumpToRecordedClass(mContext as BaseActivity?, liveBean.classCourseId, liveBean.chapterId, courseCardBean.curriculumId.toString(), courseCardBean.curriculumNo.toString(), liveBean.resourceId, liveBean.resourceId, param, liveBean.liveType, courseCardBean.classId)
                                    } else {
                                        // A type 43 lesson with no resourceId shows a toast
                                        // instead of navigating; every other case dispatches with
                                        // the lesson's own videoClassType.
                                        if (((item.courseLessonDetailBean?.type == 43) && liveBean.resourceId == null)) {
                                            ToastDialog.getInstance().showSimpleTextToast(mContext, mContext.getString(R.string.classlearn_no_resource))
                                        } else {
                                            jumpUtils.jumpToDispatch(mContext as BaseActivity?, liveBean.classCourseId, liveBean.chapterId, liveBean.videoStatus
                                        ?: 0, courseCardBean.classId, courseCardBean.curriculumId, courseCardBean.curriculumNo.toString(), param, liveBean.videoClassType, liveBean.liveType, liveBean.emergencyUrl)
                                        }
                                    }
                                }
                            }
                            setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)
                        }
                        // Enters the classroom with an empty class type and then requests a card
                        // refresh.
                        1 -> { // 进入教室
                            jumpUtils.jumpToDispatch(mContext as BaseActivity?, liveBean.classCourseId, liveBean.chapterId, liveBean.videoStatus ?: 0, courseCardBean.classId, courseCardBean.curriculumId, courseCardBean.curriculumNo.toString(), param, "", liveBean.liveType, liveBean.emergencyUrl)
                            setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)
                        }
                        // Statuses 4 and 5 only show toasts; the message depends on whether
                        // isOpenStudyRoom equals 1.
                        4 ->// 回放视频生成中
                            if (liveBean.isOpenStudyRoom != 1) ToastDialog.getInstance().showSimpleTextToast(mContext, "回放视频生成中，请耐心等待")
                            else {
                                ToastDialog.getInstance().showSimpleTextToast(mContext, "内容准备中~")
                            }
                        5 -> //暂无回放
                            if (liveBean.isOpenStudyRoom != 1) ToastDialog.getInstance().showSimpleTextToast(mContext, "该讲次暂无回放视频")
                            else {
                                ToastDialog.getInstance().showSimpleTextToast(mContext, "内容准备中~")
                            }
                        // No message at all when curriculumEndTime is null. Otherwise the end time
                        // is compared with a fixed millisecond threshold, and the two sides show
                        // different toasts.
                        7 -> {
                            if (courseCardBean.curriculumEndTime != null) {
                                if (courseCardBean.curriculumEndTime!!.toLong() < 1570809600000L) {
                                    ToastDialog.getInstance().showSimpleTextToast(mContext, "抱歉，19年10月底前的双师课无回放")
                                } else {
                                    ToastDialog.getInstance().showSimpleTextToast(mContext, "该讲次暂无回放视频，请联系老师")
                                }
                            }
                        }
                        // Shows a two-choice dialog, which requires mContext to be an Activity.
                        // The cancel-button id opens goToLive with a fixed status 8 and
                        // showEndTime ("0" when null); the confirm id dispatches like status 1.
                        // This branch does not request a card refresh.
                        10 -> {
                            DialogNewUtils.getInstance().selectGoToClass(mContext as Activity, "去学习", "请选择你的学习方式", "线下教室", "线上学习", View.OnClickListener { view: View? ->
                                when (view?.id) {
                                    R.id.dialog_cancle_txv -> jumpUtils.goToLive(mContext as BaseActivity?, courseCardBean.classId, 8, courseCardBean.curriculumNo.toString(), courseCardBean.curriculumId, liveBean.showEndTime?.toString() ?: "0", liveBean.liveType)
                                    R.id.dialog_sure_txv -> jumpUtils.jumpToDispatch(mContext as BaseActivity?, liveBean.classCourseId, liveBean.chapterId, liveBean.videoStatus ?: 0, courseCardBean.classId, courseCardBean.curriculumId, courseCardBean.curriculumNo.toString(), param, "", liveBean.liveType, liveBean.emergencyUrl)
                                }
                            })
                        }
                        // Status 66 shows a toast only.
                        66 -> { //家长锁定状态
                            ToastDialog.getInstance().showSimpleTextToast(mContext, "学以致用解析视频当前处于家长锁定状态")
                        }
                        // Opens goToLive with the status and showEndTime as text, "0" when it is
                        // null, then requests a card refresh.
                        8 -> {
                            jumpUtils.goToLive(mContext as BaseActivity?, courseCardBean.classId, liveBean.videoStatus
                                    ?: 0, courseCardBean.curriculumNo.toString(), courseCardBean.curriculumId, liveBean.showEndTime?.toString() ?: "0", liveBean.liveType)
                            setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)
                        }
                        // Same as status 8, except the end-time argument is an empty string.
                        6 -> {
                            jumpUtils.goToLive(mContext as BaseActivity?, courseCardBean.classId, liveBean.videoStatus
                                    ?: 0, courseCardBean.curriculumNo.toString(), courseCardBean.curriculumId, "", liveBean.liveType)
                            setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)
                        }
                        // Status 9 shows a toast; unknown statuses do nothing beyond the report
                        // below.
                        9 -> {
                            ToastDialog.getInstance().showSimpleTextToast(mContext, "暂不可进入")
                        }
                        else -> {

                        }
                    }
                    // Runs after every branch, including toast-only and unknown statuses, so each
                    // tap is reported once with the lesson and live names.
                    DataReportUtil.reportTaskButtonClick(item.courseLessonDetailBean?.name, liveBean.name, courseCardBean.curriculumId, courseCardBean.classId,"","")
                }
                if (ClConfig.isXesPhone) {
                    // Attached only on this configuration; the row's visibility was set above from
                    // videoAuditStatus.
                    rlPangting?.setOnClickListener {
                        val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
                        // With a videoAuditUrl the URL-based jump is used. The elvis applies to
                        // the result of this let, so the id-based jump below runs when the URL is
                        // null, or if this block evaluates to null.
                        liveBean.videoAuditUrl?.let {
                            ClasslearnConfig.getInstance().jumpUtils.jumpToPangting(mContext as BaseActivity?, it)
                        } ?: let {
                            jumpUtils.jumpToPangting(mContext as BaseActivity?, liveBean.classCourseId, liveBean.chapterId, liveBean.videoStatus
                                    ?: 0, courseCardBean.classId, courseCardBean.curriculumId, courseCardBean.curriculumNo.toString(), liveBean.liveType)
                        }
                        // The card refresh is requested after either jump.
                        setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)
                    }
                }
                // 学以致用
                if (!liveBean.isSegmentsFlag) {
                    rlLearnLink?.visibility = View.GONE
                } else {
                    rlLearnLink?.visibility = View.VISIBLE
                    rlLearnLink?.setOnClickListener {
                        courseCardBean.curriculumId?.let {
                            //请求接口
                            queryCurriculumSegment(it)
                        }
                    }
                }
            }
            // Called after rlLearnLink's visibility is decided, because labelLayoutInit anchors
            // the end oval to that row only when it is visible. It also runs for lessons without a
            // sceneObject.
            labelLayoutInit(data, it, itemTypePosition,imgStudyIcon, ivLineDown, ivLineUp,rlLiveCategoryTitle,rlLearnLink)
        }
    }
    /**
     * 大类图标及时间线布局
     */
    private fun labelLayoutInit(data: List<ClassLearnSecondLevelBean>?, lessonDetail: CourseLessonDetailBean?, itemTypePosition: Int,imgStudyIcon: ImageView?, ivLineDown: ImageView?, ivLineUp: ImageView?,rlLiveCategoryTitle: ConstraintLayout?,rlLearnLink: RelativeLayout?): Unit {
        // The whole layout step is inside try. An exception, such as a bad index into data or a
        // null imgStudyIcon, is printed, and the remaining steps, including the icon load, are
        // skipped.
        try {

            // When data is null the neighbour comparison is skipped and only the icon handling at
            // the end runs.
            if (data!=null){
                // This return also skips the icon handling below, so with a non-null data list and
                // no bigTypeName the icon keeps its previous visibility.
                if(lessonDetail?.bigTypeName.isNullOrEmpty()){
                    return
                }
                // The first item always starts a group: the icon and lower line are shown and the
                // upper line is hidden.
                if(itemTypePosition == 0){
                    imgStudyIcon?.visibility = View.VISIBLE
                    ivLineDown?.visibility = View.VISIBLE
                    ivLineUp?.visibility = View.GONE
                    // True when a next item exists: with 3 items, position 1 gives 2 > 1, while
                    // position 2 gives 2 > 2, which is false.
                    val flag = data.size - 1 > itemTypePosition
                    if(flag){
                        // Kotlin's equals on nullable strings treats two nulls as equal, so a null
                        // name followed by a null name counts as the same group.
                        if(!(data.get(itemTypePosition+1).courseLessonDetailBean?.bigTypeName.equals(lessonDetail?.bigTypeName ))){
                            // clone copies the layout's current constraints so only the
                            // connections changed here differ; nothing takes effect until applyTo.
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(rlLiveCategoryTitle)
                            // When the learn link is visible, the end oval is centred on that row
                            // and the lower line is stretched from the icon's top to the oval's
                            // bottom; otherwise the lower line is hidden.
                            if(rlLearnLink?.visibility == View.VISIBLE){
                                constraintSet.connect(R.id.img_end_oval, ConstraintSet.TOP
                                        , R.id.rl_learn_link
                                        , ConstraintSet.TOP)
                                constraintSet.connect(R.id.img_end_oval, ConstraintSet.BOTTOM
                                        , R.id.rl_learn_link
                                        , ConstraintSet.BOTTOM)
                                constraintSet.connect(R.id.ivLineDown, ConstraintSet.TOP
                                        , R.id.img_study_icon
                                        , ConstraintSet.TOP)
                                constraintSet.connect(R.id.ivLineDown, ConstraintSet.BOTTOM
                                        , R.id.img_end_oval
                                        , ConstraintSet.BOTTOM)
                                ivLineDown?.visibility = View.VISIBLE
                            }else{
                                ivLineDown?.visibility = View.INVISIBLE
                            }
                            constraintSet.applyTo(rlLiveCategoryTitle)
                        }
                    }
                }else{
                    // Later items compare with the previous item's bigTypeName: in the same group
                    // the icon is INVISIBLE, keeping its space, and in a new group the icon and
                    // lower line are shown.
                    var beforBigType = data.get(itemTypePosition-1)?.courseLessonDetailBean?.bigTypeName
                    if(beforBigType.equals(lessonDetail?.bigTypeName)){
                        imgStudyIcon?.visibility = View.INVISIBLE
                    }else{
                        imgStudyIcon?.visibility = View.VISIBLE
                        ivLineDown?.visibility = View.VISIBLE
                        ivLineUp?.visibility = View.GONE
                    }

                    // Same next-item check as for position 0; the last item of the list makes no
                    // constraint changes.
                    val flag = data.size - 1 > itemTypePosition
                    if(flag){
                        if(!(data.get(itemTypePosition+1).courseLessonDetailBean?.bigTypeName.equals(lessonDetail?.bigTypeName ))){
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(rlLiveCategoryTitle)
                            // When the next item starts a new group, the end oval is anchored to
                            // the learn-link row if it is visible, otherwise to the study icon,
                            // and the lower line is hidden.
                            constraintSet.connect(R.id.img_end_oval, ConstraintSet.TOP
                                    , (if(rlLearnLink?.visibility == View.VISIBLE) R.id.rl_learn_link else R.id.img_study_icon)
                                    ,if(rlLearnLink?.visibility == View.VISIBLE) ConstraintSet.TOP else ConstraintSet.TOP)
                            constraintSet.connect(R.id.img_end_oval, ConstraintSet.BOTTOM
                                    , (if(rlLearnLink?.visibility == View.VISIBLE) R.id.rl_learn_link else R.id.img_study_icon)
                                    ,if(rlLearnLink?.visibility == View.VISIBLE) ConstraintSet.BOTTOM else ConstraintSet.BOTTOM)
                            constraintSet.applyTo(rlLiveCategoryTitle)
                            ivLineDown?.visibility = View.INVISIBLE
                        }else if (data.get(itemTypePosition+1).itemType == ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST) {
                            ivLineDown?.visibility = View.INVISIBLE
                        }
                    }
                }

            }
            // The group icon is loaded from bigTypeIcon. On failure one specific bigTypeName
            // selects classlearn_icon_study, and any other name selects classlearn_icon_lian.
            if(!TextUtils.isEmpty(lessonDetail?.bigTypeName)){
                Glide.with(mContext).load(TaskIconUtil.getRemoteIcon(lessonDetail?.bigTypeIcon)).error(
                        if (lessonDetail?.bigTypeName!!.equals("学"))R.drawable.classlearn_icon_study else  R.drawable.classlearn_icon_lian
                        ).into(imgStudyIcon!!)
            }else{
                // Reached with an empty bigTypeName only when data is null, because the early
                // return above handles the other case.
                imgStudyIcon?.visibility = View.INVISIBLE
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 查询学以致用
     */
    private fun queryCurriculumSegment(curriculumId: String) {
        // The loading indicator is shown before the request; both callbacks hide it before doing
        // anything else.
        mContext?.let { LoadingHelper.getInstance().showLoading(mContext) }
        ClassLearnRequest.queryCurriculumSegment(curriculumId, object : NetDialogCallback<CurriculumSegmentBean>() {
            override fun onSuccess(segmentBean: CurriculumSegmentBean?) {
                mContext?.let { LoadingHelper.getInstance().hideLoading(mContext) }
                // A null result only hides the loading. With isShowFlag the dialog opens, provided
                // the card has a courseName; otherwise toastMsg is shown.
                if (segmentBean != null) {
                    if (segmentBean.isShowFlag) {
                        courseCardBean.courseName?.let { courseName ->
                            showLearnLinkDialog(segmentBean.segmentDtos, courseName)
                        }
                    } else {
                        mContext?.let { ToastDialog.getInstance().showSimpleTextToast(mContext, segmentBean.toastMsg) }
                    }
                }
            }

            // On failure the toast shows the exception's message, which is null when no exception
            // was passed.
            override fun onError(exception: ClHttpException?, errorMessage: String?) {
                mContext?.let { LoadingHelper.getInstance().hideLoading(mContext) }
                mContext?.let { ToastDialog.getInstance().showSimpleTextToast(mContext, exception?.message) }
            }
        })
    }

    /**
     * 学以致用 弹窗
     */
    private fun showLearnLinkDialog(itemList: List<CourseLiveSegmentBean>, courseName: String) {
        // Inflated without a parent because the view becomes the dialog's content, not part of the
        // row.
        val dialogView: View = View.inflate(mContext, R.layout.classlearn_learn_link_dialog, null)
        val rl_root: MaxHeightRelativeLayout = dialogView.findViewById(R.id.rl_root)
        val rvMoreItems: MaxHeightRecyclerView = dialogView.findViewById(R.id.rvMoreItems)
        val tvCourseName: TextView = dialogView.findViewById(R.id.courseName)
        val tv_more: TextView = dialogView.findViewById(R.id.tv_more)
        val rl_close: RelativeLayout = dialogView.findViewById(R.id.rlClose)

        //适配最小高度
        val screenHeight: Int = ScreenUtil.getScreenHeight(mContext)
        // Half the screen height as the minimum: a 2000 px screen gives a 1000 px minimum, so a
        // short list still opens a half-screen sheet.
        val minHeight: Int = (screenHeight * 0.5).toInt()
        rl_root.minimumHeight = minHeight

        tv_more.paint.isFakeBoldText = true
        tvCourseName.text = courseName
        // The segment list is shown vertically by ClassLearnSegmentAdapter; the list view caps its
        // own height.
        val adapter = ClassLearnSegmentAdapter(itemList)
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rvMoreItems.layoutManager = layoutManager
        rvMoreItems.adapter = adapter

        //初始化dialog
        val dialog = Dialog(mContext, R.style.BottomDialogStyle)
        // Content is set before show so the window is created with this layout.
        dialog.setContentView(dialogView)
        dialog.show()

        //关闭按钮
        rl_close.setOnClickListener {
            // The close row only dismisses; no result is passed back.
            dialog.dismiss()
        }

        // The window is adjusted after show: it sits at the bottom with no decor padding, full
        // width and wrap-content height.
        val dialogWindow = dialog.window
        dialogWindow?.apply {
            //设置dialog在屏幕底部
            setGravity(Gravity.BOTTOM)
            //设置dialog宽度（定制）
            decorView.setPadding(0, 0, 0, 0)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning attributes back calls Window.setAttributes, which is what makes the
            // changed width and height take effect.
            attributes = attributes
            //护眼模式
            EyeProtection.trySetEyeProtectionColor(rl_root)
        }
    }
}
