/*
 * Builds a swipeable media banner for a class detail page from a ClassDetailBean: an http teacher
 * video or teacher image first, then a top video, then top images. It keeps a "current/total"
 * counter and two video players in step with the selected page. showBanner must run first, because
 * it fills detailInfoBean, videoBean, topImgs and the adapter that the other methods read. Each
 * page change goes through defaultVideoResumeOrPause, which controls the teacher video and passes
 * the top video's page index to videoResumeOrPause. Player listeners write defaultIsPause and
 * videoIsPause, and each listener reads the other player's flag to decide whether the counter
 * shows.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.garrora.xes.app.common.ktx.entity.MediaBean
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.player.costomize_controller.DefinitionController
import com.garrora.xes.app.player.listener.OnVideoViewStateChangeListener
import com.garrora.xes.app.player.player.PlayerConfig
import com.garrora.xes.app.player.view.XesAudioView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewDetailBannerBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailBannerAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.garrora.xes.business.course.mvvm.detail.fragment.DetailBannerVideoFragment
import com.elbevio.basedatasupport.asm.MethodAgent

class DetailBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    internal val mBinding: CourseViewDetailBannerBinding by ViewCustomizeBinding(
        CourseViewDetailBannerBinding::class.java
    )
    private val totalLists = ArrayList<MediaBean>()
    var videoBean: MediaBean? = null
    /**
     * Holds the top images wrapped as MediaBean. When there are neither images nor a top video, it
     * holds a single "pkgdetail" entry instead, and its size drives the counter total in
     * indexShow.
     */
    private var topImgs = ArrayList<MediaBean>()
    /**
     * Holds the page last reported by onPageSelected, starting at 0. It is handed to the adapter
     * as the old page before being overwritten.
     */
    var selectedPosition: Int = 0
    private var bannerAdapter: DetailBannerAdapter? = null
    /**
     * Set only when the teacher video URL contains "http". Whether it is non-null decides if a
     * paused top video leaves the counter hidden.
     */
    var defaultVideoBean: MediaBean? = null
    /**
     * Written by the teacher-video listener and read by the top-video listener, so that listener
     * can tell whether the teacher video is still playing.
     */
    var defaultIsPause: Boolean = false
    /**
     * Set true when the top video pauses or completes, and read by the teacher-video listener when
     * that player pauses.
     */
    var videoIsPause: Boolean = false
    private var detailInfoBean: ClassDetailBean? = null
    /**
     * Wall-clock milliseconds of the last time the teacher video entered the playing state.
     */
    var playtime = 0L
    /**
     * Holds the player that last received a listener from defaultVideoResumeOrPause. That method
     * runs on every page change, and this identity check keeps the same player from getting a
     * second listener.
     */
    private var defaultListenedPlayer: Any? = null
    /**
     * Same one-listener guard, used by setPlayerListener for the top-video player.
     */
    private var topListenedPlayer: Any? = null

    init {
        inflate(context, R.layout.course_view_detail_banner, this)
    }

    /**
     * Hides the whole view when data is null, or when it has no teacher-video object, no top video
     * and no top images. A teacher-video object with empty URLs still keeps the view visible.
     */
    fun showBanner(hostActivity: FragmentActivity, data: ClassDetailBean?) {
        if (data == null) {
            visibility = GONE
            return
        }
        if (data.defaultShowVideo == null && TextUtils.isEmpty(data.topVideo) && ListUtils.isEmpty(
                data.topImages
            )
        ) {
            visibility = GONE
            return
        }
        visibility = View.VISIBLE

        detailInfoBean = data
        totalLists.clear()

        if(data.defaultShowVideo != null){
            // A teacher video entry is made only when teacherVideoUrl contains "http"; a non-empty
            // teacher image becomes its first frame.
            if(isHttpStr(data.defaultShowVideo?.teacherVideoUrl)){
                defaultVideoBean =  MediaBean()
                defaultVideoBean?.requestId = data.requestId
                defaultVideoBean?.strategyInfo = data.strategyInfo
                defaultVideoBean?.url = data.defaultShowVideo?.teacherVideoUrl
                defaultVideoBean?.claId = data.claId
                if(!TextUtils.isEmpty(data.defaultShowVideo?.teacherImg)){
                    defaultVideoBean?.first_frame = data.defaultShowVideo?.teacherImg
                }
            }
        }
        // If the teacher video URL fails the http check but the teacher image passes, and no
        // teacher video entry exists, the image alone is added as an entry.
        if(isHttpStr(data.defaultShowVideo?.teacherVideoUrl)){
            defaultVideoBean?.let { totalLists.add(it) }
        }else if(defaultVideoBean ==null&&isHttpStr(data.defaultShowVideo?.teacherImg)){
            var defaultTeahcerVideo=MediaBean()
            defaultTeahcerVideo.url=data.defaultShowVideo?.teacherImg ?: ""
            defaultTeahcerVideo.requestId = data.requestId
            defaultTeahcerVideo.strategyInfo = data.strategyInfo
            totalLists.add(defaultTeahcerVideo)
        }

        // 解析素材：如果有视频，就创建视频MediaBean，添加到视频列表，并且将mediaBean的第一帧设置好
        if (!TextUtils.isEmpty(data.topVideo)) {
            // Reports a view event for the top video, sending a null request id as "" and a null
            // strategy map as an empty map.
            val trackParams = HashMap<String, Any?>()
            trackParams["cla_id"] = data.claId
            trackParams["request_id"] = data.requestId ?: ""
            trackParams["strategy_info"] = data.strategyInfo ?: mutableMapOf<String, String>()
            TrackAgent.getInstance().track("view", "129-3301", trackParams)
            videoBean = MediaBean()
            videoBean?.requestId = data.requestId
            videoBean?.strategyInfo = data.strategyInfo
            videoBean?.url = data.topVideo
            videoBean?.claId = data.claId
            // The cover becomes first_frame only when videoCoverImage is non-empty. Otherwise
            // first_frame stays unset.
            if (!TextUtils.isEmpty(data.videoCoverImage))
                videoBean?.first_frame = data.videoCoverImage
            videoBean?.let { totalLists.add(it) }
        }

        // 处理素材图片
        topImgs.clear()
        // Each image URL becomes its own MediaBean carrying the detail's request id and strategy
        // info; a null list adds nothing.
        data.topImages?.forEach {
            val mediaBean = MediaBean()
            mediaBean.url = it
            mediaBean.requestId = data.requestId
            mediaBean.strategyInfo = data.strategyInfo
            topImgs.add(mediaBean)
        }
        totalLists.addAll(topImgs)
        // 如果顶部素材和视频都为空，显示占位图
        if (topImgs.size == 0 && videoBean == null) {
            // If a teacher video or image URL is present, the placeholder image is hidden and a
            // "pkgdetail" entry is put in topImgs, so the counter counts one image page. With
            // neither URL, the placeholder shows.
            if (data.defaultShowVideo != null && (!TextUtils.isEmpty(data.defaultShowVideo?.teacherVideoUrl)
                        || !TextUtils.isEmpty(data.defaultShowVideo?.teacherImg))
            ) {
                mBinding.ivPlaceHolder.visibility = View.GONE
                val mediaBean = MediaBean()
                mediaBean.url = "pkgdetail"
                mediaBean.requestId = data.requestId
                mediaBean.strategyInfo = data.strategyInfo
                topImgs.add(mediaBean)
                totalLists.addAll(topImgs)
            } else {
                mBinding.ivPlaceHolder.visibility = View.VISIBLE
            }
        } else {
            mBinding.ivPlaceHolder.visibility = View.GONE
        }

        // Returns teacherImg only when it is non-null and contains "http" (any "https" string
        // already contains "http"); otherwise it returns null. It is called once, when the adapter
        // is built.
        val defaultProfile ={
            if (data.defaultShowVideo != null  &&data.defaultShowVideo?.teacherImg != null
                && data.defaultShowVideo?.teacherImg!!.contains("http") ||
                (data.defaultShowVideo?.teacherImg != null && data.defaultShowVideo?.teacherImg!!.contains(
                    "https"
                ))
            ) {
                data.defaultShowVideo?.teacherImg
            } else {
                null
            }
        }

        //设置适配器
        bannerAdapter = DetailBannerAdapter(hostActivity, videoBean, topImgs, defaultVideoBean,defaultProfile ())
        mBinding.bannerPager.adapter = bannerAdapter
        // Sets the initial counter and the play or pause state for page 0 before any page callback
        // runs.
        defaultVideoResumeOrPause(0,true)
        //设置滑动监听
        mBinding.bannerPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                MethodAgent.onViewPagerPageSelected(position)
                // The adapter receives the previous page first, because selectedPosition still
                // holds it until the line after the log.
                bannerAdapter?.onPageSelected(selectedPosition, position)
                LogUtil.e("videpager2 , onPageSelected $position ......")
                selectedPosition = position
                defaultVideoResumeOrPause(position)
            }
        })

        // This runs after defaultVideoResumeOrPause(0, true), so its text replaces the counter
        // that call set, and it counts the default entry the same way that call does.
        indexShow(
            isHttpStr(data.defaultShowVideo?.teacherVideoUrl) || isHttpStr(
                data.defaultShowVideo?.teacherImg
            ), 1
        )

        // Runs only on Wi-Fi while page 0 is still selected. post runs the muted autoplay on a
        // later main-thread pass, after the adapter has been attached to the pager.
        if (NetworkUtil.isWifi(context) && selectedPosition == 0) {
            mBinding.bannerPager.post {
                bannerAdapter?.mutePlayFirstVideo(selectedPosition)
            }
        }
    }

    /**
     * 默认视频优先级设置及中途暂停视频播放
     */
    fun defaultVideoResumeOrPause(position: Int, isInit: Boolean = false) {
        // Without a teacher-video object there is no default page, so the top video counts as page
        // 0 and the counter leaves out the default entry.
        if (detailInfoBean?.defaultShowVideo == null) {
            indexShow(false, if (isInit) 1 else position + 1)
            videoResumeOrPause(position, 0)
            return
        }

        // The counter shows position + 1 for the 0-based page, except on init, which always shows
        // 1.
        indexShow(
            isHttpStr(detailInfoBean?.defaultShowVideo?.teacherVideoUrl) || isHttpStr(
                detailInfoBean?.defaultShowVideo?.teacherImg
            ), if (isInit) 1 else position + 1
        )

        // An http teacher video sits at page 0 and pushes the top video to page 1. For example,
        // selecting page 1 pauses the teacher video and resumes the top video.
        if (isHttpStr(detailInfoBean?.defaultShowVideo?.teacherVideoUrl)) {
            //控制视频播放
            val videoPlayer =
                bannerAdapter?.defaultVideoFragment?.videoPlayer

            // Hides the counter while the teacher fragment has no player yet.
            if (videoPlayer == null)
                mBinding.mTvIndex.visibility = View.GONE
            videoResumeOrPause(position, 1)

            val videoFragment = bannerAdapter?.defaultVideoFragment
            // Gesture seeking starts off; the listener below turns it on only in full screen.
            videoFragment?.videoPlayer?.setPlayerConfig(PlayerConfig.Builder().setGestureControlProgress(false).build())
            if (position != 0) {
                videoFragment?.pauseVideo()  //控制第一个视频暂停
            } else {
                videoFragment?.newResumeVideo()
            }
            // A listener is attached once per player instance.
            videoFragment?.videoPlayer?.takeIf { it !== defaultListenedPlayer }?.let { player ->
                defaultListenedPlayer = player
                player.addOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
                    override fun onPlayerStateChanged(playerState: Int) {
                        when (playerState) {
                            DefinitionController.PLAYER_NORMAL -> {  //小屏
                                player.setPlayerConfig(PlayerConfig.Builder().setGestureControlProgress(false).build())
                            }
                            DefinitionController.PLAYER_FULL_SCREEN -> {  //全屏
                                player.setPlayerConfig(PlayerConfig.Builder().setGestureControlProgress(true).build())
                            }
                        }
                    }

                    override fun onPlayStateChanged(playState: Int) {
                        videoFragment.videoController?.let { controller ->
                            controller.isNeedShowByHide = false
                            // This callback is reinstalled on every play-state change, so it
                            // captures the latest playState. The counter then shows only while the
                            // controls are hidden and the video is paused.
                            controller.setOnbottomContainerIsShowListener {
                                mBinding.mTvIndex.visibility =
                                    if (it || playState != XesAudioView.STATE_PAUSED) View.GONE else View.VISIBLE
                            }
                            when (playState) {
                                XesAudioView.STATE_PLAYING -> {  //播放中
                                    defaultIsPause = false
                                    playtime = System.currentTimeMillis()
                                    controller.showMuteAndTimeControl(true)
                                    controller.isNeedShowByHide = true
                                    mBinding.mTvIndex.visibility = View.GONE
                                }

                                XesAudioView.STATE_PAUSED -> {  //暂停
                                    defaultIsPause = true

                                    controller.showMuteAndTimeControl(false)
                                    controller.isNeedShowByHide = false
                                    // A paused teacher video keeps the counter hidden only when a
                                    // page other than 0 is selected and a top video exists and is
                                    // not paused. For example, on page 1 with the top video
                                    // playing, the counter stays hidden.
                                    mBinding.mTvIndex.visibility =
                                        if (selectedPosition != 0 && !videoIsPause && videoBean != null) View.GONE else View.VISIBLE
                                }

                                XesAudioView.STATE_PLAYBACK_COMPLETED -> {  //播放完成
                                    defaultIsPause = true
                                    mBinding.mTvIndex.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                })
            }
        } else {
            //可以加载默认占位图
            val teacherImg = detailInfoBean?.defaultShowVideo?.teacherImg
            // Without an http teacher video, a non-empty teacher image still takes page 0, so the
            // top video is at 1; with no image, the top video is at 0.
            videoResumeOrPause(position, if (TextUtils.isEmpty(teacherImg)) 0 else 1)
        }
    }

    /**
     * defaultPosition  去掉了视频后对应的索引位置
     */
    private fun videoResumeOrPause(position: Int, defaultPosition: Int) {
        // With no top video there is no second player to control.
        if (videoBean == null)
            return

        val videoFragment = bannerAdapter?.simpleVideoFragment
        videoFragment?.videoPlayer?.setPlayerConfig(PlayerConfig.Builder().setGestureControlProgress(false).build())
        if (videoFragment != null) {
            // Only the page whose index equals defaultPosition resumes the top video; any other
            // selected page pauses it.
            if (position == defaultPosition) {
                videoFragment.newResumeVideo()  //第一个
            } else {
                videoFragment.pauseVideo()  //控制第一个视频暂停
            }
            // The listener captures defaultPosition only on the first call for a given player,
            // because later calls return early.
            setPlayerListener(videoFragment, defaultPosition)
        }

        // Hides the counter while the top-video fragment does not exist.
        if (videoFragment == null)
            mBinding.mTvIndex.visibility = View.GONE
    }

    /**
     * 设置播放监听
     */
    private fun setPlayerListener(
        videoFragment: DetailBannerVideoFragment,
        currentPosition: Int
    ) {
        //banner的监听
        val player = videoFragment.videoPlayer
        // Returns early for a null player, or for a player that already has this view's listener.
        if (player == null || player === topListenedPlayer) return
        topListenedPlayer = player
        player.addOnVideoViewStateChangeListener(object :
            OnVideoViewStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                when (playerState) {
                    // Seek gestures are enabled only in full screen.
                    DefinitionController.PLAYER_FULL_SCREEN -> {  //全屏
                        videoFragment.videoPlayer?.setPlayerConfig(
                            PlayerConfig.Builder()
                                .setGestureControlProgress(true).build()
                        )
                    }
                    DefinitionController.PLAYER_NORMAL -> {  //小屏
                        videoFragment.videoPlayer?.setPlayerConfig(
                            PlayerConfig.Builder().setGestureControlProgress(false).build()
                        )
                    }
                }
            }

            override fun onPlayStateChanged(playState: Int) {
                videoFragment.videoController?.isNeedShowByHide = false
                // Applies the same show-only-when-paused-and-controls-hidden rule as the
                // teacher-video listener.
                videoFragment.videoController?.setOnbottomContainerIsShowListener {
                    mBinding.mTvIndex.visibility =
                        if (it || playState != XesAudioView.STATE_PAUSED) View.GONE else View.VISIBLE
                }
                when (playState) {
                    XesAudioView.STATE_PLAYING -> {  //播放中
                        videoIsPause = false
                        videoFragment.videoController?.showMuteAndTimeControl(true)
                        videoFragment.videoController?.isNeedShowByHide = true
                        mBinding.mTvIndex.visibility = View.GONE
                    }

                    XesAudioView.STATE_PAUSED -> {  //暂停
                        videoIsPause = true
                        videoFragment.videoController?.showMuteAndTimeControl(false)
                        videoFragment.videoController?.isNeedShowByHide = false
                        // A paused top video keeps the counter hidden only when a page other than
                        // the top video's is selected, the teacher video is not paused and a
                        // teacher video entry exists. Otherwise the counter shows.
                        mBinding.mTvIndex.visibility =
                            if (selectedPosition != currentPosition && !defaultIsPause && defaultVideoBean != null) View.GONE else View.VISIBLE
                    }

                    XesAudioView.STATE_PLAYBACK_COMPLETED -> {  //播放完成
                        videoIsPause = true
                        mBinding.mTvIndex.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * 设置banner总数 TODO:无视频对应布局，所以position对应顺序要做相应处理
     */
    private fun indexShow(hasDefaultVideo: Boolean, position: Int) {
        // With a top video, the total is topImgs + 2 when the default entry counts, else topImgs +
        // 1. Without one, it is topImgs + 1 or topImgs, and 2 when topImgs is empty. For example,
        // a teacher video, a top video and 3 images on page 2 give "2/5"; a teacher image with
        // only the "pkgdetail" entry gives "1/2".
        val countStr = StringBuilder(position.toString()).append("/")
            .append(
                videoBean?.run {
                    if (hasDefaultVideo) 2 + topImgs.size else topImgs.size + 1
                } ?: run {
                    if (topImgs.size > 0) (if (hasDefaultVideo) topImgs.size + 1 else topImgs.size) else 2
                }
            )

        mBinding.mTvIndex.text = countStr.toString()
        // The counter is hidden only when nothing counts: no top video, no images and no default
        // entry.
        mBinding.mTvIndex.visibility =
            if (videoBean == null && topImgs.size <= 0 && !hasDefaultVideo) View.GONE else View.VISIBLE
    }

    /**
     * Matches "http" anywhere in the string, not only as a prefix, and a null string gives false.
     * The "https" test never changes the result.
     */
    private fun isHttpStr(str: String?): Boolean {
        return if (str != null)
            (str.contains("http") || str.contains("https"))
        else
            false
    }
}
