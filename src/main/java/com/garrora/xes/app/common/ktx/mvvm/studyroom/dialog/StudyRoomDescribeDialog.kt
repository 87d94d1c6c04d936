/*
 * A bottom-anchored dialog shows a title and a remotely loaded image. showDialog puts the title,
 * url and room type number into the fragment arguments. onCreateView copies them into the public
 * fields, and initData relies on those fields being filled first. resetImageAssessment downloads
 * the url to a local file with Glide and checks the file's MIME type from its header. It then
 * shows the file either as an animated GIF in a plain ImageView or as a static image in the
 * subsampling view, which is resized to the image's aspect ratio.
 */
package com.garrora.xes.app.common.ktx.mvvm.studyroom.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.databinding.CommonKtxDialogStudyRoomDescribeLayoutBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.FragmentViewBinding
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.BitmapUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import java.io.File
import java.util.concurrent.Executors

class StudyRoomDescribeDialog: MVVMBottomAnimDialog<BaseViewModel>(){

    /**
     * These keep their empty or zero defaults when the dialog has no arguments.
     */
    var title = ""
    var url=""
    var studyRoomTypeEnumNum = 0
    private val mBinding by FragmentViewBinding(CommonKtxDialogStudyRoomDescribeLayoutBinding::class.java, this)
    /**
     * This pool is handed to the SubsamplingScaleImageView as the executor it decodes on.
     */
    private val mExecutor = Executors.newCachedThreadPool()

    companion object{
        // Values travel in the fragment arguments rather than in fields, so the framework restores
        // them if it recreates the fragment. The returned instance has already been shown.
        fun showDialog(fragmentManager: FragmentManager,title:String,url:String,studyRoomTypeEnumNum:Int): StudyRoomDescribeDialog {
            val args= Bundle()

            args.putString("title",title)
            args.putString("url",url)
            args.putInt("studyRoomTypeEnumNum",studyRoomTypeEnumNum)
            val dialog= StudyRoomDescribeDialog().apply {
                arguments=args
            }
            dialog.show(fragmentManager,"StudyRoomDescribeDialog")

            return dialog
        }
    }

    override fun getLayoutHeight(): Float {
        return 0.80f
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.apply {
            // Calling toString on a missing key's null result gives the text "null", not an empty
            // string.
            title= getString("title").toString()
            url= getString("url").toString()
            studyRoomTypeEnumNum= getInt("studyRoomTypeEnumNum")
        }
        return inflater.inflate(
            R.layout.common_ktx_dialog_study_room_describe_layout,
            container
        )
    }

    override fun getEyeProtectionView(): MutableList<View> {
        return mutableListOf(mBinding.contentView)
    }

    override fun initData() {
        super.initData()
        // Logs a view event whose originPage is the study room type number passed to showDialog.
        TrackAgent.getInstance().track("view", "view_aIbhcSzT", mapOf("originPage" to studyRoomTypeEnumNum))

        mBinding.imgClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvTitle.text= title

        val imgIcon=mBinding.imgIcon
        val imgIconGif=mBinding.imgIconGif
        resetImageAssessment(imgIcon,imgIconGif,url)
    }

    /**
     * All gestures are turned off so the image is only displayed, never panned or zoomed. The
     * default picture is set first and stays if the download fails, because only onResourceReady
     * reacts. A null url is loaded as an empty string.
     */
    private fun resetImageAssessment(imageView: SubsamplingScaleImageView, gifImageView: ImageView, url: String?) {
        imageView.setExecutor(mExecutor)
        imageView.setQuickScaleEnabled(false)
        imageView.setPanEnabled(false)
        imageView.setZoomEnabled(false)
        imageView.setImage(ImageSource.resource(R.mipmap.common_ktx_icon_photo_default))
        Glide.with(imageView.context)
            .downloadOnly()
            .load(url ?: "")
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // The choice of view depends on the downloaded file's real format, not on the
                    // url's extension.
                    if (isGif(resource)) {
                        imageView.visibility = View.GONE
                        gifImageView.visibility = View.VISIBLE
                        // The GIF is decoded from the file Glide has already downloaded, so no
                        // second disk copy is kept.
                        val options = RequestOptions()
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE) //取消硬盘缓存
                        Glide.with(imageView.context).asGif().load(resource)
                            .apply(options).placeholder(R.mipmap.common_ktx_icon_photo_default).into(gifImageView)
                    } else {
                        gifImageView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        // The file is then decoded a second time through BitmapUtils only to read
                        // its pixel size for the height calculation.
                        imageView.setImage(ImageSource.uri(resource.absolutePath))
                        try {
                            val bitmap: Bitmap? = BitmapUtils.getBitmapByUrl(resource.absolutePath)
                            if (bitmap == null) {
                                // If that decode gives no bitmap, the default picture replaces the
                                // uri image set just above.
                                imageView.setImage(ImageSource.resource(R.mipmap.common_ktx_icon_photo_default))
                            } else {
                                val layoutParams = imageView.layoutParams
                                // The height is the screen width minus 20dp, scaled by height over
                                // width. For example, with 1020px left after the margin and a
                                // 1000×2000 bitmap, the height is 1020*2000/1000 = 2040.
                                // Multiplying before dividing keeps integer precision.
                                layoutParams.height = ((ScreenUtil.getScreenWidth(imageView.context) - ScreenUtil.dip2px(
                                    imageView.context,
                                    20f
                                )) * bitmap!!.height / bitmap.width)
                                imageView.layoutParams = layoutParams
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Nothing is held from the downloaded file, so there is nothing to release when
                // the target is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 是否是Gif
     */
    private fun isGif(file: File): Boolean {
        val imageFilePath: String = file.getPath()
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile reads only the header and returns no bitmap, but
        // it still fills outMimeType. A file it cannot read leaves the MIME type null, so the
        // result is false.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFilePath, options)
        val mimeType: String? = options.outMimeType
        return !mimeType.isNullOrEmpty() && mimeType == "image/gif"
    }

    interface Callback{
        fun onConfirm(roomId:String)
        fun onCancel()
    }
}
