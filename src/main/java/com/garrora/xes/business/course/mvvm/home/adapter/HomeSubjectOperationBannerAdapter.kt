/*
 * Feeds a banner carousel from a mutable list of BannerBean. Each bound page loads the bean's
 * image and records a view event. Clicking a page opens the bean's materialUrl through the app's
 * scheme route. The item count and item ids are read from banners on every call.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.BannerBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.widget.banner.BannerBaseAdapter

open class HomeSubjectOperationBannerAdapter(
    private val mContext: Context,
    var banners: MutableList<BannerBean>) : BannerBaseAdapter() {


    override fun onBannerBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerHolder) {
            // The bean is stored on the holder so that the click listener reads whatever bean was
            // bound to it most recently.
            holder.data = banners[position]
            ImageLoaderManager.getInstance().loadImage(holder.data.bannerNewImageUrl, holder.image)
            // This fires on every bind, so a page that is rebound while scrolling reports its view
            // again.
            TrackAgent.getInstance().track("view", "view_englishrazbanner", mapOf("banner_id" to holder.data.bannerId))
            holder.itemView.onNoDoubleClick {
                // If a banner has no materialUrl, a click on it is neither tracked nor routed.
                if (holder.data == null || TextUtils.isEmpty(holder.data.materialUrl)) return@onNoDoubleClick
                TrackAgent.getInstance().track("click_englishrazbanner", mapOf("banner_id" to holder.data.bannerId))
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", holder.data.materialUrl)
                    .navigation()
            }
        }
    }

    override fun getBannerItemId(position: Int): Long {
        // Ids come from BannerBean.hashCode, so two beans with equal hash codes produce the same
        // id.
        return banners[position].hashCode().toLong()
    }

    override fun getBannerItemCount(): Int {
        return banners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerHolder(
            View.inflate(
                mContext,
                R.layout.course_banner_img, null
            ).apply {
                // Inflating with a null parent leaves no layout params, so the page is set to fill
                // its container in both directions.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )
    }

    inner class BannerHolder(rootView: View) : RecyclerView.ViewHolder(rootView), ItemVisibleObserver {

        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
        }

        /**
         * The image view is looked up once per holder, and every bind then reuses it.
         */
        val image: ImageView = rootView.findViewById(R.id.banner_image)

        lateinit var data: BannerBean

    }
}
