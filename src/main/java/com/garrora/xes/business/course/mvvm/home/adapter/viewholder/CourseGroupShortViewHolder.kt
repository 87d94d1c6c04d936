/*
 * Shows a course group as a titled vertical list of short course rows, with an optional promotion
 * line and a "more" link. setData gives the adapter the group's cards, the current tabType and a
 * tracking label from getGroupName4Track. A tap on "more" tracks that label and then routes
 * morePageRoute through ARouter to SchemeManagerActivity.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeCourseGroupItemShortAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseGroupBean

class CourseGroupShortViewHolder(itemView: View) : CourseGroupBaseViewHolder(itemView) {

    /**
     * The adapter gets the sceneSource and tabType the base class holds when the holder is
     * constructed, before any setData call. Only tabType is reassigned on later binds.
     */
    private val homeCourseGroupItemShortAdapter =
        HomeCourseGroupItemShortAdapter(itemView.context, sceneSource,tabType)

    init {
        itemView.findViewById<RecyclerView>(R.id.rvItemHomeShortGroup).layoutManager = LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.rvItemHomeShortGroup).adapter = homeCourseGroupItemShortAdapter

        itemView.findViewById<RecyclerView>(R.id.rvItemHomeShortGroup).layoutManager = LinearLayoutManager(itemView.context)
        // The click is tracked before the route check, so it is logged even when there is no route
        // to open.
        itemView.findViewById<TextView>(R.id.tvHomeShortMore).setOnClickListener {
            TrackAgent.getInstance().track(
                "click_CDVj332g", mapOf(
                    "group_name" to getGroupName4Track()
                )
            )
            groupBean?.morePageRoute?.let {
                        val uri = Uri.parse(it)
                        val newUri = uri.buildUpon()
                        // The listener reads sceneSource and tabType when it is clicked, so they
                        // come from the latest bind. Each is appended only when the route lacks it
                        // or has it empty.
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
                        val scheme = newUri.build().toString()
                        ARouter.getInstance()
                            .build("/xes/app/SchemeManagerActivity")
                            .withString("xes_url", scheme).navigation(itemView.context)
                    }
                }
    }

    override fun setData(
        bean: HomeCourseGroupBean,
        sceneSource: String,
        tabType: String
    ) {
        super.setData(bean, sceneSource, tabType)
        itemView.findViewById<TextView>(R.id.tvHomeShortTitle).text = bean.groupName
        // The adapter gets the two-way tracking label, not the raw group name.
        homeCourseGroupItemShortAdapter.groupName = getGroupName4Track()
        homeCourseGroupItemShortAdapter.courses = bean.courseCards
        homeCourseGroupItemShortAdapter.tabType = tabType
        //设置促销逻辑
        val promotionContent = bean.promotionContent
        if (promotionContent.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.shortTermPromotionContent).gone()
        } else {
            itemView.findViewById<TextView>(R.id.shortTermPromotionContent).visible()
            // Text longer than 11 characters is cut to its first 11 plus "...", so a 15-character
            // promotion shows as 14 characters, while text of exactly 11 is shown whole.
            itemView.findViewById<TextView>(R.id.shortTermPromotionContent).text =
                if (promotionContent.length > 11) "${promotionContent.subSequence(
                    0,
                    11
                )}..." else promotionContent
        }
        // The link is hidden when there is no route, which matches the null check in its click
        // handler.
        if (bean.morePageRoute.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tvHomeShortMore).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tvHomeShortMore).visibility = View.VISIBLE
        }
    }

    private fun getGroupName4Track(): String {
        // A name that contains the fixed substring gets one fixed label. Every other name, null
        // included, gets the other label.
        return if (groupBean?.groupName?.contains("专题") == true) {
            "专题课"
        } else {
            "活动类"
        }
    }
}
