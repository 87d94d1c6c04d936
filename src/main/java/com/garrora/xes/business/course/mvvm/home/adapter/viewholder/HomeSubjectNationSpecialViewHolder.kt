/*
 * Shows a home-page group of 专题课 course cards in a two-column grid, with a title and a "more"
 * link. The view binding, the lazily built card adapter and the grid setup are prepared once per
 * holder in init. setData then swaps in each group's cards and title, and shows the more link only
 * when the group has a route. Tapping a card opens SelectCourseClassActivity with the card's term,
 * subject, grade and class filters and sends a click event. Tapping "more" routes the group's URL
 * through SchemeManagerActivity.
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
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectCourseClassActivity
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseCardBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeGroupBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHotCourseListAdapter
import com.garrora.xes.business.course.widget.GridSpacingItemDecoration

class HomeSubjectNationSpecialViewHolder(itemView: View, var selectCity: String? = "") :
    HomeSubjectBaseViewHolder(itemView) {
    private val mBinding: CourseItemNationwideClassHomeHotCourseListBinding by ViewHolderViewBinding(
        CourseItemNationwideClassHomeHotCourseListBinding::class.java
    )

    /**
     * The adapter is created on its first use, which is the assignment to rvSpecial in init, so
     * the click lambda can already read itemView and selectCity.
     */
    private val mAdapter by lazy {
        // A null card does nothing, because of ?.also. List extras such as terms and subject_id
        // are one-element lists that may hold a null id, while curriculum_ids falls back to an
        // empty string.
        NationwideClassHotCourseListAdapter { homeCourseCardBean: HomeCourseCardBean?, i ->
            homeCourseCardBean?.also {
                val intent = Intent(itemView.context, SelectCourseClassActivity::class.java)
                intent.putStringArrayListExtra(
                    "terms",
                    arrayListOf(it.term?.id)
                )
                intent.putStringArrayListExtra(
                    "subject_id",
                    arrayListOf(it.subject?.id)
                )
                intent.putExtra("grade_id", it.grade?.id)
                intent.putExtra("grade_name", it.grade?.name)
                intent.putExtra("group_type", "3")
                intent.putExtra("subject_name", it.subject?.name)
                intent.putExtra("group_name", "专题课")
                intent.putExtra("class_states_name", it.classModeName)
                intent.putExtra("class_diffs_name", it.classModelLevelName)
                intent.putExtra("term_name", it.term?.name)
                intent.putExtra("scene_source", "7")
                intent.putExtra("tabType", "1")
                // selectCity is read when the card is clicked, so a value assigned to the var
                // after construction still reaches the activity.
                intent.putExtra("selectCity", selectCity)
                intent.putStringArrayListExtra(
                    "curriculum_ids",
                    arrayListOf(it.curriculumId ?: "")
                )
                intent.putExtra(
                    "curriculum_name",
                    it.curriculumName
                )
                intent.putStringArrayListExtra(
                    "class_states",
                    arrayListOf(it.classModeId)
                )
                intent.putStringArrayListExtra(
                    "year",
                    arrayListOf(it.year)
                )
                itemView.context.startActivity(intent)
                // Null ids and names become empty strings in the event map, except subject_id,
                // subject_name and grade_name, which are passed as they are.
                TrackAgent.getInstance().track(
                    "click",
                    "click_s3T16ryT",
                    mapOf(
                        "Course_group_ID" to (it.groupId ?: ""),
                        "subject_id" to (it.subject?.id),
                        "subject_name" to (it.subject?.name),
                        "grade_name" to (it.grade?.name),
                        "term" to (it.term?.name ?: ""),
                        "term_id" to (it.term?.id ?: ""),
                        "card_type" to "1"
                    )
                )
            }
        }.apply {
            pageName = "1"
        }
    }

    init {
        mBinding.run {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
                marginStart = ScreenUtil.dip2px(itemView.context, 10f)
                marginEnd = ScreenUtil.dip2px(itemView.context, 10f)
                topMargin = ScreenUtil.dip2px(itemView.context, 25f)
            }

            rvSpecial.layoutManager = GridLayoutManager(rvSpecial.context, 2, GridLayoutManager.VERTICAL, false)
            rvSpecial.adapter = mAdapter
            rvSpecial.addItemDecoration(GridSpacingItemDecoration(2, ScreenUtil.dip2px(rvSpecial.context, 11f), false))

            tvMore.setOnClickListener {
                // Nothing is navigated when morePageRoute is null, but the click event below is
                // still tracked.
                groupBean?.morePageRoute?.apply {
                    val morePageRoute = if (this.startsWith("talxesapp")) {
                        this.replace("talxesapp", "talxessaas")
                    } else {
                        this
                    }
                    Uri.parse(morePageRoute).buildUpon().run {
                        // Inside these run blocks this is the query value, so appendQueryParameter
                        // resolves to the outer Uri.Builder. Each parameter is added only when the
                        // route lacks it or has it empty.
                        Uri.parse(morePageRoute).getQueryParameter("scene_source").run {
                            if (this.isNullOrEmpty()) {
                                appendQueryParameter("scene_source", sceneSource)
                            }
                        }
                        Uri.parse(morePageRoute).getQueryParameter("tabType").run {
                            if (this.isNullOrEmpty()) {
                                appendQueryParameter("tabType", tabType)
                            }
                        }
                        val url = if (Uri.parse(morePageRoute).getQueryParameter("scene_source").isNullOrEmpty()
                                || Uri.parse(morePageRoute).getQueryParameter("tabType").isNullOrEmpty()
                        ) {
                            this.build().toString()
                        } else {
                            morePageRoute
                        }
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", url)
                            .navigation(itemView.context)
                    }
                }
                TrackAgent.getInstance().track(
                    "click_CDVj332g",
                    mapOf("group_name" to groupBean?.groupName)
                )
            }
        }
    }

    override fun setData(bean: HomeSubjectModeGroupBean, sceneSource: String, tabType: String) {
        super.setData(bean, sceneSource, tabType)

        // The card list is replaced only when courseCards is non-null.
        groupBean?.courseCards?.run {
            mAdapter.data = this
        }
        if (groupBean?.morePageRoute.isNullOrEmpty()) {
            mBinding.tvMore.visibility = View.GONE
        } else {
            mBinding.tvMore.visibility = View.VISIBLE
        }
        mBinding.tvTitle.text = groupBean?.groupName
    }
}
