/*
 * Base for a video player view that places its frame into a container found in the activity. The
 * constructor looks the container up by the id from getContainerId. load then runs the shared
 * logging setup, adds a hidden progress bar to videoContent and playerFrame to the container, and
 * posts a rendered flag to the LiveDataBus once the UI queue reaches it. show and hide toggle the
 * container, and release stops, resets the setup flag and marks the frame unloaded. Most playback
 * calls here return fixed codes such as -2 or 0.
 */
package com.garrora.xol.peiqi.api.xplayer

import android.graphics.RectF
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.newclass.newclassroom.courseware.XVideoFullLinkUtils.aliyunLog
import com.garrora.xol.newclass.newclassroom.courseware.XVideoFullLinkUtils.player_resumeLog
import com.garrora.xol.newclass.newclassroom.courseware.XVideoFullLinkUtils.uninitPlayerLog
import com.garrora.xol.newclass.newclassroom.peiqi.IXVideoEventCallBack
import com.garrora.xol.newclass.newclassroom.peiqi.IXVideoPlayer
import com.garrora.xol.newclass.newclassroom.peiqi.IXVideoStatusCallBack
import com.garrora.xol.newclass.newclassroom.peiqi.PeiQiSourceModel
import com.garrora.xol.newclass.newclassroom.peiqi.model.XPlayerCurrentInfo
import com.garrora.xol.newclass.online.utility.ScreenUtils
import com.garrora.xol.peiqi.api.R
import com.garrora.xol.peiqi.api.utils.InitTalMMPController

abstract class AbXVideoPlayerFrame(mActivity: FragmentActivity?) : IXVideoPlayer {
    var playerFrame: ViewGroup? = null
    var videoContent: ViewGroup? = null

    protected var mContainerFrameLayout: FrameLayout? = null
    protected var currentMediaId: String? = null
    protected var mActivity: FragmentActivity? = null
    protected var loadingView: XVideoPlayerLoading? = null
    var statusCallBack: IXVideoStatusCallBack? = null
    /**
     * Set true by load and false by release; isLoad reports it.
     */
    private var loaded = false// 是否已加载
    private val errorMediaId: HashSet<String> = HashSet()
    /**
     * Becomes true only inside the runnable posted by load.
     */
    private var isRenderFinish: Boolean? = false
    /**
     * Called from init while the superclass is still being constructed, before subclass properties
     * are initialised, so an implementation must not read them. A null result throws during
     * construction.
     */
    protected abstract fun getContainerId(): Int?

    init {
        this.mActivity = mActivity
        // A null activity throws here, although the parameter type allows null.
        mContainerFrameLayout = mActivity!!.findViewById(getContainerId()!!)
    }

    /**加载播放controller*/
    override fun load() {
        // Returns before any setup, so loaded stays false.
        if (getContainerId() == null) return
        loadingView?.configLiveStatus()


        aliyunLog("tal_init", "frame init")
        // Does nothing beyond logging if setup already ran and release has not reset the flag.
        InitTalMMPController.instance.talMMPControllerInit()


        loaded = true
        val progressBbar = getProgressBar()
        pgb = progressBbar
        // videoContent and playerFrame must be assigned before load. If either is null, its
        // addView is skipped without an error.
        videoContent?.addView(progressBbar)
        // Calling load again without detaching playerFrame makes Android throw, because the view
        // already has a parent.
        mContainerFrameLayout?.addView(playerFrame)

        // Runs later on the container's UI thread, after the views added above have been queued
        // for layout.
        mContainerFrameLayout?.post {
            LiveDataBus.get().with("x_video_rendered").value = true
            aliyunLog("", "play post")
            isRenderFinish = true
        }
    }

    private var pgb: ProgressBar? = null

    /**
     * Builds a centred square spinner of 112 dp using the live loading drawable. It starts GONE,
     * so it takes no space until shown.
     */
    private fun getProgressBar(): ProgressBar {
        val progressBar = ProgressBar(videoContent?.context)
        pgb = progressBar
        // Throws if the application instance is null.
        progressBar.indeterminateDrawable = (OnlineApplication.APPLICATION?.resources!!.getDrawable(
                R.drawable.online_business_anim_small_class_lecture_live_loading))
        val w = ScreenUtils.dp2px(112.0F)
        val lp = FrameLayout.LayoutParams(w,
                w)
        lp.gravity = Gravity.CENTER
        progressBar.layoutParams = lp
        progressBar.visibility = View.GONE
        return progressBar
    }

    override fun isLoad(): Boolean {
        return loaded
    }

    override fun show() {
        aliyunLog( "show")
        mContainerFrameLayout?.visibility = View.VISIBLE
    }

    override fun hide() {
        aliyunLog( "hide")
        // Pauses first, so a hidden player stops unless a subclass's pause does nothing.
        pause()
        mContainerFrameLayout?.visibility = View.GONE
    }

    override fun isShow(): Boolean {
        aliyunLog( "isShow")
        // INVISIBLE, GONE or a null container all give false.
        return mContainerFrameLayout?.visibility == View.VISIBLE
    }

    override fun play(resource: List<PeiQiSourceModel.Resources>?, isPlayImmediately: Boolean?) {
        aliyunLog("play resource")

    }

    override fun resume(): Int {
        aliyunLog( "resume")
        player_resumeLog()
        return -2
    }

    override fun setVideoStatusCallBack(statusCallBack: IXVideoStatusCallBack?) {
        this.statusCallBack = statusCallBack
    }

    override fun prePlay(resource: List<PeiQiSourceModel.Resources>?, isPlayImmediately: Boolean?) {
        // The check is true for a null list (null != false) and for an empty list, so both return
        // here.
        if (resource?.isEmpty() != false) return
    }

    override fun release() {
        // Stops playback first, so the player is stopped before the loading view is released and
        // the setup flag is reset.
        stop()
        loadingView?.release()
        // Lets the next load on any frame run the logging setup again.
        InitTalMMPController.instance.isInited = false
        loaded = false
        uninitPlayerLog()
        aliyunLog("release 卸载 ")
    }


    override fun sendStartClass() {
        aliyunLog(" ---Player laoding show")
        // Hides the loading view.
        loadingView?.visibility = View.GONE
    }

    /**
     * Copies the rect into the container's layout params, truncating each value. For example,
     * RectF(10.5, 20, 110.9, 220) gives width 100, height 200, leftMargin 10 and topMargin 20.
     */
    open fun updateRectF(rectF: RectF?) {
        aliyunLog( "updateRectF")
        if (mContainerFrameLayout != null && rectF != null) {
            // The cast throws unless the container's current layout params are
            // FrameLayout.LayoutParams.
            val layoutParams = mContainerFrameLayout!!.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = rectF.width().toInt()
            layoutParams.height = rectF.height().toInt()
            layoutParams.leftMargin = rectF.left.toInt()
            layoutParams.topMargin = rectF.top.toInt()
            mContainerFrameLayout!!.layoutParams = layoutParams

            // Posted so the logged size is read after the new params have been applied by layout.
            playerFrame?.post {
                val width = playerFrame!!.width
                val height = playerFrame!!.height
                aliyunLog("playerFrame hight = $height - /width = $width /-rectF width=" + rectF.width() + " - height=" + rectF.height() + " ")
            }
        }
    }


    override fun setIXVideoEventCallBack(ixVideoEventCallBack: IXVideoEventCallBack?) {
    }

    override fun setVolume(volume: Float): Int {
        return -2
    }

    override fun speedPlay(rate: Float, duration: Long): Int {
        return -2
    }

    override fun stop(): Int {
        return 0
    }

    override fun pause(): Int {
        return -2
    }

    override fun seek(mediaId: String, time: Long, isPlay: Boolean): Int {
        return -2
    }

    override fun getPlayablePosition(): Long {
        return 0
    }

    override fun getCurrentInfo(): XPlayerCurrentInfo? {
        return null
    }

    override fun updateFileInfo(resource: List<PeiQiSourceModel.Resources>?, isPlayImmediately: Boolean?): Int {
        return 0
    }
    @Throws(Exception::class)
    private fun checkThread() {
        val mThread = Thread.currentThread()
        val mainThread = Looper.getMainLooper().thread
        aliyunLog(" mThread = $mThread / mainThread = $mainThread.getMainLooper().thread")
        // Throws when called from any thread other than the main looper's thread.
        if (mThread != Looper.getMainLooper().thread) {
            throw Exception("Only the original thread can touch its views.")
        }
    }

}
