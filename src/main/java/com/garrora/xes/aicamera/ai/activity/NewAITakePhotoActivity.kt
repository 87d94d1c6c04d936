/*
 * Runs a camera screen for two modes, where mode "1" selects one set of drawables, layout ratios
 * and result page and any other value selects the other. The camera preview and the first-use
 * guide start only inside the camera-permission callback. A captured or picked image is shown over
 * the preview with an endlessly moving scan line. The upload callback then opens the result web
 * page or shows a toast. After a short delay, scanEnd resets the overlay, restarts the camera and
 * recycles the shared imageBitmap, and onDestroy runs the same reset.
 */
package com.garrora.xes.aicamera.ai.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.garrora.saas.corebusiness.config.CoreBusiness
import com.garrora.xes.aicamera.R
import com.garrora.xes.aicamera.common.AIControllerCallBack
import com.garrora.xes.aicamera.common.activity.AIResultWebActivity
import com.garrora.xes.aicamera.common.activity.BaseTakePhotoActivity
import com.garrora.xes.aicamera.databinding.ActivityNewAiTakePhotoBinding
import com.garrora.xes.app.common.utils.AppConfigManager
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.picker.photo.widget.PhotoUtil
import com.garrora.xes.app.trackersdk.TrackAgent

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 * @Description:AI批改拍题页
 *
 */
class NewAITakePhotoActivity : BaseTakePhotoActivity(), AIControllerCallBack {

    lateinit var mBinding: ActivityNewAiTakePhotoBinding
    /**
     * Overwritten in initEventAndData. Every branch below tests only for "1", so any other value,
     * including "null" from a missing extra, takes the other branch.
     */
    private var mode = "1" // 拍的模式 0批改 1搜题

    /**
     * Lazy, so the scan-line animation is built once on the first scan and reused by later scans.
     * It keeps x fixed and moves y from one parent height above to one parent height below,
     * linearly over 1500 ms, repeating until clearAnimation.
     */
    private val mAnimation: TranslateAnimation by lazy {
        val animation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.RELATIVE_TO_PARENT,
            -1f,
            Animation.RELATIVE_TO_PARENT,
            1f
        )
        animation.interpolator = LinearInterpolator()
        animation.duration = 1500
        animation.repeatCount = Animation.INFINITE
        return@lazy animation
    }

    override fun getLayout(): Int {
        return R.layout.activity_new_ai_take_photo
    }

    override fun initEventAndData() {
        mBinding = ActivityNewAiTakePhotoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.initEventAndData()
        // getStringExtra returns null when the extra is absent, and toString then turns it into
        // the text "null" rather than throwing.
        mode = intent.getStringExtra("mode").toString()
        // Preview setup and the guide run only after permission is granted, so neither happens if
        // it is refused.
        requestCameraPermission {
            initCameraPreview()
            showGuildDialog()
        }
        TrackAgent.getInstance().track(
            "view", "view_newcamera",
            mapOf("item" to mode)
        );
    }

    override fun setListener() {
        mBinding.controller.setCallBack(this)
        // Tapping either the tip image or its background dismisses the guide or help overlay.
        mBinding.imgTipsDialog.setOnClickListener {
            hideGuildDialog()
        }
        mBinding.clDialog.setOnClickListener {
            hideGuildDialog()
        }
    }

    private fun initCameraPreview() {
        cameraPreviewManager.setFocusView(mBinding.viewFocus)
        val lpParent = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Index 0 places the preview beneath any other children of flCamera, so overlays stay
        // visible on top of it.
        mBinding.flCamera.addView(cameraPreviewManager, 0, lpParent)
        // With auto preview off, the preview stays stopped after a capture until scanEnd calls
        // startCamera.
        cameraPreviewManager.setAutoPreviewAfterTakePhoto(false)
    }

    private fun showGuildDialog() {
        // The key joins mode and uid, so the guide appears once per mode per user. The flag is
        // written false after the guide is shown, so later visits skip it.
        val isFirstUse = PreferenceUtil.getBoolTrue(
            "IS_FIRST_USE_NEW_AU_CORRECT_" + mode + "_" +
                    PreferenceUtil.getStr("uid")
        )
        if (isFirstUse) {
            // Runs after 500 ms, and the finishing/destroyed check avoids touching views of a
            // closed activity.
            postDelayed({
                if (!this.isFinishing && !this.isDestroyed) {
                    //重置cl布局样式
                    val cloneConstraintSet = ConstraintSet()
                    // The ConstraintSet is cloned from the current layout, edited and applied
                    // back, so other constraints stay as they are. On a phone the image width is
                    // 80% of clDialog; on other devices its height is 78%. Both keep the ratio
                    // "0.52".
                    cloneConstraintSet.clone(mBinding.clDialog)
                    if (CoreBusiness.isPhone()) {
                        cloneConstraintSet.constrainPercentWidth(mBinding.imgTipsDialog.id, 0.8f)
                    } else {
                        cloneConstraintSet.constrainPercentHeight(mBinding.imgTipsDialog.id, 0.78f)
                    }
                    cloneConstraintSet.setDimensionRatio(mBinding.imgTipsDialog.id, "0.52")
                    cloneConstraintSet.applyTo(mBinding.clDialog)

                    mBinding.clDialog.visibility = View.VISIBLE
                    mBinding.imgTipsDialog.apply {
                        this.scaleY = 1f
                        this.scaleX = 1f
                        this.alpha = 0f
                        this.setImageResource(getFirstTipsImage())
                        this.visibility = View.VISIBLE
                        // Grows from scale 1 to 1.1 while fading from alpha 0 to 1 over 300 ms.
                        animate().scaleX(1.1f).scaleY(1.1f).alpha(1f)
                            .setDuration(300)
                            .start()
                    }

                    PreferenceUtil.put(
                        "IS_FIRST_USE_NEW_AU_CORRECT_" + mode + "_" +
                                PreferenceUtil.getStr("uid"), false
                    )
                    TrackAgent.getInstance().track(
                        "view", "view_newyindao",
                        mapOf("item" to mode)
                    );
                }
            }, 500L)
        }
    }

    private fun hideGuildDialog() {
        mBinding.imgTipsDialog.apply {
            // Both views are hidden only in the end action, so the fade-out can finish before they
            // disappear.
            animate().scaleX(1f).scaleY(1f).alpha(0f)
                .setDuration(300).withEndAction {
                    this.visibility = View.GONE
                    mBinding.clDialog.visibility = View.GONE
                }
                .start()
        }
    }

    override fun onTake() {
        cameraPreviewManager?.takePicture()
        TrackAgent.getInstance().track(
            "click", "click_newpaizhao",
            mapOf("item" to mode)
        );
    }

    override fun onClose() {
        finish()
    }

    override fun onSelectPicture() {
        PhotoUtil.selectPhoto(getActivity(), REQUEST_CODE_SELECT_PHOTO, true, 1)
        TrackAgent.getInstance().track(
            "click", "click_newalbum",
            mapOf("item" to mode)
        );
    }

    override fun onHelp() {
        // Unlike the first-use guide, help shows with no delay and sets no preference flag, so it
        // appears on every tap. Ratio is "0.62" for mode "1" and "0.8" otherwise. Non-phone height
        // is 65% or 49% of clDialog.
        mBinding.clDialog.visibility = View.VISIBLE
        val cloneConstraintSet = ConstraintSet()
        cloneConstraintSet.clone(mBinding.clDialog)
        if (CoreBusiness.isPhone()) {
            cloneConstraintSet.setDimensionRatio(
                mBinding.imgTipsDialog.id,
                if (mode == "1") "0.62" else "0.8"
            )
            cloneConstraintSet.constrainPercentWidth(mBinding.imgTipsDialog.id, 0.8f)
            cloneConstraintSet.constrainPercentHeight(mBinding.imgTipsDialog.id, 0f)
        } else {
            cloneConstraintSet.setDimensionRatio(
                mBinding.imgTipsDialog.id,
                if (mode == "1") "0.62" else "0.8"
            )
            cloneConstraintSet.constrainPercentHeight(
                mBinding.imgTipsDialog.id,
                if (mode == "1") 0.65f else 0.49f
            )
        }
        cloneConstraintSet.applyTo(mBinding.clDialog)

        mBinding.imgTipsDialog.apply {
            this.scaleY = 1f
            this.scaleX = 1f
            this.alpha = 0f
            this.setImageResource(getTipsImage())
            this.visibility = View.VISIBLE
            animate().scaleX(1.1f).scaleY(1.1f).alpha(1f)
                .setDuration(300)
                .start()
        }
        TrackAgent.getInstance().track(
            "click", "click_shuoming",
            mapOf("item" to mode)
        );
    }

    override fun onOssUploadListener(isSuccess: Boolean, url: String, msg: String) {
        if (isSuccess) {
            // On success, opens the result page with the mode's URL and the uploaded file URL. On
            // failure, shows msg, or a default text when msg is empty.
            AIResultWebActivity.jumpAINewCorrectWebView(this, getJumpUrl(), url)
        } else {
            ToastUtil.show(
                applicationContext,
                if (TextUtils.isEmpty(msg)) "上传失败" else msg
            )
        }
        // Runs for both success and failure: after 300 ms the scan overlay is cleared and the
        // camera restarts, unless the activity is closing.
        postDelayed({
            if (!this.isFinishing && !this.isDestroyed) {
                scanEnd()
            }
        }, 300L)
    }

    override fun onLuBanCompressListener(isSuccess: Boolean, filePath: String, msg: String) {
        // Passes the file path to the inherited uploadFile, whose outcome reaches
        // onOssUploadListener.
        uploadFile(filePath)
    }

    override fun onSelectPictureSuccess(file: File) {
        if (file != null) {
            if (file.exists()) {
                // Decoding happens on the IO dispatcher and display on Main. A picked photo uses
                // FIT_CENTER, while a captured photo uses CENTER_CROP.
                lifecycleScope.launch(Dispatchers.IO) {
                    val startTime = System.currentTimeMillis()
                    imageBitmap = BitmapFactory.decodeFile(file.absolutePath.toString())
                    var endTime = System.currentTimeMillis()
                    LogUtil.d(TAG, "bitmap转换耗时" + (endTime - startTime))
                    withContext(Dispatchers.Main) {
                        mBinding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        showImage(imageBitmap)
                    }
                }
            } else {
                // When the file is missing, a log entry is reported and no image or scan is shown.
                reportLog("相册选择图片失败", "文件不存在")
            }

        }
    }

    override fun onTakePhoto(bitmap: Bitmap) {
        lifecycleScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            // A mutable copy is stored as imageBitmap, so scanEnd recycles this copy rather than
            // the bitmap passed in. The super call below runs right away without waiting for the
            // copy.
            imageBitmap = bitmap.copy(bitmap.config, true)
            var endTime = System.currentTimeMillis()
            LogUtil.d(TAG, "bitmap转换耗时" + (endTime - startTime))
            withContext(Dispatchers.Main) {
                mBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                showImage(imageBitmap)
            }

        }
        super.onTakePhoto(bitmap)
    }

    /**
     * Shared between the display path and scanEnd, which recycles it. It is written from the IO
     * coroutines above.
     */
    private var imageBitmap: Bitmap? = null

    private fun getJumpUrl(): String {
        // Picks a test or production host from the debug flag. The hash route is chosen by mode.
        var baseUrl = if (AppConfigManager.isDebug()) {
            "https://fe-test.app.example/"
        } else {
            "https://fe.app.example/"
        }
        return if (mode == "1") {
            // The current millisecond timestamp makes each generated URL distinct.
            baseUrl + "common-h5/#/batch-search?timestamp=" +
                    System.currentTimeMillis()
        } else {
            baseUrl + "common-h5/#/batch-photo?timestamp=" +
                    System.currentTimeMillis()
        }
    }

    /**
     * Chooses from four drawables, by device type (phone or large) and by mode.
     */
    private fun getFirstTipsImage(): Int {
        return if (CoreBusiness.isPhone()) {
            if (mode == "1") R.drawable.ai_correct_icon_new_ai_tips_first_souti else R.drawable.ai_correct_icon_new_ai_tips_first_pigai
        } else {
            if (mode == "1") R.drawable.ai_correct_icon_new_ai_tips_first_souti_large else R.drawable.ai_correct_icon_new_ai_tips_first_pigai_large
        }
    }

    private fun getTipsImage(): Int {
        return if (CoreBusiness.isPhone()) {
            if (mode == "1") R.drawable.ai_correct_icon_new_ai_tips_souti_shuoming else R.drawable.ai_correct_icon_new_ai_tips_pigai_shuoming
        } else {
            if (mode == "1") R.drawable.ai_correct_icon_new_ai_tips_souti_shuoming_large else R.drawable.ai_correct_icon_new_ai_tips_pigai_shuoming_large
        }
    }

    /**
     * 展示获取到的图片并开始扫描动画
     *
     * @param bitmap
     */
    fun showImage(bitmap: Bitmap?) {
        // Clears any loading dialog, then shows the scan container. Glide loads the bitmap only
        // while the activity is alive.
        hideLoadingDialog()
        mBinding.clScan.visibility = View.VISIBLE
        if (!this.isFinishing && !this.isDestroyed) {
            Glide.with(this).load(bitmap).into(mBinding.imageView)
        }
        scanStart()
    }

    private fun scanStart() {
        mBinding.imageView.visibility = View.VISIBLE
        mBinding.scanLine.startAnimation(mAnimation)
        mBinding.scanLine.visibility = View.VISIBLE
        // The extra background view is shown only on phones. scanEnd hides it on every device.
        if (CoreBusiness.isPhone())
            mBinding.viewPhoneBg.visibility = View.VISIBLE
    }

    private fun scanEnd() {
        mBinding.scanLine.visibility = View.GONE
        mBinding.scanLine.clearAnimation()
        if (!this.isFinishing && !this.isDestroyed) {
            // Glide is cleared before the bitmap is recycled below, so the image view no longer
            // holds the bitmap when it is freed.
            Glide.with(this).clear(mBinding.imageView)
            cameraPreviewManager?.startCamera()
        }
        mBinding.imageView.visibility = View.GONE
        mBinding.clScan.visibility = View.GONE
        mBinding.viewPhoneBg.visibility = View.GONE
        // 回收内存
        imageBitmap?.let {
            // The isRecycled check lets scanEnd run more than once, for example from the upload
            // callback and again from onDestroy.
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored while a captured or picked image is on screen, because imageView is only
        // GONE once scanEnd has run.
        if (mBinding.imageView.visibility == View.GONE)
            super.onBackPressed()
    }

    override fun onDestroy() {
        // Resets the scan overlay and recycles the bitmap before the activity is torn down.
        scanEnd()
        super.onDestroy()
    }
}
