/*
 * Binds a list of second-level course entries into a multi-type list: each entry's item type picks
 * a layout registered in the init block. convert then hands the bound holder to a per-type view
 * holder class that fills that row. The refresh callback, the enterprise WeChat click callback and
 * the one course card bean given at construction are shared by every row that takes them. The
 * task-category, live, self-study-class and study-room rows also get the whole data list and the
 * row's adapter position. Any other type falls to the else branch, where convert does nothing.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.util.EnterpriseWechatClickCallback
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.viewholder.CourseChestViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.CourseLeLePrepareViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.CourseLiveViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.CoursePrepareViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.CourseResourceReportSurveyViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.CourseSelfstudyClassViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.CourseStudyRoomViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.TaskCategoryViewHolder

/**
 * The three trailing constructor values are held for the adapter's life and passed unchanged into
 * the rows built by convert; data is passed straight to the base adapter and may be null.
 */
class ClassLearnCourseCategoryAdapter(data: List<ClassLearnSecondLevelBean>?,
                                      private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
                                      private val enterpriseWechatClickCallback: EnterpriseWechatClickCallback,
                                      private val courseCardBean: CourseCardBean)
    : BaseMultiItemQuickAdapter<ClassLearnSecondLevelBean, BaseViewHolder>(data) {

    /**
     * Layouts are looked up by the type each item reports, so every type that convert handles
     * needs a registration here; the two prepare types share one layout but are bound by different
     * holders below.
     */
    init {
        addItemType(ClassLearnSecondLevelBean.TYPE_COURSE_PREPARE, R.layout.classlearn_item_course_prepare_category)
        addItemType(ClassLearnSecondLevelBean.TYPE_COURSE_LELE_PREPARE, R.layout.classlearn_item_course_prepare_category)
        addItemType(ClassLearnSecondLevelBean.TYPE_COURSE_TASK_CATEGORY, R.layout.classlearn_item_course_task_category)
        addItemType(ClassLearnSecondLevelBean.TYPE_COURSE_LIVE, R.layout.classlearn_item_course_live_category)
        addItemType(ClassLearnSecondLevelBean.TYPE_COURSE_CHEST, R.layout.classlearn_item_course_chest_category)
        // The harvest type is drawn with the resource/report/survey layout, matching
        // CourseResourceReportSurveyViewHolder chosen for it in convert.
        addItemType(ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST, R.layout.classlearn_item_resource_report_survey)
        addItemType(ClassLearnSecondLevelBean.TYPE_COURSE_SELF_STUDY_CLASS, R.layout.classlearn_item_course_selfstudy_class)
        addItemType(ClassLearnSecondLevelBean.TYPE_COURSE_STUDY_ROOM, R.layout.classlearn_item_course_study_room)
    }

    /**
     * Runs on every bind; each holder class is built only for its effect on helper and the
     * instance is dropped, so nothing is kept between binds. A null helper makes the when see null
     * and take the else branch.
     */
    override fun convert(helper: BaseViewHolder?, item: ClassLearnSecondLevelBean?) {
        when (helper?.itemViewType) {
            ClassLearnSecondLevelBean.TYPE_COURSE_PREPARE -> {
                CoursePrepareViewHolder(mContext, helper, item, enterpriseWechatClickCallback)
            }
            ClassLearnSecondLevelBean.TYPE_COURSE_LELE_PREPARE -> {
                CourseLeLePrepareViewHolder(mContext, helper, item, enterpriseWechatClickCallback)
            }
            ClassLearnSecondLevelBean.TYPE_COURSE_TASK_CATEGORY -> {
                // adapterPosition is read at bind time, so together with data it gives the holder
                // the row's current place in the list.
                TaskCategoryViewHolder(mContext, helper, item, setNeedRefreshedCourseCardCallback, courseCardBean, data, helper.adapterPosition)
            }
            ClassLearnSecondLevelBean.TYPE_COURSE_LIVE -> {
                CourseLiveViewHolder(mContext, helper, item, setNeedRefreshedCourseCardCallback, courseCardBean, data, helper.adapterPosition)
            }
            ClassLearnSecondLevelBean.TYPE_COURSE_CHEST -> {
                CourseChestViewHolder(mContext, helper, item, setNeedRefreshedCourseCardCallback, courseCardBean)
            }
            ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST -> {
                CourseResourceReportSurveyViewHolder(mContext, helper, item, setNeedRefreshedCourseCardCallback, courseCardBean)
            }
            ClassLearnSecondLevelBean.TYPE_COURSE_SELF_STUDY_CLASS -> {
                CourseSelfstudyClassViewHolder(mContext, helper, item, setNeedRefreshedCourseCardCallback, courseCardBean, data, helper.adapterPosition)
            }
            ClassLearnSecondLevelBean.TYPE_COURSE_STUDY_ROOM -> {
                CourseStudyRoomViewHolder(mContext, helper, item, setNeedRefreshedCourseCardCallback, courseCardBean, data, helper.adapterPosition)
            }
            else -> {
            }
        }
    }
}
