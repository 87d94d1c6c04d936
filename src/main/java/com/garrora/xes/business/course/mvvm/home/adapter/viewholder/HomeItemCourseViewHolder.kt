/*
 * Binds the course-group section of a home list, choosing between an error placeholder, a "no
 * courses" view and a nested list of course groups, based on the group data in HomeBean and
 * whether its request has finished. The work runs only while refreshMap marks ITEM_COURSE_LIST as
 * true, and the flag is cleared at once. The nested HomeCourseGroupAdapter is built once per
 * holder and refilled on later binds. When the A/B strategy value is "2", a different frame image
 * is used and the error image moves to the top.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseHomeItemLayoutCourseBinding
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.HomeCourseGroupAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.home.event.HomeRefreshEvent
import com.elbevio.business.abtet.ABTestConfig
import org.greenrobot.eventbus.EventBus

class HomeItemCourseViewHolder(itemView: View, var sceneSource: String) : RecyclerView.ViewHolder(itemView) {

    private val mBinding by ViewHolderViewBinding(CourseHomeItemLayoutCourseBinding::class.java)

    fun bindData(fragment: Fragment, homeBean: HomeBean, refreshMap: MutableMap<HomeAdapter.HomePageItemType, Boolean>, recyclerView: RecyclerView) {
        //新策略，课程组图片改变
        if (ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS == "2") {
            mBinding.ivHomeCourseFrame.setImageResource(R.mipmap.ns_course_home_course_frame_new)
            mBinding.emptyHomeCourseGroup.setErrorImagePosition(Gravity.TOP)
        }
        //课程组
        refreshMap[HomeAdapter.HomePageItemType.ITEM_COURSE_LIST]?.let { refresh ->
            if (refresh) {
                // Clearing the flag first means that rebinding this holder, for example after
                // recycling, leaves the views as they are until the caller sets the flag to true
                // again.
                refreshMap[HomeAdapter.HomePageItemType.ITEM_COURSE_LIST] = false
                //接口完成但没有分组数据时，显示异常占位图，点击后刷新首页
                if (homeBean.coursesGroups == null && homeBean.isCourseGroupsAPIFinished) {
                    mBinding.emptyHomeCourseGroup.visibility = View.VISIBLE
                    mBinding.rvHomeCourseGroup.visibility = View.GONE
                    mBinding.emptyHomeCourseGroup.systemErrorView
                    mBinding.emptyHomeCourseGroup.setErrorClickListener(object : EmptyView.ErrorClickListener {
                        override fun onErrorClick(option: Int) {
                            EventBus.getDefault().post(HomeRefreshEvent())
                        }
                    })
                }
                //接口没异常，但是数据为空，才显示【暂无课程】
                else if (homeBean.coursesGroups.isNullOrEmpty()) {
                    if (homeBean.isCourseGroupsAPIFinished) {
                        mBinding.emptyHomeCourseGroup.setNoDataView(fragment.requireContext().getString(R.string.course_no_course_data), null)
                        mBinding.rvHomeCourseGroup.visibility = View.GONE
                    }
                }
                //有数据，显示课程组列表
                else {
                    mBinding.emptyHomeCourseGroup.visibility = View.GONE
                    mBinding.rvHomeCourseGroup.visibility = View.VISIBLE
                    // A fresh LinearLayoutManager is set on every bind that reaches this branch.
                    mBinding.rvHomeCourseGroup.layoutManager = LinearLayoutManager(fragment.context)
                    // The recyclerView and sceneSource passed here are captured only when the
                    // adapter is first created. Later binds replace only its list and redraw
                    // everything with notifyDataSetChanged.
                    if (mBinding.rvHomeCourseGroup.adapter == null) {
                        mBinding.rvHomeCourseGroup.adapter = HomeCourseGroupAdapter(fragment.requireContext(), homeBean.coursesGroups, recyclerView, sceneSource)
                    } else {
                        (mBinding.rvHomeCourseGroup.adapter!! as HomeCourseGroupAdapter).run {
                            list = homeBean.coursesGroups
                            notifyDataSetChanged()
                        }
                    }
                }
                //请求完成后隐藏课程组占位图
                if (homeBean.isCourseGroupsAPIFinished) {
                    mBinding.ivHomeCourseFrame.gone()
                }
            }
        }
    }
}
