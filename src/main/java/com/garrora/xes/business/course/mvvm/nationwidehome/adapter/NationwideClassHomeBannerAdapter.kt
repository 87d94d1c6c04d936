/*
 * Feeds banner images to a RecyclerView from a list that is padded at both ends when it has more
 * than one entry. Each bound row loads its cover, opens the banner's jump URL through ARouter on
 * tap and then reports a click event. The holder reports a view event with the same item's id and
 * name each time it turns visible.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassHomeBannerChildBinding
import com.garrora.xes.business.course.mvvm.home.entity.Regional
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

@TrackableAdapter
class NationwideClassHomeBannerAdapter : RecyclerView.Adapter<NationwideClassHomeBannerAdapter.ViewHolder>() {
    // 列表多于一项时，首部补上最后一项、尾部补上第一项
    var bannerList: ArrayList<Regional>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // The padding goes into the same ArrayList that was assigned, so the caller's list
            // grows by two. Example: [A, B, C] becomes [C, A, B, C, A], size 5; a one-item or
            // empty list is left as is.
            field = value
            val size = value?.size ?: 0
            if (size > 1) {
                val last = value?.last()
                val first = value?.first()
                last?.let {
                    field?.add(0, it)
                }
                first?.let {
                    field?.add(it)
                }
            }
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.course_item_nationwide_class_home_banner_child, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click lambda captures list and position from this bind.
        bannerList?.let { list ->
            holder.data = list[position]
            val cover = list[position].cover
            ImageLoaderManager.getInstance().loadImage(cover, holder.mBinding.imgIcon)
            holder.mBinding.imgIcon.setOnClickListener {
                ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", list[position].jumpUrl)
                    .withString("title", list[position].regionName ?: "")
                    .navigation()
                // Tracking runs after navigation inside runCatching, so a tracking failure is
                // swallowed instead of escaping the click handler.
                runCatching {
                    TrackAgent.getInstance().track(
                        "click_NKJrGhkV",
                        mapOf(
                            "activityName" to list[position].regionName,
                            "activity_id" to list[position].bannerId
                        )
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return bannerList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Padding copies share bannerId with their originals and so get the same id; a null
        // bannerId hashes to 0.
        return bannerList?.get(position)?.bannerId.hashCode().toLong()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        val mBinding: CourseItemNationwideClassHomeBannerChildBinding by ViewHolderViewBinding(CourseItemNationwideClassHomeBannerChildBinding::class.java)
        /**
         * Set on every bind so visibility tracking reports the row's current item.
         */
        var data: Regional? = null

        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)
            val params = hashMapOf<String, Any?>()
            params["activity_id"] = data?.bannerId
            params["activityName"] = data?.regionName
            TrackAgent.getInstance().track("view", "view_OyP8B4YG", params)
        }
    }
}
