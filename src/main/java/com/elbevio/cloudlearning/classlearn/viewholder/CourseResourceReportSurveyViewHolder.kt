/*
 * Binds a task row that can show up to three entries, for course resource, report and survey, from
 * the item's sceneObject list. It first sets the inner divider and top margin by whether the item
 * comes first in the card's taskCategories, keeping the original margin in a view tag so later
 * binds can restore it. It then hides all three entries and shows each one again for a bean of the
 * matching type, setting its text, its icon (a local resource or a Glide-loaded remote image) and
 * its click handler. Resource and report taps open their screens through jumpUtils and send a
 * task-button report, while a survey tap routes to the evaluation page and marks the card for
 * refresh.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseHarvestItemBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil

/**
 * Only the refresh callback is a property; the survey click handler calls it after construction.
 */
class CourseResourceReportSurveyViewHolder constructor(
    mContext: Context?,
    helper: BaseViewHolder,
    item: ClassLearnSecondLevelBean?,
    private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
    courseCardBean: CourseCardBean

) {

    init {
        val sceneObject = item?.courseLessonDetailBean?.sceneObject
        // Unchecked cast: a null sceneObject or one that is not an ArrayList throws here, before
        // any view changes.
        val courseHarvestItemList = sceneObject as ArrayList<CourseHarvestItemBean>
        // indexOf compares with equals, so an equal item at index 0 also matches; a null
        // taskCategories yields null, which is not 0, so the else branch runs.
        if (courseCardBean.taskCategories?.indexOf(item) == 0) {
            helper.itemView.findViewById<ImageView>(R.id.ivSurveyInnerDivider).visibility =
                View.GONE
            // The cast assumes the row is laid out directly by a RecyclerView.
            var lp = helper.itemView.layoutParams as RecyclerView.LayoutParams
            // The original margin is saved only once per view, keyed by the divider id, so a
            // recycled row whose margin is already 0 does not overwrite it. For example, 12 is
            // saved, the first-row bind sets 0, and a later bind restores 12.
            if (helper.itemView.getTag(R.id.ivSurveyInnerDivider) == null) {
                helper.itemView.setTag(R.id.ivSurveyInnerDivider, lp.topMargin)
            }
            lp.topMargin = 0
            // The params are assigned back so the view lays out again with the new margin.
            helper.itemView.layoutParams = lp
        } else {
            helper.itemView.findViewById<ImageView>(R.id.ivSurveyInnerDivider).visibility =
                View.VISIBLE
            val savedTopMargin = helper.itemView.getTag(R.id.ivSurveyInnerDivider)
            // Restores a margin only when one was saved; a view never bound as first keeps its
            // margin as is.
            if (savedTopMargin is Int) {
                val lp = helper.itemView.layoutParams as RecyclerView.LayoutParams
                lp.topMargin = savedTopMargin
                helper.itemView.layoutParams = lp
            }
        }

        // Fetched once and captured by the resource and report click handlers.
        val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
        // All three entries start hidden so a recycled row shows only the types in this list; an
        // empty list leaves all three hidden.
        helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseResource).visibility = View.GONE
        helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseReport).visibility = View.GONE
        helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseSurvey).visibility = View.GONE
        // Beans are handled in order; a later bean of the same type overwrites the text, icon and
        // listener of its entry.
        for (bean in courseHarvestItemList) {
            // Type 8 fills the resource entry, which is shown whatever its jumpState.
            if (bean.type == 8) {
                helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseResource).visibility =
                    View.VISIBLE
                helper.setText(R.id.tvResource, bean.itemName)

                // An empty iconUrl or the literal text "null" uses the local icon for iconId.
                if (TextUtils.isEmpty(bean.iconUrl) || bean.iconUrl == "null") {
                    helper.setImageResource(
                        R.id.ivResourceIcon,
                        TaskIconUtil.getLocalIconResource(bean.iconId)
                    )
                } else {
                    if (helper != null && mContext != null) {
                        // The remote load falls back to the local icon on error; with a null
                        // mContext no image is set, and the view keeps its earlier drawable.
                        Glide.with(mContext)
                            .load(TaskIconUtil.getRemoteIcon(bean.iconUrl))
                            .error(TaskIconUtil.getLocalIconResource(bean.iconId))
                            .into(helper.itemView.findViewById<ImageView>(R.id.ivResourceIcon))
                    }
                }


                //处于可跳转状态
                if (bean.jumpState == 1) {
                    // Dark text when jumpable and light grey otherwise, matching the click check
                    // below.
                    helper.itemView.findViewById<TextView>(R.id.tvResource)
                        .setTextColor(Color.rgb(86, 93, 102))
                } else {
                    helper.itemView.findViewById<TextView>(R.id.tvResource)
                        .setTextColor(Color.rgb(195, 199, 204))
                }

                helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseResource)
                    .setOnClickListener(View.OnClickListener {
                        // jumpState is read from the captured bean at tap time; a non-jumpable tap
                        // neither navigates nor reports.
                        if (bean.jumpState != 1) return@OnClickListener
                        // mContext is cast to BaseActivity only when tapped; any other context
                        // type throws then.
                        jumpUtils.jumpToCourseResource(
                            mContext as BaseActivity,
                            courseCardBean.classId,
                            courseCardBean.curriculumId,
                            courseCardBean.registId
                        )
                        // Sent after navigation with the item name, curriculum and class ids, and
                        // three empty strings.
                        DataReportUtil.reportTaskButtonClick(
                            bean.itemName,
                            "",
                            courseCardBean.curriculumId,
                            courseCardBean.classId,
                            "",
                            ""
                        )
                    })
            } else if (bean.type == 1) {
                // Type 1 fills the report entry, shown whatever its jumpState; its remote icon
                // load has no error fallback.
                helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseReport).visibility =
                    View.VISIBLE
                helper.setText(R.id.tvReport, bean.itemName)
                if (TextUtils.isEmpty(bean.iconUrl) || bean.iconUrl == "null") {
                    helper.setImageResource(
                        R.id.ivReportIcon,
                        TaskIconUtil.getLocalIconResource(bean.iconId)
                    )
                } else {
                    if (helper != null && mContext != null) {
                        Glide.with(mContext)
                            .load(TaskIconUtil.getRemoteIcon(bean.iconUrl))
                            .into(helper.itemView.findViewById<ImageView>(R.id.ivReportIcon))
                    }
                }


                helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseReport)
                    .setOnClickListener(View.OnClickListener {
                        if (bean.jumpState != 1) return@OnClickListener
                        // Opens the report with the bean's name and itemUrl.
                        jumpUtils.jumpToReport(
                            mContext as BaseActivity,
                            bean.itemName,
                            bean.itemUrl,
                            true
                        )
                        DataReportUtil.reportTaskButtonClick(
                            bean.itemName,
                            "",
                            courseCardBean.curriculumId,
                            courseCardBean.classId,
                            "",
                            ""
                        )
                    })
            } else if (bean.type == 9 && ClConfig.isXesPhone) {
                // The survey entry needs type 9 and ClConfig.isXesPhone, and appears only when
                // jumpable, so its click handler does not check jumpState.
                if (bean.jumpState == 1) {
                    helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseSurvey).visibility =
                        View.VISIBLE
                    helper.setText(R.id.tvSurvey, bean.itemName)
                    if (TextUtils.isEmpty(bean.iconUrl) || bean.iconUrl == "null") {
                        helper.setImageResource(
                            R.id.ivSurveyIcon,
                            TaskIconUtil.getLocalIconResource(bean.iconId)
                        )
                    } else {
                        if (helper != null && mContext != null) {
                            Glide.with(mContext)
                                .load(TaskIconUtil.getRemoteIcon(bean.iconUrl))
                                .into(
                                    helper.itemView.findViewById<ImageView>(
                                        R.id.ivSurveyIcon
                                    )
                                )
                        }
                    }

                    helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseSurvey)
                        .setOnClickListener(
                            View.OnClickListener {
                                // Routes with curriculumId, and request code 32 lets the calling
                                // Activity get a result; mContext must be an Activity or the tap
                                // throws.
                                ARouter.getInstance()
                                    .build("/evaluate/classAndVenueAppraise")
                                    .withString(
                                        "curriculumId",
                                        courseCardBean.curriculumId
                                    )
                                    .navigation(
                                        mContext as Activity,
                                        32
                                    )
                                //刷新课表
                                setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(
                                    courseCardBean
                                )
                            })

                    // Unlike the other two entries, this report is sent during bind, once for each
                    // jumpable survey bean bound, not on click.
                    DataReportUtil.reportTaskButtonClick(
                        bean.itemName,
                        "",
                        courseCardBean.curriculumId,
                        courseCardBean.classId,
                        "",
                        ""
                    )
                } else {
                    // A non-jumpable survey hides the entry, which also hides one shown by an
                    // earlier type-9 bean in the same list.
                    helper.itemView.findViewById<RelativeLayout>(R.id.rlCourseSurvey).visibility =
                        View.GONE
                }
            }


        }


    }


}
