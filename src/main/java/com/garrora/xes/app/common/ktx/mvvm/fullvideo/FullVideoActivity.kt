/*
 * Plays one video full screen from the URL passed in the "url" intent extra, and closes at once if
 * that extra is missing or empty. initView sets up the player, its controller and the back button,
 * then starts playback. The lifecycle callbacks resume, pause and release the same player in step
 * with the activity. Focus and orientation changes reapply the full-screen and immersive window
 * flags.
 */
package com.garrora.xes.app.common.ktx.mvvm.fullvideo

import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.base.BaseFullScreenMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.databinding.CommonKtxActivityFullVideoBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.player.costomize_controller.DefinitionController
import com.garrora.xes.app.player.player.PlayerConfig

class FullVideoActivity : BaseFullScreenMvvmActivity<CommonKtxActivityFullVideoBinding, BaseViewModel>() {

    private lateinit var controller: DefinitionController
    private var videoUrl: String? = null

    override fun initView() {
        videoUrl = intent.getStringExtra("url")
        // This early finish runs before any setup, so the lateinit controller is never assigned on
        // that path.
        if(TextUtils.isEmpty(videoUrl)) {
            finish()
            return
        }

        // Push the back button below the status bar once it is laid out
        mBinding.ivBack?.post {
            val lp = mBinding.ivBack.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = ScreenUtil.getStatusBarHeight(this)
            // Assigning the params back, even the same object, makes the view request a new layout
            // with the changed margin.
            mBinding.ivBack?.layoutParams = lp
        }

        setFullScreen(true)
        controller = DefinitionController(this)
        // The config, controller options, URL and controller are all set before start() at the end
        // of this method.
        mBinding.player.setPlayerConfig(PlayerConfig.Builder().autoRotate().build())
        controller.setPlayCompletedUnchangeStatus(true)
        controller.setPlayCompletedShowBack(true)
        controller.setPlayerState(10)

        mBinding.player.setUrl(videoUrl)
        mBinding.player.setVideoOrAudioController(controller)
        mBinding.player.setVideoPointPopDismissTime(5 * 1000)
        mBinding.player.start()
    }

    override fun getLayout(): Int {
        return R.layout.common_ktx_activity_full_video
    }

    override fun setListener() {
        mBinding.ivBack?.setOnClickListener {
            // The back icon delegates to onBackPressed, so it behaves like the system back key.
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.player?.resume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed, pairing with the start() in
        // initView.
        mBinding.player?.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a change to portrait calls setFullScreen(true) again; other orientations leave the
        // window as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setFullScreen(true);
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val decorView = window.decorView
        // These flags hide the status and navigation bars and lay content behind them; sticky
        // immersive lets a swipe show the bars briefly before they hide again. They are set on
        // every focus change, including loss of focus.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }
}
