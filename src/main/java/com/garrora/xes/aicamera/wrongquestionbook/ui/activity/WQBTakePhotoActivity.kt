/*
 * Runs the wrong-question-book camera screen. It reads the jump URL, the picture limit and the
 * source type from the intent, starts the preview once camera permission is granted, and lets the
 * user shoot or pick photos. Each compressed image reaches onLuBanCompressListener, which shows it
 * on the controller and calls uploadFile. onOssUploadListener then collects the returned URLs in
 * ossImgUrlList. jumpPage passes a copy of those URLs and jumpUrl to AIResultWebActivity, clears
 * the list and resets the controller. It runs on Next, or right after every successful upload when
 * fromType is "0".
 */
package com.garrora.xes.aicamera.wrongquestionbook.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.garrora.saas.corebusiness.config.CoreBusiness
import com.garrora.xes.aicamera.R
import com.garrora.xes.aicamera.common.AIControllerCallBack
import com.garrora.xes.aicamera.common.activity.AIResultWebActivity
import com.garrora.xes.aicamera.common.activity.BaseTakePhotoActivity
import com.garrora.xes.aicamera.common.constant.AIConstants.AIIntentKey.INTENT_KEY_FROM_TYPE
import com.garrora.xes.aicamera.common.constant.AIConstants.AIIntentKey.INTENT_KEY_JUMP_URL
import com.garrora.xes.aicamera.common.constant.AIConstants.AIIntentKey.INTENT_KEY_MAX_SELECT_COUNT
import com.garrora.xes.aicamera.common.constant.AIConstants.AIPreKey.IS_FIRST_USE_WQB_CORRECT
import com.garrora.xes.aicamera.common.constant.AIConstants.AITraceKey
import com.garrora.xes.aicamera.databinding.WqbActivityAiTakePhotoBinding
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.picker.photo.widget.PhotoUtil
import com.garrora.xes.app.trackersdk.TrackAgent

import java.io.File

/**
 * 错题本拍照界面
 */
class WQBTakePhotoActivity : BaseTakePhotoActivity(), AIControllerCallBack {

    /**
     * Set to true by onSelectPicture and false by onTake. The compression and upload callbacks
     * read it to decide between thumbnail and center image.
     */
    private var sourceAlbum: Boolean = false
    /**
     * Holds the URLs uploaded since the last jumpPage. Its size is compared with maxSelectCount
     * before each new shot or pick.
     */
    private val ossImgUrlList: ArrayList<String> = ArrayList()

    var jumpUrl: String? = null
    var fromType: String? = null
    /**
     * If the intent carries no count, this stays 0. That equals the empty list size, so both
     * capture entry points show the limit toast at once.
     */
    var maxSelectCount = 0
    private lateinit var mBinding: WqbActivityAiTakePhotoBinding

    override fun getLayout(): Int {
        return R.layout.wqb_activity_ai_take_photo
    }

    override fun initEventAndData() {
        mBinding = WqbActivityAiTakePhotoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.initEventAndData()
        jumpUrl = intent.getStringExtra(INTENT_KEY_JUMP_URL)
        val maxStr = intent.getStringExtra(INTENT_KEY_MAX_SELECT_COUNT)
        if (!TextUtils.isEmpty(maxStr)) {
            // Falls back to 1 when parsing fails. Every ".0" is removed first, so "3.0" becomes 3
            // and "10.0" becomes 10.
            var max = 1
            try {
                max = maxStr!!.replace(".0", "").toInt()
            } catch (e: Exception) {
            }
            maxSelectCount = max
        }
        val mode = intent.getStringExtra(INTENT_KEY_FROM_TYPE)
        if (!TextUtils.isEmpty(mode)) {
            // Normalises numeric strings such as "1.0" to "1", so the string comparisons below can
            // match.
            fromType = mode!!.replace(".0", "")
        }
        // The preview and the first-use tip are set up only inside the permission callback.
        requestCameraPermission {
            initCameraPreview()
            showFirstTipsDialog()
        }
        var item = ""
        // Maps fromType to the tracking item: "0"→"3", "1"→"4", "2"→"2". Any other value, or null,
        // sends an empty item.
        when (fromType) {
            "0" -> item = "3" //搜答案
            "1" -> item = "4"
            "2" -> item = "2"
        }
        TrackAgent.getInstance().track("view", AITraceKey.TRACE_VIEW_CAMERA, mapOf("item" to item)
        )
        mBinding.controller.getImgHelpView().visibility = if (TextUtils.equals(fromType, "2")) View.VISIBLE else View.GONE
    }

    private fun initCameraPreview() {
        // Detaches the preview view before adding it again, because adding a view that still has a
        // parent throws.
        mBinding.flCamera.removeView(cameraPreviewManager)
        val cameraPreviewManager = cameraPreviewManager
        cameraPreviewManager.setFocusView(mBinding.viewFocus)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // Index 0 places the preview beneath the other children of flCamera, such as the focus
        // view.
        mBinding.flCamera.addView(cameraPreviewManager, 0, layoutParams)
    }

    private fun showFirstTipsDialog() {
        // Because the flag is keyed by uid and cleared immediately, the tip appears once per user.
        // The dialog waits 500 ms and is skipped if the activity is finishing or destroyed by
        // then.
        if (PreferenceUtil.getBoolTrue(IS_FIRST_USE_WQB_CORRECT + PreferenceUtil.getStr("uid"))) {
            postDelayed({
                if (isFinishing || isDestroyed) {
                    return@postDelayed
                }
                showTipsDialog()
            }, 500)
            PreferenceUtil.put(IS_FIRST_USE_WQB_CORRECT + PreferenceUtil.getStr("uid"), false)
        }
    }

    override fun setListener() {
        mBinding.controller.apply {
            setCallBack(this@WQBTakePhotoActivity)
        }
        mBinding.promptView.setOnClickListener {
            // 关闭提示弹窗
            hideTipsDialog()
        }
    }

    private fun showTipsDialog() {
        // Rebuilds the constraints: the prompt takes 80% of the width on phones, otherwise 65% of
        // the height, with a 0.7 ratio.
        val set = ConstraintSet()
        set.clone(mBinding.root)
        if (CoreBusiness.isPhone()) {
            set.constrainPercentWidth(mBinding.promptView.id, 0.8f)
        } else {
            set.constrainPercentHeight(mBinding.promptView.id, 0.65f)
        }
        set.setDimensionRatio(mBinding.promptView.id, "0.7")
        set.applyTo(mBinding.root)

        // Resets the prompt to full size and zero alpha, so every show fades in and grows to 1.1.
        mBinding.promptView?.apply {
            scaleX = 1.0f
            scaleY = 1.0f
            alpha = 0f

            visibility = View.VISIBLE
            animate()
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .alpha(1f)
                    .setDuration(300L)
                    .start()
            playAnimation()
        }
    }

    private fun hideTipsDialog() {
        mBinding.promptView?.apply {
            animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(0f)
                    .setDuration(300L)
                    .withEndAction {
                        // The prompt is hidden only after the 300 ms fade ends.
                        visibility = View.GONE
                        cancelAnimation()
                    }
                    .start()

        }
    }


    override fun onSelectPicture() {
        sourceAlbum = true
        // Only the remaining capacity is passed to the picker. With a limit of 5 and 2 uploads,
        // the picker allows 3.
        if (maxSelectCount == ossImgUrlList.size) {
            ToastUtil.show(applicationContext, "单次最多上传${maxSelectCount}张图片")
            return
        }
        PhotoUtil.selectPhoto(activity, REQUEST_CODE_SELECT_PHOTO, true, maxSelectCount - ossImgUrlList.size)
    }

    override fun onTake() {
        sourceAlbum = false
        if (maxSelectCount == ossImgUrlList.size) {
            ToastUtil.show(applicationContext, "单次最多上传${maxSelectCount}张图片")
            return
        }
        // Without CAMERA permission, the tap does nothing. With it, a loading dialog with no back
        // is shown before the capture starts.
        if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                )
                == PackageManager.PERMISSION_GRANTED
        ) {
            showLoadingDialogNoBack()
            cameraPreviewManager.takePicture()
        }
    }

    override fun onClose() {
        finish()
    }

    override fun onHelp() {
        showTipsDialog()
    }

    override fun onSelectPictureSuccess(file: File) {

    }

    /**
     * 点击下一步
     */
    override fun onNext() {
        super.onNext()
        jumpPage()
    }

    /**
     * 跳转到下一界面
     */
    private fun jumpPage() {
        // The URLs are copied before clearing, so the list handed on keeps them. jumpUrl!! throws
        // if the intent had no jump URL.
        val list = ArrayList<String>()
        list.addAll(ossImgUrlList)
        ossImgUrlList.clear()
        AIResultWebActivity.jumpWQBCorrectWebView(
                this,
                jumpUrl!!,
                list
        )
        mBinding.controller.reset()
    }

    override fun onOssUploadListener(isSuccess: Boolean, url: String, msg: String) {
        // The tips dialog is hidden on every upload result, success or failure.
        hideTipsDialog()
        if (isSuccess) {
            ossImgUrlList.add(url)
            // For fromType "0", each successful upload jumps immediately with that single URL.
            if (fromType == "0") { //搜答案 直接跳转界面
                jumpPage()
                return
            }
            // Only album picks increase the thumbnail count.
            if (sourceAlbum) {
                mBinding.controller.incrementThumbnailCount()
            }
        } else {
            ToastUtil.show(applicationContext, if (TextUtils.isEmpty(msg)) "上传失败" else msg)
        }
    }

    override fun onLuBanCompressListener(isSuccess: Boolean, filePath: String, msg: String) {
        // isSuccess is not checked: the image is shown and uploaded regardless. Camera shots
        // outside fromType "0" become the center image, and album picks become the thumbnail.
        if (!sourceAlbum && fromType != "0") { //搜答案 直接跳转界面
            mBinding.controller.setCenterImage(File(filePath))
        }
        if (sourceAlbum) {
            mBinding.controller.setThumbnailSrc(File(filePath))
        }
        uploadFile(filePath)
    }
}
