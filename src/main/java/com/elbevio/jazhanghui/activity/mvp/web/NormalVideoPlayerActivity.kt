/*
 * Plays, in full screen, a video whose URL arrives in an intent extra, using a
 * DefinitionController attached to the player. It reports playback state to EventBus subscribers.
 * On each play, pause, resume, release and seek callback it mutates and reposts one shared
 * NormalVideoPlayerStatusEvent. The controller is lateinit and assigned in initEventAndData, so
 * setListener needs initEventAndData to have run first. The activity's pause, resume and destroy
 * callbacks are forwarded to the player.
 */
package com.elbevio.jazhanghui.activity.mvp.web

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import com.garrora.xes.app.player.costomize_controller.DefinitionController
import com.garrora.xes.app.player.listener.OnPlayerStateListener
import com.garrora.xes.app.player.listener.SeekBarChangedListener
import com.garrora.xes.app.player.player.PlayerConfig
import com.garrora.xes.app.resource.statusbar.StatusBarCompat
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.XesBaseActivity
import com.elbevio.jazhanghui.activity.mvp.message.event.NormalVideoPlayerStatusEvent
import java.math.BigDecimal
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_normal_video_player_layout.*
import org.greenrobot.eventbus.EventBus

class NormalVideoPlayerActivity : XesBaseActivity() {
  lateinit var controller: DefinitionController

  /**
   * The same instance is posted every time, with its status and time overwritten first, so a
   * subscriber that keeps a reference sees later changes.
   */
  var normalVideoPlayerStatusEvent: NormalVideoPlayerStatusEvent = NormalVideoPlayerStatusEvent(NormalVideoPlayerStatusEvent.VideoPlayerStatus.Complete, 0)
  var bus = EventBus.getDefault()
  override fun getLayout(): Int {
    return R.layout.activity_normal_video_player_layout
  }

  /**
   * Set by the first onPlay. Until then, pause callbacks post nothing, so a pause before playback
   * has started sends no event.
   */
  var isStarPaly = false

  override fun setListener() {
    player.setOnPlayerStateLinstner(object : OnPlayerStateListener {
      override fun onComplete() {

      }

      // Every status except SeekMove is posted with time 0.
      override fun onResume() {
        normalVideoPlayerStatusEvent.setPalyerStatus(NormalVideoPlayerStatusEvent.VideoPlayerStatus.Resume)
        normalVideoPlayerStatusEvent.setCurrentTime(0)
        bus.post(normalVideoPlayerStatusEvent)
      }

      override fun onPause() {
        if (!isStarPaly) {
          return
        }
        normalVideoPlayerStatusEvent.setPalyerStatus(NormalVideoPlayerStatusEvent.VideoPlayerStatus.Pause)
        normalVideoPlayerStatusEvent.setCurrentTime(0)
        bus.post(normalVideoPlayerStatusEvent)

      }

      override fun release() {
        normalVideoPlayerStatusEvent.setPalyerStatus(NormalVideoPlayerStatusEvent.VideoPlayerStatus.Release)
        normalVideoPlayerStatusEvent.setCurrentTime(0)
        bus.post(normalVideoPlayerStatusEvent)
      }

      override fun onPlay() {
        isStarPaly = true
        normalVideoPlayerStatusEvent.setPalyerStatus(NormalVideoPlayerStatusEvent.VideoPlayerStatus.Play)
        normalVideoPlayerStatusEvent.setCurrentTime(0)
        bus.post(normalVideoPlayerStatusEvent)
      }

      override fun onPercentChanged(percent: Double) {

      }

      override fun onPlayNext() {

      }

    })

    normal_video_player_back_iv.setOnClickListener { view ->
      MethodAgent.onViewClicked(view)
      MethodAgent.visualizedOnViewClicked(view)
      // When trackSwitch is true, the click is only recorded and the activity does not go back.
      if (MethodAgent.trackSwitch) {
        return@setOnClickListener
      }
      onBackPressed()
    }

    controller.setSeekBarChangedListener(object : SeekBarChangedListener {
      override fun onSeekBarChanged(currentTime: Long) {
        // Time is truncated to whole seconds by Long division: 2500 ms posts 2, 999 ms posts 0,
        // and a non-positive time posts 0.
        normalVideoPlayerStatusEvent.setPalyerStatus(NormalVideoPlayerStatusEvent.VideoPlayerStatus.SeekMove)
        // 毫秒转换为整秒
        normalVideoPlayerStatusEvent.setCurrentTime(if (currentTime > 0) BigDecimal(Math.rint((currentTime / 1000).toDouble().roundToInt().toDouble())).toString().toLong() else 0)
        bus.post(normalVideoPlayerStatusEvent)
      }
    })
  }

  override fun onBackPressed() {
    // The default back handling runs only when the player does not consume the press itself.
    if (!player.onBackPressed()) {
      super.onBackPressed()
    }
  }

  override fun initEventAndData() {
    setHasToolBar(false)
    setFullScreen(true)
    // In full screen the back button would sit under the status bar, so its top margin is set to
    // the status bar height. This assumes its parent gives MarginLayoutParams.
    val statusBarHeight = StatusBarCompat.getStatusBarHeight(this)
    normal_video_player_back_iv.run {
      val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
      marginLayoutParams.topMargin = statusBarHeight
    }
    // May be null if the launcher omitted the extra; it is passed unchecked to setUrl.
    val url = intent.getStringExtra(VideoPlayUrlIntenKey)
    // Must be created before setVideoOrAudioController and before setListener registers the seek
    // listener.
    controller = DefinitionController(this@NormalVideoPlayerActivity)
    player.setPlayerConfig(PlayerConfig.Builder()
        .autoRotate()         //自动旋转屏幕
        .build())
    controller.setPlayCompletedUnchangeStatus(true)
    controller.setPlayCompletedShowBack(true)
    controller.setPlayerState(10)
    controller.setOnSelectionsStateListener(object : DefinitionController.OnSelectionsStateListener {
      override fun onSelectionsState(shown: Boolean) {

      }
    })
    player.setUrl(url)
    player.setVideoOrAudioController(controller)
    player.setVideoPointPopDismissTime(5000)
    player.start()     //开始播放
  }

  /**
   * Playback pauses whenever the activity leaves the foreground, and onResume resumes it.
   */
  override fun onPause() {
    super.onPause()
    player.pause()
  }

  /**
   * Returning to portrait reapplies the no-toolbar, full-screen setup.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      setHasToolBar(false)
      setFullScreen(true)
    }
  }

  override fun onResume() {
    super.onResume()
    player.resume()
  }

  override fun onDestroy() {
    super.onDestroy()
    player.release()    //释放播放器资源
  }

  // 沉浸式全屏：隐藏状态栏和导航栏
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    // Runs on both focus gain and focus loss, reapplying the immersive flags each time.
    super.onWindowFocusChanged(hasFocus)
    val decor = window.decorView
    decor.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
  }

  companion object {

    /**
     * The intent extra key for the video URL; JvmField exposes it as a static field to Java
     * callers.
     */
    @JvmField
    val VideoPlayUrlIntenKey = "VideoPlayUrlIntenKey"
  }
}
