/*
 * Binds the home page activity module: it sets the title and subtitle text, then shows the bean's
 * region list in a horizontal RecyclerView through a HomeActivityAdapter. A refresh map supplied
 * by the caller controls rebinding, so the module is rebuilt only while its ITEM_ACTIVITY entry is
 * not false. When the adapter reports a deleted region, the holder checks whether anything
 * showable remains, posts an empty-module event over LiveDataBus if not, removes the region and
 * refreshes the list.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.saas.corebusiness.utils.LiveDataBus
import com.garrora.xes.app.common.ktx.widget.RecyclerviewHorizontal
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeActivityAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeActivityBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.home.entity.Regional
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils

class HomeItemActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(
        homeBean: HomeBean,
        refreshMap: MutableMap<HomeAdapter.HomePageItemType, Boolean>
    ) {
        // A missing key reads as null, not false, so the first bind proceeds; after the next line,
        // later binds return early until the caller sets the entry back to true.
        if (refreshMap[HomeAdapter.HomePageItemType.ITEM_ACTIVITY] == false) return
        refreshMap[HomeAdapter.HomePageItemType.ITEM_ACTIVITY] = false
        val homeActivityBean: HomeActivityBean? = homeBean.homeActivityBean
        itemView.apply {
            findViewById<TextView>(R.id.tv_title).text = homeActivityBean?.moduleTitle
            findViewById<TextView>(R.id.tv_label).text = homeActivityBean?.moduleSubtitle
            val needRegional = homeActivityBean?.regionList?.find { it.subtitleType == "2" && (it.launchEndTime - System.currentTimeMillis() > 1000) }

        }
        // Without a region list the titles are still set, but no adapter or listener is attached.
        if (homeActivityBean == null || homeActivityBean.regionList == null) return
        val adapter = HomeActivityAdapter(homeActivityBean.regionList!!)
        itemView.findViewById<RecyclerviewHorizontal>(R.id.rvHomeActivity).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        // Each bind that gets this far creates a fresh adapter and a fresh listener for it.
        adapter.viewHolderListener = object : HomeActivityAdapter.ViewHolderListener {
            override fun onItemDelete(item: Regional) {
                // Posting defers the check and the removal to the view's message queue instead of
                // running them inside the adapter's callback.
                itemView.findViewById<RecyclerviewHorizontal>(R.id.rvHomeActivity).post {
                    // No data left when no countdown region is still within a day and no other region type exists
                    val noData = homeActivityBean?.let {
                        if (it.regionList != null) {
                            val needShowRegional = it.regionList!!.find {
                                if (it.subtitleType == "2") {
                                    val launchSeconds =
                                        (it.launchEndTime - HomeUtils.Companion.HomeActivityItemUtils.getCurrentServerTime())
                                    // With launchEndTime 5000 past the current server time the
                                    // region counts as showable; a difference of 1000 or less, or
                                    // over 86400000, does not.
                                    launchSeconds in 1001L..86400000L
                                } else false
                            }
                            val hasImageOrText =
                                it.regionList!!.find { it.subtitleType != "2" }
                            needShowRegional == null && hasImageOrText == null
                        } else true
                    } ?: true
                    if (noData) {
                        LogUtil.d("=======\u9996\u9875\u533a\u57df-\u5220\u9664\u4efb\u52a1\u65f6 \u68c0\u6d4b\u5230\u65e0\u6570\u636e \u5220\u9664\u5f53\u524ditem\u6761\u76ee====")
                        LiveDataBus.with<String>("home_del_item_activity")
                            .postStickyData("\u901a\u77e5\u9996\u9875\u5220\u9664\u533a\u57df\u5316\u8fd0\u8425\u4f4ditem")
                    }
                    homeActivityBean?.regionList?.remove(item)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun onDestroy() {
    }
}
