/*
 * Renders one home course group as a titled two-column grid of course cards, with an optional
 * "more" link. The constructor's tabType is captured by the lazily built card adapter and by the
 * listeners set up in init, so it decides the tracking events and the adapter page name for the
 * holder's whole life. setData only refreshes the cards, the title and whether the link is
 * visible.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassHomeHotCourseListBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseGroupBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHotCourseListAdapter
import com.garrora.xes.business.course.widget.GridSpacingItemDecoration
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectCourseClassActivity

class CourseGroupNationSpecialViewHolder(tabType: String, itemView: View) :
    CourseGroupBaseViewHolder(itemView) {

    private val mBinding: CourseItemNationwideClassHomeHotCourseListBinding by ViewHolderViewBinding(CourseItemNationwideClassHomeHotCourseListBinding::class.java)

    /**
     * Built on first access, which is the adapter assignment in init, so one adapter instance
     * serves every bind of this holder.
     */
    private val mAdapter: NationwideClassHotCourseListAdapter by lazy {
        // A tap on a null bean does nothing, and the second callback argument is ignored.
        NationwideClassHotCourseListAdapter { bean, _ ->
            if (bean != null) {
                val intent = Intent(itemView.context, SelectCourseClassActivity::class.java)
                // Each list extra wraps a single value from the card, so a missing id becomes a
                // one-element list holding null.
                intent.putStringArrayListExtra("terms", arrayListOf(bean.term?.id))
                intent.putStringArrayListExtra("subject_id", arrayListOf(bean.subject?.id))
                intent.putExtra("grade_id", bean.grade?.id)
                intent.putExtra("grade_name", bean.grade?.name)
                intent.putExtra("group_type", "3")
                intent.putExtra("subject_name", bean.subject?.name)
                intent.putExtra("group_name", "专题课")
                intent.putExtra("class_states_name", bean.classModeName)
                intent.putExtra("class_diffs_name", bean.classModelLevelName)
                intent.putExtra("term_name", bean.term?.name)
                intent.putExtra("scene_source", "7")
                intent.putExtra("tabType", "1")
                // Unlike the other list extras, a null curriculumId is sent as an empty string
                // inside the list.
                intent.putStringArrayListExtra("curriculum_ids", arrayListOf(bean.curriculumId ?: ""))
                intent.putExtra("curriculum_name", bean.curriculumName)
                intent.putStringArrayListExtra("class_states", arrayListOf(bean.classModeId))
                intent.putStringArrayListExtra("year", arrayListOf(bean.year))
                itemView.context.startActivity(intent)
                // Tab "0" sends one event that includes the card id; every other tab sends a
                // different event that includes the subject id instead.
                if (tabType == "0") {
                    TrackAgent.getInstance().track(
                        "click", "click_IF3dy89R", mapOf(
                            "course_id" to bean.cardId,
                            "Course_group_ID" to bean.groupId.orEmpty(),
                            "term" to (bean.term?.name.orEmpty()),
                            "term_id" to (bean.term?.id.orEmpty()),
                            "grade_name" to bean.grade?.name,
                            "subject_name" to bean.subject?.name,
                            "card_type" to "1"
                        )
                    )
                } else {
                    TrackAgent.getInstance().track(
                        "click", "click_9ueeGpDQ", mapOf(
                            "Course_group_ID" to bean.groupId.orEmpty(),
                            "subject_id" to bean.subject?.id,
                            "subject_name" to bean.subject?.name,
                            "grade_name" to bean.grade?.name,
                            "term" to (bean.term?.name.orEmpty()),
                            "term_id" to (bean.term?.id.orEmpty()),
                            "card_type" to "1"
                        )
                    )
                }
            }
        }.apply {
            // The page name is "0" for tab "0" and "2" for any other tab.
            pageName =
                if (tabType == "0") "0" else "2"
        }
    }

    init {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.marginStart = ScreenUtil.dip2px(itemView.context, 10f)
            it.marginEnd = ScreenUtil.dip2px(itemView.context, 10f)
            it.topMargin = ScreenUtil.dip2px(itemView.context, 25f)
        }
        mBinding.rvSpecial.apply {
            // Two columns are laid out vertically, and the spacing decoration below is given the
            // same column count of 2, so the two values must change together.
            layoutManager =
                GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            adapter = mAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    ScreenUtil.dip2px(context, 11f),
                    false
                )
            )
        }
        mBinding.tvMore.setOnClickListener {
            // When groupBean or its route is null nothing is opened, but the click is still
            // tracked below.
            groupBean?.morePageRoute?.run {
                var scheme = this
                // Rewrite the talxesapp scheme to talxessaas
                if (startsWith("talxesapp")) {
                    scheme = replace("talxesapp", "talxessaas")
                }
                val uri = Uri.parse(scheme)
                val newUri = uri.buildUpon()
                // scene_source and tabType are appended only when the route lacks them or has them
                // empty, so values already in the route win. sceneSource is read at click time,
                // while tabType is the constructor value.
                if (uri.getQueryParameter("scene_source")
                        .isNullOrEmpty()
                ) {
                    newUri.appendQueryParameter(
                        "scene_source",
                        sceneSource
                    )
                }
                if (uri.getQueryParameter("tabType")
                        .isNullOrEmpty()
                ) {
                    newUri.appendQueryParameter(
                        "tabType",
                        tabType
                    )
                }
                scheme = newUri.build().toString()
                ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", scheme).navigation(itemView.context)
            }
            TrackAgent.getInstance().track(
                "click_CDVj332g", mapOf(
                    "group_name" to groupBean?.groupName
                )
            )
        }
    }

    override fun setData(bean: HomeCourseGroupBean, sceneSource: String, tabType: String) {
        super.setData(bean, sceneSource, tabType)
        // When courseCards is null, the adapter keeps the list it already had.
        groupBean?.courseCards?.run {
            mAdapter.data = this
        }
        // The link is hidden when there is no route to open, which matches the null check in its
        // click handler.
        if (groupBean?.morePageRoute.isNullOrEmpty()) {
            mBinding.tvMore.visibility = View.GONE
        } else {
            mBinding.tvMore.visibility = View.VISIBLE
        }
        mBinding.tvTitle.text = groupBean?.groupName
    }
}
