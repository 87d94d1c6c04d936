/*
 * Fills each row of a course harvest list from a CourseHarvestItemBean: its name, an icon and a
 * state label with an arrow. The icon comes from a local resource or a remote URL, and the label's
 * text and colour depend on jumpState. A click is routed by item type through the shared jump
 * utilities. After every click, whether or not a screen opened, a button-click report is sent with
 * the item name and the label chosen while binding. The adapter's course card bean supplies the
 * class, curriculum and registration ids used by some routes and by the report.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseHarvestItemBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil

class ClassLearnHarvestItemAdapter(data: List<CourseHarvestItemBean?>?,
                                   private var courseCardBean: CourseCardBean) :
        BaseQuickAdapter<CourseHarvestItemBean, BaseViewHolder>(R.layout.classlearn_item_course_harvest_detail, data) {

    override fun convert(helper: BaseViewHolder?, item: CourseHarvestItemBean?) {
        helper?.setText(R.id.tvHarvestItemName, item?.itemName)
        // A literal "null" string counts as a missing URL, so iconUrl "null" falls back to the
        // local icon picked by iconId.
        if (TextUtils.isEmpty(item?.iconUrl) || item?.iconUrl.equals("null")) {
            helper?.setImageResource(R.id.ivHarvestItemIcon, TaskIconUtil.getLocalIconResource(item?.iconId))
        } else {
            helper?.apply {
                Glide.with(mContext).load(TaskIconUtil.getRemoteIcon(item?.iconUrl)).into(itemView.findViewById(R.id.ivHarvestItemIcon))
            }
        }
        val tvHarvestItemState = helper?.getView<TextView>(R.id.tvHarvestItemState)
        val ivHarvestItemAction = helper?.getView<ImageView>(R.id.ivHarvestItemAction)
        // taskName is captured by the click listener below and sent in the report, so it has to be
        // set before that listener is built.
        var taskName = ""
        // Only a non-null item with jumpState 0 gets the grey "not started" look; any other
        // jumpState, and a null item, take the "to view" branch with the light arrow.
        if (item != null && item.jumpState == 0) {
            // Type 8 is the course-resource entry, so its inactive text says there is no course
            // resource instead of "not started".
            taskName = if (item.type == 8) {
                mContext?.getString(R.string.classlearn_no_course_resource).toString()
            } else {
                mContext?.getText(R.string.classlearn_harvest_not_start).toString()
            }
            tvHarvestItemState?.text = taskName
            tvHarvestItemState?.setTextColor(ContextCompat.getColor(mContext, R.color.classlearn_color_33000000))
            ivHarvestItemAction?.setImageResource(R.drawable.classlearn_course_arrow_grey)
        } else {
            taskName = mContext?.getText(R.string.classlearn_harvest_to_view).toString()
            tvHarvestItemState?.text = taskName
            tvHarvestItemState?.setTextColor(ContextCompat.getColor(mContext, R.color.classlearn_color_F09000))
            ivHarvestItemAction?.setImageResource(R.drawable.classlearn_course_arrow_light)
        }
        val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
        // The listener reads item and courseCardBean when tapped, and every branch that navigates
        // casts mContext to BaseActivity, so the host context is assumed to be one.
        helper?.itemView?.setOnClickListener {
            when (item?.type) {
                0 -> {
                    // Types 0, 1, 4 and 5 navigate only when itemUrl is non-empty; type 6
                    // navigates without that check, and types 2 and others do nothing.
                    if (!TextUtils.isEmpty(item.itemUrl)) {
                        jumpUtils.jumoToWebView(mContext as BaseActivity, item.type, item.itemName, item.itemUrl)
                    }
                }
                1 -> {
                    if (!TextUtils.isEmpty(item.itemUrl)) {
                        jumpUtils.jumpToReport(mContext as BaseActivity, item.itemName, item.itemUrl)
                    }
                }
                2 -> {

                }
                4, 5 -> {
                    if (!TextUtils.isEmpty(item.itemUrl)) {
                        jumpUtils.jumpToVideo(mContext as BaseActivity, item.itemUrl, item.itemParams)
                    }
                }
                6 -> {
                    jumpUtils.jumpToClassNote(mContext as BaseActivity, 0, item.itemName,
                            item.itemUrl, item.itemParams,courseCardBean.classId,
                            courseCardBean.curriculumId,"")
                }
                8 -> {
                    // Only jumpState 1 opens the resource screen, so a type-8 row shown as "no
                    // course resource" (jumpState 0) stays closed.
                    if (item.jumpState == 1) {
                        jumpUtils.jumpToCourseResource(mContext as BaseActivity, courseCardBean.classId, courseCardBean.curriculumId, courseCardBean.registId)        }
                }
                else -> {

                }
            }
            // Runs after the when on every click, including types that open nothing, with the
            // label text picked at bind time.
            DataReportUtil.reportTaskButtonClick(item?.itemName, taskName, courseCardBean?.curriculumId,courseCardBean?.classId,"","")

        }
    }
}
