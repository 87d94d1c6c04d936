/*
 * Binds the experience class list row when the TYPE_EXPERIENCE_CLASS_LIST refresh flag is true,
 * clearing the flag first. It loads the group background, shows or hides the more link, fills a
 * vertical list from courseCards and sets the more link's click handler. On click, the handler
 * rewrites morePageRoute, adds a scene_source if missing, opens the result through the scheme
 * activity route and sends a click event.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder

import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassWelfareListBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassExperienceListAdapter
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeAdapter

class NationwideClassExperienceClassListViewHolder(itemView: View, recyclerView: RecyclerView) :
    NationwideClassBaseViewHolder(itemView) {
    val mBinding: CourseItemNationwideClassWelfareListBinding by ViewHolderViewBinding(
        CourseItemNationwideClassWelfareListBinding::class.java
    )

    override fun bindData(
        homeBean: HomeBean?,
        refreshMap: MutableMap<NationwideClassHomeAdapter.NationPageItemType, Boolean>) {
        super.bindData(homeBean, refreshMap)
        homeBean?.experienceClassBean?.let { experienceClassBean ->
            if (refreshMap[NationwideClassHomeAdapter.NationPageItemType.TYPE_EXPERIENCE_CLASS_LIST] == true) {
                refreshMap[NationwideClassHomeAdapter.NationPageItemType.TYPE_EXPERIENCE_CLASS_LIST] = false

                ImageLoaderManager.getInstance().loadImage(experienceClassBean.groupBgImg, mBinding.imgBg)
                // Only an explicit hasMorePage of 0 hides the link; null or any other value keeps
                // it visible.
                mBinding.tvMore.visibility =
                    if (experienceClassBean.hasMorePage != null && experienceClassBean.hasMorePage == 0) View.GONE else View.VISIBLE

                // A new layout manager and adapter are built on each refresh, so the list shows
                // the courseCards of the latest bind.
                mBinding.rvWelfare.run {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter =
                            NationwideClassExperienceListAdapter(experienceClassBean.courseCards)
                }

                // The listener is replaced on each refresh, so a click uses the
                // experienceClassBean from the latest refresh.
                itemView.findViewById<TextView>(R.id.tv_more).onNoDoubleClick{
                    var morePageRoute = experienceClassBean.morePageRoute
                    morePageRoute?.let { res ->
                        if (res.startsWith("talxesapp")){
                            morePageRoute = morePageRoute?.replace("talxesapp", "talxessaas")
                        }
                        val uri = Uri.parse(morePageRoute)
                        val sceneSource = uri.getQueryParameter("scene_source")
                        // A missing or empty scene_source gets the value 7 appended; a non-empty
                        // value is kept. Example: a route with no query gains "?scene_source=7".
                        if (sceneSource == null || sceneSource.isEmpty()) {
                            morePageRoute = uri
                                .buildUpon()
                                .appendQueryParameter("scene_source", "7")
                                .build()
                                .toString()
                        }
                        // Navigation runs only when morePageRoute is non-null, while the tracking
                        // call below runs on every click.
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withString("xes_url", morePageRoute)
                            .navigation(itemView.context)
                    }
                    TrackAgent.getInstance().track(
                        "click_CDVj332g",
                        mapOf("group_name" to experienceClassBean.groupName)
                    )
                }
            }
        }
    }
}
