/*
 * Binds a course group card with a background image, a background colour, a vertical nested list
 * of course cards and an optional "more" link. The constructor adds margins, wires the nested
 * RecyclerView to one long-lived adapter and installs the "more" click handler. setData stores the
 * values that the handler later reads, then refreshes the views and the adapter's data.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeCourseGroupItemExperienceAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseGroupBean

class CourseGroupExperienceViewHolder(itemView: View) : CourseGroupBaseViewHolder(itemView) {

    /**
     * Built during construction, so it receives the base defaults "" and "0"; setData later
     * updates only its tabType.
     */
    private val homeCourseGroupItemExperienceAdapter = HomeCourseGroupItemExperienceAdapter(sceneSource,tabType)
    init {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
            ScreenUtil.dip2px(itemView.context, 10f)
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
            ScreenUtil.dip2px(itemView.context, 10f)
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ScreenUtil.dip2px(itemView.context, 12f)
        itemView.findViewById<RecyclerView>(R.id.course_list).layoutManager =
            LinearLayoutManager(itemView.context,RecyclerView.VERTICAL,false)
        itemView.findViewById<RecyclerView>(R.id.course_list).adapter =
            homeCourseGroupItemExperienceAdapter
        itemView.findViewById<TextView>(R.id.tv_more).onNoDoubleClick {
            // Reads the bean from the latest setData. With no bean or no route, nothing is opened,
            // but the click is still tracked below.
            groupBean?.morePageRoute?.let {
                var url = it
                //跳转替换schemes
                if(url.startsWith("talxesapp")){
                    // replace swaps every occurrence of the text, not just the leading scheme.
                    url = url.replace("talxesapp", "talxessaas")
                }
                val uri = Uri.parse(url)
                val newUri = uri.buildUpon()
                if (uri.getQueryParameter("scene_source").isNullOrEmpty()) {
                    newUri.appendQueryParameter("scene_source", sceneSource)
                }
                if (uri.getQueryParameter("tabType").isNullOrEmpty()) {
                    newUri.appendQueryParameter("tabType", tabType)
                }
                // The rebuilt URI is used only when something was appended, so a route that
                // already has both values keeps its string untouched.
                if(uri.getQueryParameter("scene_source").isNullOrEmpty().or(uri.getQueryParameter("tabType").isNullOrEmpty())){
                    url = newUri.build().toString()
                }
                ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", url)
                    .navigation(itemView.context)
            }
            TrackAgent.getInstance()
                .track(
                    "click_CDVj332g",
                    mapOf("group_name" to groupBean?.groupName)
                )
        }
    }

    override fun setData(bean: HomeCourseGroupBean,sceneSource:String,tabType:String) {
        super.setData(bean,sceneSource,tabType)
        itemView.findViewById<TextView>(R.id.tv_more).visibility =
            if (bean.hasMorePage == 0)
                View.GONE
            else
                View.VISIBLE
        ImageLoaderManager.getInstance().loadImage(
            bean.groupBgImg,itemView.findViewById<ImageView>(R.id.iv_top_title)
        )
        itemView.findViewById<ConstraintLayout>(R.id.base_layout).setBackgroundColor(
            Color.parseColor(bean.groupBgImgColor)
        )
        homeCourseGroupItemExperienceAdapter.courses = bean.courseCards
        homeCourseGroupItemExperienceAdapter.tabType = tabType
    }
}
