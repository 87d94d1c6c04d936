/*
 * Lets the user answer a question by recording a camera video or by picking a local one, with the
 * question shown in a web view. onCreate chains the storage, camera and audio permission requests.
 * Only when all are granted does it set the layout and run getIntentData, initView and initData;
 * any denial finishes the activity. The question and capture pages share one container: one fills
 * the screen while the other is a draggable small window, and tapping the small one swaps them. A
 * one-second Handler tick counts mProgress while CAPTURE_STATUS is 1, and each accepted video goes
 * to the play page with the question extras.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.animation.Animator
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.web.XesSecurityWebView
import com.tencent.smtt.sdk.WebSettings
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl
import com.elbevio.cloudlearning.basewebview.util.DialogNewUtils
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.util.LecturerDataReportUtil
import com.elbevio.cloudlearning.subjectivequestion.videorecorder.AutoFitTextureView
import com.elbevio.cloudlearning.subjectivequestion.videorecorder.CameraController
import com.elbevio.cloudlearning.subjectivequestion.view.CustomeConstraintLayout

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URISyntaxException
import java.util.Random

import kotlin.math.abs

import kotlinx.android.synthetic.main.subjective_activity_littlelecturer_capture.*

import org.json.JSONObject

/**
 * State fields are declared both here and near the end of the class body. The lateinit ones are
 * assigned either in initView or in the method that first enters the state using them, such as
 * startTimingAndCapture for mHandler or zoomCapturePage for capLayoutParams.
 */
class LittleLecturerCaptureActivity : BaseActivity() {
    /**
     * Chosen in initData from ClConfig.currentMode values 0 to 3; for any other mode it stays
     * empty and that empty string is loaded.
     */
    private var h5Url = ""

    /**
     * 选择本地视频的请求码
     */
    private val GET_LOCAL_VIDEO_CODE = 8001
    /**
     * Bound to the layout's texture view in initView and handed to the camera controller as its
     * preview surface.
     */
    private lateinit var mTextureView: AutoFitTextureView
    /**
     * Fetched again in initView once the layout exists, so the instance actually used is the one
     * obtained there.
     */
    private var mCameraController: CameraController = CameraController.getmInstance(this)
    private var questionHtml: String = ""
    private var submitData: String = ""
    private var mode = ""
    /**
     * Read by onBackPressed, onStop, onResume, moveTiezhi and the page restore methods to tell
     * idle from recording.
     */
    private var CAPTURE_STATUS = 0//0:未开始录制   1：正在录制
    private var MIX_STATUS = 0//0:未开始合成; 1：合成中
    /**
     * 150 * 1024 * 1024 = 157,286,400 bytes; the last factor is a Long, so the product is a Long,
     * and a file of exactly this size still passes checkVideoFile.
     */
    private val MAX_LOCAL_VIDEO_FILE_SIZE = 150 * 1024 * 1024.toLong()
    /**
     * 360,000 ms, compared against the duration in milliseconds that MediaMetadataRetriever
     * reports for picked videos.
     */
    private val MAX_TIME:Long = 360 * 1000
    private var classId: String = ""
    private var curriculumId: String = ""

    /**
     * All view work happens inside the permission callback, because the layout is set only after
     * the last grant. If a permission is denied, finish is called and none of the views or
     * lateinit fields are ever set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerCaptureActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        requestStoragePermission(object : AllPermissionsGrantCallback {
            override fun onAllPermissionsGranted() {
                // Set before the layout is inflated so that onResume can tell whether the views
                // and controller setup exist yet.
                mAllPermissionGranted = true
                setContentView(R.layout.subjective_activity_littlelecturer_capture)

                getIntentData()
                initView()
                initData()

                LecturerDataReportUtil.LecturerPageView(1, classId, curriculumId)
            }
        })
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerCaptureActivity", "onCreate", false)
    }

    /**
     * Each extra is forwarded unchanged to the play page; classId is used only for the reporting
     * calls.
     */
    private fun getIntentData() {
        // getStringExtra returns null for a missing extra, and Kotlin's toString on a null String
        // yields the four-letter text "null", so a missing extra is never an empty string here.
        questionHtml = intent.getStringExtra("questionHtml").toString()
        submitData = intent.getStringExtra("submitData").toString()
        mode = intent.getStringExtra("mode").toString()
        classId = intent.getStringExtra("classId").toString()
        curriculumId = intent.getStringExtra("curriculumId").toString()
    }

    /**
     * Must run after setContentView, because it reads the synthetic view properties and
     * findViewById results from that layout.
     */
    private fun initView() {
        // Album, record, back and switch controls are made visible only in onAnimationEnd; a
        // cancelled animation leaves them as the layout defines them.
        capture_lottie?.visibility = View.VISIBLE
        capture_lottie?.imageAssetsFolder = "phone/images/"
        if(ClConfig.isXesPhone)
            capture_lottie?.setAnimation("phone/lalian_shouji_android.json")
        else
            capture_lottie?.setAnimation("phone/lalian_pad.json")
        // Only the end event is handled; start, repeat and cancel are deliberately empty.
        capture_lottie?.addAnimatorListener(object: Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<View>(R.id.question).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_album_entry).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_album).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_capture_idle).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_switch).visibility = View.VISIBLE
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
            override fun onAnimationStart(animation: Animator) {
            }
        })
        capture_lottie?.playAnimation()

        mCameraController = CameraController.getmInstance(this)
        // Recorded files go under a capture folder in the app's external files directory.
        mCameraController?.setFolderPath("${getExternalFilesDir(null)}/capture")
        // The texture view must be bound before InitCamera, which receives it as the preview
        // target.
        mTextureView = findViewById<View>(R.id.textureView) as AutoFitTextureView
        mCameraController?.InitCamera(mTextureView)

        //获取屏幕宽高
        val metrics = DisplayMetrics()
        // Screen size in pixels feeds the small window height so that the window keeps the
        // screen's aspect ratio.
        var windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        mScreenWidth = metrics.widthPixels
        mScreenHeight = metrics.heightPixels

        if(ClConfig.isXesPhone) {
            mSmallWindowWidth = ScreenUtil.dip2px(this, 80F)
            // The pixel ratio is applied to the dp width before converting. For example, on a 1080
            // x 2340 phone the height is 2340 * 80 / 1080 ≈ 173.3 dp; on a 2560 x 1600 pad it is
            // 1600 * 160 / 2560 = 100 dp.
            mSmallWindowHeight =
                ScreenUtil.dip2px(this, mScreenHeight * 80F / mScreenWidth)
            mTiezhiSize = ScreenUtil.dip2px(this, 100F)
        } else {
            mSmallWindowWidth = ScreenUtil.dip2px(this, 160F)
            mSmallWindowHeight =
                ScreenUtil.dip2px(this, mScreenHeight * 160F / mScreenWidth)
            mTiezhiSize = ScreenUtil.dip2px(this, 100F)
        }
        // The expand icon sits in the top-end corner of whichever page is currently the small
        // window.
        mExpandIconSize = ScreenUtil.dip2px(this, 30F)
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        //选择本地视频
        iv_album_entry.setOnClickListener { chooseVideoFromLocalKitKat() }
        tv_album.setOnClickListener { chooseVideoFromLocalKitKat() }

        //开始录制
        iv_capture_idle.setOnClickListener {
            CAPTURE_STATUS = 1
            iv_capture_idle.visibility = View.GONE
            iv_album_entry.visibility = View.GONE
            tv_album.visibility = View.GONE
            tv_capture_time.visibility = View.VISIBLE
            rl_switch.visibility = View.GONE
            rl_tiezhi.visibility = View.GONE
            iv_capture_bg.visibility = View.VISIBLE
            cpv_capture.visibility = View.VISIBLE
            LecturerDataReportUtil.LecturerRecordClick(0, classId, curriculumId)
            startTimingAndCapture()
        }

        //录制完成
        cpv_capture.setOnClickListener {
            // The progress ring doubles as the stop button, but it only acts while a recording
            // runs.
            if(CAPTURE_STATUS == 1) {
                stopRecord()
                LecturerDataReportUtil.LecturerRecordClick(1, classId, curriculumId)
            }
        }

        //切换镜头
        rl_switch.setOnClickListener {
            // The report is taken before switching, so 0 means the front camera was active when
            // the user tapped.
            LecturerDataReportUtil.LecturerCameraSwitchClick(if(mCameraController.isCameraFront) 0 else 1, classId, curriculumId)
            mCameraController?.switchCamera()
        }

        //初始化贴纸
        val random = Random()
        // nextInt(size) yields 0 or 1, picking one of the two raw resources in mTiezhiPool at
        // random for this session.
        mTiezhiUsed = mTiezhiPool[random.nextInt(mTiezhiPool.size)]
        Glide.with(this).load(mTiezhiUsed).into(iv_tiezhi)
        // Tapping the tiezhi area toggles the image between visible and gone.
        rl_tiezhi.setOnClickListener {
            iv_tiezhi.visibility = if(iv_tiezhi.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Sets the initial tiezhi position before any drag, so tiezhiLayoutParams is initialised
        // before moveTiezhi can run.
        setTiezhiMovement()

        iv_back.setOnClickListener { onBackPressed() }

        //题目/录制控件放大缩小，悬浮可拖动
        questionPage = findViewById<View>(R.id.question) as CustomeConstraintLayout
        capturePage = findViewById<View>(R.id.capture) as CustomeConstraintLayout
        // The session starts with the capture page full screen and the question page floating.
        zoomQuestionPage()
    }

    /**
     * 拖动贴纸
     */
    private fun setTiezhiMovement() {
        // A fresh params object is created once here; later drags mutate this same object and
        // reassign it to the view.
        tiezhiLayoutParams = ConstraintLayout.LayoutParams(mTiezhiSize,mTiezhiSize)
        tiezhiLayoutParams.topToTop = R.id.capture
        tiezhiLayoutParams.startToStart = R.id.capture
        tiezhiLayoutParams.marginStart = ScreenUtil.dip2px(this,100F)
        tiezhiLayoutParams.topMargin = ScreenUtil.dip2px(this,160F)
        iv_tiezhi.layoutParams = tiezhiLayoutParams

        // These locals are captured by the touch listener and keep their values between events of
        // one gesture.
        var downX = 0f
        var downY = 0f
        var oldX = 0f
        var oldY = 0f
        // Returning true consumes every event, so the image receives the whole gesture and no
        // click is dispatched from it.
        iv_tiezhi.setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    oldX = event.rawX
                    oldY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // The delta is measured from the previous move, not from the down point, so
                    // each step shifts the tiezhi by the finger's latest movement.
                    moveTiezhi(event.rawX - oldX,event.rawY - oldY)
                    oldX = event.rawX
                    oldY = event.rawY
                }
            }
            true
        }
    }

    /**
     * 录制完成
     */
    private fun stopRecord() {
        // mProgress counts completed one-second ticks, so a stop after 3 ticks is rejected with a
        // toast and recording continues; a stop after the 4th tick proceeds.
        if(mProgress <= 3) {
            ToastDialog.getInstance().showSimpleTextToast(this, "最少录制3s以上哦")
            return
        }
        // Stopping the recording and then clearing the Handler stops the timer, so no further tick
        // can call stopRecord again.
        mCameraController?.stopRecordingVideo()
        mHandler.removeCallbacksAndMessages(null)
        CAPTURE_STATUS = 0
        resetCapturePage()

        //跳转到播放合成页
        Handler().postDelayed({
            // Runs 300 ms later on a Handler for the calling thread's looper. It passes the
            // controller's current file path and the question extras, then finishes this activity.
            RouteManager.build("/subjective/LittleLecturerPlayActivity")
                .withString("videoUrl", mCameraController?.mCurVideoFilePath)
                .withString("submitData",submitData)
                .withString("mode",mode)
                .withString("questionHtml",questionHtml)
                .withString("curriculumId", curriculumId)
                .navigation(this)
            finish()
        }, 300)
    }

    /**
     * 跳转到播放合成页
     */
    private fun jumpToPlayPage() {
        // Explicit intent to the play activity carrying the same extras as the route-based
        // navigation in stopRecord.
        var intent =  Intent(applicationContext, LittleLecturerPlayActivity::class.java)
        intent.putExtra("videoUrl", mCameraController?.mCurVideoFilePath)
        intent.putExtra("submitData",submitData)
        intent.putExtra("mode",mode)
        intent.putExtra("questionHtml",questionHtml)
        intent.putExtra("curriculumId", curriculumId)
        try{
            // Sending through a PendingIntent from the application context; if this throws, the
            // route-based navigation below is used instead.
            PendingIntent.getActivity(applicationContext, 0, intent, 0).send()
        }catch (e:Exception){
            RouteManager.build("/subjective/LittleLecturerPlayActivity")
                .withString("videoUrl", mCameraController?.mCurVideoFilePath)
                .withString("submitData",submitData)
                .withString("mode",mode)
                .withString("questionHtml",questionHtml)
                .withString("curriculumId", curriculumId)
                .navigation(this)
        }

        // Finishes in both branches, so the capture screen never stays behind the play page.
        finish()
    }

    /**
     * 重置拍摄页
     */
    private fun resetCapturePage() {
        // Returns the controls to the idle state after a recording stops.
        iv_capture_idle.visibility = View.VISIBLE
        iv_capture_bg.visibility = View.GONE
        cpv_capture.visibility = View.GONE
        iv_album_entry.visibility = View.VISIBLE
        tv_album.visibility = View.VISIBLE
        tv_capture_time.visibility = View.GONE

        // The generate text and progress bar are hidden and the progress is reset to 0 each time.
        tv_generate.visibility = View.GONE
        pgb_generate.progress = 0
        pgb_generate.visibility = View.GONE

        // The switch button is restored only when the capture page is full screen; in small window
        // mode it stays hidden.
        if(mCapturePageMode == 1) {
            rl_switch.visibility = View.VISIBLE
            rl_tiezhi.visibility = View.GONE
        }
    }

    private fun initData() {
        //加载题目
        when (ClConfig.currentMode) {
            // Modes 0 and 1 share the same address; the map covers exactly four modes.
            0 -> h5Url = "https://h5-test.lessons.example/littlelecturer-fe/#/QuestionPage/"
            1 -> h5Url = "https://h5-test.lessons.example/littlelecturer-fe/#/QuestionPage/"
            2 -> h5Url = "https://h5-nc.saas-lessons.example/littlelecturer-fe/#/QuestionPage/"
            3 -> h5Url = "https://h5.lessons.example/littlelecturer-fe/#/QuestionPage/"
        }
        // JavaScript and DOM storage are enabled for the question page, text zoom is fixed at 100
        // and zoom controls are off.
        var webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(false)
        webSettings.setTextZoom(100)
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = false
        // Pages are always fetched fresh rather than from the web cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setDomStorageEnabled(true)
        //允许http https混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webSettings.mixedContentMode = 0
        // When isDebugMode is set, loading waits until the Go button is pressed, so a manual URL
        // can be typed first.
        if(isDebugMode) {
            et_url.visibility = View.VISIBLE
            btn_go.visibility = View.VISIBLE
            btn_go.setOnClickListener {
                et_url.visibility = View.GONE
                btn_go.visibility = View.GONE
                // An empty input box falls back to the mode-based address.
                if(et_url.text.toString().length > 0) {
                    webView.loadUrl(et_url.text.toString())
                } else
                    webView.loadUrl(h5Url)
            }
        } else {
            // Outside debug mode the question page loads immediately.
            webView.loadUrl(h5Url)
        }
        // The bridge handlers are registered right after loadUrl is issued, on the same web view
        // instance.
        registerWebToNative()

        que_iv_back.setOnClickListener {
            onBackPressed()
        }
    }

    private fun zoomQuestionPage() {
        // Makes the question page a floating small window in the container's bottom-end corner
        // with 20 dp and 40 dp margins.
        val con = findViewById<View>(R.id.container) as ConstraintLayout
        // Removing and re-adding the view at index 1 draws it above the child at index 0;
        // restoreQuestionPage re-adds it at index 0 to put it behind.
        con.removeView(questionPage)
        // True while the page floats; restoreQuestionPage sets it back to false.
        questionPage.shouldInterceptTouchEvent = true
        // A new params object is made on every zoom, so the window always starts from the corner
        // position rather than where it was last dragged.
        queLayoutParams = ConstraintLayout.LayoutParams(
            mSmallWindowWidth,
            mSmallWindowHeight
        )
        queLayoutParams.endToEnd = R.id.container
        queLayoutParams.marginEnd = ScreenUtil.dip2px(this,20F)
        queLayoutParams.bottomToBottom = R.id.container
        queLayoutParams.bottomMargin = ScreenUtil.dip2px(this,40F)
        questionPage.layoutParams = queLayoutParams
        // The params are set both on the view and in addView so the view is laid out with the
        // small size from the start.
        con.addView(questionPage, 1, queLayoutParams)

        //设置悬浮样式
        setViewCornerRadius(questionPage, 24)
        findViewById<ImageView>(R.id.iv_ques_shadow).visibility = View.VISIBLE
        // The expand icon is anchored to the question page's top-end corner.
        var expParams =  ConstraintLayout.LayoutParams(
            mExpandIconSize,
            mExpandIconSize
        )
        expParams.endToEnd = R.id.question
        expParams.topToTop = R.id.question
        findViewById<ImageView>(R.id.iv_ques_expand).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_ques_expand).layoutParams = expParams
        // While floating, the web view fills the small window with zero margins;
        // restoreQuestionPage gives it margins again.
        var webParams =  ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        webParams.marginStart = 0
        webParams.marginEnd = 0
        webParams.topMargin = 0
        findViewById<XesSecurityWebView>(R.id.webView).layoutParams = webParams
        que_iv_back.visibility = View.GONE

        //设置拖动 和 点击监听
        var downX = 0f
        var downY = 0f
        var oldX = 0f
        var oldY = 0f
        // One listener handles both dragging and tapping on the floating question window.
        questionPage.setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    oldX = event.rawX
                    oldY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    moveQuestionPage(event.rawX - oldX,event.rawY - oldY)
                    oldX = event.rawX
                    oldY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    // A gesture counts as a tap when the finger ends within 10 px of the down
                    // point on both axes. For example, down at (500, 800) and up at (506, 795) is
                    // a tap; a 12 px horizontal drift is only a drag.
                    if(abs(event.rawX - downX) <= 10 && abs(event.rawY - downY) <= 10) {
                        restoreQuestionPage()
                    }
                }
            }
            true
        }
    }

    private fun restoreQuestionPage() {
        //移除缩小题目框
        val con = findViewById<View>(R.id.container) as ConstraintLayout
        // Re-added at index 0 below, so the now full-screen question page draws behind the capture
        // page, which then becomes the small window.
        con.removeView(questionPage)
        questionPage.shouldInterceptTouchEvent = false
        // The same params object used by moveQuestionPage is reset to full size with drag margins
        // cleared.
        queLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        queLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        queLayoutParams.marginEnd = 0
        queLayoutParams.bottomMargin = 0
        questionPage.layoutParams = queLayoutParams
        // Index 0 puts the question behind the other children of the container.
        con.addView(questionPage, 0, queLayoutParams)
        findViewById<ImageView>(R.id.iv_ques_shadow).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_ques_expand).visibility = View.GONE
        findViewById<ImageView>(R.id.que_iv_back).visibility = View.VISIBLE
        var webParams =  ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Full-screen margins of 20, 20, 50 and 130 dp leave space for the back button on top and
        // the controls below.
        webParams.marginStart = ScreenUtil.dip2px(this,20F)
        webParams.marginEnd = ScreenUtil.dip2px(this,20F)
        webParams.topMargin = ScreenUtil.dip2px(this,50F)
        webParams.bottomMargin = ScreenUtil.dip2px(this,130F)
        findViewById<XesSecurityWebView>(R.id.webView).layoutParams = webParams

        //取消悬浮样式设置
        clearViewCornerRadius(questionPage)
        // Removing the listener stops the full-screen page from swallowing drags and taps meant
        // for the web content.
        questionPage.setOnTouchListener(null)

        //如果是未开始录制状态，调整相册按钮样式
        if(CAPTURE_STATUS == 0) {
            findViewById<ImageView>(R.id.que_iv_back).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_album_entry).setImageResource(R.drawable.subjective_lecturer_album_grey)
            findViewById<TextView>(R.id.tv_album).setTextColor(Color.rgb(150,156,163))
        } else {    //如果是正在录制状态，显示返回键
            findViewById<ImageView>(R.id.que_iv_back).visibility = View.VISIBLE
        }

        //拍摄页缩小
        zoomCapturePage()
    }

    private fun zoomCapturePage() {
        //设置录制页标识
        mCapturePageMode = 0

        // The capture page is not re-added. It draws above the question page because that page was
        // just moved to index 0.
        capturePage.shouldInterceptTouchEvent = true
        var expParams =  ConstraintLayout.LayoutParams(
            mExpandIconSize,
            mExpandIconSize
        )
        expParams.endToEnd = R.id.capture
        expParams.topToTop = R.id.capture
        findViewById<ImageView>(R.id.iv_capture_expand).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_capture_expand).layoutParams = expParams

        //缩小录制页
        capLayoutParams = ConstraintLayout.LayoutParams(
            mSmallWindowWidth,
            mSmallWindowHeight
        )
        // Like the question window, the capture window starts in the bottom-end corner; since a
        // new params object is made on every zoom, earlier drags are forgotten.
        capLayoutParams.endToEnd = R.id.container
        capLayoutParams.marginEnd = ScreenUtil.dip2px(this,20F)
        capLayoutParams.bottomToBottom = R.id.container
        capLayoutParams.bottomMargin = ScreenUtil.dip2px(this,40F)
        // From here on, capLayoutParams is the object moveCapturePage mutates.
        capturePage.layoutParams = capLayoutParams

        //设置悬浮样式
        findViewById<ImageView>(R.id.iv_capture_shadow).visibility = View.VISIBLE
        setViewCornerRadius(capturePage, 24)

        //隐藏返回按钮
        findViewById<ImageView>(R.id.iv_back).visibility = View.GONE

        //隐藏切换按钮、贴纸
        rl_switch.visibility = View.GONE
        rl_tiezhi.visibility = View.GONE

        //设置拖动 和 点击监听
        var downX = 0f
        var downY = 0f
        var oldX = 0f
        var oldY = 0f
        // Same tap and drag logic as the question window; a tap within 10 px calls
        // restoreCapturePage.
        capturePage.setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    oldX = event.rawX
                    oldY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    moveCapturePage(event.rawX - oldX,event.rawY - oldY)
                    oldX = event.rawX
                    oldY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    if(abs(event.rawX - downX) <= 10 && abs(event.rawY - downY) <= 10) {
                        restoreCapturePage()
                    }
                }
            }
            true
        }
    }

    private fun restoreCapturePage() {
        //设置录制页标识
        mCapturePageMode = 1

        // Zooming the question page first moves it back to index 1, above the capture page, before
        // the capture page grows to full screen.
        zoomQuestionPage()
        //恢复录制页
        capturePage.shouldInterceptTouchEvent = false
        // The same capLayoutParams object from zoomCapturePage is reused, with size and drag
        // margins reset.
        capLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        capLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        capLayoutParams.marginEnd = 0
        capLayoutParams.bottomMargin = 0
        // Outline clipping is cleared just below, so the full-screen preview is drawn without
        // rounded corners.
        capturePage.layoutParams = capLayoutParams
        //取消悬浮样式设置
        clearViewCornerRadius(capturePage)
        findViewById<ImageView>(R.id.iv_capture_shadow).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_capture_expand).visibility = View.GONE

        //显示返回键
        findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE

        //如果是未开始录制状态，显示切换按钮
        if(CAPTURE_STATUS == 0) {
            rl_switch.visibility = View.VISIBLE
            rl_tiezhi.visibility = View.GONE

            findViewById<ImageView>(R.id.iv_album_entry).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_album).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_album_entry).setImageResource(R.drawable.subjective_lecturer_album_white)
            findViewById<TextView>(R.id.tv_album).setTextColor(Color.rgb(255,255,255))
        }

        // Without this, the full-screen capture page would keep treating touches as drags of a
        // small window.
        capturePage.setOnTouchListener(null)
    }

    /**
     * 移动题目小窗
     */
    private fun moveQuestionPage(dx: Float,dy: Float) {
        // The window is anchored by its end and bottom margins, so a finger moving right (dx > 0)
        // shrinks marginEnd and a finger moving down (dy > 0) shrinks bottomMargin.
        queLayoutParams.endToEnd = R.id.container
        queLayoutParams.marginEnd -= dx.toInt()
        // marginEnd is capped at container width minus window width. For example, 1080 - 240 = 840
        // px keeps the window's left edge at the container's left edge.
        if(queLayoutParams.marginEnd >= (findViewById<ConstraintLayout>(R.id.container).measuredWidth - mSmallWindowWidth)) queLayoutParams.marginEnd = findViewById<ConstraintLayout>(R.id.container).measuredWidth - mSmallWindowWidth
        queLayoutParams.bottomToBottom = R.id.container
        // The bottom margin is capped the same way, at container height minus window height.
        queLayoutParams.bottomMargin -= dy.toInt()
        if(queLayoutParams.bottomMargin >= (findViewById<ConstraintLayout>(R.id.container).measuredHeight - mSmallWindowHeight)) queLayoutParams.bottomMargin = findViewById<ConstraintLayout>(R.id.container).measuredHeight - mSmallWindowHeight
        // Reassigning the mutated params makes the view lay out again at its new position.
        questionPage.layoutParams = queLayoutParams
    }

    /**
     * 移动拍摄小窗
     */
    private fun moveCapturePage(dx: Float,dy: Float) {
        capLayoutParams.endToEnd = R.id.container
        capLayoutParams.marginEnd -= dx.toInt()
        if(capLayoutParams.marginEnd >= (findViewById<ConstraintLayout>(R.id.container).measuredWidth - mSmallWindowWidth)) capLayoutParams.marginEnd = findViewById<ConstraintLayout>(R.id.container).measuredWidth - mSmallWindowWidth
        capLayoutParams.bottomToBottom = R.id.container
        capLayoutParams.bottomMargin -= dy.toInt()
        if(capLayoutParams.bottomMargin >= (findViewById<ConstraintLayout>(R.id.container).measuredHeight - mSmallWindowHeight)) capLayoutParams.bottomMargin = findViewById<ConstraintLayout>(R.id.container).measuredHeight - mSmallWindowHeight
        capturePage.layoutParams = capLayoutParams
    }

    /**
     * 移动贴纸
     */
    private fun moveTiezhi(dx: Float,dy: Float) {
        // Once recording starts, the tiezhi stays where it was placed.
        if(CAPTURE_STATUS != 0)    //只有在未开始录制的状态贴纸才可以被拖动
            return
        tiezhiLayoutParams.topToTop = R.id.capture
        // The tiezhi is anchored by its top and start margins, so positive deltas add directly to
        // them, unlike the end and bottom anchored windows.
        tiezhiLayoutParams.topMargin += dy.toInt()
        // Capped at capture page height minus tiezhi size so the image cannot be pushed past the
        // bottom edge.
        if(tiezhiLayoutParams.topMargin >= (findViewById<ConstraintLayout>(R.id.capture).measuredHeight - mTiezhiSize)) tiezhiLayoutParams.topMargin = findViewById<ConstraintLayout>(R.id.capture).measuredHeight - mTiezhiSize
        tiezhiLayoutParams.startToStart = R.id.capture
        // The horizontal margin is capped the same way, at capture page width minus tiezhi size.
        tiezhiLayoutParams.marginStart += dx.toInt()
        if(tiezhiLayoutParams.marginStart >= (findViewById<ConstraintLayout>(R.id.capture).measuredWidth - mTiezhiSize)) tiezhiLayoutParams.marginStart = findViewById<ConstraintLayout>(R.id.capture).measuredWidth - mTiezhiSize
        // Reassigning the params makes the tiezhi lay out again at its new position.
        iv_tiezhi.layoutParams = tiezhiLayoutParams
    }

    private fun startTimingAndCapture() {
        //给手机屏幕添加常亮标志
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A new Handler on the main looper is made for every recording; stopRecord and onStop
        // clear all of its pending callbacks.
        mHandler = Handler(Looper.getMainLooper())
        // The counter, ring and timer text are reset before the first tick so a second recording
        // starts from 00:00.
        mProgress = 0
        cpv_capture.setProgress(0)
        setTimeDisplay(0)
        // The ring's maximum is 360 ticks, matching the six-minute limit in seconds.
        cpv_capture.setMaxProgress(360)
        // Each tick reschedules itself first and then increments. At mProgress 360 the tick raises
        // it to 361 and shows 06:00; the following tick sees 361 > 360 and calls stopRecord.
        mRunnable = Runnable {
            if (mProgress > 360) {
                mHandler.removeCallbacksAndMessages(null)
                stopRecord()
            } else {
                mHandler.postDelayed(mRunnable, 1000L)
                mProgress += 1
                cpv_capture.setProgress(mProgress)
                setTimeDisplay(mProgress)
            }
        }
        // The first tick is scheduled before recording starts, one second from now.
        mHandler.postDelayed(mRunnable, 1000L)
        mCameraController?.startRecordingVideo()
    }

    private fun setTimeDisplay(progress: Int) {
        // Any count above 360 is shown as the fixed six-minute label.
        if(progress > 360) {
            tv_capture_time.text = "06:00"
        } else {
            // Minutes get a single leading zero, which is enough since the value never exceeds 6
            // here.
            var min = "0" + progress / 60
            // Seconds are zero-padded to two digits. For example, progress 125 gives minutes "02"
            // and seconds "05", shown as 02:05.
            var sec = if((progress % 60) > 9) (progress % 60).toString() else "0" + (progress % 60)
            tv_capture_time.text = "$min:$sec"
        }
    }

    /**
     * 选择视频
     */
    private fun chooseVideoFromLocalKitKat() {
        // Asks a picker for an item from external video media, restricted to local content by the
        // extra below.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.putExtra("android.intent.extra.LOCAL_ONLY", true) //设置只能选择本地视频
        try {
            // The result arrives in onActivityResult with GET_LOCAL_VIDEO_CODE; if no picker
            // exists or access is refused, the exception is swallowed and nothing happens.
            startActivityForResult(intent, GET_LOCAL_VIDEO_CODE)
        } catch (e: ActivityNotFoundException) {
        } catch (e: SecurityException){
        }
    }


    /**
     * 退出页面弹窗
     */
    override fun onBackPressed() {
        // While recording, back shows a confirm dialog instead of leaving: the first button
        // finishes the activity and the second just closes the dialog.
        if(CAPTURE_STATUS == 1) {
            DialogNewUtils.getInstance().showDialogOneOrDoublebtn(this,"是否退出录制","退出将中断录制，视频不保存哦",true,false,"退出","继续",
                { v ->
                    when(v?.id) {
                        R.id.tv_btn_first -> {
                            // Finishing leads to onStop, which stops the recording and the timer.
                            finish()
                        }
                        R.id.tv_btn_second -> { }
                    }
                },
                { })
        } else if (MIX_STATUS != 1) {   //如果不在合成过程中，则退出
            // The default back action runs only when MIX_STATUS is not 1.
            super.onBackPressed()
        }
    }

    /**
     * 依次申请存储、相机、录音权限，全部通过后回调
     */
    private fun requestStoragePermission(allPermissionsGrantCallback: AllPermissionsGrantCallback) {
        // Storage is requested first; its grant triggers the camera request, and a denial at any
        // step finishes the activity.
        val grantedCallback = XesPermissionGrantedCallback { requestCameraPermission(allPermissionsGrantCallback) }
        val deniedCallback = XesPermissionDeniedCallback { finish() }
        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
        val title = String.format(this.resources.getString(R.string.basewebview_permission_to_apply_for),
            resources.getString(R.string.basewebview_permission_write_external_storage))
        // The title is built from the shared template plus the permission's display name; the same
        // pattern repeats for camera and audio.
        BaseWebPermissionRequestUitl.request(this, title, "题目录制需要存储权限", permissions,
            resources.getString(R.string.basewebview_permission_write_external_storage),
            grantedCallback, deniedCallback, true, true, 0)
    }

    /**
     * Second link in the chain; its grant moves on to the audio request.
     */
    private fun requestCameraPermission(allPermissionsGrantCallback: AllPermissionsGrantCallback) {
        val grantedCallback = XesPermissionGrantedCallback { requestAudioPermission(allPermissionsGrantCallback) }
        val deniedCallback = XesPermissionDeniedCallback { finish() }
        val permissions = arrayOf("android.permission.CAMERA")
        val title = String.format(this.resources.getString(R.string.basewebview_permission_to_apply_for),
            resources.getString(R.string.basewebview_permission_permission_camera))
        BaseWebPermissionRequestUitl.request(this, title, "录制功能需要相机权限", permissions,
            resources.getString(R.string.basewebview_permission_permission_camera),
            grantedCallback, deniedCallback, true, true, 0)
    }

    /**
     * Last link; only its grant reaches the callback that inflates the screen.
     */
    private fun requestAudioPermission(allPermissionsGrantCallback: AllPermissionsGrantCallback) {
        val grantedCallback = XesPermissionGrantedCallback { allPermissionsGrantCallback.onAllPermissionsGranted() }
        val deniedCallback = XesPermissionDeniedCallback { finish() }
        val permissions = arrayOf("android.permission.RECORD_AUDIO")
        val title = String.format(this.resources.getString(R.string.basewebview_permission_to_apply_for),
            resources.getString(R.string.basewebview_permission_record_audio))
        BaseWebPermissionRequestUitl.request(this, title, "录制功能需要录音权限", permissions,
            resources.getString(R.string.basewebview_permission_record_audio),
            grantedCallback, deniedCallback, true, true, 0)
    }

    /**
     * Stays false until the whole permission chain succeeds, which keeps onResume from using views
     * that do not exist yet.
     */
    private var mAllPermissionGranted = false      //所有权限是否被赋予
    override fun onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerCaptureActivity", "onResume", true)
        super.onResume()
        //隐藏状态栏和下方导航栏
        val decorView = window.decorView
        // Hides the navigation and status bars in sticky immersive mode, so swiping reveals them
        // only briefly; reapplied on every resume.
        var uiOptions =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
        // If onStop interrupted a recording, coming back opens the play page with the partly
        // recorded file, and the flag is cleared so this happens once.
        if(mAllPermissionGranted && CAPTURE_STATUS != 1 && mOnStopWhenCapturing) {
            jumpToPlayPage()
            mOnStopWhenCapturing = false
        }
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerCaptureActivity", "onResume", false)
    }

    /**
     * Handles the picker's result: it resolves the file path, reads the duration, validates both
     * and routes to the play page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GET_LOCAL_VIDEO_CODE) {
            // No data means the picker returned nothing, so the screen stays as it is.
            if (data == null) {
                return
            }
            val uri = data.data
            // A null URI or any lookup failure yields an empty path, which later fails the isEmpty
            // check without a toast.
            var path = try {
                getPath(this, uri!!)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val mmr = MediaMetadataRetriever()
            // Duration falls back to "0" when the metadata is missing or the source cannot be
            // read, so a bad file is then rejected by the 3000 ms minimum.
            val duration: String? = try {
                mmr.setDataSource(path)
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            } finally {
                // The retriever is released on both the success and the failure path.
                mmr.release()
            }
            // The duration text is parsed as milliseconds. For example, "2500" becomes 2500 and is
            // rejected as shorter than 3 s.
            val time = java.lang.Long.valueOf(duration)
            // Only a non-empty path that passes every check in checkVideoFile reaches navigation;
            // a failed check has already shown its own toast.
            if (!TextUtils.isEmpty(path) && checkVideoFile(path, time)) {
                //判断视频格式并跳转到播放合成页
                RouteManager.build("/subjective/LittleLecturerPlayActivity")
                        .withString("videoUrl", path)
                        .withString("submitData",submitData)
                        .withString("mode",mode)
                        .withString("questionHtml",questionHtml)
                        .withString("curriculumId", curriculumId)
                        .navigation(this)
                // This finishes the capture screen once the local video is handed to the play
                // page.
                finish()
            }
        }
    }

    /**
     * URI的开头：
     * “file://”——代表本机文件
     * “content://”，——ContentProvider外部应用程序的uri资源
     */
    @Throws(URISyntaxException::class)
    fun getPath(context: Context, uri: Uri): String {
        // For content URIs, the file path is read from the media data column of the first cursor
        // row.
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            val projection = arrayOf(MediaStore.Audio.Media.DATA)
            return try {
                // Any exception from the query or column lookup is caught below and turned into an
                // empty string.
                val cursor = context.contentResolver.query(uri, projection, null, null, null)
                try {
                    val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                    // An empty cursor gives "" rather than a path.
                    if (cursor.moveToFirst()) {
                        return cursor.getString(column_index)
                    }
                    ""
                } finally {
                    // The cursor is closed whether the row was found or not.
                    cursor?.close()
                }
            } catch (e: Exception) {
                ""
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // For file URIs the path part is the file path itself.
            return uri.path!!
        }
        // Any other scheme yields an empty path.
        return ""
    }

    /**
     * Checks run in a fixed order and the first failure wins: existence, then empty, then size,
     * then extension, then too long, then too short. A missing file fails silently; every later
     * failure shows a toast.
     */
    private fun checkVideoFile(file: String, time: Long): Boolean {
        if (!isFileExist(file)) {
            return false
        } else if (File(file).length() <= 0) {
            // A zero-length file fails here before any size or format check.
            Toast.makeText(this, "视频文件无内容，请重新录制上传", Toast.LENGTH_LONG).show()
            return false
        } else if (File(file).length() > MAX_LOCAL_VIDEO_FILE_SIZE) {
            // Files larger than MAX_LOCAL_VIDEO_FILE_SIZE are rejected; exactly the limit passes.
            Toast.makeText(this, "视频超过150M，建议您低分辨率录制或直接使用app录制", Toast.LENGTH_LONG).show()
            // The extension test lowercases the path first, so "Clip.MP4" passes.
            return false
        } else if (!file.lowercase().endsWith(".mp4")) {
            //视频格式限制，目前仅支持mp4格式
            Toast.makeText(this, "该视频格式不支持（目前仅支持mp4格式）", Toast.LENGTH_LONG).show()
            // Duration is checked only after the file and format checks have passed.
            return false
        } else if (time > MAX_TIME) {
            //6分钟之内
            Toast.makeText(this, "视频需在6分钟之内，请重新选择", Toast.LENGTH_LONG).show()
            // Exactly 360,000 ms still passes; 360,001 ms is rejected.
            return false
        } else if (time < 3000) {
            //不能少于3秒
            Toast.makeText(this, "视频时长需大于3秒，请重新选择", Toast.LENGTH_LONG).show()
            // Exactly 3000 ms passes; anything shorter is rejected.
            return false
        }
        return true
    }

    /**
     * An empty path is treated as missing without touching the file system.
     */
    private fun isFileExist(path: String): Boolean {
        if (TextUtils.isEmpty(path)) return false
        val file = File(path)
        return file.exists()
    }

    /**
     * Set by onStop when a recording is interrupted and consumed by onResume.
     */
    private var mOnStopWhenCapturing = false
    override fun onStop() {
        // Leaving the screen mid-recording stops the camera, clears the keep-screen-on flag and
        // the timer, and resets CAPTURE_STATUS, so onResume sees an idle state with the flag set.
        if(CAPTURE_STATUS == 1) {
            mOnStopWhenCapturing = true
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            mCameraController?.stopRecordingVideo()
            mHandler.removeCallbacksAndMessages(null)
            CAPTURE_STATUS = 0
        }
        super.onStop()
    }

    /**
     * The keep-screen-on flag is cleared and the camera released whether or not a recording took
     * place.
     */
    override fun onDestroy() {
        super.onDestroy()
        //清除屏幕常亮标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mCameraController?.releaseCamera()

        // The controller's camera id is cleared after release, so this instance holds no camera id
        // when the next screen fetches the controller again.
        mCameraController?.mCurrentCameraId = null
    }

    /**
     * Gives the page its data and native handlers through the bridge registrations.
     */
    private fun registerWebToNative() {
        // The question HTML is wrapped as a JSON string under the key questionHtml, with quotes
        // and markup escaped by JSONObject.
        var json = JSONObject()
        json.put("questionHtml", questionHtml)
        // The same web view instance is passed to all three registrations.
        JsInvokeNativeUtil.lecturerQuestionDataRegister(findViewById<BridgeWebView>(R.id.webView), json.toString())
        JsInvokeNativeUtil.photoPreviewRegister(this,findViewById<BridgeWebView>(R.id.webView))
        JsInvokeNativeUtil.videoPlayRegister(this,findViewById<BridgeWebView>(R.id.webView))
    }

    /**
     * Clips the view to a rounded rectangle sized from the view's width and height at the time the
     * outline is computed. The radius is in pixels, so 24 is not converted from dp.
     */
    private fun setViewCornerRadius(view: View?, radiusPx: Int) {
        // A null view or a radius of 0 or less leaves the view unchanged.
        if (null != view && radiusPx > 0) {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radiusPx.toFloat())
                }
            }
            view.clipToOutline = true
        }
    }

    /**
     * Only clipping is turned off; the outline provider stays set.
     */
    private fun clearViewCornerRadius(view: View) {
        view.clipToOutline = false
    }

    /**
     * Set to 0 by zoomCapturePage and to 1 by restoreCapturePage; resetCapturePage reads it.
     */
    private var mCapturePageMode = 1        //0：小窗模式  1：全屏模式  默认为1
    /**
     * Created in startTimingAndCapture and cleared in stopRecord and onStop.
     */
    private lateinit var mHandler: Handler
    /**
     * Holds the tick that reposts itself every second through mHandler.
     */
    private lateinit var mRunnable: Runnable
    /**
     * Whole seconds elapsed in the current recording, from 0 up to 361.
     */
    private var mProgress: Int = 0
    /**
     * Side length in pixels of both expand icons, 30 dp.
     */
    private var mExpandIconSize = 0
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    /**
     * Pixel size shared by both floating windows and used as the drag limit in the move methods.
     */
    private var mSmallWindowWidth = 0
    private var mSmallWindowHeight = 0
    private var mTiezhiSize = 0
    /**
     * These params objects are mutated in place by the move methods and reassigned to their views
     * after each change.
     */
    private lateinit var capLayoutParams: ConstraintLayout.LayoutParams
    private lateinit var queLayoutParams: ConstraintLayout.LayoutParams
    private lateinit var tiezhiLayoutParams: ConstraintLayout.LayoutParams
    private lateinit var questionPage : CustomeConstraintLayout
    private lateinit var capturePage : CustomeConstraintLayout
    /**
     * Candidates for the tiezhi image, one picked at random in initView.
     */
    private val mTiezhiPool: Array<Int> = arrayOf(R.raw.jiayou1,R.raw.jiayou2)
    /**
     * Replaced in initView by the random pick before Glide loads it.
     */
    private var mTiezhiUsed: Int = R.raw.jiayou1

    /**
     * When true, initData shows the URL box and Go button instead of loading the page directly.
     */
    private var isDebugMode = false

    /**
     * 拷贝raw资源到应用目录并保存为文件
     */
    private fun copyFileFromRaw(context: Context, id: Int, fileName: String, path: String) {
        // Opens the raw resource and copies it to fileName inside path.
        val inputStream = context.getResources().openRawResource(id)
        val file = File(path)
        // mkdirs creates any missing parent folders of the target directory.
        if (!file.exists()) {
            //判断文件夹是否存在，如果不存在则创建文件夹
            file.mkdirs()
        }
        // The target is the directory path joined with the file name by the platform separator.
        readInputStream(path + File.separator.toString() + fileName, inputStream)
    }

    /**
     * 读取输入流中的数据写入输出流
     *
     * @param storagePath 目标文件路径
     * @param inputStream 输入流
     */
    private fun readInputStream(storagePath: String, inputStream: InputStream) {
        // An existing file at this path is left as it is and nothing is written.
        val file = File(storagePath)
        var fileExists = false
        try {
            fileExists = file.exists()
            if (!fileExists) {
                //输出流
                val fos = FileOutputStream(file)
                //创建缓冲区数组
                val buffer = ByteArray(inputStream.available())
                // Each read fills the buffer from the stream and writes that many bytes, until
                // read returns -1 at end of stream.
                var length = 0
                while ((inputStream.read(buffer).also { length = it }) != -1) {
                    fos.write(buffer, 0, length)
                }
                fos.flush()
                fos.close()
                inputStream.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Tracing marks bracket the lifecycle call.
     */
    override fun onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerCaptureActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerCaptureActivity", "onRestart", false)
    }

    /**
     * Tracing marks bracket the lifecycle call.
     */
    override fun onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerCaptureActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerCaptureActivity", "onStart", false)
    }

    /**
     * A tracing start mark is recorded before the lifecycle call.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerCaptureActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Completion hook for the storage, camera and audio permission chain, called only after the
     * last grant.
     */
    private interface AllPermissionsGrantCallback {
        fun onAllPermissionsGranted()
    }
}
