/*
 * Binds Regional entries into cards showing a cover, a subtitle chosen by subtitleType and an end
 * margin set by position, and routes taps to the scheme manager page. Countdown items (type "2")
 * ask viewHolderListener to delete them when little time is left. That request is posted after
 * binding, or made at once on click. Holders keep their bound item so ItemVisibleObserver
 * callbacks can send a one-off view event. An owner must set viewHolderListener to receive these
 * deletions.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.LiveDataBus
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseHomeItemLayoutActivityChildBinding
import com.garrora.xes.business.course.mvvm.home.entity.Regional
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

@TrackableAdapter
class HomeActivityAdapter(val list: List<Regional>) :
    RecyclerView.Adapter<HomeActivityAdapter.ItemHomeActivityViewHolder>() {


    /**
     * When null, delete requests for expired countdown items are dropped and the item stays shown.
     */
    var viewHolderListener: ViewHolderListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHomeActivityViewHolder {

        // Inflated with a null parent, so the root's XML layout params are not applied; the card's
        // margins are set in onBindViewHolder instead.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.course_home_item_layout_activity_child,
            null
        )
        return ItemHomeActivityViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHomeActivityViewHolder, position: Int) {
        val item = list[position]
        // Stored so that onVisibleFromInvisible can track this exact item.
        holder.item = item
        ImageLoaderManager.getInstance()
            .loadImage(item.cover, holder.mBinding.imgActivityCourseIcon)

        // Any other subtitleType clears tvTime so a recycled holder shows no earlier text.
        when(item.subtitleType){
            "1" -> {
                holder.mBinding.tvTime.text = item.subtitleText
                holder.mBinding.tvTime.setTextColor(Color.parseColor("#969CA3"))
            }
            "2" -> {
                // Remaining time, in the same units as launchEndTime and the server clock, turned
                // into text by getHomeActivityTimeText.
                val time =
                    item.launchEndTime - HomeUtils.Companion.HomeActivityItemUtils.getCurrentServerTime()
                var subTitle = "<font color='#FF4B4B'>${HomeUtils.Companion.HomeActivityItemUtils.getHomeActivityTimeText(time)}</font>" // 字体颜色为红色
                var styleText = subTitle + " <font color='#969CA3'>后结束</font>"
                // API 24 and later need the mode flag; older versions use the single-argument
                // form.
                holder.mBinding.tvTime.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    Html.fromHtml(styleText, Html.FROM_HTML_MODE_LEGACY)
                }else{
                    Html.fromHtml(styleText)
                }

                // E.g. launchEndTime 5000 with server time 4200 leaves 800, which is ≤ 1000, so a
                // delete is requested.
                if (item.launchEndTime - HomeUtils.Companion.HomeActivityItemUtils.getCurrentServerTime() <= 1000L
                ) {
                    // Posted so that the listener runs after this bind pass and not while
                    // RecyclerView is laying out.
                    holder.itemView.post {
                        viewHolderListener?.onItemDelete(item)
                    }
                }
            }
            "3" -> {
                holder.mBinding.tvTime.text = item.regionCountText
                holder.mBinding.tvTime.setTextColor(Color.parseColor("#969CA3"))
            }
            else -> holder.mBinding.tvTime.text = ""
        }

        // 处理margin

        val data = holder.mBinding.cardview
        val layoutParams = data.layoutParams as ViewGroup.MarginLayoutParams
        // Only the end margin is set: 16dp for the last item and 8dp otherwise. In a list of 3,
        // position 2 gets 16dp.
        layoutParams.setMargins(0,0,ScreenUtil.dip2px(
            holder.itemView?.context,
            if (position == list.size - 1) {
                16f
            } else {
                8f
            }
        )
            ,0)
        data.layoutParams = layoutParams

        holder.itemView.setOnClickListener {

            // The click is tracked before any check, so taps on expired items and items with empty
            // links are still recorded.
            TrackAgent.getInstance().track(
                "click", "click_Of4H8Pme",
                mapOf("banner_id" to item.bannerId)
            )
            // The check uses a strict <, so exactly 1000 left at click time still navigates, while
            // binding would already have asked for deletion.
            if (item.subtitleType == "2" && (item.launchEndTime - HomeUtils.Companion.HomeActivityItemUtils.getCurrentServerTime() )
                < 1000L
            ) {
                viewHolderListener?.onItemDelete(item)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(item.jumpUrl)) return@setOnClickListener
            if (item.subtitleType == "3" && !TextUtils.isEmpty(item.bannerId)) {
                // Sticky data lets a subscriber that registers later still receive this bannerId.
                LiveDataBus.with<String?>("home_refresh_receive_count").postStickyData(item.bannerId)
            }
            ARouter.getInstance()
                .build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", item.jumpUrl)
                .withString("title", item.regionName?:"")
                .navigation(holder.itemView.context)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * The id comes from the item's hash, and falls back to the bannerId's hash if that throws.
     */
    override fun getItemId(position: Int): Long {
        try {
            return list[position].hashCode().toLong()
        } catch (e: Exception) {

        }
        return list[position].bannerId.hashCode().toLong()
    }


    class ItemHomeActivityViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        val mBinding: CourseHomeItemLayoutActivityChildBinding by ViewHolderViewBinding(CourseHomeItemLayoutActivityChildBinding::class.java)

        lateinit var item: Regional

        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)
            // Visibility callbacks can arrive before any bind has set item.
            if (!this::item.isInitialized) {
                return
            }
            // hasTracked is stored on the Regional itself, so it follows the item to whichever
            // holder shows it later.
            if (item.needTrack()) {
                item.hasTracked = true
                TrackAgent.getInstance().track(
                    "view", "view_gUET2aH9",
                    mapOf("banner_id" to item.bannerId)
                )
            }
        }
    }

    /**
     * Implemented by the owner to remove an expired countdown item from its data.
     */
    interface ViewHolderListener {

        fun onItemDelete(item: Regional)

    }
}
