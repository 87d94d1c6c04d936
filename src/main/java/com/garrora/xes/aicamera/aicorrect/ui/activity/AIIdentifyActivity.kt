/*
 * Shows a captured photo under a moving scan line while the photo is sent off for AI checking,
 * then opens a result web page or shows a failure tip. initEventAndData reads filePath and
 * pageType from the intent, shows the image and starts the scan, then picks a path. pageType 0
 * posts the file as multipart to getAiCorrection. pageType 2 uploads it through OSSService and
 * opens the result page with the returned URL. A server response leads to one of three outcomes:
 * success opens AIResultWebActivity and finishes, a status equal to ERROR_CODE shows the tips
 * dialog in place, and any other status shows a toast and routes back to the photo page.
 */
package com.garrora.xes.aicamera.aicorrect.ui.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintSet
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.saas.corebusiness.config.CoreBusiness
import com.garrora.saas.corebusiness.net.oss.OSSService
import com.garrora.saas.corebusiness.network.NetSubscriber
import com.garrora.saas.corebusiness.utils.AppLogReportManager
import com.garrora.xes.aicamera.R
import com.garrora.xes.aicamera.common.activity.AIResultWebActivity
import com.garrora.xes.aicamera.common.api.API
import com.garrora.xes.aicamera.common.bean.AICorrectBean
import com.garrora.xes.aicamera.common.constant.AIConstants
import com.garrora.xes.aicamera.common.net.AICorrectNetManager
import com.garrora.xes.aicamera.databinding.ActivityAiIdentifyBinding
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.BaseActivity
import com.garrora.xes.app.trackersdk.TrackAgent
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AIIdentifyActivity :BaseActivity() {
    private lateinit var mBinding: ActivityAiIdentifyBinding
    /**
     * The scan line stays still horizontally and moves from one parent height above (-1) to one
     * parent height below (1). Each pass takes 1500 ms at constant speed and repeats without end.
     * The animation is built lazily on the first scanStart and lasts until scanEnd clears it.
     */
    private val mAnimation by lazy {
        TranslateAnimation(
            Animation.ABSOLUTE,
            0f, Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 1f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 1500
            repeatCount = TranslateAnimation.INFINITE
        }
    }
    /**
     * This path is used both to decode the preview and as the source for either upload path.
     */
    private var filePath: String? = null
    /**
     * 入口页面类型 （0：直接识别 2：上传 OSS 后跳转）
     */
    private var pageType: Int? =0
    override fun getLayout(): Int {
        return R.layout.activity_ai_identify
    }

    /**
     * mBinding is assigned here, so every method that touches the views relies on this call having
     * run first.
     */
    override fun initEventAndData() {
        mBinding = ActivityAiIdentifyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The controller starts in the FINISH state. It changes to ERROR only when the response
        // status equals ERROR_CODE.
        mBinding.aiTakePhotoController.run {
            setStatus(AIConstants.TakePhotoStatus.FINISH)
        }
        filePath = intent.getStringExtra("filePath")
        // A missing extra gives 0, which means direct recognition. Values other than 0 and 2 start
        // no request and leave the scan running.
        pageType = intent.getIntExtra("pageType", 0)
        showImage()
        when (pageType){
            0-> {
                getAiCorrection(filePath)
            }

            2 ->{
                uploadFile(filePath!!)
            }

        }

    }

    override fun setListener() {
        mBinding.apply {
            // Tapping the failure image closes the page. The empty listener on clDialog takes taps
            // on the dialog area so they do nothing.
            imgDialog.setOnClickListener { finish() }
            clDialog.setOnClickListener {}
        }
    }

    private fun showImage() {
        // decodeFile gives null when the path can't be decoded, which leaves the ImageView empty,
        // but the scan still starts.
        val bitmap = BitmapFactory.decodeFile(filePath)
        mBinding.imageView.setImageBitmap(bitmap)
        scanStart()
    }

    private fun scanStart() {
        mBinding.scanLine.run {
            startAnimation(mAnimation)
            visibility = View.VISIBLE
        }
    }

    /**
     * scanEnd hides the line and then stops the endless animation. It runs on the error paths and
     * again in onDestroy, and a repeat call only repeats the hide.
     */
    fun scanEnd() {
        mBinding.scanLine.run {
            visibility = View.GONE
            clearAnimation()
        }
    }

    fun getAiCorrection(filePath: String?) {
        // A null path sends nothing. The file goes up as a single multipart part named "file" that
        // carries its own file name.
        filePath?.let {
            val file = File(it)
            val avatarBody: RequestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val avatarPart: MultipartBody.Part =
                MultipartBody.Part.createFormData("file", file.name, avatarBody)
            NetHelper.getInstance().request(
                (AICorrectNetManager.getApi() as API).getAiCorrection(avatarPart),
                object : NetSubscriber<BaseResponse<AICorrectBean>>(null) {
                    override fun onNext(response: BaseResponse<AICorrectBean>?) {
                        super.onNext(response)
                        // A null response changes nothing, so the scan keeps running.
                        if (response == null) return
                        if (response.isSuccess()) {
                            AIResultWebActivity.jumpAICorrectWebView(
                                this@AIIdentifyActivity,
                                response.data.h5Url.toString(),
                                response.data
                            )
                            finish()
                        } else if (TextUtils.equals(response.status, ERROR_CODE)) {
                            mBinding.aiTakePhotoController.run {
                                setStatus(AIConstants.TakePhotoStatus.ERROR)
                            }
                            showTipsDialog()
                            scanEnd()
                        } else {
                            //其他错误，Toast 提示错误信息并回到拍照页
                            ToastUtil.show(
                                activity,
                                "" + response.msg
                            )
                            // The route leads back to the photo page, and finish removes this page
                            // so it is not left under that page.
                            ARouter.getInstance()
                                .build("/aicorrect/AITakePhotoActivity")
                                .navigation()
                            scanEnd()
                            finish()
                        }
                    }
                })
        }
    }
    private fun uploadFile(filePath: String) {

        // The start time is used only to log how long the upload took in both callbacks.
        val startTime = System.currentTimeMillis()

        val file = File(filePath)
        // If the file does not exist, no upload starts and neither callback runs, so the page
        // stays open with the scan going.
        if (file.exists()) {
            OSSService.uploadFile(file, "defaultKey", object : OSSService.Callback {
                override fun onSucc(url: String) {
                    // Both callbacks post to runOnUiThread, so navigation and finish run on the
                    // main thread whatever thread OSSService calls back on.
                    runOnUiThread {
                        LogUtil.d("[AI拍照]", "上传成功:$url,耗时:" + (System.currentTimeMillis() - startTime))
                        //跳转WebView
                        AIResultWebActivity.jumpAINewCorrectWebView(
                            this@AIIdentifyActivity,
                            intent.getStringExtra("jumpUrl").toString(),
                            url
                        )
                        finish()
                    }
                }

                override fun onFail(msg: String) {
                    runOnUiThread {
                        LogUtil.d("[AI拍照]", "上传失败:$msg,耗时:" + (System.currentTimeMillis() - startTime))
                        // A failed upload is reported with the file path for diagnosis, and then
                        // the page closes with no message to the user.
                        AppLogReportManager.log().addMainModule("AI拍照")
                            .addSubModule(this@AIIdentifyActivity.javaClass.simpleName)
                            .addContent("OSS上传失败")
                            .addObject("filePath", filePath)
                            .report()
                        finish()
                    }
                }
            })
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // This stops the endless scan animation when the page is destroyed.
        scanEnd()
        LogUtil.d("[AI拍批]", "识别页onDestroy")
    }
    /**
     * 展示提示弹窗
     */
    fun showTipsDialog() {

        // 调整尺寸和约束
        ConstraintSet().let {
            // The dialog's current constraints are cloned, only imgDialog is changed, and applyTo
            // writes them back. The ratio "0.59" is width to height, so on a phone with a 1000 px
            // parent the image is 800 px wide and about 1356 px tall. On other devices it is 310
            // px wide and about 525 px tall.
            it.clone(mBinding.clDialog)
            if (CoreBusiness.isPhone()) {
                it.setDimensionRatio(mBinding.imgDialog.id, "0.59")
                it.constrainPercentWidth(mBinding.imgDialog.id, 0.8f)
                it.constrainPercentHeight(mBinding.imgDialog.id, 0f)
            } else {
                it.setDimensionRatio(mBinding.imgDialog.id, "0.59")
                it.constrainPercentWidth(mBinding.imgDialog.id, 0.31f)
            }
            it.applyTo(mBinding.clDialog)
        }

        // 设置图标并且缩放展示
        mBinding.apply {
            // Scale and alpha are reset first, so each show starts from the same state and grows
            // to 1.1 with full opacity over 300 ms.
            imgDialog.let { iv ->
                iv.scaleX = 1f
                iv.scaleY = 1f
                iv.alpha = 0f
                iv.setImageResource(R.drawable.ai_correct_icon_ai_tips_failure)
                iv.visibility = View.VISIBLE
                iv.animate()
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }
            clDialog.visibility = View.VISIBLE
        }
        // A "view_failtip" view event is recorded each time the tip is shown.
        TrackAgent.getInstance().track(
            "view",
            "view_failtip",
            null
        )
    }

    /**
     * 隐藏弹窗
     */
    fun hideTipsDialog() {
        // This reverses the show animation. Both views are set to GONE only in withEndAction,
        // after the 300 ms fade ends.
        mBinding.imgDialog?.animate()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.alpha(0f)
            ?.setDuration(300)
            ?.withEndAction {
                mBinding.imgDialog.visibility = View.GONE
                mBinding.clDialog.visibility = View.GONE
            }
            ?.start()
    }

    // APM 页面生命周期埋点
    public override fun onCreate(bundle: Bundle?) {
        // The trace calls bracket the superclass call: true is marked before it and false after
        // it, as in the other lifecycle overrides below.
        ActivityAgent.onTrace("com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity", "onCreate", false)
    }

    public override fun onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity", "onRestart", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object{
        /**
         * A response status equal to this string shows the in-page failure tip, not the toast and
         * return to the photo page.
         */
        private const val ERROR_CODE = "601300028051"
    }
}
