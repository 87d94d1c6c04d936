/*
 * Plays one banner video described by a MediaBean argument through a DefinitionController attached
 * to the video view, and keeps playback in step with the fragment lifecycle and with the hosting
 * pager. initView builds the controller, loads the first-frame thumbnail, sets the url and mute
 * state, and applies settings that depend on the "from" tag. setListener reports play events to
 * tracking, hides the start overlay once playback begins, and starts the video when the overlay is
 * tapped. onPause and onResume remember whether the video was playing, while the listener-driven
 * isVideoPause flag gates newResumeVideo, which the host calls together with pauseVideo and
 * onPageScrolled.
 */
package com.garrora.xes.business.course.mvvm.detail.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.utils.TextUtils
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.entity.MediaBean
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.player.costomize_controller.DefinitionController
import com.garrora.xes.app.player.listener.OnPlayerStateListener
import com.garrora.xes.app.player.player.PlayerConfig
import com.garrora.xes.app.player.util.PlayerConstants
import com.garrora.xes.app.player.view.DefinitionIjkVideoView
import com.garrora.xes.app.player.view.XesAudioView
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentDetailBannerSimpleVideoBinding

class DetailBannerVideoFragment : BaseMvvmFragment<CourseFragmentDetailBannerSimpleVideoBinding, BaseViewModel>() {

    /**
     * Created in initView only when a bean exists and the context is non-null. Otherwise it stays
     * null, and every later controller call is skipped by the safe calls.
     */
    var videoController: DefinitionController? = null
        private set
    /**
     * Set in onPause to whether the view was playing, and consumed once by onResume.
     * onPageScrolled clears it so that a page swiped away does not resume on its own.
     */
    private var isResumeVideo = false
    private var from: String? = null

    override fun getLayoutId(): Int {
        return R.layout.course_fragment_detail_banner_simple_video
    }

    private var mMediaBean: MediaBean? = null
    /**
     * Mirrors the player's own pause and resume callbacks. newResumeVideo does nothing unless this
     * is true.
     */
    private var isVideoPause = false

    override fun initView() {
        mMediaBean = arguments?.getParcelable("bean")
        from = arguments?.getString("from")
        // Without a bean, no controller or url is set, although setListener still installs its
        // listeners.
        if (mMediaBean == null) {
            return
        }

        // 视频
        videoController = context?.let { DefinitionController(it) }

        videoController?.thumb?.setBackgroundResource(R.color.COLOR_FFFFFF)

        ImageLoaderManager.getInstance()
                .loadImage(mMediaBean?.first_frame, R.mipmap.course_icon_detail_detail_default, videoController?.thumb)

        // A default config is set first. It is replaced further down for the "101" and "102" tags.
        mBinding.mXesVideoView.setPlayerConfig(PlayerConfig.Builder().build())
        // 可以在移动网络播放
        PlayerConstants.IS_PLAY_ON_MOBILE_NETWORK = true
        mBinding.mXesVideoView.setUrl(mMediaBean?.url)
        //静音
        if (NetworkUtil.isWifi(context)) {
            videoController?.mute = true
        } else {
            videoController?.mute = false
        }

        videoController?.setPlayCompletedShowBack(true)
        videoController?.setOnVideoPositionShowListener { position, duration -> position - duration }

        // The controller is attached only after the url and the mute state are prepared.
        mBinding.mXesVideoView.setVideoOrAudioController(videoController)
        // For "101" or "102", progress gestures are turned off and the cover image view is shown.
        // It shows first_frame on a tinted background when present, otherwise the default mipmap
        // stretched with FIT_XY.
        if (from != null && ("101" == from || "102" == from)) {
            mBinding.mXesVideoView.setPlayerConfig(PlayerConfig.Builder().setGestureControlProgress(false).build())
            if (!TextUtils.isEmpty(mMediaBean?.first_frame)) {
                videoController?.mobileBgConverImg?.let {
                    ImageLoaderManager.getInstance()
                            .loadImage(mMediaBean?.first_frame, it)
                }
                videoController?.mobileBgConverImg?.setBackgroundResource(R.color.COURSE_COLOR_F1F0F7)
            } else {
                videoController?.setMobileBg(R.mipmap.course_icon_detail_detail_default, ImageView.ScaleType.FIT_XY)
            }

            videoController?.mobileBgConverImg?.visibility = View.VISIBLE
        }

        // Only "101" gets the teachers' style label and a FIT_CENTER thumbnail. Any other tag,
        // including null, gets the class introduction label and FIT_XY.
        if (from != null && "101" == from) {
            mBinding.pkgDetailVideoTv.text = resources.getString(R.string.course_teachers_style)
            videoController?.thumb?.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            mBinding.pkgDetailVideoTv.text = resources.getString(R.string.course_class_introduction)
            videoController?.thumb?.scaleType = ImageView.ScaleType.FIT_XY
        }

    }

    override fun setListener() {

        mBinding.mXesVideoView.setOnPlayerStateLinstner(object : OnPlayerStateListener {
            override fun onPlay() {
                LogUtil.e("onPlay ----˚")
                // A failure while tracking is only printed, so the overlay is still hidden.
                try {
                    val detailItemMap = HashMap<String, Any?>()
                    detailItemMap["cla_id"] = mMediaBean?.claId
                    // Missing ids become empty strings and a missing strategyInfo becomes an empty
                    // map, so only cla_id can be null in the event.
                    detailItemMap["request_id"] = mMediaBean?.requestId ?: ""
                    detailItemMap["play_time"] = mMediaBean?.requestId ?: ""
                    detailItemMap["strategy_info"] = mMediaBean?.strategyInfo ?: mutableMapOf<String, Any>()
                    TrackAgent.getInstance().track("click", "129-3302", detailItemMap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The overlay is hidden on every play event, whether playback began from the
                // overlay tap or elsewhere.
                mBinding.pkgDetailVideoRl.visibility = View.GONE
            }

            override fun onPause() {
                LogUtil.e("onPause ----˚")
                isVideoPause = true
            }

            override fun onResume() {
                LogUtil.e("onResume ----˚")
                isVideoPause = false
            }

            override fun onComplete() {
                LogUtil.e("onComplete ----˚")
                // When playback finishes, the view leaves full screen so the banner is visible
                // again.
                if (mBinding.mXesVideoView.isFullScreen) {
                    mBinding.mXesVideoView.stopFullScreen()
                }
            }

            override fun release() {
                LogUtil.e("release ----˚")
            }

            override fun onPercentChanged(percent: Double) {}
            override fun onPlayNext() {}
        })

        mBinding.pkgDetailVideoRl.onNoDoubleClick {
            // When the player's NetworkUtil reports type 4, a tip is shown, but start() runs
            // either way.
            if (com.garrora.xes.app.player.util.NetworkUtil.getNetworkType(context) == 4) {
                CenterToastUtil.showTips(activity, resources.getString(R.string.course_no_wifi_status_remind))
            }
            mBinding.mXesVideoView.start()
            mBinding.pkgDetailVideoRl.visibility = View.GONE

        }
    }

    override fun onResume() {
        super.onResume()

        LogUtil.e("videpager2 , onResume ......")

        val mXesVideoView = mBinding.mXesVideoView
        // Resumes only if the video was playing at the last onPause and is still paused. A video
        // the user had paused before leaving stays paused.
        if (isResumeVideo && mXesVideoView.currentPlayState == XesAudioView.STATE_PAUSED) {
            isResumeVideo = false
            mXesVideoView.resume()
        }
    }


    override fun onPause() {
        super.onPause()

        val mXesVideoView = mBinding.mXesVideoView
        // The playing state is read before pause(), because pausing changes isPlaying.
        isResumeVideo = mXesVideoView.isPlaying
        mXesVideoView.pause()

    }


    override fun onDestroy() {
        super.onDestroy()
        // The player is released only here, not in onPause, so a paused page can still resume
        // later.
        mBinding.mXesVideoView.release()
    }

    fun onPageScrolled(isVisibleToUser: Boolean) {
        // Clearing the flag stops the next onResume from restarting a page that is no longer
        // shown.
        isResumeVideo = false
    }


    fun pauseVideo() {
        // Unlike onPause, this leaves isResumeVideo unchanged.
        mBinding.mXesVideoView.pause()
    }

    /**
     * Acts only after the state listener has reported a pause. In state 4 it calls resume();
     * otherwise it calls start().
     */
    fun newResumeVideo() {
        if (isVideoPause) {
            if (mBinding.mXesVideoView.currentPlayState == XesAudioView.STATE_PAUSED) {
                mBinding.mXesVideoView.resume()
            } else {
                mBinding.mXesVideoView.start()
            }
        }
    }

    /**
     * Gives the host direct access to the video view, for example to check its state.
     */
    val videoPlayer: DefinitionIjkVideoView
        get() = mBinding.mXesVideoView

    companion object {

        /**
         * Without "from", the fragment uses the class introduction label and the default player
         * config.
         */
        fun newInstance(videoBean: MediaBean?): DetailBannerVideoFragment {
            val detailBannerFragment = DetailBannerVideoFragment()
            val bundle = Bundle()
            bundle.putParcelable("bean", videoBean)
            detailBannerFragment.arguments = bundle
            return detailBannerFragment
        }

        fun newInstance(videoBean: MediaBean?, from: String?): DetailBannerVideoFragment {
            val detailBannerFragment = DetailBannerVideoFragment()
            val bundle = Bundle()
            bundle.putParcelable("bean", videoBean)
            bundle.putString("from", from)
            detailBannerFragment.arguments = bundle
            return detailBannerFragment
        }
    }
}
