/*
 * Shows a muted live-stream preview by pulling onto a SurfaceView through the shared
 * XesLivePullManager singleton, with a cover image on top until the first frame arrives.
 * startLivePull turns a LiveBean's pull lines into LineInfo entries and starts the pull. After
 * that, resume and pause calls (made directly or through HomeLiveViewEvent on EventBus) and
 * connectivity broadcasts route into isWifiToStart or notWifiToStop. isWifiToStart clears the
 * no-network overlay and starts or refreshes the pull. notWifiToStop puts back the cover, or the
 * no-network overlay when there is no network at all, and stops the pull. The stored lines,
 * teacherId and the companion isResume flag are shared state that later restarts and mute
 * decisions read.
 */
package com.garrora.xes.business.course.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.widget.MarqueeTextView
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.LiveBean
import com.garrora.xes.business.course.mvvm.home.event.HomeLiveViewCoverEvent
import com.garrora.xes.business.course.mvvm.home.event.HomeLiveViewEvent
import com.garrora.xes.library.livepull.XesLivePullManager
import com.cytato.weiduan.player.LineInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeLiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The only child added to this layout; it holds the surface, the cover container and the theme
     * text.
     */
    private val contentView = View.inflate(context, R.layout.course_home_banner_live, null)
    private val playView: SurfaceView = contentView.findViewById(R.id.svBannerLivePull)
    private val framePullView: FrameLayout = contentView.findViewById(R.id.frameHomeLivePull)
    private val frameCoverView: FrameLayout = contentView.findViewById(R.id.frameHomeLiveCover)
    /**
     * A view can have only one parent, so every re-add of this cover first detaches it, except in
     * init and coverLive.
     */
    private val liveFrame = View.inflate(context, R.layout.course_home_frame_live, null)
    private val liveCoverView: ImageView = liveFrame.findViewById(R.id.ivHomeBannerLiveCover)
    private var livingLottie: LottieAnimationView? = null

    /**
     * Shown in frameCoverView only when notWifiToStop finds no network at all.
     */
    private val liveFrameNetError =
        View.inflate(context, R.layout.course_home_frame_live_net, null)

    var liveBean: LiveBean? = null
    private val liveTheme: MarqueeTextView = contentView.findViewById(R.id.liveTheme)
    var teacherId: String = ""
    /**
     * Every startPull call reuses this list; only startLivePull clears and refills it.
     */
    val lines: MutableList<LineInfo> = ArrayList()

    /**
     * Read once, when the view is constructed.
     */
    val stuId: String = PreferenceUtil.getStr("student_id")

    /**
     * Each connectivity broadcast reruns the same Wi-Fi or non-Wi-Fi split that onResume applies.
     */
    private val netReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
                if (NetworkUtil.isWifi(context)) {
                    LogUtil.i("zhibo---", "wifi开启")
                    isWifiToStart()
                } else {
                    LogUtil.i("zhibo---", "wifi关闭")
                    notWifiToStop()
                }
            }
        }
    }

    /**
     * Installed on the singleton in init, so the manager calls back into whichever HomeLiveView
     * set it last.
     */
    private var pullStreamListener: XesLivePullManager.PullStreamListener =
        object : XesLivePullManager.PullStreamListener() {
            override fun onFirstFrame() {
                super.onFirstFrame()
                LogUtil.i("zhibo---", "onFirstFrame removeFrame" + Thread.currentThread().name)
                // Clearing the cover container reveals the playing surface; any exception from the
                // removal is swallowed.
                runCatching {
                    frameCoverView.removeAllViews()
                }
            }

            override fun onStartPull() {
                // Muting depends on the companion isResume flag, which every instance shares.
                if (isResume) {
                    LogUtil.i("·zhibo---", "isShown:" + isShown)
                    XesLivePullManager.getInstance().setMute(true)
                }
            }

            override fun onLineChangeStart() {

            }
        }

    /**
     * The cover is added at construction, so the surface stays hidden until onFirstFrame clears
     * it.
     */
    init {
        addView(contentView)
        liveCoverView.setImageResource(R.mipmap.ns_course_home_live_default_new)

        XesLivePullManager.getInstance().setPullStreamListener(pullStreamListener)
        LogUtil.i("zhibo---", "init addFrame")
        frameCoverView.addView(liveFrame)
    }


    @Subscribe
    fun onNewHomePageResume(onResumeEvent: HomeLiveViewEvent) {
        // Type 0 resumes, type 1 pauses, and any other value is ignored.
        when (onResumeEvent.type) {
            0 -> {
                onResume()
            }
            1 -> {
                onPause()
            }
        }
    }

    //控制显示
    @Subscribe
    fun coverLive(event: HomeLiveViewCoverEvent) {
        // addView throws IllegalStateException when liveFrame already has a parent; runCatching
        // drops it, so the event does nothing while the cover is already attached.
        runCatching {
            frameCoverView.addView(liveFrame)
        }
    }

    /**
     * The view receives EventBus events only while it is attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * start() runs last in both branches, so on non-Wi-Fi it follows the stop() issued by
     * notWifiToStop.
     */
    fun onResume() {
        try {

            val mFilter = IntentFilter()
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(netReceiver, mFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (NetworkUtil.isWifi(context)) {
            LogUtil.i("zhibo---", "onResume true")
            isWifiToStart()
        } else {
            LogUtil.i("zhibo---", "onResume false")
            notWifiToStop()
        }
        // isShown is true only when this view and all its ancestors are visible.
        if (isShown) {
            XesLivePullManager.getInstance().setMute(true)
        }
        XesLivePullManager.getInstance().start()
    }

    /**
     * unregisterReceiver throws if the receiver is not registered; the catch lets onPause run
     * without a prior onResume.
     */
    fun onPause() {
        LogUtil.i("netReceiver---", "反注册")
        try {
            context.unregisterReceiver(netReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 封面可能已在容器中，先移除再添加
        if (liveFrame.parent != null) {
            (liveFrame.parent as ViewGroup).removeView(liveFrame)
        }
        // The cover goes back on top before the stream stops, so the frozen surface stays hidden.
        frameCoverView.addView(liveFrame)
        XesLivePullManager.getInstance().stop()
    }

    /**
     * This tears down the singleton manager, which other users of it share.
     */
    fun onDestroy() {
        try {
            context?.unregisterReceiver(netReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        XesLivePullManager.getInstance().destroy()
        livingLottie?.cancelAnimation()
    }

    fun isWifiToStart() {
        LogUtil.i("zhibo---", "isWifiToStart")
        //去掉无网展示
        if (liveFrameNetError.parent != null) {
            (liveFrameNetError.parent as ViewGroup).removeView(liveFrameNetError)
        }
        // When the manager is IDLE, a fresh pull starts with the stored lines.
        if (XesLivePullManager.getInstance().liveState == XesLivePullManager.XesLiveState.IDLE) { // 非播放状态
            XesLivePullManager.getInstance().startPull(playView, stuId, teacherId, lines)
        } else { // 播放状态
            // The flag is true when the manager's current line URL appears in lines. For example,
            // if the current URL is A and lines is [A, B], the pull restarts; if lines is [C], the
            // line list is updated and the pull starts only if nothing is playing.
            var isActionLayer = false
            for (it in lines) {
                if (XesLivePullManager.getInstance().currentLine.url == it.url) {
                    isActionLayer = true
                    break
                }
            }
            if (isActionLayer) {
                XesLivePullManager.getInstance().startPull(playView, stuId, teacherId, lines)
            } else {
                XesLivePullManager.getInstance().updateLineInfoList(lines) // 切换流
                if (!XesLivePullManager.getInstance().isPlaying) { // 未播放
                    XesLivePullManager.getInstance().startPull(playView, stuId, teacherId, lines)
                }
            }
        }
        // The mute is applied after any start path, still gated by isResume.
        muteLive()
    }

    private fun muteLive() {
        if (isResume) XesLivePullManager.getInstance().setMute(true)
    }

    fun notWifiToStop() {
        LogUtil.i("zhibo---", "notWifiToStop")
        // This branch runs when a non-Wi-Fi network (such as mobile data) exists and shows the
        // normal cover; with no network at all, the else branch shows the error overlay instead.
        if (NetworkUtil.isNetAvailable(context)) {
            if (liveFrame.parent != null) {
                LogUtil.i("zhibo---", "notWifiToStop removeFrame")
                (liveFrame.parent as ViewGroup).removeView(liveFrame)
            }
            LogUtil.i("zhibo---", "liveFrameContainer$frameCoverView")
            LogUtil.i("zhibo---", "notWifiToStop addFrame")
            frameCoverView.addView(liveFrame)

            //去掉无网展示

            if (liveFrameNetError.parent != null) {
                (liveFrameNetError.parent as ViewGroup).removeView(liveFrameNetError)
            }


        } else {
            if (liveFrameNetError.parent != null) {
                (liveFrameNetError.parent as ViewGroup).removeView(liveFrameNetError)
            }
            frameCoverView.addView(liveFrameNetError)
        }

        // The pull stops in both cases.
        XesLivePullManager.getInstance().stop()
    }

    fun startLivePull(liveBean: LiveBean?) {
        // A null bean or null pullLines leaves lines and teacherId unchanged and starts nothing.
        liveBean?.pullLines?.let { lineList ->
            lines.clear()
            for (line in lineList) {
                // teacherId is taken from the first line read while it is empty and then kept
                // across later beans. For example, lines with teacher ids 7 and 9 give "7".
                if (TextUtils.isEmpty(teacherId)) teacherId = line.teacherId.toString()
                val lineInfo =
                    LineInfo(line.url, line.lineId.toString(), line.supplierCode.toString())
                lines.add(lineInfo)
            }
            LogUtil.i("zhibo---", "直播拉流数据拼接$lineList")
            XesLivePullManager.getInstance().startPull(playView, stuId, teacherId, lines)
            liveTheme.text = liveBean.liveName
        }
    }

    companion object {
        var changeLineTime: Long = 0L // 直播间切流
        /**
         * This flag is shared by every HomeLiveView; muting in onStartPull and muteLive happens
         * only while it is true.
         */
        var isResume = true
    }


}
