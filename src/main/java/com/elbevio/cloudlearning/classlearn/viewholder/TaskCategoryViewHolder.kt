/*
 * Builds one lesson-category row of a course card: it turns the category's task data into a nested
 * vertical task list and draws the timeline decoration on its left. All work runs once in the
 * constructor, in a fixed order: look up the views, build the task rows and attach a
 * ClassLearnTaskItemsAdapter, then set icon, line and end-oval visibility and re-anchor the down
 * line with a ConstraintSet. The decoration depends on the previous and next rows in data, which
 * share a bigTypeName when they belong to the same group. The category icon is then loaded with
 * Glide.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnTaskItemsAdapter
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLessonDASceneBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskItemBean
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil

/**
 * Constructed for each bind. itemTypePosition must be this row's index in data, because the
 * decoration reads data[itemTypePosition - 1] and data[itemTypePosition + 1].
 */
class TaskCategoryViewHolder(mContext: Context?, helper: BaseViewHolder, item: ClassLearnSecondLevelBean?, private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback, courseCardBean: CourseCardBean, data: MutableList<ClassLearnSecondLevelBean>?, itemTypePosition: Int) {
    private var taskDetailRecyclerView: RecyclerView
    /**
     * Assigned only when the lesson has a sceneObject, so reading it on a row without one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var classLearnTaskItemsAdapter: ClassLearnTaskItemsAdapter
    private var imgStudyIcon: ImageView
    private var ivLineUp: ImageView
    private var ivLineDown: ImageView
    private var imgEndOval: ImageView
    private var clLayout: ConstraintLayout


    init {
        taskDetailRecyclerView = helper.getView(R.id.rvCourseDetailItems)
        imgStudyIcon = helper.getView(R.id.img_study_icon)
        ivLineUp = helper.getView(R.id.ivLineUp)
        ivLineDown = helper.getView(R.id.ivLineDown)
        imgEndOval = helper.getView(R.id.img_end_oval)
        clLayout = helper.getView(R.id.cl_layout)
        // When the row has no courseLessonDetailBean nothing below runs, so the looked-up views
        // keep whatever state they already had.
        val lastActivityData = item?.courseLessonDetailBean
        if (lastActivityData != null) {

            when (item?.courseLessonDetailBean?.type) {
                20,
                30,
                60 -> {
                }
                else -> {
                }
            }

            if (item?.courseLessonDetailBean?.sceneObject != null) {
                // indexOf matches by equals. If taskCategories is null the comparison is null ==
                // 0, so isFirst is false.
                val isFirst = (courseCardBean.taskCategories?.indexOf(item) == 0)

                // Scans the whole list without stopping early, and only records whether any
                // course-harvest category exists.
                var hasCourseHarvest = false
                courseCardBean.taskCategories?.let {
                    for (bean in it) {
                        if (bean.type == ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST) {
                            hasCourseHarvest = true
                        }
                    }
                }

                // The last lesson category sits before a trailing harvest entry when one exists.
                // For example, with 5 categories and a harvest present, only the item at index 3
                // gets isEnd true. If taskCategories is null, both sides are null and compare
                // equal.
                val isEnd = courseCardBean.taskCategories?.indexOf(item) == courseCardBean.taskCategories?.let { it.size - if (hasCourseHarvest) 2 else 1 }
                val taskDetails = ArrayList<CourseTaskBean>()
                var aggregationTaskDAScene = ArrayList<CourseLessonDASceneBean>()
                // Aggregated scene data takes priority: when it is present and non-empty,
                // sceneObject is not read at all.
                if (item?.courseLessonDetailBean?.aggregationSceneObject != null) {
                    aggregationTaskDAScene = item?.courseLessonDetailBean?.aggregationSceneObject as ArrayList<CourseLessonDASceneBean>
                }
                if (aggregationTaskDAScene.size > 0) {
                    for (taskD in aggregationTaskDAScene) {
                        // The elvis binds before the comparison, so this reads (size ?: 0) > 1. A
                        // group of 3 tasks becomes one aggregation row that shows the first task
                        // and carries the whole group. A group of 1 task becomes one ordinary row,
                        // and an empty or null group adds nothing.
                        if (taskD.aggregationTaskDetails?.size ?: 0 > 1) {
                            val taskDetail = CourseTaskBean()
                            taskDetail.courseLessonDetailType = item?.courseLessonDetailBean?.type ?: 0
                            taskDetail.type = CourseTaskBean.TYPE_TASK_AGGREGATION_CLASS
                            taskDetail.courseTaskItemBean = taskD.aggregationTaskDetails?.get(0)
                            taskDetail.aggregationSceneObject = taskD
                            taskDetails.add(taskDetail)
                        } else {
                            taskD.aggregationTaskDetails?.let {
                                for (aggregationTask in it) {
                                    val taskDetail = CourseTaskBean()
                                    taskDetail.courseLessonDetailType = item?.courseLessonDetailBean?.type ?: 0

                                    // Only task type 67 gets its own row type here. Type 108 is
                                    // not singled out in aggregated groups, unlike the plain path
                                    // below.
                                    when (aggregationTask.taskType) {
                                        67 -> {
                                            taskDetail.type = CourseTaskBean.TYPE_TASK_RECORDED_CLASS
                                            taskDetail.courseTaskItemBean = aggregationTask
                                            taskDetails.add(taskDetail)
                                        }
                                        else -> {
                                            taskDetail.type = CourseTaskBean.TYPE_TASK_COMMON
                                            taskDetail.courseTaskItemBean = aggregationTask
                                            taskDetails.add(taskDetail)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Plain path: each scene task becomes exactly one row, keeping the order of
                    // the source list.
                    for (taskD in item?.courseLessonDetailBean?.sceneObject as ArrayList<CourseTaskItemBean>) {
                        val taskDetail = CourseTaskBean()
                        taskDetail.courseLessonDetailType = item?.courseLessonDetailBean?.type ?: 0
                        when (taskD.taskType) {
                            67 -> {
                                taskDetail.type = CourseTaskBean.TYPE_TASK_RECORDED_CLASS
                                taskDetail.courseTaskItemBean = taskD
                                taskDetails.add(taskDetail)
                            }
                            108 -> {
                                taskDetail.type = CourseTaskBean.TYPE_TASK_LELE_TEXT
                                taskDetail.courseTaskItemBean = taskD
                                taskDetails.add(taskDetail)
                            }
                            else -> {
                                taskDetail.type = CourseTaskBean.TYPE_TASK_COMMON
                                taskDetail.courseTaskItemBean = taskD
                                taskDetails.add(taskDetail)
                            }
                        }
                    }
                }
                // Made visible explicitly so that the list is shown whenever task rows were built.
                taskDetailRecyclerView.visibility = View.VISIBLE
                taskDetailRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                // isFirst and isEnd are passed on so that the adapter can style the first and last
                // task rows of the card.
                classLearnTaskItemsAdapter = ClassLearnTaskItemsAdapter(taskDetails, setNeedRefreshedCourseCardCallback, courseCardBean, isFirst, isEnd)
                taskDetailRecyclerView.setAdapter(classLearnTaskItemsAdapter)
            }

            // Everything from here to the end is inside the try, so any exception in the
            // decoration or icon code leaves the row partly styled instead of failing the bind.
            try {
                if (data != null) {
                    if (!lastActivityData.bigTypeName.isNullOrEmpty()) {
                        // The first row always opens a group: icon and down line shown, no up
                        // line, no end oval.
                        if (itemTypePosition == 0) {
                            imgStudyIcon.visibility = View.VISIBLE
                            ivLineDown.visibility = View.VISIBLE
                            ivLineUp.visibility = View.GONE
                            imgEndOval.visibility = View.GONE
                        } else {
                            // The `!!` cannot fail because bigTypeName was checked as non-empty
                            // above. Same name as the previous row means this row continues that
                            // group: the icon turns INVISIBLE so it still takes its space, and
                            // both lines connect.
                            if (data[itemTypePosition - 1].courseLessonDetailBean?.bigTypeName == lastActivityData.bigTypeName!!) {
                                imgStudyIcon.visibility = View.INVISIBLE
                                ivLineDown.visibility = View.VISIBLE
                                ivLineUp.visibility = View.VISIBLE
                                imgEndOval.visibility = View.VISIBLE

                            } else {
                                // A different name starts a new group, drawn the same way as the
                                // first row.
                                imgStudyIcon.visibility = View.VISIBLE
                                ivLineDown.visibility = View.VISIBLE
                                ivLineUp.visibility = View.GONE
                                imgEndOval.visibility = View.GONE
                            }
                        }
                            // Runs for every row that has a following row. The last row anchors
                            // the down line by whether its end oval is shown.
                            if (data.size - 1 > itemTypePosition) {
                                // Each branch sets both the oval's visibility and the down line's
                                // bottom anchor, so a reused row view never keeps the previous
                                // binding's anchor. For names A, A, B, the row at index 1 sees B
                                // next and closes its group, with the line ending at the oval.
                                if (data[itemTypePosition + 1].courseLessonDetailBean?.bigTypeName != lastActivityData.bigTypeName!!) {
                                    imgEndOval.visibility = View.VISIBLE
                                    val set = ConstraintSet()
                                    set.clone(clLayout)
                                    set.connect(R.id.ivLineDown, ConstraintSet.BOTTOM, R.id.img_end_oval, ConstraintSet.BOTTOM)
                                    set.applyTo(clLayout)
                                } else {
                                    // Same group, but the next row is the harvest entry, so the
                                    // group still has to be closed here.
                                    if (data[itemTypePosition + 1].itemType == ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST) {
                                        imgEndOval.visibility = View.VISIBLE
                                        val set = ConstraintSet()
                                        set.clone(clLayout)
                                        set.connect(R.id.ivLineDown, ConstraintSet.BOTTOM, R.id.img_end_oval, ConstraintSet.BOTTOM)
                                        set.applyTo(clLayout)
                                    } else {
                                        // The group continues into the next row, so the line runs
                                        // to the bottom of the task list to meet that row's up
                                        // line.
                                        imgEndOval.visibility = View.GONE
                                        val set = ConstraintSet()
                                        set.clone(clLayout)
                                        set.connect(R.id.ivLineDown, ConstraintSet.BOTTOM, R.id.rvCourseDetailItems, ConstraintSet.BOTTOM)
                                        set.applyTo(clLayout)
                                    }
                                }
                            } else {
                                val set = ConstraintSet()
                                set.clone(clLayout)
                                set.connect(R.id.ivLineDown, ConstraintSet.BOTTOM, if (imgEndOval.visibility == View.VISIBLE) R.id.img_end_oval else R.id.rvCourseDetailItems, ConstraintSet.BOTTOM)
                                set.applyTo(clLayout)
                            }
                    }
                }

                // Loads the remote icon named by bigTypeIcon into imgStudyIcon. The error drawable
                // is used when the load fails. It is picked by category name, and any name outside
                // the three matched falls back to the last drawable.
                if (!lastActivityData.bigTypeName.isNullOrEmpty()) {
                    // A null context skips the load, leaving the icon as the visibility logic set
                    // it.
                    if (null != mContext) {
                        Glide.with(mContext)
                                .load(TaskIconUtil.getRemoteIcon(lastActivityData.bigTypeIcon))
                                .error(
                                        when (lastActivityData.bigTypeName) {
                                            "闯" -> {
                                                R.drawable.classlearn_icon_chuang
                                            }
                                            "探" -> {
                                                R.drawable.classlearn_icon_discovery

                                            }
                                            "学" -> {
                                                R.drawable.classlearn_icon_study
                                            }
                                            else -> {
                                                R.drawable.classlearn_icon_lian
                                            }
                                        }
                                )
                                .into(imgStudyIcon)
                    }
                } else if (data == null) {
                    // With data present and no category name, the icon is left untouched
                    imgStudyIcon.visibility = View.INVISIBLE
                }
            } catch (e: Exception) {
                // Exceptions are only printed and are not rethrown.
                e.printStackTrace()
            }
        }
    }
}
