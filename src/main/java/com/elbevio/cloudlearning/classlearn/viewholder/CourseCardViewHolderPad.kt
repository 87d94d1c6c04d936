/*
 * Binds one first-level course-card row of a list when constructed: the init block reads the
 * item's courseCard and fills the holder's views with the date, the title with an optional change
 * label, the date colour, the expanded or collapsed styling and a short summary of unfinished
 * tasks. It then gives the card container and the title view the same click handler. For
 * lessonType 6 that handler opens a report page. Otherwise it passes the card's identifiers to the
 * CourseCardClickCallBack and records a click event. Binding also writes the shown title back into
 * courseCard.courseName, so the bean changes as a side effect.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.views.labeltext.LabelTextView
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnFirstLevelBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.model.CourseCardClickCallBack
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback

/**
 * 课程卡片
 */
class CourseCardViewHolderPad(mContext: Context?,
                              helper: BaseViewHolder, item: ClassLearnFirstLevelBean?,
                              callBack: CourseCardClickCallBack,
                              setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
                              index: Int) {
    /**
     * Captured by both click listeners below, which check it for null at click time before calling
     * it.
     */
    private var courseCardClickCallBack: CourseCardClickCallBack? = callBack

    init {
        // When the item or its courseCard is null nothing is bound, so a recycled row keeps
        // whatever an earlier binding left in its views.
        if (item != null && item.courseCard != null) {
            //课程时间
            helper.setText(R.id.tvTimeLabel, item.courseCard?.cDate)
            //课程名称
            var tvCourseName = helper.getView<LabelTextView>(R.id.tvCourseName)
            // lessonType 0 shows cName alone. Other types append curriculumName after two spaces
            // when it is non-empty, e.g. "Lesson 3" and "Fractions" give "Lesson 3  Fractions". A
            // null cName becomes the text "null" through toString or concatenation.
            val courseName = if (item.courseCard?.lessonType == 0) {
                item.courseCard?.cName.toString()
            } else {
                if (TextUtils.isEmpty(item.courseCard?.curriculumName)) {
                    item.courseCard?.cName.toString()
                } else {
                    item.courseCard?.cName + "  " + item.courseCard?.curriculumName
                }
            }
            // Only isChangeCourse 1 adds changeCourseLable, or an empty string if it is null, as a
            // label. Every other value clears labels with an empty vararg so a recycled row does
            // not keep an old one.
            if (item.courseCard?.isChangeCourse == 1) {
                tvCourseName.setLabels(item.courseCard?.changeCourseLable ?: "")
                tvCourseName.setText(courseName)
            } else {
                tvCourseName.setLabels(*emptyArray<String>())
                tvCourseName.setText(courseName)
            }
            // Copies the text the LabelTextView now holds back into the bean, overwriting
            // courseName on every bind.
            item.courseCard?.courseName = tvCourseName.text.toString()
            //任务摘要
            val rlTaskBriefInfo = helper.getView<RelativeLayout>(R.id.rlTaskBriefInfo)
            val tvTaskBriefInfo = helper.getView<TextView>(R.id.tvTaskBriefInfo)
            val viewBriefDivider = helper.getView<View>(R.id.viewBriefDivider)
            //箭头
            val ivArrow = helper.getView<ImageView>(R.id.ivExtendIcon)
            val tvTimeLabel = helper.getView<TextView>(R.id.tvTimeLabel)
            // Colours are read through the global BcmptInitor context, not the passed mContext, so
            // this works even when mContext is null.
            if (item.courseCard?.check == 1) {
                tvTimeLabel.setTextColor(BcmptInitor.context.resources.getColor(R.color.classlearn_color_FF4B4B))
            } else {
                tvTimeLabel.setTextColor(BcmptInitor.context.resources.getColor(R.color.classlearn_color_66000000))
            }
            // Both branches set the background and the arrow, so a recycled row never keeps the
            // other state's look. Any value other than 1, including null, counts as collapsed.
            if (item.courseCard?.expanded == 1) {//展开
                helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseCard).setBackgroundColor(Color.WHITE)
                ivArrow.setImageResource(R.drawable.classlearn_course_arrow_red)
            } else {//收起
                helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseCard).setBackgroundColor(Color.rgb(247, 249, 250))
                ivArrow.setImageResource(R.drawable.classlearn_course_arrow_normal)
            }
            // 任务摘要
            val unFinishInfos = if (item.courseCard != null) item.courseCard!!.unFinishInfos else null
            // A non-empty list shows the summary row and hides the divider. A null or empty list
            // does the reverse.
            if (unFinishInfos != null && unFinishInfos.size > 0) {
                rlTaskBriefInfo.visibility = View.VISIBLE
                viewBriefDivider.visibility = View.GONE
                var taskBrief = ""
                // Only the first three entries are used. Each is written as name + "x" + num plus
                // two spaces, e.g. (Quiz,2),(Video,1) gives "Quizx2  Videox1  ".
                if (unFinishInfos.size <= 3) {
                    for (unFinishInfo in unFinishInfos) {
                        taskBrief = taskBrief + unFinishInfo.name + "x" + unFinishInfo.num + "  "
                    }
                } else {
                    for (i in 0..2) {
                        val unFinishInfo = unFinishInfos[i]
                        taskBrief = taskBrief + unFinishInfo.name + "x" + unFinishInfo.num + "  "
                    }
                }
                if (taskBrief != "") {
                    // Cuts the trailing two spaces, so the example shows "Quizx2  Videox1".
                    tvTaskBriefInfo.text = taskBrief.subSequence(0, taskBrief.length - 2)
                }
            } else {
                rlTaskBriefInfo.visibility = View.GONE
                viewBriefDivider.visibility = View.VISIBLE
            }
            // Fetched once per bind and captured by both listeners.
            val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
            helper.getView<RelativeLayout>(R.id.rlCourseCard).setOnClickListener(View.OnClickListener {
                //点击课节卡片
                if (item.courseCard?.lessonType == 6) {
                    // Requires mContext to be a BaseActivity; a null or other context makes this
                    // cast throw when the card is tapped.
                    jumpUtils.jumpToReport(mContext as BaseActivity, item.courseCard?.cName, item.courseCard?.reportUrl)
                } else {
                    if (courseCardClickCallBack != null) {
                        // Arguments in order: student id, curriculum id and number, regist id, the
                        // constant 2, uid, class id, regist class id, lessonType as text, true,
                        // and the row index. Nullable fields arrive as the text "null".
                        courseCardClickCallBack!!.onCourseCardClick(ClUserInfo.getInstance().studentId, item.courseCard?.curriculumId.toString(), item.courseCard?.curriculumNo.toString(),
                                item.courseCard?.registId.toString(), 2, ClUserInfo.getInstance().uid, item.courseCard?.classId.toString(),
                                item.courseCard?.registClassId.toString(), item.courseCard?.lessonType.toString(), true,index)
                    }
                    //数据埋点-课程卡片点击
                    DataReportUtil.reportCourseCardClick(item.courseCard?.curriculumId)
                }
            })
            //课程名称
            helper.getView<TextView>(R.id.tvCourseName).setOnClickListener(View.OnClickListener {
                //点击课节卡片
                if (item.courseCard?.lessonType == 6) {
                    // The title view gets its own copy of the card handler, so a tap on the title
                    // runs the same report-or-callback path as a tap on the card.
                    jumpUtils.jumpToReport(mContext as BaseActivity, item.courseCard?.cName, item.courseCard?.reportUrl)
                } else {
                    if (courseCardClickCallBack != null) {
                        courseCardClickCallBack!!.onCourseCardClick(ClUserInfo.getInstance().studentId, item.courseCard?.curriculumId.toString(), item.courseCard?.curriculumNo.toString(),
                                item.courseCard?.registId.toString(), 2, ClUserInfo.getInstance().uid, item.courseCard?.classId.toString(),
                                item.courseCard?.registClassId.toString(), item.courseCard?.lessonType.toString(), true,index)
                    }
                    //数据埋点-课程卡片点击
                    DataReportUtil.reportCourseCardClick(item.courseCard?.curriculumId)
                }
            })
        }
    }
}
