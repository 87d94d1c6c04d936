/*
 * Binds one course card row from a ClassLearnFirstLevelBean onto the views of a BaseViewHolder,
 * doing all of its work in the constructor's init block. It reads item.courseCard to style the
 * date label, set the nested task list's padding, show the meeting label and build the course
 * name. It then shows either an expanded task list backed by ClassLearnCourseCategoryAdapter or a
 * collapsed summary of up to three unfinished tasks. Clicks on the card or the name open a report
 * for lessonType 6; otherwise they pass identifiers to CourseCardClickCallBack and log the click.
 * Nothing is bound when item or its courseCard is null.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.utils.DisplayUtil
import com.elbevio.cloudlearning.bcmpt.views.labeltext.LabelTextView
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnCourseCategoryAdapter
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnFirstLevelBean
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.model.CourseCardClickCallBack
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.EnterpriseWechatClickCallback
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback

/**
 * Constructing an instance is the bind step, since no methods follow. The index argument is
 * captured by the click listeners and passed back through the card click callback.
 */
class CourseCardViewHolder(
    mContext: Context?, helper: BaseViewHolder, item: ClassLearnFirstLevelBean?,
    callBack: CourseCardClickCallBack,
    setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
    enterpriseWechatClickCallback: EnterpriseWechatClickCallback, index: Int
) {

    /**
     * Always assigned in init, before the null check on item, so it is set even when nothing else
     * is bound.
     */
    private lateinit var courseDetailRecyclerView: RecyclerView
    /**
     * Assigned only in the expanded branch, where a new adapter is built on every bind.
     */
    private lateinit var courseCategoryAdapter: ClassLearnCourseCategoryAdapter
    private var courseCardClickCallBack: CourseCardClickCallBack? = null

    init {

        // Looked up first because all three padding branches and both expanded states below change
        // this list.
        courseDetailRecyclerView = helper.getView(R.id.rvTaskItems)
        courseCardClickCallBack =  callBack
        if (item != null) {
            // it is the non-null courseCard; the body still reads item.courseCard each time, so
            // those reads go through the bean.
            item.courseCard?.let {
                val rlCourseTime = helper.getView<RelativeLayout>(R.id.rlCourseTime)
                val tvTimeLabel = helper.getView<TextView>(R.id.tvTimeLabel)
                val ivTimeLabel = helper.getView<ImageView>(R.id.ivTimeLabel)

                // A check value of 1 colours the date red; any other value, including null, uses
                // grey.
                if (item.courseCard?.check == 1) {
                    tvTimeLabel.setTextColor(BcmptInitor.context.getResources().getColor(R.color.classlearn_color_FF4B4B))
                } else {
                    tvTimeLabel.setTextColor(Color.parseColor("#969CA3"))
                }
                helper.setText(R.id.tvTimeLabel,item.courseCard?.cDate)

                // TextUtils.isEmpty treats null as empty, so a missing date hides the whole time
                // row.
                if (TextUtils.isEmpty(item.courseCard?.cDate)) {
                    rlCourseTime.visibility = View.GONE
                } else {
                    rlCourseTime.visibility = View.VISIBLE
                }

                // Left and right padding are kept. lessonType 0 sets a 16dp bottom and keeps the
                // top. A single harvest-type category gets zero top and bottom. Any other case
                // gets a 16dp top and a zero bottom.
                if (item.courseCard?.lessonType == 0) {
                    courseDetailRecyclerView.setPadding(
                        courseDetailRecyclerView.paddingLeft,
                        courseDetailRecyclerView.paddingTop,
                        courseDetailRecyclerView.paddingRight,
                        DisplayUtil.dipToPx(mContext, 16f)
                    )
                } else {
                    if (item.courseCard?.taskCategories?.size == 1 && item.courseCard?.taskCategories?.get(0)?.type == ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST) {
                        courseDetailRecyclerView.setPadding(
                            courseDetailRecyclerView.paddingLeft,
                            0,
                            courseDetailRecyclerView.paddingRight,
                            0
                        )
                    } else {
                        courseDetailRecyclerView.setPadding(
                            courseDetailRecyclerView.paddingLeft,
                            DisplayUtil.dipToPx(mContext, 16f),
                            courseDetailRecyclerView.paddingRight,
                            0
                        )
                    }
                }

                val tvParentMeeting = helper.getView<TextView>(R.id.parentMeeting)
                // The label shows only when meetingLabel is non-null and non-empty. A
                // curriculumStatus of 0 gets the red filled style; any other status gets the grey
                // outlined style.
                if (item.courseCard?.meetingLabel?.isNotEmpty() == true) {
                    tvParentMeeting.text = item.courseCard?.meetingLabel
                    if (item.courseCard!!.curriculumStatus == 0) {
                        tvParentMeeting.setBackgroundResource(R.drawable.classlearn_bg_radius_4_ffebeb)
                        tvParentMeeting.setTextColor(Color.parseColor("#FF4B4B"))

                    } else {
                        tvParentMeeting.setBackgroundResource(R.drawable.classlearn_bg_radius_4_strock_dcdee0)
                        tvParentMeeting.setTextColor(Color.parseColor("#969CA3"))
                    }
                    tvParentMeeting.visibility = View.VISIBLE
                } else {
                    tvParentMeeting.visibility = View.GONE
                }

                //课程名称
                val tvCourseName = helper.getView<LabelTextView>(R.id.tvCourseName)
                // With lessonType 0 only cName is used. Otherwise a non-empty curriculumName is
                // joined with two spaces, e.g. "Math" and "Unit 3" give "Math  Unit 3". Calling
                // toString on a null cName yields the text "null".
                var courseName: String?
                if (item.courseCard?.lessonType == 0) {
                    courseName = item.courseCard?.cName.toString()
                } else {
                    courseName = if (TextUtils.isEmpty(item.courseCard?.curriculumName)) {
                        item.courseCard?.cName.toString()
                    } else {
                        "${item.courseCard?.cName}  ${item.courseCard?.curriculumName}"
                    }
                }
                // An isChangeCourse of 1 adds one label, and a null changeCourseLable becomes an
                // empty label. Any other value clears the labels, so a label from an earlier bind
                // of this recycled view does not remain.
                if (item.courseCard?.isChangeCourse == 1) {
                    val tip = item.courseCard?.changeCourseLable ?: ""
                    tvCourseName.setLabels(*arrayOf(tip))
                    tvCourseName.setText(courseName)
                } else {
                    tvCourseName.setLabels(*emptyArray<String>())
                    tvCourseName.setText(courseName)
                }

                // Stores whatever text the view reports after the labels and name are set, so the
                // bean carries the displayed name.
                item.courseCard?.courseName = tvCourseName.text.toString()

                val rlTaskBriefInfo = helper.getView<RelativeLayout>(R.id.rlTaskBriefInfo)
                val tvTaskBriefInfo = helper.getView<TextView>(R.id.tvTaskBriefInfo)
                val viewBriefDivider = helper.getView<View>(R.id.viewBriefDivider)
                val ivMainDivider = helper.getView<View>(R.id.ivMainDivider)
                val ivExtendIcon = helper.getView<ImageView>(R.id.ivExtendIcon)

                // An expanded value of 1 shows the full task list and the close icon and hides the
                // brief summary row. Any other value takes the collapsed path.
                if (item.courseCard?.expanded == 1) {
                    rlTaskBriefInfo.visibility = View.GONE
                    viewBriefDivider.visibility = View.GONE
                    ivMainDivider.visibility = View.VISIBLE
                    courseDetailRecyclerView.visibility = View.VISIBLE
                    ivExtendIcon.setImageResource(R.drawable.classlearn_class_course_close_icon)
                    if (item.courseCard != null) {
                        courseCategoryAdapter = ClassLearnCourseCategoryAdapter(
                            it.taskCategories,
                            setNeedRefreshedCourseCardCallback, enterpriseWechatClickCallback, it
                        )
                        // Each bind installs a fresh vertical LinearLayoutManager along with the
                        // new adapter.
                        courseDetailRecyclerView.layoutManager =
                            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                        courseDetailRecyclerView.adapter = courseCategoryAdapter
                    }
                } else {
                    // Collapsed state: the list and main divider are hidden. Which of the summary
                    // row or the brief divider shows depends on the unfinished tasks.
                    courseDetailRecyclerView.visibility = View.GONE
                    ivMainDivider.visibility = View.GONE
                    ivExtendIcon.setImageResource(R.drawable.classlearn_class_course_extend_icon)
                    val unFinishInfos = item.courseCard?.unFinishInfos
                    // Each entry appends name, "x", num and two spaces. For example, tasks A (num
                    // 2) and B (num 1) build "Ax2  Bx1  ", and the trailing two spaces are cut to
                    // give "Ax2  Bx1".
                    if (unFinishInfos != null && unFinishInfos.size > 0) {
                        rlTaskBriefInfo.visibility = View.VISIBLE
                        viewBriefDivider.visibility = View.GONE
                        var briefInfo = ""
                        // At most the first three unfinished tasks are listed
                        val size =
                            if (unFinishInfos.size <= 3) unFinishInfos.size else 3
                        var i = 0
                        while (i < size) {
                            briefInfo += unFinishInfos[i].name + "x" + unFinishInfos[i].num + "  "
                            i++
                        }
                        // When at least one task exists, each pass adds at least "x" and two
                        // spaces, so the string is longer than two characters before trimming.
                        if (briefInfo != "") {
                            tvTaskBriefInfo.text = briefInfo.subSequence(0, briefInfo.length - 2)
                        }
                    } else {
                        // With no unfinished tasks, the brief divider replaces the summary row.
                        // The old summary text is left in place but not shown.
                        rlTaskBriefInfo.visibility = View.GONE
                        viewBriefDivider.visibility = View.VISIBLE
                        ivMainDivider.visibility = View.GONE
                    }
                }

                // This runs after both expanded branches, so lessonType 6 always ends with the
                // arrow icon, whatever the expanded state.
                if (item.courseCard?.lessonType == 6){
                    ivExtendIcon.setImageResource(R.drawable.classlearn_course_arrow_normal)
                }

                // Fetched once per bind and captured by both click listeners below.
                val jumpUtils = ClasslearnConfig.getInstance().getJumpUtils()


                val rlCourseCard = helper.getView<RelativeLayout>(R.id.rlCourseCard)
                // The listener reads item.courseCard at click time, not bind time. lessonType 6
                // opens the report with cName and reportUrl, using mContext cast to BaseActivity.
                // Other types send string forms of the ids, where null values become "null", along
                // with the fixed values 2 and true and the row index.
                rlCourseCard.setOnClickListener { v ->
                    if (item.courseCard?.lessonType == 6) {
                        jumpUtils.jumpToReport(mContext as BaseActivity,item.courseCard?.cName,item.courseCard?.reportUrl)
                    } else {
                        courseCardClickCallBack?.onCourseCardClick(
                            ClUserInfo.getInstance().studentId,
                            item.courseCard?.curriculumId.toString(),
                            item.courseCard?.curriculumNo.toString(),
                            item.courseCard?.registId.toString(),
                            2,
                            ClUserInfo.getInstance().uid,
                            item.courseCard?.classId.toString(),
                            item.courseCard?.registClassId.toString(),
                            item.courseCard?.lessonType.toString(),
                            true,
                            index
                        )
                        // Logged only on the callback path, after the callback returns, keyed by
                        // curriculumId.
                        DataReportUtil.reportCourseCardClick(
                            item.courseCard?.curriculumId
                        )
                    }
                }

                // Repeats the card's click handling, so tapping the name behaves the same as
                // tapping the card.
                helper.getView<TextView>(R.id.tvCourseName).setOnClickListener { v ->
                    if (item.courseCard?.lessonType == 6) {
                        jumpUtils.jumpToReport(mContext as BaseActivity, item.courseCard?.cName, item.courseCard?.reportUrl)
                    } else {
                        courseCardClickCallBack?.onCourseCardClick(
                            ClUserInfo.getInstance().studentId,
                            item.courseCard?.curriculumId.toString(),
                            item.courseCard?.curriculumNo.toString(),
                            item.courseCard?.registId.toString(),
                            2,
                            ClUserInfo.getInstance().uid,
                            item.courseCard?.classId.toString(),
                            item.courseCard?.registClassId.toString(),
                            item.courseCard?.lessonType.toString(),
                            true,
                            index
                        )
                        DataReportUtil.reportCourseCardClick(
                            item.courseCard?.curriculumId
                        )
                    }
                }
            }
        }
    }

}
