/*
 * Binds the course-group section of a home list item, rebuilding it only when the caller's refresh
 * map flags the course-list type. On such a refresh it shows one of three states from the bean: an
 * error view whose click posts a HomeRefreshEvent on the default EventBus, a nested RecyclerView
 * of course groups, or a no-data view. An A/B test value separately swaps the frame image and the
 * error-image position on every non-null bind. The group adapter is created on the first populated
 * bind and is reused afterwards by swapping its list.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseHomeItemLayoutCourseBinding
import com.garrora.xes.business.course.mvvm.home.adapter.HomeCourseGroupAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.home.event.HomeRefreshEvent
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeAdapter.NationPageItemType
import com.elbevio.business.abtet.ABTestConfig
import org.greenrobot.eventbus.EventBus

class NationwideItemCourseViewHolder(
    itemView: View,
    var sceneSource: String
) : NationwideClassBaseViewHolder(itemView) {

    /**
     * Item-layout binding, obtained from the holder through the ViewHolderViewBinding delegate.
     */
    private val mBinding by ViewHolderViewBinding(CourseHomeItemLayoutCourseBinding::class.java)

    override fun bindData(
        homeBean: HomeBean?,
        refreshMap: MutableMap<NationPageItemType, Boolean>
    ) {
        super.bindData(homeBean, refreshMap)
        // The base bind still runs for a null bean; only the section-specific work is skipped.
        homeBean ?: return

        // Sits outside the refresh check, so it is reapplied on every bind with a non-null bean.
        if ("2" == ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS) {
            mBinding.ivHomeCourseFrame.setImageResource(R.mipmap.ns_course_home_course_frame_new)
            mBinding.emptyHomeCourseGroup.setErrorImagePosition(Gravity.TOP)
        }

        // The map is shared with the caller. Clearing the flag here means later binds of this
        // holder, for example while scrolling, skip the rebuild until the caller sets it to true
        // again. A missing key counts as false.
        if (refreshMap[NationPageItemType.TYPE_COURSE_LIST] == true) {
            refreshMap[NationPageItemType.TYPE_COURSE_LIST] = false
            // Only scene source "7" gets the light grey list background; other scenes keep the
            // layout's own background.
            if (sceneSource == "7") {
                mBinding.rvHomeCourseGroup.setBackgroundColor(Color.parseColor("#F5F6F7"))
            }

            // Turned off so the inner list does not scroll on its own and the outer page handles
            // scrolling.
            mBinding.rvHomeCourseGroup.isNestedScrollingEnabled = false
            // A null list counts as an error only once the API has finished. A null list while
            // still loading falls through to the last branch, which then changes nothing.
            if (homeBean.coursesGroups == null && homeBean.isCourseGroupsAPIFinished) {
                //课程组
                mBinding.emptyHomeCourseGroup.visibility = View.VISIBLE
                mBinding.rvHomeCourseGroup.visibility = View.GONE
                mBinding.emptyHomeCourseGroup.systemErrorView
                mBinding.emptyHomeCourseGroup.setErrorClickListener(object : EmptyView.ErrorClickListener{
                    override fun onErrorClick(option: Int) {
                        EventBus.getDefault().post(HomeRefreshEvent())
                    }
                })
            } else if (!homeBean.coursesGroups.isNullOrEmpty()) {
                mBinding.emptyHomeCourseGroup.visibility = View.GONE
                mBinding.rvHomeCourseGroup.visibility = View.VISIBLE

                // A new layout manager is attached on every refresh that has data.
                val layoutManager = LinearLayoutManager(itemView.context)
                mBinding.rvHomeCourseGroup.layoutManager = layoutManager
                // The first populated bind builds the adapter with scene source and the fixed "1".
                // Later binds keep that instance and only replace its list.
                if (mBinding.rvHomeCourseGroup.adapter == null) {
                    mBinding.rvHomeCourseGroup.adapter = HomeCourseGroupAdapter(
                        itemView.context,
                        homeBean.coursesGroups,
                        homeBean.recyclerview,
                        sceneSource,
                        "1"
                    )
                } else {
                    (mBinding.rvHomeCourseGroup.adapter as HomeCourseGroupAdapter).apply {
                        list = homeBean.coursesGroups
                        notifyDataSetChanged()
                    }
                }
            } else {
                // An empty, or still-null, list shows the no-data text only after the API has
                // finished. Before that, the views are left as they are.
                if (homeBean.isCourseGroupsAPIFinished) {
                    mBinding.emptyHomeCourseGroup.setNoDataView(
                        itemView.context.getString(R.string.course_no_course_data),
                        null
                    )
                    mBinding.rvHomeCourseGroup.visibility = View.GONE
                }
            }
            // The frame image stays visible while loading. It is hidden once the API finishes,
            // whichever state was shown.
            if (homeBean.isCourseGroupsAPIFinished) {
                mBinding.ivHomeCourseFrame.gone()
            }
        }
    }
}
