/*
 * Shows coupon banner pages in a carousel, one per CouponPage, and opens a page's link when
 * tapped. Binding stores the page on the holder, loads its picture and sets a tap handler that
 * tracks the click and then navigates. Each holder also observes visibility and reports a view
 * event once per page.
 */
package com.elbevio.classroom.mvp.room.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter
import com.elbevio.business.widget.banner.BannerBaseAdapter
import com.elbevio.classroom.R
import com.elbevio.classroom.mvp.room.model.CouponPage

@TrackableAdapter
class ClassRoomBannerAdapter(private val mContext: Context, private val banners: ArrayList<CouponPage>) : BannerBaseAdapter() {
    override fun onBannerBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerHolder) {
            // onVisibleFromInvisible reads this lateinit field, which throws if it is read before
            // the first bind.
            holder.data = banners[position]
            ImageLoaderManager.getInstance().loadImage(banners[position].picLink,R.drawable.bg_bottom_dialog,holder.image)
            // The handler reads holder.data when tapped, not when bound, so a recycled holder uses
            // the page it was last bound to.
            holder.itemView.onNoDoubleClick {
                // A page with a null or empty link ignores taps: nothing is tracked and there is
                // no navigation.
                if (holder.data.inviteLink == null || holder.data.inviteLink.isNullOrEmpty()) return@onNoDoubleClick
                TrackAgent.getInstance().track("click_gpdc6kcM", mapOf("banner_id" to holder.data.bannerId))
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", holder.data.inviteLink).navigation()
            }
        }
    }

    override fun getBannerItemCount() = banners.size

    /**
     * A null bannerId maps to id 0, so pages without ids, or whose ids share a hashCode, get the
     * same item id.
     */
    override fun getBannerItemId(position: Int) = (banners[position].bannerId?.hashCode() ?: 0).toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        // The view is inflated without a parent, so its root layout params are lost; the next
        // lines set both sizes to MATCH_PARENT.
        val itemView = View.inflate(mContext, R.layout.classroom_banner_img, null)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        itemView.layoutParams = layoutParams
        return BannerHolder(itemView);
    }

    inner class BannerHolder(rootView: View) : RecyclerView.ViewHolder(rootView), ItemVisibleObserver {
        val image: ImageView = rootView.findViewById(R.id.banner_image)
        lateinit var data: CouponPage

        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            // The flag is kept on the CouponPage, so scrolling a page out and back, or showing it
            // in another holder, does not repeat the view event.
            if (!data.hasTrack) {
                data.hasTrack = true;
                TrackAgent.getInstance().track("view", "view_e4qW0Lip", mapOf("banner_id" to data.bannerId))
            }
        }

    }

}
