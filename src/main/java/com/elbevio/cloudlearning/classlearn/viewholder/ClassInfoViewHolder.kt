/*
 * Binds one class entry from a ClassLearnFirstLevelBean into the views of a BaseViewHolder,
 * entirely inside the constructor's init block, so all binding happens once per construction. Only
 * when both the item and its classInfo are non-null does it fill in the title and subject labels.
 * It shows or hides the course-count, time and classroom rows depending on whether their text is
 * empty, attaches a horizontal teacher list, and wires the location row to open a map page through
 * ARouter. The unstudied-lesson guide bar is hidden first and shown again only under the checks
 * below; its two click handlers post events on the default EventBus. The study room view is
 * touched only when ClConfig.isXesPhone is true.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.cloudlearning.basewebview.util.FastClickUtil
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.views.labeltext.LabelTextView
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnTeacherAdapter
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnFirstLevelBean
import com.elbevio.cloudlearning.classlearn.bean.GuideBarCloseBean
import com.elbevio.cloudlearning.classlearn.util.VideoDataUtil
import com.elbevio.cloudlearning.classlearn.view.studyroom.StudyRoomItemView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class ClassInfoViewHolder(mContext: Context?, helper: BaseViewHolder, item: ClassLearnFirstLevelBean?) {
    /**
     * Looked up before init runs, so the bound layout must contain R.id.classTitle even when item
     * is null.
     */
    private var classLabel: LabelTextView = helper.getView(R.id.classTitle)
        init {
            val classInfo = item?.classInfo
            // Both null checks gate the whole binding: if either fails, no view is changed, so
            // state left by an earlier bind of the same row stays as it was.
            if (item != null && classInfo != null) {
                classLabel.setLabels(item.classInfo?.subjectNames)
                classLabel.text = item.classInfo?.className
                //班级课程数据
                if (item.classInfo != null) {
                    // TextUtils.isEmpty treats null and "" alike, so a missing text hides the
                    // whole course-data row rather than showing an empty label.
                    if (TextUtils.isEmpty(item.classInfo?.classCountAndScheduleTimesText)) {
                        helper.getView<View>(R.id.rlClassCourseData).visibility = View.GONE
                    } else {
                        helper.setText(R.id.tvClassCourseData, item.classInfo?.classCountAndScheduleTimesText)
                        helper.getView<View>(R.id.rlClassCourseData).visibility = View.VISIBLE
                    }
                } else {
                    helper.getView<View>(R.id.rlClassCourseData).visibility = View.GONE
                }
                //上课教室
                helper.setText(R.id.tvClassLocation, item.classInfo?.venue?.classRoomName)
                val tvClassTime = helper.getView<TextView>(R.id.tvClassTime)
                //开班日期
                val format = SimpleDateFormat("MMdd", Locale.CHINA)
                // startDate and endDate are turned into Date values and formatted as month and
                // day, e.g. a March 5 start gives "0305"; a null date yields an empty string.
                val startTime = item.classInfo?.startDate?.let { format.format(Date(it)) } ?: ""
                val endTime = item.classInfo?.endDate?.let { format.format(Date(it)) } ?: ""
                // Only an explicit true adds the range, giving "start - end · classTimeDisplay";
                // null or false leaves classTimeDisplay alone.
                if (item.classInfo?.showDate == true) {
                    tvClassTime.text = VideoDataUtil.dateClearZero(startTime) + " - " + VideoDataUtil.dateClearZero(endTime) + " · " + item.classInfo?.classTimeDisplay
                } else {
                    tvClassTime.text = item.classInfo?.classTimeDisplay
                }
                // Checked after the text is set: with showDate true the separators make it
                // non-empty, so the row can hide only when showDate is not true and
                // classTimeDisplay is null or empty.
                if (TextUtils.isEmpty(tvClassTime.text)) {
                    helper.getView<View>(R.id.rlClassTime).visibility = View.GONE
                } else {
                    helper.getView<View>(R.id.rlClassTime).visibility = View.VISIBLE
                }
                //地址相关及老师数据
                val transferClassRoomName = helper.getView<RelativeLayout>(R.id.rlClassLocation)
                transferClassRoomName.visibility = if (TextUtils.isEmpty(item.classInfo?.venue?.classRoomName)) View.GONE else View.VISIBLE
                val rvTeacher = helper.getView<RecyclerView>(R.id.rvTeacher)
                // A null teachers list leaves the adapter null, which clears any adapter set by an
                // earlier bind.
                val teacherAdapter = item.classInfo?.teachers?.let { ClassLearnTeacherAdapter(it) }
                val manager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                // Without this guard, each bind of a recycled row would stack another spacing
                // decoration and widen the gaps.
                if (rvTeacher.itemDecorationCount == 0) {
                    rvTeacher.addItemDecoration(SpaceItemDecoration(ScreenUtil.dip2px(mContext, 20f)))
                }
                rvTeacher.layoutManager = manager
                rvTeacher.adapter = teacherAdapter
                // The address parameter joins venue address and venue name, text fields are
                // URL-encoded, and nulls become empty strings; mContext must be an Activity, or
                // the cast at click time throws.
                transferClassRoomName.setOnClickListener {
                    val path = "xesapp://servicecentermapdetailactivity?address=" + Uri.encode("${item.classInfo?.venue?.venueAddress
                            ?: ""}${item.classInfo?.venue?.venueName ?: ""}") + "&classroomName=" + Uri.encode("${item.classInfo?.venue?.classRoomName
                            ?: ""}") + "&latitude=" + (item.classInfo?.venue?.venueLatitude
                            ?: "") + "&longitude=" + (item.classInfo?.venue?.venueLongitude ?: "")
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", path).navigation(mContext as Activity)
                }

                // Hidden by default, so a row without a guideBarBean, or one failing the checks
                // below, never shows the tip.
                helper.getView<View>(R.id.rlClassinfoUnStudyCourseTip)?.visibility = View.GONE
                item.classInfo?.guideBarBean?.let {
                    val rlClassinfoUnStudyCourseTip = helper.getView<RelativeLayout>(R.id.rlClassinfoUnStudyCourseTip)
                    //guideBarBean对象不为空,判断guideBarbean对象中字段，弹出还是关闭
                    if (it.curriculumId != null && it.curriculumNo != null) {
                        // guideBarClosedByUser keeps the tip hidden after a dismissal, because the
                        // close button below only changes the current view and posts an event.
                        if (item.classInfo != null && !item.classInfo!!.guideBarClosedByUser) {
                            rlClassinfoUnStudyCourseTip?.visibility = View.VISIBLE
                        } else {
                            rlClassinfoUnStudyCourseTip?.visibility = View.GONE
                        }

                        val tvClassinfoUnstudyTip1 = helper.getView<TextView>(R.id.tvClassinfoUnstudyTip1)
                        val tvClassinfoUnstudyTip2 = helper.getView<TextView>(R.id.tvClassinfoUnstudyTip2)

                        // For example, curriculumNo 3 gives "第3讲还没有学习哦，".
                        tvClassinfoUnstudyTip1?.text = "第" + it.curriculumNo + "讲还没有学习哦，"
                        tvClassinfoUnstudyTip2?.setOnClickListener {
                            // Repeated taps inside FastClickUtil's window are dropped before
                            // anything is posted.
                            if (FastClickUtil.isFastClick()) return@setOnClickListener
                            if (mContext == null) return@setOnClickListener
                            // Posts the guideBarBean as read at click time, not the `it` captured
                            // during binding.
                            EventBus.getDefault().post(item.classInfo?.guideBarBean)
                        }

                        val ivClassinfoUnstudyCourseClose = helper.getView<ImageView>(R.id.ivClassinfoUnstudyCourseClose)
                        ivClassinfoUnstudyCourseClose?.setOnClickListener {
                            rlClassinfoUnStudyCourseTip?.visibility = View.GONE
                            // This handler does not set guideBarClosedByUser, so a later bind
                            // reads that flag again to decide whether the tip shows.
                            EventBus.getDefault().post(GuideBarCloseBean())
                        }
                    } else {
                        rlClassinfoUnStudyCourseTip?.visibility = View.GONE
                    }
                }
                // In any other configuration, the study room view's visibility is left untouched.
                if (ClConfig.isXesPhone) {
                    //添加自习室信息
                    val studyRoomItemView = helper.getView<StudyRoomItemView>(R.id.study_room_view)
                    // Uses the smart-cast classInfo local taken at the top, while the rest of the
                    // block rereads item.classInfo.
                    val studyRoomInfo = classInfo.studyRoomInfo
                    if (studyRoomInfo != null) {
                        studyRoomItemView.visibility = View.VISIBLE
                        studyRoomItemView.setData(mContext, studyRoomInfo)
                    } else {
                        studyRoomItemView.visibility = View.GONE
                    }
                }
            }
        }
    /**
     * Adds space pixels to the left of every item except the first, so n teachers get n-1 gaps;
     * e.g. space 60 with three items puts 60px before items 1 and 2.
     */
    class SpaceItemDecoration constructor(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            if (itemPosition != 0) {
                outRect.left = space
            }
        }
    }
}
