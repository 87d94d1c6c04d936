/*
 * Runs the AI question-search camera screen: it grants camera access, mounts the preview, shows a
 * one-time guide overlay per user, and routes the top bar's button callbacks to capture, album
 * pick, close or help. A capture shows a blocking loading dialog, and the compression callback
 * later hides it and opens the identify screen with the compressed file path. The guide flag is
 * kept in preferences under a key that includes the stored uid, so each user gets the first-run
 * overlay once.
 */
package com.garrora.xes.aicamera.aicorrect.ui.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.aicamera.R
import com.garrora.xes.aicamera.common.AIControllerCallBack
import com.garrora.xes.aicamera.common.activity.BaseTakePhotoActivity
import com.garrora.xes.aicamera.databinding.AiCorrectActivityAiTakePhotoBinding
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.picker.photo.widget.PhotoUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import java.io.File

/**
 * ================================================
 * Description:
 * 搜题 AI 拍照界面
 * ================================================
 */
class AITakePhotoActivity : BaseTakePhotoActivity(), AIControllerCallBack {
    private lateinit var mBinding: AiCorrectActivityAiTakePhotoBinding

    override fun getLayout() = R.layout.ai_correct_activity_ai_take_photo

    override fun initEventAndData() {
        // The binding is assigned before the base setup runs, because the later steps here read
        // mBinding, which is lateinit.
        mBinding = AiCorrectActivityAiTakePhotoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        super.initEventAndData()

        // The preview and the first-run guide are only set up inside the permission callback.
        requestCameraPermission {
            initCameraPreview()
            showFirstTipsDialog() // 判断是否是第一次进入搜题
        }
        TrackAgent.getInstance().track("view", "view_camera", mapOf("item" to "1"))
    }

    /**
     * 是否第一次打开搜题
     */
    private fun showFirstTipsDialog() {
        // Both the check and the write in showTipsDialog use the same uid-suffixed key, so the
        // flag is per user.
        if (PreferenceUtil.getBoolTrue("IS_FIRST_USE_AI_CORRECT${PreferenceUtil.getStr("uid")}")) {
            // The 500 ms delay means the activity may be gone by the time this runs, so it is
            // checked before any view is touched.
            postDelayed({
                if (!isFinishing && !isDestroyed) {
                    showTipsDialog()
                }
            }, 500)
        }
    }

    private fun initCameraPreview() {
        // The preview view is detached first so that adding it again does not give it two parents;
        // index 0 puts it behind the focus view and the other overlays in flCamera.
        mBinding.flCamera.removeView(cameraPreviewManager as View)
        cameraPreviewManager.setFocusView(mBinding.viewFocus)
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBinding.flCamera.addView(cameraPreviewManager as View, 0, layoutParams)
        cameraPreviewManager.setAutoPreviewAfterTakePhoto(false)
    }

    override fun setListener() {
        mBinding.controller?.setCallback(this)
        mBinding.clDialog?.setOnClickListener {
            hideTipsDialog()
        }
    }

    /**
     * 从相册选择图片
     */
    override fun onSelectPicture() {
        TrackAgent.getInstance().track("click", "click_photoalbum", null)
        PhotoUtil.selectPhoto(
            activity,
            REQUEST_CODE_SELECT_PHOTO,
            true,
            1
        )
    }

    /**
     * 相机照相
     */
    override fun onTake() {
        TrackAgent.getInstance().track("click", "click_takephoto", null)
        // This dialog stays up until onLuBanCompressListener hides it.
        showLoadingDialogNoBack()

        // 拍照
        cameraPreviewManager?.takePicture()
    }

    override fun onClose() {
        finish()
    }

    override fun onHelp() {
        showTipsDialog()
    }

    /**
     * 显示引导弹窗
     */
    private fun showTipsDialog() {

        // Scale and alpha are reset before each show, so every opening animates from 1x and
        // transparent to 1.1x and opaque over 300 ms.
        mBinding.imgDialog?.let {
            it.scaleX = 1f
            it.scaleY = 1f
            it.alpha = 0f
            it.setImageResource(R.drawable.ai_correct_icon_ai_tips)
            it.visibility = View.VISIBLE
            it.animate().scaleX(1.1f).scaleY(1.1f).alpha(1f).setDuration(300).start()
        }
        mBinding.clDialog.visibility = View.VISIBLE
        // Opening the guide by any route, first run or help, marks it as seen.
        PreferenceUtil.put("IS_FIRST_USE_AI_CORRECT${PreferenceUtil.getStr("uid")}", false)
    }

    /**
     * 隐藏引导弹窗
     */
    private fun hideTipsDialog() {
        mBinding.imgDialog?.apply {
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    // The container is hidden only when the fade-out ends, so a tap during the
                    // animation still lands on the overlay.
                    visibility = View.GONE
                    mBinding.clDialog.visibility = View.GONE
                }.start()
        }
    }

    override fun onSelectPictureSuccess(file: File) {
    }

    override fun onOssUploadListener(isSuccess: Boolean, url: String, msg: String) {
        if (!isSuccess) {
            // Only failures give feedback, and an empty message falls back to a default text.
            ToastUtil.show(applicationContext, if (TextUtils.isEmpty(msg)) "上传失败" else msg)
        }
    }

    override fun onLuBanCompressListener(isSuccess: Boolean, filePath: String, msg: String) {
        hideLoadingDialog()
        // The compressed path goes to the identify screen with pageType 0.
        ARouter.getInstance().build("/aicorrect/AIIdentifyActivity")
            .withString("filePath", filePath)
            .withInt("pageType", 0)
            .navigation()
    }
}
