/*
 * Shows a list of detail images, given as URL strings to setData, in recycled rows that each hold
 * a large-image view and a GIF view. On each bind the row is reset to a placeholder and the file
 * is downloaded through Glide. Once it is ready, the MIME type read from the file decides which
 * view shows it, and for still images the row height is set from the aspect ratio. The download
 * target is kept in the view tag so a later bind of the same row can cancel it. When clickAble is
 * true, a tap opens a full-screen route with the whole list and the tapped index.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.garrora.xes.app.common.ktx.entity.MediaBean
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.BitmapUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDetailDetailBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import java.io.File
import java.util.concurrent.Executors

/**
 * clickAble gates only the tap handler; rows still load their images when it is false.
 */
class DetailDetailAdapter(private var clickAble: Boolean = false) :
    RecyclerView.Adapter<DetailDetailAdapter.ViewHolder>() {

    /**
     * Shared by every row, so the 1000 ms throttle applies across the whole list rather than per
     * image.
     */
    private var lastClickTimeMillis = 0L
    private val detailList = ArrayList<MediaBean>()
    /**
     * One pool passed to every large-image view for its decoding work; threads are created on
     * demand and reused.
     */
    private val mExecutor = Executors.newCachedThreadPool()
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(CourseItemDetailDetailBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.course_item_detail_detail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val detailBean = detailList[position]
        holder.mBinding.apply {
            val imageView = imgDesc
            val imgGif = imgDescGif
            // Reset first because a recycled row may still show the previous item's image,
            // visibility and tag.
            resetImageAssessment(imageView, imgGif, detailBean.url)
            imgDesc.onNoDoubleClick {
                if (!clickAble) return@onNoDoubleClick
                val currentTimeMillis = System.currentTimeMillis()
                // A tap at 5000 ms after one at 4400 ms is dropped, while one at 5400 ms opens the
                // route and becomes the new reference time; this check runs on top of
                // onNoDoubleClick.
                if (currentTimeMillis - lastClickTimeMillis < 1000L) {
                    return@onNoDoubleClick
                }
                lastClickTimeMillis = currentTimeMillis

                // The whole list goes along so the full-screen page can move through every image,
                // starting at the tapped position.
                ARouter.getInstance()
                    .build("/common_ktx/FullPhotoActivity")
                    .withParcelableArrayList("beans",detailList)
                    .withInt("index",position)
                    .navigation(it.context)
            }

        }
    }

    override fun getItemCount(): Int {
        return detailList.size
    }

    private fun resetImageAssessment(
        imageView: SubsamplingScaleImageView,
        gifImageView: ImageView,
        url: String?
    ) {
        // Quick scale, panning and zoom are turned off, so the row view does not react to gestures
        // itself.
        imageView.setExecutor(mExecutor)
        imageView.setQuickScaleEnabled(false)
        imageView.setPanEnabled(false)
        imageView.setZoomEnabled(false)
        // The placeholder stays until the download finishes, and it comes back when the downloaded
        // file cannot be decoded.
        imageView.setImage(ImageSource.resource(R.mipmap.course_icon_detail_detail_default))
        gifImageView.visibility = View.GONE
        imageView.visibility = View.VISIBLE

        val imageUrl = url ?: ""
        // A download still running for the item this view showed before is cancelled.
        (imageView.tag as? CustomTarget<*>)?.let { Glide.with(imageView.context).clear(it) }
        // The target is stored in the tag so the next bind of this view can find it and clear it.
        imageView.tag = Glide.with(imageView.context)
            .downloadOnly()
            .load(imageUrl)
            .into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    if (isGif(resource)) {
                        imageView.visibility = View.GONE
                        gifImageView.visibility = View.VISIBLE
                        // The GIF is loaded from the downloaded local file, with high priority and
                        // no disk caching.
                        val requestOptions =
                            RequestOptions().priority(Priority.HIGH).diskCacheStrategy(
                                DiskCacheStrategy.NONE
                            )
                        Glide.with(imageView.context).asGif().load(resource).apply(requestOptions)
                        .placeholder(R.mipmap.course_icon_detail_detail_default)
                        .into(gifImageView)
                    } else {
                        gifImageView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        imageView.setImage(ImageSource.uri(resource.absolutePath))
                        try {
                            // The full bitmap is decoded only to read its width and height. A null
                            // result restores the placeholder, and on an exception the image set
                            // just above stays.
                            val originBitmap = BitmapUtils.getBitmapByUrl(resource.absolutePath)
                            if (originBitmap == null) {
                                imageView.setImage(ImageSource.resource(R.mipmap.course_icon_detail_detail_default))
                            } else {
                                val layoutParams = imageView.layoutParams
                                // Keeps the aspect ratio at the screen width minus 20 dp. Example:
                                // a 1080 px screen at density 3 gives 1080 - 60 = 1020, and a 750
                                // x 1500 image gives 1020 * 1500 / 750 = 2040 px. The multiply
                                // comes before the divide, so integer rounding happens once.
                                layoutParams.height =
                                    (ScreenUtil.getScreenWidth(imageView.context) - ScreenUtil.dip2px(
                                        imageView.context,
                                        20f
                                    )) * originBitmap.height / originBitmap.width
                                imageView.layoutParams = layoutParams
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })

    }

    /**
     * Replaces the whole list and refreshes every row, and a null list leaves the adapter empty.
     * Each URL becomes a MediaBean carrying the class detail's requestId and strategyInfo, which
     * are null when classDetail is null.
     */
    fun setData(list: List<String>?, classDetail: ClassDetailBean?) {
        detailList.clear()
        list?.forEach {
            val mediaBean = MediaBean()
            mediaBean.url = it
            mediaBean.requestId = classDetail?.requestId
            mediaBean.strategyInfo = classDetail?.strategyInfo
            detailList.add(mediaBean)
        }
        notifyDataSetChanged()
    }

    fun isGif(file: File): Boolean {
        val filePath = file.path
        val opt = BitmapFactory.Options()
        // Only the header is read, so no pixel memory is allocated. outMimeType stays null when
        // the file cannot be decoded, and that counts as not a GIF.
        opt.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, opt)
        val mimeType = opt.outMimeType
        return if (mimeType.isNullOrEmpty()) {
            false
        } else {
            // The check is an exact, case-sensitive match.
            mimeType.equals("image/gif")
        }


    }
}
