/*
 * Plays one video given through intent extras, reports watch progress to the server and logs a
 * study event when the user leaves. initView binds the player view from the layout and swaps it
 * for a SoftVideoPlayerView when 4K AVC decoding is unavailable; a first playback error triggers
 * the same swap. initData then hands the URL and title to whichever view is current, so it must
 * run after initView. Progress is handled as a percentage from 0 to 100 and divided by 100 before
 * upload. isCompleted gates reporting, so a normal exit reports once and onDestroy only reports
 * what was not already sent.
 */
package com.evrirex.jiuzhang.modules.video

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import app.ui.base.BaseUbiqActivity
import app.context.AppContextHolder
import com.evrirex.jiuzhang.modules.SensorDataManager
import com.evrirex.jiuzhang.modules.buss.AiHttpManager
import com.evrirex.jiuzhang.modules.http.HttpCallBack
import com.evrirex.jiuzhang.modules.http.ResponseEntity
import com.evrirex.jiuzhang.modules.utils.NavigationBarUtils
import com.evrirex.ubiqask.sdk.R

/**
 * 视频播放Activity
 * 支持硬解和软解
 * 支持横屏和竖屏切换
 * 支持进度条拖动回调
 * 处理关闭按钮事件
 */
class VideoPlayerActivity : BaseUbiqActivity() {

    /**
     * Assigned in initView and replaced by switchToSoftDecoder, so callbacks read this field
     * rather than capturing a view.
     */
    private lateinit var videoPlayerView: IVideoPlayerView
    /**
     * True while the screen is landscape with the system bars hidden; toggleOrientation reads it
     * to pick the direction.
     */
    private var isFullscreen = false
    /**
     * Holds one of the ORIENTATION_* codes below, not an ActivityInfo constant.
     */
    private var initialOrientation: Int = ORIENTATION_AUTO
    /**
     * Built on the first reportProgress call, using the application context.
     */
    private val aiHttpManager by lazy {
        AiHttpManager(
            AppContextHolder.getContext()
        )
    }

    /**
     * Set by crossing 80%, completion, a launched external player or exit; once true, the 80%
     * report and onDestroy's report are skipped.
     */
    var isCompleted = false
    /**
     * Percentage from 0 to 100; initData turns the fractional extra 0.35 into 35f.
     */
    var startPositionPercent = 0f
    private var videoId: String? = null
    var currentProgress = 0f
    private var resourceId: String? = null
    private var bizType: Boolean = false
    /**
     * Wall-clock milliseconds set in initData; exitSensorData subtracts it to get the study time.
     */
    private var studyTimeStart = -1L;
    private var pageSource: String? = null
    private var subject: String? = null
    private var studyStatus: String? = null
    private var sensorEvent: String? = null
    // 埋点参数
    var oldReportTime: Long = -1;
    private var reportTime = 5 * 1000L

    /**
     * 创建播放器监听器
     */
    private fun createPlayerListener(): OnVideoPlayerListener {
        // A fresh listener is created for every player view, including the soft-decoder
        // replacement.
        return object : OnVideoPlayerListener {
            override fun onPlay() {
                // Playing: nothing to record until progress arrives.
            }

            override fun onPause() {
                // Paused by the user: progress is reported on exit.
            }

            override fun onError(error: String?) {
                Log.e(TAG, "player error message: $error")
                Log.d(TAG, "初始播放遇到错误，尝试使用软解.")
                // The view swap touches the hierarchy, so it is posted to the UI thread. An error
                // from a hardware view tries soft decoding once; an error from the soft view exits
                // with 0.1, which is sent as 0.001.
                runOnUiThread {
                    if (videoPlayerView !is SoftVideoPlayerView) {
                        switchToSoftDecoder()
                    } else {
                        exit(0.1f)
                    }
                }
            }

            override fun onBackClick() {
                handleExit()
            }

            override fun onCompletion() {
                isCompleted = true
                // Sent to the server as 0.999.
                reportProgress(99.9f)
            }

            fun onQuitPlayer(progress: Float) {
                exit(progress)
            }

            override fun onProgressChanged(percentage: Float, currentPosition: Int, duration: Int) {
                currentProgress = percentage
                // 进度大于80%，且未完成，状态不应是完成
                if (currentProgress >= 80 && !isCompleted) {
                    isCompleted = true
                    reportProgress(percentage)
                }
            }

            override fun onFullscreenClick() {
                toggleOrientation()
            }

            fun onBufferingUpdate(percent: Int) {
                // 缓冲进度更新
                Log.d(TAG, "缓冲进度: $percent%")
            }

            override fun onPrepared(duration: Int) {
                // 播放器准备就绪，如果有传入的播放位置、则在这里seek到指定位置
                // 如果startPositionPercent大于0，则将播放器位置设置为对应位置
                if (startPositionPercent > 0) {
                    Log.d(TAG, "Player ready, seeking to position: $startPositionPercent%")
                    videoPlayerView.seekTo((startPositionPercent / 100 * duration).toInt(), object : IVideoPlayerView.OnSeekCompleteListener {
                        override fun onSeekComplete() {
                            // 当视频跳转完成后，开始播放
                            Log.d("VideoPlayerActivity", "Seek完成，开始播放")
                            videoPlayerView.play()
                        }
                    })
                }
            }

            override fun onFallbackToExternalPlayer(videoUrl: String, title: String?) {
                // 提示使用外部播放器打开，取消则退出
                NoTitleDialog.show(
                    this@VideoPlayerActivity,
                    "当前视频无法播放，是否使用其他播放器打开？",
                    null,
                    left = {
                        exit(0.1f)
                    },
                    rightListener = {
                        // 启动外部播放器
                        try {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(Uri.parse(videoUrl), "video/*")
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            startActivity(intent)
                            // 通知视频播放器视图
                            videoPlayerView.notifyExternalPlayerLaunched()
                            // 更新播放状态为完成
                            if (!isCompleted) {
                                isCompleted = true
                                reportProgress(100f)
                            }
                        } catch (e: ActivityNotFoundException) {
                            // 提示，没有找到可用的外部播放器
                            Log.e(
                                "VideoPlayerActivity",
                                "未找到可用的外部播放器: ${e.message}"
                            )
                            // With no matching app the activity stays open and nothing is
                            // reported.
                            Toast.makeText(this@VideoPlayerActivity, "当前设备暂无可用的视频播放器", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                )
            }

            fun onSeekStart(position: Long) {
                // 滞空
            }

            fun onSeekEnd() {
                // 滞空
            }

            fun onPlayerSwitch(bestUrl: String, msg: String, exception: Exception?) {
                switchToSoftDecoder()
            }

        }
    }

    /**
     * Under 80% the user must confirm before exit runs; at 80% or more the activity exits at once
     * with the view's current percentage.
     */
    fun handleExit() {
        var currProgress = videoPlayerView.getCurrentProgress()
        if (currProgress < 80) {
            NoTitleDialog.show(this, "当前学习未完成，是否确认退出？") {
                exit(currProgress)
            }
        }else{
            exit(currProgress)
        }
    }

    /**
     * The sensor event is logged before isCompleted is forced true, so its status reflects the
     * real state. Setting the flag after reporting stops onDestroy from reporting a second time.
     */
    fun exit(progress: Float) {
        exitSensorData()
        reportProgress(progress)
        isCompleted = true
        finish()
    }

    private fun exitSensorData(){
        // An intent status of "completed" or a local completion both count as completed.
        val status = if (this.studyStatus == "completed" || this.isCompleted) "completed" else "incomplete"
        // Whole seconds by integer division: 95400 ms gives 95.
        val duration = (System.currentTimeMillis() - this.studyTimeStart) / 1000
        // 发送打点数据
        val data = mutableMapOf<String, Any?>(
            "page_source" to (this.pageSource ?: "UNKNOWN"),
            "subject" to (this.subject ?: "UNKNOWN"),
            "study_time" to duration.toString(),
            "study_status" to status,
        )
        // 打点
        SensorDataManager.getInstance(this).log(this.sensorEvent ?:"jz_prac_kp_video_quit", data)
    }

    /**
     * Needs videoPlayerView, so onCreate calls it after initView.
     */
    private fun initData() {
        val videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL)
        val title = intent.getStringExtra(EXTRA_TITLE)
        videoId = intent.getStringExtra(EXTRA_VIDEO_ID)
        bizType = intent.getBooleanExtra(EXTRA_BIZ_TYPE, false)
        // 从intent中获取播放位置（小数），乘以100转换为百分比
        val rawPosition = intent.getDoubleExtra(EXTRA_START_POSITION, 0.0)
        startPositionPercent = (rawPosition * 100).toFloat()
        resourceId = intent.getStringExtra(EXTRA_RESOURCE_ID)
        pageSource = intent.getStringExtra(PAGE_SOURCE)
        subject = intent.getStringExtra(SUBJECT)
        studyStatus = intent.getStringExtra(STUDY_STATUS)
        sensorEvent = intent.getStringExtra(SENSOR_EVENT)
        studyTimeStart = System.currentTimeMillis()

        Log.d(TAG, "initData: videoUrl=$videoUrl")
        Log.d(TAG, "initData: title=$title")
        Log.d(TAG, "initData: videoId=$videoId")
        Log.d(TAG, "initData: startPositionPercent=$startPositionPercent")

        // 设置视频URL
        if (videoUrl.isNullOrEmpty()) {
            Log.e(TAG, "视频URL为空！")
        } else {
            Log.d(TAG, "设置视频URL: $videoUrl")
            videoPlayerView.setVideoUrl(videoUrl)
        }

        if (!title.isNullOrEmpty()) {
            videoPlayerView.setTitle(title)
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // The layout view must implement IVideoPlayerView, or this cast throws.
        videoPlayerView = findViewById<View>(R.id.video_player_view) as IVideoPlayerView
        videoPlayerView.setOnVideoPlayerListener(createPlayerListener())
        // Check if the device can handle 4K video before starting playback
        if (!Video4KCapability.canDecode4K("video/avc")) {
            Log.w(TAG, "无法解码4K，直接切换成软解码.")
            switchToSoftDecoder()
        }
    }

    /**
     * Callers must use these constants as keys; EXTRA_RESOURCE_ID and SENSOR_EVENT map to keys
     * that differ from their names.
     */
    companion object {
        val TAG: String = VideoPlayerActivity::class.java.simpleName

        const val EXTRA_VIDEO_URL = "extra_video_url"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_VIDEO_ID = "extra_video_id"
        const val EXTRA_SCREEN_ORIENTATION = "extra_screen_orientation"
        const val EXTRA_BIZ_TYPE = "extra_biz_type"
        const val EXTRA_START_POSITION = "extra_start_position" // 播放位置（小数），读取后乘以100转换为百分比
        const val EXTRA_RESOURCE_ID = "resourceId"
        const val PAGE_SOURCE = "page_source"
        const val SUBJECT = "subject"
        const val STUDY_STATUS = "study_status"
        const val SENSOR_EVENT = "knowledgeType"
        const val STUDY_TIME = "study_time"
        /**
         * The activity's own codes for EXTRA_SCREEN_ORIENTATION, translated to ActivityInfo values
         * in onCreate.
         */
        const val ORIENTATION_AUTO = 0
        const val ORIENTATION_PORTRAIT = 1
        const val ORIENTATION_LANDSCAPE = 2
    }

    /**
     * 上报视频观看进度
     * 调用服务器接口记录用户的视频观看进度
     */
    fun reportProgress(progress:Float) {
        // 计算捕获需要的百分比进度、将发送给服务器的值
        var reportProgress: Float = progress / 100
        // 上报视频进度
        aiHttpManager.videoProgressReport(bizType, resourceId, reportProgress, object : HttpCallBack() {
            // All three outcomes are only logged with the percentage, not the sent fraction; a
            // failed report is not retried.
            override fun onPmSuccess(entity: ResponseEntity?) {
                Log.d(TAG, "上报视频进度: $progress, 结果: true")
            }

            override fun onPmError(entity: ResponseEntity?) {
                Log.d(TAG, "上报视频进度: $progress, 结果: false")
            }

            override fun onPmFailure(e: Throwable?, msg: String?) {
                Log.d(TAG, "上报视频进度: $progress, 结果: false")
            }
        })
    }

    /**
     * 切换到横屏模式
     * 隐藏系统UI，实现手机横屏全屏显示
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun switchToLandscape() {
        // Forces landscape and hides the status and navigation bars with sticky immersive mode, so
        // swiping shows them only briefly.
        isFullscreen = true
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // 只隐藏导航条/系统栏（不会收起程序UI）
        val decorView: View = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        videoPlayerView.updateFullscreenButtonIcon(true)
    }

    /**
     * 切换到竖屏模式
     * 恢复系统UI，退出全屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun switchToPortrait() {
        // Forces portrait and shows the bars again while keeping content laid out behind them.
        isFullscreen = false
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val decorView: View = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        videoPlayerView.updateFullscreenButtonIcon(false)
    }

    /**
     * 切换到软解解码器
     * 当硬解失败或不支持4K视频时使用
     */
    fun switchToSoftDecoder() {
        // The new view takes the old one's slot: same parent, index, layout params and id, so the
        // layout and findViewById still resolve. The old view is destroyed only after removal. The
        // URL and title are read again from the intent because the new view starts empty. The
        // playback position is not carried over, but startPositionPercent is unchanged, so the new
        // listener's onPrepared seeks there again.
        Log.d(TAG, "切换到软解: SoftVideoPlayerView")
        val parent = videoPlayerView as View
        val parentView = parent.parent as ViewGroup
        val index = parentView.indexOfChild(parent)
        val layoutParams = parent.layoutParams
        parentView.removeView(parent)
        videoPlayerView.destroy()
        val softView = SoftVideoPlayerView(this).apply { id = R.id.video_player_view }
        parentView.addView(softView, index, layoutParams)
        videoPlayerView = softView
        softView.setOnVideoPlayerListener(createPlayerListener())

        // Keeps the new view's button in step with the current orientation.
        videoPlayerView.updateFullscreenButtonIcon(isFullscreen)
        val videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL)
        val title = intent.getStringExtra(EXTRA_TITLE)
        if (!videoUrl.isNullOrEmpty()) {
            videoPlayerView.setVideoUrl(videoUrl)
        }
        if (!title.isNullOrEmpty()) {
            videoPlayerView.setTitle(title)
        }
    }


    /**
     * 切换横竖屏
     * 根据当前状态进行相应的UI调整
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun toggleOrientation() {
        // Uses the tracked flag, not the real configuration, to choose the direction.
        if (isFullscreen) {
            // 当前是横屏，切换到竖屏
            switchToPortrait()
        } else {
            // 当前是竖屏，切换到横屏
            switchToLandscape()
        }
    }

    /**
     * 处理返回按钮事件
     */
    override fun onBackPressed() {
        // Same confirmation path as the player's own back button.
        handleExit()
    }

    /**
     * 处理屏幕方向变化
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Mirrors switchToLandscape and switchToPortrait without setting requestedOrientation, so
        // the state follows the rotation that actually happened. Any other orientation value
        // leaves the state unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // 竖屏模式
                isFullscreen = false
                // 恢复系统UI
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        )
                videoPlayerView.updateFullscreenButtonIcon(false)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                // 横屏模式
                isFullscreen = true
                // 隐藏系统UI，实现全屏
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        )
                videoPlayerView.updateFullscreenButtonIcon(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置屏幕方向
        initialOrientation = intent.getIntExtra(
            EXTRA_SCREEN_ORIENTATION,
            ORIENTATION_AUTO
        )
        // An unknown code matches no branch, so the requested orientation stays at its default and
        // isFullscreen stays false.
        when (initialOrientation) {
            ORIENTATION_AUTO -> {
                // 方向与下层Activity保持一致
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND

                // 根据当前屏幕方向设置全屏状态
                val orientation = resources.configuration.orientation
                isFullscreen = orientation == Configuration.ORIENTATION_LANDSCAPE
            }

            ORIENTATION_PORTRAIT -> {
                // 强制竖屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                isFullscreen = false
            }

            ORIENTATION_LANDSCAPE -> {
                // 强制横屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                isFullscreen = true
            }
        }

        // 隐藏状态栏，实现全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // 设置状态栏和导航栏样式
        NavigationBarUtils.setStatusBarFullScreenAndTranslate(
            this,
            true,
            true
        )

        // 根据方向设置系统UI可见性
        if (isFullscreen) {
            // 全屏状态下隐藏系统UI
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        // Window flags and orientation are set before the content view is inflated.
        setContentView(R.layout.qa_activity_video_player)

        // initView must come first: it creates or swaps the player view that initData and the icon
        // update below use.
        initView()
        initData()

        // 初始化全屏按钮图标
        videoPlayerView.updateFullscreenButtonIcon(isFullscreen)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // 暂停播放
        videoPlayerView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // 如果视频没有完成，在退出时上报当前进度到服务器
        if (!isCompleted) {
            reportProgress(videoPlayerView.getCurrentProgress())
        }

        // 释放播放器资源
        videoPlayerView.destroy()
    }
}
