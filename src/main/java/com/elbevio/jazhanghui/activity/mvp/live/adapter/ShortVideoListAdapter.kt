/*
 * Binds short-video list items in a RecyclerView-style adapter, choosing between a drawer and a
 * screen item layout by the isDrawer flag. For each item, Glide loads the cover picture as a
 * rounded Bitmap, and a listener swaps the card background depending on whether the load
 * succeeded. Portrait covers are cropped to fill the card and others are fitted inside it. The
 * description is shortened or hidden, and item taps go to a replaceable position callback.
 */
package com.elbevio.jazhanghui.activity.mvp.live.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean
import com.elbevio.jazhanghui.activity.widget.RoundImageView

class ShortVideoListAdapter(context: Context?, data: List<LiveAndShortVideoBean.MultiMediaListBean>?) : BaseRecycleAdapter<LiveAndShortVideoBean.MultiMediaListBean>(context, data) {

    /**
     * getLayoutId reads this flag each time it is called, so it only affects items laid out after
     * it changes.
     */
    var isDrawer = true

    /**
     * Defaults to a no-op, so taps before setClickListener is called do nothing.
     */
    var mClickListener: (position: Int) -> Unit = {}

    fun setClickListener(block: (position: Int) -> Unit) {
        mClickListener = block
    }

    companion object {
        const val IMG_DRAWER_WIDTH = 152
    }

    override fun getLayoutId() = if (isDrawer) {
        R.layout.live_short_video_item_drawer_layout
    } else {
        R.layout.live_short_video_item_screen_layout
    }

    /**
     * A null view yields a null holder rather than a crash.
     */
    override fun getViewholder(view: View?) = view?.let { ShortVideoListViewHolder(it) }

    override fun bindItemView(baseHolder: BaseRecycleAdapter<LiveAndShortVideoBean.MultiMediaListBean>.BaseHolder?, item: LiveAndShortVideoBean.MultiMediaListBean?, position: Int) {
        baseHolder?.run {
            // The cast assumes every holder came from getViewholder above.
            val holder = this as ShortVideoListViewHolder
            ImageLoaderManager.getInstance().run {
                item?.let {

                    // The cover is loaded as a Bitmap so the listener can compare its width and
                    // height.
                    Glide.with(mContext)
                            .asBitmap().load(it.pictureUrl)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(4)))
                            .transform(FitCenter(), RoundedCorners(4))
                            .addListener(object : RequestListener<Bitmap> {
                                override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    holder.pictureImg.setBackgroundResource(R.mipmap.short_video_item_bg)
                                    // portrait covers fill the card, others fit inside it
                                    resource?.run {
                                        // For example, a 720x1280 cover is portrait and gets
                                        // CENTER_CROP, while 1280x720 or a square cover gets
                                        // FIT_CENTER.
                                        if (width < height) {
                                            holder.pictureImg.scaleType = ImageView.ScaleType.CENTER_CROP
                                        } else {
                                            holder.pictureImg.scaleType = ImageView.ScaleType.FIT_CENTER
                                        }
                                    }
                                    // Returning false lets Glide still put the bitmap into the
                                    // target view.
                                    return false
                                }

                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                                    holder.pictureImg.setBackgroundResource(R.mipmap.short_video_placeholder_bg)
                                    // Returning false lets Glide go on with its normal failure
                                    // handling for the target.
                                    return false
                                }
                            }).into(holder.pictureImg)
                    if (!it.videoDesc.isNullOrEmpty()) {
                        holder.descFl.visibility = View.VISIBLE
                        // Descriptions over 10 characters show their first 9 plus "...", so 12
                        // characters become 9 plus the ellipsis, while exactly 10 are shown whole.
                        if (item.videoDesc.length > 10) {
                            holder.descTv.text = "${item.videoDesc.substring(0, 9)}..."
                        } else {
                            holder.descTv.text = item.videoDesc
                        }
                    } else {
                        // Clearing the text and hiding the frame stops a recycled holder from
                        // showing the previous item's description.
                        holder.descTv.text = null
                        holder.descFl.visibility = View.GONE
                    }
                    holder.itemView.setOnClickListener {
                        // The position is the one captured at bind time and is passed to whatever
                        // callback is current when the tap happens.
                        mClickListener(position)
                    }


                }
            }
        }
    }

    /**
     * Looks up the three item views once per holder so binding does not search the layout again.
     */
    inner class ShortVideoListViewHolder(view: View) : BaseRecycleAdapter<LiveAndShortVideoBean.MultiMediaListBean>.BaseHolder(view) {
        var pictureImg: RoundImageView = view.findViewById(R.id.short_video_item_img)
        var descTv: TextView = view.findViewById(R.id.short_video_item_tv)
        var descFl: FrameLayout = view.findViewById(R.id.short_video_desc_bg_fl)
    }
}
