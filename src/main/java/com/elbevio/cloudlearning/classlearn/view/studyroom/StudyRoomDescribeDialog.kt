/*
 * Bottom dialog that shows a title and one remote image, sized to 80% of the screen height.
 * initView logs a view event tagged with the caller's StudyRoomTypeEnum number, sets the title and
 * passes the url to resetImageAssessment. That method first shows a default picture, then
 * downloads the raw file with Glide and checks its MIME type with isGif. A GIF plays in the plain
 * ImageView; any other image goes to the SubsamplingScaleImageView, whose height is then fitted to
 * the screen width. The two views swap visibility, so only one of them shows at a time.
 */
package com.elbevio.cloudlearning.classlearn.view.studyroom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.garrora.xes.app.common.utils.BitmapUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.cloudlearning.classlearn.R
import java.io.File
import java.util.concurrent.Executors

/**
 * 上课指南-上课说明
 *
 */
class StudyRoomDescribeDialog(
    context: Context?, var mTitle: String, val url: String,
    val studyRoomTypeEnum: StudyRoomItemView.StudyRoomTypeEnum
) :
    BaseDialog(context, R.style.BottomDialogStyle) {

    /**
     * Handed to the SubsamplingScaleImageView for its decoding work; each dialog instance creates
     * its own pool.
     */
    private val mExecutor = Executors.newCachedThreadPool()


    override fun getLayoutId(): Int {
        return R.layout.classlearn_item_study_room_desc;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            val window = window
            // The width fills the screen and the height is 80% of the screen height; for example,
            // a 2000 px screen gives 1600 px.
            val params = window!!.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = (ScreenUtil.getScreenHeight(context) * .8).toInt()
            window.attributes = params
        }
    }


    override fun initView() {
        findViewById<AppCompatImageView>(R.id.img_close).setOnClickListener { v: View? ->
            dismiss()
        }
        TrackAgent.getInstance().track(
            "view",
            "view_aIbhcSzT",
            mapOf("originPage" to studyRoomTypeEnum.num)
        )
        findViewById<AppCompatTextView>(R.id.tv_title).text = mTitle
        resetImageAssessment(
            findViewById(R.id.img_icon),findViewById(R.id.img_icon_gif),
            url
        )

    }

    private fun resetImageAssessment(
        imageView: SubsamplingScaleImageView,
        gifImageView: ImageView,
        url: String?
    ) {
        // Zoom, quick scale and panning are all turned off, so the picture stays fixed at its
        // fitted size.
        imageView.setExecutor(mExecutor)
        imageView.setQuickScaleEnabled(false)
        imageView.setPanEnabled(false)
        imageView.setZoomEnabled(false)
        // This default picture shows until the download finishes, and it is set again later if the
        // file can't be read as a bitmap.
        imageView.setImage(ImageSource.resource(R.drawable.classlearn_icon_study_photo_default))

        // downloadOnly fetches the file itself instead of a decoded image, so its format can be
        // checked before choosing which view shows it.
        Glide.with(imageView.context)
            .downloadOnly()
            .load(if (url == null) "" else url!!)
            .into(object : CustomTarget<File>() {

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    if (isGif(resource)) {
                        imageView.visibility = View.GONE
                        gifImageView.visibility = View.VISIBLE
                        val options = RequestOptions()
                        options.priority(Priority.HIGH)
                        // The GIF is loaded from the file already on disk, so it is not cached on
                        // disk a second time.
                        options.diskCacheStrategy(DiskCacheStrategy.NONE)
                        Glide.with(imageView.context)
                            .asGif()
                            .load(resource)
                            .apply(options)
                            .placeholder(R.drawable.classlearn_icon_study_photo_default)
                            .into(gifImageView)
                    } else {
                        gifImageView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        imageView.setImage(ImageSource.uri(resource.absolutePath))
                        try {
                            // The file is decoded once more only to learn its pixel size; if that
                            // gives null, the default picture replaces the image just set.
                            val bitmap: Bitmap? = BitmapUtils.getBitmapByUrl(resource.absolutePath)
                            if (bitmap == null) {
                                imageView.setImage(ImageSource.resource(R.drawable.classlearn_icon_study_photo_default))
                            } else {
                                val contentWidth =
                                    ScreenUtil.getScreenWidth(imageView.context) - ScreenUtil.dip2px(imageView.context, 20f)
                                // The height keeps the aspect ratio at the content width (screen
                                // width minus 20 dp). A 1000×2000 bitmap at a 1040 px content
                                // width gives 2000 * 1040 / 1000 = 2080 px, with integer division.
                                val scaleHeight = bitmap.height * contentWidth / bitmap.width
                                val params = imageView.layoutParams
                                params.height = scaleHeight
                                imageView.layoutParams = params
                            }
                        } catch (e: Exception) {
                            // A failure while sizing is only printed; the image already set stays
                            // in place.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}


            })
    }

    private fun isGif(file: File): Boolean {
        val filePath = file.path
        val options = BitmapFactory.Options()
        // Only the header is read and no pixels are allocated, so outMimeType is available
        // cheaply.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        val mimeType = options.outMimeType
        // A file whose type can't be read counts as not a GIF and takes the still-image path.
        return !mimeType.isNullOrEmpty() && "image/gif" == mimeType
    }

    override fun getEyeProtectionView(): List<View?> {
        val views: MutableList<View?> = ArrayList<View?>()
        // Only the content container is handed to the base dialog's eye protection handling.
        views.add(findViewById<View>(R.id.contentView))
        return views
    }

    override fun getAnimations(): Int {
        return 0
    }

    override fun getLayoutWidth(): Int {
        return 1
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }
}
