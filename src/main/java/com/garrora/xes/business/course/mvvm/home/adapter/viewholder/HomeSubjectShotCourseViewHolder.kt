/*
 * Shows a home-page group of short courses as a vertical list, with a title, an optional promotion
 * line and a "more" link. init wires the list adapter and the click handler once. setData fills in
 * each group's title, promotion text, more-link visibility, request id and cards, and keeps the
 * group name for tracking. Tapping "more" tracks the click, then adds any missing scene_source,
 * group_name and tabType to the route, plus selectCity, and opens it through
 * SchemeManagerActivity.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeSubjectShortAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeGroupBean

open class HomeSubjectShotCourseViewHolder(itemView: View, var selectCity: String? = "") :
    HomeSubjectBaseViewHolder(itemView) {
    private var homeSubjectShortAdapter: HomeSubjectShortAdapter? = null

    init {
        itemView.findViewById<RecyclerView>(R.id.rvSubjectShort).layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        // The adapter gets pageName, sceneSource, tabType and selectCity as they are when the
        // holder is constructed. setData does not pass them again.
        homeSubjectShortAdapter = HomeSubjectShortAdapter(
            itemView.context,
            pageName = pageName,
            sceneSource = sceneSource,
            tabType = tabType,
            selectCity = selectCity
        )
        itemView.findViewById<RecyclerView>(R.id.rvSubjectShort).adapter = homeSubjectShortAdapter

        // groupName4Track is read when the link is clicked, which is after setData, not while init
        // runs.
        itemView.findViewById<TextView>(R.id.tvSubjectShortMore).setOnClickListener {
            CommonTrackUtil.track("click_reBsoAZI", mapOf("group_name" to groupName4Track))
            // The builder is created only when at least one parameter is missing, and that decides
            // both whether selectCity is added and which URL is sent.
            var url: Uri.Builder? = null
            groupBean?.morePageRoute?.apply {
                Uri.parse(this).run {
                    getQueryParameter("scene_source").run {
                        if (this.isNullOrEmpty()) {
                            if (url == null) {
                                // this@apply is the route string, because the nearer this is the
                                // query value.
                                url = Uri.parse(this@apply).buildUpon()
                            }
                            url?.appendQueryParameter("scene_source", sceneSource)
                        }
                    }

                    getQueryParameter("group_name").run {
                        if (this.isNullOrEmpty()) {
                            if (url == null) {
                                url = Uri.parse(this@apply).buildUpon()
                            }
                            url?.appendQueryParameter("group_name", groupName4Track)
                        }
                    }
                    getQueryParameter("tabType").run {
                        if (this.isNullOrEmpty()) {
                            if (url == null) {
                                url = Uri.parse(this@apply).buildUpon()
                            }
                            url?.appendQueryParameter("tabType", tabType)
                        }
                    }
                    url?.appendQueryParameter("selectCity", selectCity)
                }
            }
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", (url?.toString() ?: groupBean?.morePageRoute))
                .navigation(itemView.context)
        }
    }

    /**
     * This initializer runs after the init block in declaration order, so the field must not be
     * set from init.
     */
    private var groupName4Track: String? = null

    override fun setData(bean: HomeSubjectModeGroupBean, sceneSource: String, tabType: String) {
        super.setData(bean, sceneSource, tabType)
        groupName4Track = bean.groupName
        // Any group name containing 专题 maps to 专题课, and every other name, including null, maps to
        // 活动类.
        homeSubjectShortAdapter?.groupName =
            if (groupBean?.groupName?.contains("专题") == true) "专题课" else "活动类"
        bean.promotionContent.run {
            if (this.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.shortTermPromotionContent).gone()
            } else {
                // Text longer than 11 characters keeps its first 11 plus "...". A 15-character
                // text shows as 14 characters, while an 11-character text is shown whole.
                val content = if (this.length > 11) {
                    "${subSequence(0, 11)}..."
                } else {
                    this
                }
                itemView.findViewById<TextView>(R.id.shortTermPromotionContent).visible()
                itemView.findViewById<TextView>(R.id.shortTermPromotionContent).text = content
            }
        }

        itemView.findViewById<TextView>(R.id.tvSubjectShortTitle).text = bean.groupName
        // The link needs both hasMorePage equal to 1 and a non-empty route. A route alone is not
        // enough.
        if (bean.hasMorePage == 1 && !TextUtils.isEmpty(bean.morePageRoute)) {
            itemView.findViewById<TextView>(R.id.tvSubjectShortMore).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvSubjectShortMore).visibility = View.GONE
        }
        homeSubjectShortAdapter?.requestId = bean.requestId ?: ""
        homeSubjectShortAdapter?.setNewData(bean.courseCards)
        // Only the holder bound at position 0 is given the rounded background here.
        if (adapterPosition == 0) {
            itemView.setBackgroundResource(R.drawable.course_bg_radius_8_f7f9fc)
        }
    }

}
