/*
 * Renders one course card inside a swipe-to-reveal row and turns taps on it into calls on an
 * OnOpeListener. All three constructors inflate the same layout and wire the same handlers, and
 * those handlers read the bean stored by the latest setCourseData call. Before the first bind,
 * item and join taps send null and the swipe actions send nothing. setCourseData is the main
 * binding path: it maps the bean onto the title, teacher, status, study-room and reminder views,
 * decides which swipe actions exist, enables swiping only when one is visible, and finally hides
 * the divider when no status row shows.
 */
package com.elbevio.classroom.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.view.RxView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.elbevio.business.widget.LabelTextView
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils
import com.elbevio.classroom.R
import com.elbevio.classroom.mvp.room.adapter.ClassRoomCourseTeacherAdapter
import com.elbevio.classroom.mvp.room.model.ClassBean
import kotlinx.android.synthetic.main.classroom_view_course_item.view.*
import java.util.concurrent.TimeUnit

class ClassRoomCourseItemView : SwipeMenuLayout {
    private var opeListener: OnOpeListener? = null

    /**
     * Bean from the last non-null setCourseData call; every click handler reads it at click time,
     * so a rebind changes what later taps report.
     */
    private var loadClassBean: ClassBean? = null

    /**
     * The completion handler passes whether this field equals 1 as isCompleted; setCourseData
     * declares a local with the same name and does not write this field.
     */
    @Deprecated("废弃")
    @JvmField
    var classStatus = 0
    fun getOpeListener(): OnOpeListener? {
        return opeListener
    }

    fun setOpeListener(opeListener: OnOpeListener?) {
        this.opeListener = opeListener
    }

    /**
     * Only onItemClick must be overridden; every other callback defaults to a no-op. onItemClick,
     * onJoinClassClick and onItemUnfinishedTaskClick take a nullable bean, while the swipe-menu
     * callbacks are only reached with a non-null one.
     */
    abstract class OnOpeListener {
        abstract fun onItemClick(classBean: ClassBean?)
        open fun onJoinClassClick(classBean: ClassBean?) {
        }

        open fun onToppingBtnClick(classBean: ClassBean) {
        }

        open fun onCancelToppingBtnClick(classBean: ClassBean) {
        }

        open fun onClickCollectBtn(classBean: ClassBean) {
        }

        open fun onClickFoldBtn(classBean: ClassBean) {
        }


        open fun onMarkCompleteOperation(classBean: ClassBean, isCompleted: Boolean) {}
        open fun onItemUnfinishedTaskClick(classBean: ClassBean?) {
        }

        open fun onItemExpand() {}
    }

    /**
     * All three constructors repeat the same inflate-and-wire sequence, so a change to one handler
     * must be made in all three to keep views built from code and from XML consistent.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.classroom_view_course_item, this, true)
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so a quick double tap opens the item once.
        RxView.clicks(mainContainer).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            opeListener?.onItemClick(loadClassBean)
        }

        findViewById<View>(R.id.bgClassTimeRemindClickView).onNoDoubleClick {
            opeListener?.onJoinClassClick(loadClassBean)
        }
        // Each swipe-menu action calls quickClose before forwarding, and skips the listener when
        // no bean is bound yet.
        toppingContainer.setOnClickListener {
            quickClose()
            loadClassBean?.let {
                opeListener?.onToppingBtnClick(it)
            }
        }
        cancelToppingContainer.setOnClickListener {
            quickClose()
            loadClassBean?.let {
                opeListener?.onCancelToppingBtnClick(it)
            }
        }

        // isCompleted comes from the classStatus field, not from the bound bean's learnedFlag or
        // classStatus.
        llHasComplete.onNoDoubleClick {
            quickClose()
            loadClassBean?.let { mLoadClassBean ->
                opeListener?.onMarkCompleteOperation(
                    mLoadClassBean,
                    classStatus == 1
                )
            }
        }
        llCollect.onNoDoubleClick {
            quickClose()
            loadClassBean?.let { mLoadClassBean ->
                opeListener?.onClickCollectBtn(mLoadClassBean)
            }
        }
        llFoldCourse.onNoDoubleClick {
            quickClose()
            loadClassBean?.let { mLoadClassBean ->
                opeListener?.onClickFoldBtn(mLoadClassBean)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.classroom_view_course_item, this, true)
        RxView.clicks(mainContainer).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            opeListener?.onItemClick(loadClassBean)
        }

        findViewById<View>(R.id.bgClassTimeRemindClickView).onNoDoubleClick {
            opeListener?.onJoinClassClick(loadClassBean)
        }
        toppingContainer.setOnClickListener {
            quickClose()
            loadClassBean?.let {
                opeListener?.onToppingBtnClick(it)
            }
        }
        cancelToppingContainer.setOnClickListener {
            quickClose()
            loadClassBean?.let {
                opeListener?.onCancelToppingBtnClick(it)
            }
        }

        llHasComplete.onNoDoubleClick {
            quickClose()
            loadClassBean?.let { mLoadClassBean ->
                opeListener?.onMarkCompleteOperation(
                    mLoadClassBean,
                    classStatus == 1
                )
            }
        }
        llCollect.onNoDoubleClick {
            quickClose()
            loadClassBean?.let { mLoadClassBean ->
                opeListener?.onClickCollectBtn(mLoadClassBean)
            }
        }
        llFoldCourse.onNoDoubleClick {
            quickClose()
            loadClassBean?.let { mLoadClassBean ->
                opeListener?.onClickFoldBtn(mLoadClassBean)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.classroom_view_course_item, this, true)
        RxView.clicks(mainContainer).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            opeListener?.onItemClick(loadClassBean)
        }

        findViewById<View>(R.id.bgClassTimeRemindClickView).onNoDoubleClick {
            opeListener?.onJoinClassClick(loadClassBean)
        }
        toppingContainer.setOnClickListener {
            quickClose()
            loadClassBean?.let {
                opeListener?.onToppingBtnClick(it)
            }
        }
        cancelToppingContainer.setOnClickListener {
            quickClose()
            loadClassBean?.let {
                opeListener?.onCancelToppingBtnClick(it)
            }
        }

        llHasComplete.onNoDoubleClick {
            quickClose()
            loadClassBean?.let { mLoadClassBean ->
                opeListener?.onMarkCompleteOperation(
                    mLoadClassBean,
                    classStatus == 1
                )
            }
        }
        llCollect.onNoDoubleClick {
            quickClose()
            loadClassBean?.let { mLoadClassBean ->
                opeListener?.onClickCollectBtn(mLoadClassBean)
            }
        }
        llFoldCourse.onNoDoubleClick {
            quickClose()
            loadClassBean?.let { mLoadClassBean ->
                opeListener?.onClickFoldBtn(mLoadClassBean)
            }
        }
    }

    /**
     * Rebinds every part of the card from classBean, so each view's visibility is set on every
     * path to avoid stale state from a recycled row. showToppingMarIfEnable gates the top mark
     * together with topFlag, and isHiddenTopBtn suppresses both topping actions for status 7.
     */
    fun setCourseData(
        classBean: ClassBean?,
        showToppingMarIfEnable: Boolean,
        isHiddenTopBtn: Boolean
    ) {
        // A null bean returns at once, leaving the previous binding, and loadClassBean, in place.
        classBean ?: return
        loadClassBean = classBean
        // The accompany badge needs all three fields; if any is missing, text, icon and background
        // are all hidden together.
        if (classBean.classStatusName.isNullOrEmpty().not()
            && classBean.accompanyStatus != null
            && classBean.accompanyReminder != null
        ) {
            accompanyStatus.text = classBean.accompanyReminder
            when (classBean.accompanyStatus) {
                1 -> {
                    icAccompanying.setImageResource(R.drawable.classroom_icon_accompany_task)
                    bgAccompany.setBackgroundResource(R.drawable.classroom_shape_solid_e8f4fe_corners_4)
                }
                2 -> {
                    // Status 2 starts a looping animation that reverses on each pass, and only
                    // when one is not already running. Rebinding the same row with status 2
                    // therefore keeps the animation going instead of restarting it. Values other
                    // than 1 and 2 keep the icon and background from the previous bind.
                    val isPlaying = icAccompanying.isAnimating
                    if (!isPlaying) {
                        icAccompanying.setAnimation("lottie/accompany_study/accompany_studying.json")
                        icAccompanying.repeatCount = ValueAnimator.INFINITE
                        icAccompanying.repeatMode = ValueAnimator.REVERSE
                        icAccompanying.playAnimation()
                    }
                    bgAccompany.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            accompanyStatus.visibility = View.VISIBLE
            icAccompanying.visibility = View.VISIBLE
            bgAccompany.visibility = View.VISIBLE
        } else {
            accompanyStatus.visibility = View.GONE
            icAccompanying.visibility = View.GONE
            bgAccompany.visibility = View.GONE
        }
        // The title passes through BracketsStringUtils.convert as a SpannableString; a null name
        // clears the text so a recycled row does not show the old title.
        classBean.className?.let {
            val str = SpannableString(it)
            courseLabel.text = BracketsStringUtils.convert(context, str)
        } ?: run {
            courseLabel.text = ""
        }
        classBean.subjectName?.let {
            courseLabel?.setLabels(it)
        }
        val classTimeName = classBean.classTimeName
        if (TextUtils.isEmpty(classTimeName)) {
            tvTime?.visibility = View.GONE
        } else {
            tvTime?.text = classTimeName
            tvTime?.visibility = View.VISIBLE
        }
        val classCountAndScheduleTimesText = classBean.classCountAndScheduleTimesText
        val noFinishRemind = classBean.noFinishRemind
        val noFinishShow = classBean.noFinishShow
        //没有请假标签，没有未完成角标，没有练习任务，则完全隐藏
        //没有请假标签，没有未完成角标，有练习任务练习任务，优先展示练习内容
        //没有请假标签，有未完成角标，有练习任务，优先展示未完成角标内容，跳转到待提交页面
        //有请假标签，没有未完成角标，没有练习任务，展示请假标签，不可点击
        //有请假标签，没有未完成角标，有练习任务，优先展示请假标签，不可点击
        //有请假标签，有未完成角标，有练习任务，优先展示未完成角标内容，跳转到待提交页面
        val studyRoomInfo = classBean.studyRoomInfo
        val studyRoomTxt = studyRoomInfo?.studyRoomPassedAndTotalCount
        //是否需要展示data的view
        val needShowTvData =
            !TextUtils.isEmpty(classCountAndScheduleTimesText) ||
                    (!TextUtils.isEmpty(noFinishRemind) && noFinishShow
                            && !(classBean.studyRoomInfo != null
                            && !TextUtils.isEmpty(studyRoomTxt)))
        // tvDate shows when there is count text, or when an unfinished reminder should show and no
        // study room is there to carry it. Example: empty count text, noFinishRemind "x",
        // noFinishShow true, and studyRoomInfo with non-empty passed count gives false, so tvDate
        // is hidden.
        tvDate?.visibility = if (needShowTvData) View.VISIBLE else View.GONE
        // This block also decides where the unfinished-task reminder is shown, by writing it into
        // or clearing it from studyRoomInfo. It must run before the study room view is bound
        // further down, because that view reads these fields.
        if (!TextUtils.isEmpty(classCountAndScheduleTimesText)
            || (
                    !TextUtils.isEmpty(noFinishRemind) && noFinishShow)
        ) {
            tvDate.text = if (!TextUtils.isEmpty(classCountAndScheduleTimesText)) {
                "$classCountAndScheduleTimesText "
            } else {
                ""
            }
            if (!TextUtils.isEmpty(noFinishRemind) && noFinishShow) {
                // 1）没有请假标签&&无练习任务，展示未完成tag（课后任务标签），有链接则跳转到当前页面的待提交模块，没有链接为灰色 2）有请假/练习任务，均优先展示课后任务，有跳转到当前页面的待提交模块
                if (needShowTvData) {
                    // tvDate carries the reminder here, so the study room copy is cleared to avoid
                    // showing it twice. Example: non-empty count text with a study room present
                    // still lands here, because the count text alone makes needShowTvData true.
                    tvDate?.setLabels(noFinishRemind)
                    classBean.studyRoomInfo?.noFinishJumpUrl = ""
                    classBean.studyRoomInfo?.noFinishRemind = ""
                } else {
                    //有练习任务的优先展示练习任务
                    tvDate?.setLabels("")
                    // tvDate is hidden in this case, so the reminder and its jump URL move into
                    // the study room item instead.
                    classBean.studyRoomInfo?.noFinishJumpUrl = classBean.noFinishJumpUrl
                    classBean.studyRoomInfo?.noFinishRemind = classBean.noFinishRemind
                }
            } else {
                tvDate?.setLabels("")
                classBean.studyRoomInfo?.noFinishJumpUrl = ""
                classBean.studyRoomInfo?.noFinishRemind = ""
            }
        } else {
            tvDate.text = ""
            tvDate?.setLabels("")
            classBean.studyRoomInfo?.noFinishJumpUrl = ""
            classBean.studyRoomInfo?.noFinishRemind = ""
        }
        // The listener is replaced on each bind and captures this call's bean rather than reading
        // loadClassBean. It is attached even when tvDate is hidden.
        tvDate?.onNoDoubleClick {
            opeListener?.onItemUnfinishedTaskClick(classBean)
        }
        val teacherList = classBean.teacherList
        // A new layout manager and adapter are built on every bind; a null list becomes an empty
        // one, so the adapter never receives null.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvClassTeacher?.layoutManager = linearLayoutManager
        rvClassTeacher?.adapter =
            ClassRoomCourseTeacherAdapter(if (teacherList == null) ArrayList() else teacherList)
        // Freezing the layout stops the horizontal teacher list from taking scroll or layout
        // updates, so touches fall through to the card.
        rvClassTeacher?.isLayoutFrozen = true
        rvClassTeacher?.visibility =
            if (teacherList == null || teacherList.size <= 0) View.GONE else View.VISIBLE
        // The top mark needs both the caller's flag and topFlag 1; any other topFlag hides it.
        tvToppingMark.visibility = if (showToppingMarIfEnable && classBean.topFlag == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // learnedFlag 1 and 2 show the completion action with different icon and text, and any
        // other value hides it. Status branches below may hide it again.
        val hasComplete = classBean.learnedFlag
        when (hasComplete) {
            1 -> {
                llHasComplete.visible()
                this.hasStudyIcon.setImageResource(R.mipmap.classroom_course_item_complete)
                hasStudyTag.text =
                    resources.getText(R.string.classroom_mark_complete)
            }
            2 -> {
                llHasComplete.visible()

                hasStudyIcon.setImageResource(R.mipmap.classroom_course_item_complete_cannel)
                hasStudyTag.text = resources.getText(R.string.classroom_mark_not_complete)
            }
            else -> {
                llHasComplete.gone()
            }
        }
        // Same pattern as learnedFlag: 1 and 2 choose icon and text, anything else hides the fold
        // action.
        val foldStatus = classBean.foldStatus
        when (foldStatus) {
            1 -> {
                llFoldCourse.visible()
                foldCourseIcon.setImageResource(R.mipmap.classroom_course_item_fold_btn_fold)
                foldCourseTag.text = resources.getText(R.string.classroom_fold)
            }
            2 -> {
                llFoldCourse.visible()
                foldCourseIcon.setImageResource(R.mipmap.classroom_course_item_fold_btn_cancel_fold)
                foldCourseTag.text = resources.getText(R.string.classroom_cancel_fold)
            }
            else -> {
                llFoldCourse.gone()
            }
        }
        // collectFlag 1 offers the cancel action and 2 offers collect; any other value hides the
        // collect button.
        val collectFlag = classBean.collectFlag
        when (collectFlag) {
            1 -> {
                imgCollect.setImageResource(R.mipmap.classroom_course_item_cancel_collect)
                tvCollect.text = resources.getText(R.string.classroom_cancel_collect)
                llCollect.visibility = View.VISIBLE
            }
            2 -> {
                imgCollect.setImageResource(R.mipmap.classroom_course_item_collect)
                tvCollect.text = resources.getText(R.string.classroom_collect)
                llCollect.visibility = View.VISIBLE
            }
            else -> {
                llCollect.gone()
            }
        }

        // This local shadows the classStatus field; it decides which topping actions and end
        // marker show, and runs after the flag blocks so it can override their visibility.
        val classStatus = classBean.classStatus
        when (classStatus) {
            6 -> {
                ivClassEnd.gone()
                llHasComplete.gone()
                cancelToppingContainer.gone()
                toppingContainer.gone()
                // This false is provisional: the setSwipeEnable call after the when recomputes it
                // from button visibility. With status 6 and collectFlag 1, llCollect stays
                // visible, so the row can still swipe.
                setSwipeEnable(false)
            }
            // Status 7 keeps ivClassEnd hidden and shows at most one of topping and
            // cancel-topping, chosen by topFlag, unless the caller hides both.
            7 -> {
                ivClassEnd.gone()
                if (isHiddenTopBtn) {
                    toppingContainer.gone()
                    cancelToppingContainer.gone()
                } else if (classBean.topFlag == 1) {
                    //在置顶中的课，只显示取消置顶操作
                    toppingContainer.gone()
                    cancelToppingContainer.visible()
                } else {
                    cancelToppingContainer.gone()
                    //非置顶的课，只显示置顶操作
                    toppingContainer.visible()
                }
            }
            // Status 1 shows the end marker and removes both topping actions, but leaves the
            // completion and collect actions as the flags set them.
            1 -> {
                toppingContainer.gone()
                cancelToppingContainer.gone()
                ivClassEnd.visible()
            }
            else -> {
                ivClassEnd.gone()
                llHasComplete.gone()
                cancelToppingContainer.gone()
                toppingContainer.gone()
                setSwipeEnable(false)
            }
        }
        //有置顶/取消置顶/完成课/收藏的,可滑动
        setSwipeEnable(
            toppingContainer.isVisible
                    || cancelToppingContainer.isVisible
                    || llHasComplete.isVisible
                    || llCollect.isVisible
        )
        // The status row is cleared first, so each bind adds at most one child. An empty card list
        // adds none, which counts toward hiding the divider below.
        layoutStatus?.removeAllViews()
        // A failure wins over card data: error text with a fail icon. A null card list means still
        // loading, shown as text without an icon.
        if (classBean.isFailed) {
            val content = resources.getString(R.string.classroom_task_error)
            loadTextStatusLayout(content, R.mipmap.classroom_course_task_fail)
        } else {
            val cardList = classBean.cardList
            when (cardList?.size) {
                null -> {
                    val content = resources.getString(R.string.classroom_task_loading)
                    loadTextStatusLayout(content, null)
                }
                in 1..Int.MAX_VALUE -> {
                    // Each card becomes "name xN", separated by two spaces; cards A with 2 and B
                    // with 1 give "A x2  B x1".
                    val stringBuilder = StringBuilder()
                    classBean.cardList?.forEach {
                        if (stringBuilder.isNotEmpty()) {
                            stringBuilder.append("  ")
                        }
                        stringBuilder.append(it.cardName)
                        stringBuilder.append(" x")
                        stringBuilder.append(it.cardNumber)
                    }

                    // With attachToRoot true, inflate returns layoutStatus itself, so findViewById
                    // searches the freshly cleared row and finds only this task text.
                    val taskView = LayoutInflater.from(context)
                        .inflate(
                            R.layout.classroom_view_course_status_task,
                            layoutStatus,
                            true
                        )
                    val taskTextView = taskView.findViewById<TextView>(R.id.tvTaskInfo)!!
                    taskTextView.text = stringBuilder.toString()
                }
                else -> {
                    //以上都不是不展示练习卡信息
                }

            }
        }
        // studyRoomInfo was captured before the reminder block, so setData receives the noFinish
        // fields written or cleared above.
        if (studyRoomInfo != null) {
            findViewById<StudyRoomItemView>(R.id.study_room_view).visibility = View.VISIBLE
            findViewById<StudyRoomItemView>(R.id.study_room_view).setData(
                context, studyRoomInfo,
                StudyRoomItemView.StudyRoomTypeEnum.LEARN_TAB
            )
        } else {
            findViewById<StudyRoomItemView>(R.id.study_room_view).visibility = View.GONE
        }
        // The labels view is hidden for a null or empty list; otherwise every label is spread into
        // setLabels before it is shown.
        if (classBean?.mustSeeLabels.isNullOrEmpty()) {
            findViewById<LabelTextView>(R.id.classSourceList).gone()
        } else {
            classBean?.mustSeeLabels?.let {
                findViewById<LabelTextView>(R.id.classSourceList).setLabels(*it.toTypedArray())
            }
            findViewById<LabelTextView>(R.id.classSourceList).visible()
        }
        // classTimeRemind is non-null only when a reminder exists; inside also, the reminder box,
        // its click area and text are always shown, and parentMeeting only when meetingLabel has
        // content.
        val classTimeRemind = classBean.classTimeRemind?.also {
            if (it.meetingLabel != null && it.meetingLabel!!.isNotEmpty()) {
                findViewById<TextView>(R.id.parentMeeting)?.text = it.meetingLabel
                findViewById<TextView>(R.id.parentMeeting).visible()
            } else {
                findViewById<TextView>(R.id.parentMeeting).gone()
            }
            findViewById<TextView>(R.id.classTimeRemind).visible()
            findViewById<RelativeLayout>(R.id.bgClassTimeRemind).visible()
            findViewById<View>(R.id.bgClassTimeRemindClickView).visible()
            findViewById<TextView>(R.id.classTimeRemind)?.text = it.displayText

            // The live animation is started inside post, so the drawable is set and started from
            // the message queue after this bind, with a new drawable on each ongoing bind. It is
            // cast to AnimationDrawable, so that resource must be a frame animation.
            if (it.classRemindStatus == "ongoing") {
                findViewById<ImageView>(R.id.ivLiveAnim).visible()
                findViewById<ImageView>(R.id.ivLiveAnim).post {
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.classroom_live_orange_anim, null
                    )
                        ?.let {
                            findViewById<ImageView>(R.id.ivLiveAnim).setImageDrawable(it)
                            (it as AnimationDrawable).start()
                        }
                }
            } else {
                // Leaving "ongoing" stops any running frame animation before hiding the image, so
                // a recycled row does not keep animating off screen.
                findViewById<ImageView>(R.id.ivLiveAnim).drawable?.let {
                    if (it is AnimationDrawable) {
                        it.stop()
                    }
                }
                findViewById<ImageView>(R.id.ivLiveAnim).gone()
            }
            when (it.classRemindStatus) {
                //已完成后续有提醒
                "completed_and_future_reminder" -> {
                    // Each reminder status sets the arrow, text color and box background together,
                    // so every branch must set all three to override the previous bind.
                    findViewById<ImageView>(R.id.classTimeRemindArrow).gone()
                    findViewById<TextView>(R.id.classTimeRemind)
                        .setTextColor(Color.parseColor("#969CA3"))
                    findViewById<RelativeLayout>(R.id.bgClassTimeRemind)
                        .setBackgroundResource(R.drawable.classroom_shape_solid_f5f6f7_corners_4)
                }
                //即将上课，课程进行中
                "ongoing", "starting_soon" -> {
                    // For ongoing and starting_soon, the arrow shows only when videoStateNew is
                    // present.
                    if (classBean.classTimeRemind?.videoStateNew != null) {
                        findViewById<ImageView>(R.id.classTimeRemindArrow).visible()
                    } else {
                        findViewById<ImageView>(R.id.classTimeRemindArrow).gone()
                    }
                    findViewById<TextView>(R.id.classTimeRemind)
                        .setTextColor(Color.parseColor("#FF4B4B"))
                    findViewById<RelativeLayout>(R.id.bgClassTimeRemind)
                        .setBackgroundResource(R.drawable.classroom_shape_solid_ffebeb_corners_4)
                }
                //今天有课
                "session_today" -> {
                    findViewById<ImageView>(R.id.classTimeRemindArrow).gone()
                    findViewById<TextView>(R.id.classTimeRemind)
                        .setTextColor(Color.parseColor("#FF8014"))
                    findViewById<RelativeLayout>(R.id.bgClassTimeRemind)
                        .setBackgroundResource(R.drawable.classroom_shape_solid_21ff960d_corners_4)
                }
                else -> {
                    findViewById<ImageView>(R.id.classTimeRemindArrow).gone()
                    findViewById<TextView>(R.id.classTimeRemind)
                        .setTextColor(Color.parseColor("#FF8014"))
                    findViewById<RelativeLayout>(R.id.bgClassTimeRemind)
                        .setBackgroundResource(R.drawable.classroom_shape_solid_21ff960d_corners_4)
                }
            }
        }
        //没有课程提醒
        if (classTimeRemind == null) {
            // Without a reminder, the meeting label, box and click area are hidden, so the join
            // tap can no longer be triggered.
            findViewById<TextView>(R.id.parentMeeting).gone()
            findViewById<RelativeLayout>(R.id.bgClassTimeRemind).gone()
            findViewById<View>(R.id.bgClassTimeRemindClickView).gone()
        }

        //练习卡状态、课程提醒、陪伴状态均不展示时隐藏分割线
        if (findViewById<LinearLayout>(R.id.layoutStatus).childCount == 0
            && findViewById<RelativeLayout>(R.id.bgClassTimeRemind).isGone
            && findViewById<TextView>(R.id.accompanyStatus).isGone
        ) {
            // This check runs last because it reads visibility set above. The divider and its
            // spacing hide only when the status row has no child and both the reminder box and
            // accompany text are gone.
            findViewById<Space>(R.id.space_bellow_line).gone()
            findViewById<View>(R.id.vSplitLine).gone()
        } else {
            findViewById<Space>(R.id.space_bellow_line).visible()
            findViewById<View>(R.id.vSplitLine).visible()
        }
    }

    /**
     * Adds one text row, with an optional icon, to layoutStatus; callers must clear layoutStatus
     * first, since the lookups below search the whole row.
     */
    private fun loadTextStatusLayout(content: String, iconResId: Int?) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.classroom_view_course_status_load, layoutStatus, true)
        val loadIconView = view.findViewById<ImageView>(R.id.ivLoadStatus)!!
        val loadTextView = view.findViewById<TextView>(R.id.tvLoadStatus)!!
        // A null iconResId hides the icon instead of leaving the one from an earlier inflate or
        // resource.
        loadIconView.visibility = if (iconResId == null) View.GONE else View.VISIBLE
        if (iconResId != null) {
            loadIconView.setImageResource(iconResId)
        }
        loadTextView.text = content
    }

    /**
     * Hides both topping actions without recomputing swipe enablement, which setCourseData decided
     * from the earlier visibility.
     */
    fun hideToppingView() {
        toppingContainer.gone()
        cancelToppingContainer.gone()
    }

    /**
     * Lets the listener react after the swipe menu finishes its expand step, for example to close
     * other open rows.
     */
    override fun smoothExpand() {
        super.smoothExpand()
        opeListener?.onItemExpand()
    }
}
