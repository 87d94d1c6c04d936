/*
 * Binds one home-page group of experience courses: a title, a vertical list of course cards and an
 * optional "more" link. The constructor sets up the list and a first adapter. Each setData call
 * then builds a new adapter from the bean, scene source, tab type and selectCity, so every bind
 * starts with fresh list state. The "more" link rewrites the group's route, adds query parameters
 * and passes the resulting URL to a scheme-handling activity through ARouter.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeSubjectExperienceAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeGroupBean

class HomeSubjectExperienceCourseViewHolder(itemView: View, var selectCity: String? = "") :
    HomeSubjectBaseViewHolder(itemView) {

    private var homeSubjectExperienceAdapter: HomeSubjectExperienceAdapter? = null

    init {
        // The layout manager is set once here and kept across binds; only the adapter is replaced
        // later.
        itemView.findViewById<RecyclerView>(R.id.rvSubjectList).layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        homeSubjectExperienceAdapter = HomeSubjectExperienceAdapter(itemView.context, pageName, groupName = groupBean?.groupName?:"", sceneSource = sceneSource?:"",
            tabType = tabType, selectCity = selectCity)
        itemView.findViewById<RecyclerView>(R.id.rvSubjectList).adapter = homeSubjectExperienceAdapter
    }

    override fun setData(bean: HomeSubjectModeGroupBean, sceneSource: String, tabType: String) {
        super.setData(bean, sceneSource, tabType)
        itemView.findViewById<TextView>(R.id.tvSubjectTitle).text = bean.groupName
        // Because a new adapter is built on every bind, the groupName and sceneSource it holds
        // always match the current bean, not the values seen by the constructor.
        homeSubjectExperienceAdapter = HomeSubjectExperienceAdapter(itemView.context, pageName, groupName = bean.groupName?:"", sceneSource = sceneSource,
            tabType = tabType, selectCity = selectCity)
        itemView.findViewById<RecyclerView>(R.id.rvSubjectList).adapter = homeSubjectExperienceAdapter
        homeSubjectExperienceAdapter?.requestId = bean.requestId ?: ""

        homeSubjectExperienceAdapter?.setNewData(bean.courseCards)
        // The link is shown only when hasMorePage is exactly 1 and a route exists. Any other case
        // hides it, so a recycled holder does not keep an old link visible.
        if (bean.hasMorePage == 1 && !TextUtils.isEmpty(bean.morePageRoute)) {
            itemView.findViewById<TextView>(R.id.tvSubjectMore).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvSubjectMore).onNoDoubleClick {
                val router = if (bean.morePageRoute?.startsWith("talxesapp") == true) bean.morePageRoute?.replace(
                    "talxesapp",
                    "talxessaas"
                ) else bean.morePageRoute
                val uri = Uri.parse(router)
                    .buildUpon().appendQueryParameter("selectCity", selectCity).build()
                val querySceneSource = uri.getQueryParameter("scene_source")
                // scene_source is appended only when the route has none or an empty one. A value
                // already in the route is kept, and the route is then passed on with only selectCity
                // added.
                val newRouter = if (querySceneSource.isNullOrEmpty()) {
                    uri.buildUpon().appendQueryParameter("scene_source", sceneSource).build().toString()
                } else uri.toString()
                // The click listener is attached again on every bind, so it uses this bind's bean
                // and sceneSource parameter.
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", newRouter).navigation(itemView.context)
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvSubjectMore).visibility = View.GONE
        }
    }
}
