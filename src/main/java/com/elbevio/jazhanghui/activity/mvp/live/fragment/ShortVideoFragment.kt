/*
 * Plays one short video inside ShortVideoActivity, where onResumeFragment and onPauseFragment
 * decide when the player view is attached, started and released. The host passes the player in
 * through setXesVideo, and playback starts once the player and the video bean are both present and
 * loading has happened. The fragment also follows or unfollows the video's channel: clicks pass a
 * login check and a city check, then getLiveAttentionData asks the presenter. Results arrive
 * through getAttentionSucc or an EventBus event and update the bean, the controller and the dialog
 * together. Stay time is measured from remainStartTime and tracked when the page stops or is paged
 * away.
 */
package com.elbevio.jazhanghui.activity.mvp.live.fragment

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.StringUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.player.view.XesVideoView
import com.garrora.xes.xeslogin.model.GuestBean
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.util.PrefKey
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity
import com.elbevio.jazhanghui.activity.mvp.live.contract.ShortVideoContract
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttenionRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse
import com.elbevio.jazhanghui.activity.mvp.live.presenter.ShortVideoPresenter
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoController
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveAttentionDialog
import com.elbevio.jazhanghui.activity.utils.TimeUtils
import com.elbevio.jazhanghui.activity.utils.TrackUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements OnCloseClicked so the host can release this page's player on close. The fragment
 * registers with the host in initView and onResumeFragment, and unregisters in onPauseFragment.
 */
class ShortVideoFragment : LiveControlBaseFragment<ShortVideoPresenter>(), ShortVideoContract.IView,
    ShortVideoActivity.OnCloseClicked {
    /**
     * Set from the bean's multimediaId in initView, or -1 when there is no bean, and sent as
     * video_id in tracking.
     */
    private var mVideoId = 0
    /**
     * Assigned in initView and moved between videoRoot and the player, so it must be removed from
     * its current parent before it is added anywhere.
     */
    private lateinit var videoController: ShortVideoController
    /**
     * Player supplied by the host. It is null until setXesVideo, and becomes null again after
     * release in onPauseFragment or onDestroy.
     */
    private var mXesVideoView: XesVideoView? = null
    private lateinit var videoRoot: FrameLayout
    private var mShortVideoData: LiveAndShortVideoBean.MultiMediaListBean? = null
    /**
     * Channel id as text, or empty when the bean has no channel info. It is read with !! by every
     * tracking method.
     */
    private var mChannelId: String? = ""
    private var attentionDialog: LiveAttentionDialog? = null
    private var businessType: String? = "1"
    /**
     * Login state captured in initView. onResume compares it with the stored student_id to detect
     * a return from login.
     */
    private var isLogin = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_short_video
    }

    override fun initEventAndData() {
        // Lets refreshAtteontionData receive attention changes; onDestroy unregisters.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        // Logged in means a non-empty student_id preference.
        isLogin = !StringUtil.isEmpty(PreferenceUtil.getStr("student_id"))

        businessType = requireArguments().getString("businessType")
        mShortVideoData =
            arguments?.getSerializable(SHORT_VIDEO_DATA) as LiveAndShortVideoBean.MultiMediaListBean?
        mChannelId = if (mShortVideoData?.channelInfo != null) {
            mShortVideoData?.channelInfo?.channelId.toString()
        } else {
            ""
        }
        mVideoId = mShortVideoData?.multimediaId ?: -1
        videoRoot = mView.findViewById(R.id.short_video_root)
        videoController = mView.findViewById(R.id.shortController)
        videoController.setData(mShortVideoData)

        // Asks the host to load live notice data, then tracks the click. If the bean or its
        // channel info is null, the !! throws inside the try, so only the tracking is skipped.
        videoController.setOnClickLiveNotice { view ->
            MethodAgent.onViewClicked(view)
            (mActivity as ShortVideoActivity).getLiveNoticeData()
            try {
                val map = HashMap<String, String>()
                map["channel_id"] = mShortVideoData!!.channelInfo.channelId.toString()
                map["video_id"] = mShortVideoData!!.multimediaId.toString()
                TrackUtil.track("171-1937", map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        videoController.setOnClickLiveChannel { view ->
            MethodAgent.onViewClicked(view)
            // Opens the channel dialog, which has its own attention button.
            showAttentionDialog()

            try {
                val map = HashMap<String, String>()
                map["channel_id"] = mShortVideoData!!.channelInfo.channelId.toString()
                map["Page_id"] = "短视频主页"
                TrackUtil.track("click", "129-2886", map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        videoController.setOnClickAttention { view ->
            MethodAgent.onViewClicked(view)
            // Toggles attention directly from the controller, with the same login and city checks
            // as the dialog.
            getAttention()

            try {
                val map = HashMap<String, String>()
                map["channel_id"] = mShortVideoData!!.channelInfo.channelId.toString()
                map["Page_id"] = "短视频主页"
                TrackUtil.track("click", "129-2887", map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Registers for the host's close action so onCloseClick can release the player.
        if (mActivity != null) {
            (mActivity as ShortVideoActivity).addOnCloseClicked(this, this)
        }
    }

    fun setXesVideo(xesVideoView: XesVideoView?) {
        mXesVideoView = xesVideoView
        // If loading has already happened, play now; otherwise loadData calls startPlay later, so
        // the two can arrive in either order.
        if (isLoadCompleted) {
            startPlay()
        }
    }

    override fun loadData() {
        // Starts a new stay-time span and sends the view events for this page.
        remainStartTime = TimeUtils.getCurrentTime()
        videoController.trackView()
        startPlay()
        trackVideoShow()
    }

    private fun startPlay() {
        val xesVideoView = mXesVideoView
        // Does nothing until both the player and the bean are present, which makes repeated calls
        // from setXesVideo and loadData harmless.
        if (xesVideoView != null && mShortVideoData != null) {
            // A view can have only one parent, so the controller is detached from videoRoot or an
            // earlier player before this player takes it.
            if (videoController.parent != null) {
                (videoController.parent as ViewGroup).removeView(videoController)
            }
            xesVideoView.setVideoOrAudioController(videoController)
            // Short video data was checked above.
            xesVideoView.setUrl(mShortVideoData!!.videoUrl)
            // Index 0 puts the player beneath the other children of videoRoot.
            videoRoot.addView(xesVideoView, 0)
            xesVideoView.start()
        }
    }


    override fun onResume() {
        super.onResume()
        // Only the visible page restarts its timer.
        if (isUIVisible) {
            remainStartTime = TimeUtils.getCurrentTime()

            // A non-empty student_id while isLogin is still false means the user logged in after
            // this page opened. opType 0 reads the current state and shows no toast.
            if (!StringUtil.isEmpty(PreferenceUtil.getStr("student_id")) && !isLogin) {
                LogUtil.d("chatroom 登录返回,短视频播放页")
                if (mShortVideoData != null && mShortVideoData!!.channelInfo != null) {
                    getLiveAttentionData(mShortVideoData!!.channelInfo.channelId.toString(), 0)
                }
                isLogin = true
            }
        }

        mXesVideoView?.resume()

    }


    override fun onPause() {
        mXesVideoView?.pause()
        super.onPause()
    }

    override fun onStop() {
        // Stay time is reported only for the visible page.
        if (isUIVisible) {
            requestRemainTime(remainStartTime)
        }
        mXesVideoView?.pause()
        super.onStop()
    }

    override fun onDestroy() {
        // Final release; the player reference is dropped so later callbacks skip it.
        if (mXesVideoView != null) {
            mXesVideoView!!.release()
            mXesVideoView = null
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initInject() {
        fragmentComponent.injectF(this)
    }


    /**
     * Start of the current viewing span, reset by loadData, onResume and onResumeFragment, and
     * read by requestRemainTime.
     */
    private var remainStartTime: Long = 0
    override fun onResumeFragment() {
        if (mActivity != null) {
            (mActivity as ShortVideoActivity).addOnCloseClicked(this, this)
        }
        // Returning to a paused page counts as a new view: the timer restarts and the slide, show
        // and controller view events are sent again.
        if (isPause) {
            remainStartTime = TimeUtils.getCurrentTime()
            trackSlideEvent()
            trackVideoShow()
            videoController.trackView()
        }
        super.onResumeFragment()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        if (mActivity != null) {
            (mActivity as ShortVideoActivity).removeCloseClicked(this)
        }
        // Hands the controller back to videoRoot with its thumbnail visible, then releases and
        // detaches the player. The page then shows the thumbnail, and setXesVideo must supply a
        // player again before playback.
        if (mXesVideoView != null) {
            if (videoController.parent != null) {
                (videoController.parent as ViewGroup).removeView(videoController)
                videoRoot.addView(videoController)
                videoController.getThumb().visibility = View.VISIBLE
            }
            mXesVideoView!!.release()
            if (mXesVideoView!!.parent != null) {
                (mXesVideoView!!.parent as ViewGroup).removeView(mXesVideoView)
            }
            mXesVideoView = null
        }
        trackSlideEvent()
        // Measures from the remainStartTime last set when the page became visible.
        requestRemainTime(remainStartTime)
    }

    private fun trackSlideEvent() {
        try {
            val map: HashMap<String, String> = HashMap()
            map["channel_id"] = mChannelId!!
            TrackUtil.track("view", "171-1932", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackVideoShow() {
        try {
            val map: HashMap<String, String> = HashMap()
            map["channel_id"] = mChannelId!!
            map["video_id"] = mVideoId.toString()
            TrackUtil.track("view", "171-1931", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestRemainTime(startTime: Long) {
        try {
            // The result of getTrackerRemainTime is divided by 1000 before sending; for example,
            // 12500 becomes 12. Any exception only skips this event.
            val remainTime = TimeUtils.getTrackerRemainTime(startTime) / 1000
            val map: HashMap<String, String> = HashMap()
            map["channel_id"] = mChannelId!!
            map["video_id"] = mVideoId.toString()
            map["stay_time"] = remainTime.toString()
            TrackUtil.track("view", "171-2089", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val businessTypeXes = "1"
        const val SHORT_VIDEO_DATA = "short_video_data"

        /**
         * The bean may be null. In that case initView leaves the channel id empty, the video id is
         * -1, and startPlay never plays.
         */
        @JvmStatic
        fun newInstance(
            businessType: String,
            shortVideoBean: LiveAndShortVideoBean.MultiMediaListBean?
        ): Fragment {
            val playerFragment: Fragment = ShortVideoFragment()
            val args = Bundle()
            args.putString("businessType", businessType)
            args.putSerializable(SHORT_VIDEO_DATA, shortVideoBean)
            playerFragment.arguments = args
            return playerFragment
        }
    }

    /**
     * Called by the host when its close action fires.
     */
    override fun onCloseClick() {
        if (mXesVideoView != null) {
            mXesVideoView!!.release()
        }
    }

    /**
     * 游客或城市信息未完善时不执行 nextTask，必要时跳转完善信息页
     */
    private fun check2CompleteCity(nextTask: Runnable?) {
        // Guests stop here and nextTask does not run.
        if (GuestBean.isGuest()) {
            Log.d("ToCompleteCityAspect", "opPoint: GuestBean.isGuest() ")
            return
        }
        // With a default city, nextTask does not run. The user is sent to the city and grade page
        // unless the completion flow flag is already set.
        if (XesCityUtils.isDefault()) {
            Log.d("ToCompleteCityAspect", "opPoint: XesCityUtils.isDefault() ")
            val processFlag: CharSequence? = PreferenceUtil.getStr("complete_info_process_is_op")
            if (processFlag.isNullOrEmpty()) {
                Log.d("ToCompleteCityAspect", "opPoint: 完善信息 ")
                // 来源取自当前对象上名为 loginSource 的字段，取不到则为空
                val fromType = try {
                    // getDeclaredField looks only at this class's own fields. If it finds none
                    // named loginSource, the catch yields an empty fromType.
                    val field = javaClass.getDeclaredField("loginSource")
                    field.isAccessible = true
                    field.get(this) as? String ?: ""
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                    ""
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    ""
                }
                ARouter.getInstance().build("/xeslogin/SelectCityAndGradeActivity")
                    .withString("fromType", fromType)
                    .withString("token", PrefKey.getToken())
                    .navigation()
            } else {
                Log.d(
                    "ToCompleteCityAspect",
                    "opPoint: 去完善信息-但当前在完善信息流程内，不能再次进入 " + PreferenceUtil.getStr("complete_info_process_is_op")
                )
            }
        } else {
            // The city is set, so the pending action runs.
            Log.d("ToCompleteCityAspect", "opPoint: 直接跳过")
            if (nextTask != null) {
                nextTask.run()
            }
        }
    }

    fun getAttention() {
        // Goes on only when the login check returns true. The attention request is then sent from
        // inside the city check's task.
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            check2CompleteCity {
                if (mShortVideoData != null && mShortVideoData!!.channelInfo != null) {
                    val channelInfo = mShortVideoData!!.channelInfo
                    // attentionFlag 1 (currently following) sends opType 2, and any other value
                    // sends 1. For example, flag 0 gives 1 and flag 1 gives 2.
                    val opType = if (channelInfo.attentionFlag == 1) 2 else 1
                    getLiveAttentionData(channelInfo.channelId.toString(), opType)
                }
            }
        }
    }

    /**
     * Writes the server's isAttention to the bean, the controller and the open dialog so all three
     * agree. A toast appears only for a real operation, not for a state read with opType 0.
     */
    fun setAttentionResponse(response: LiveAttentionResponse?, opType: Int) {
        if (response != null) {
            val attention = response.isAttention
            if (mShortVideoData != null && mShortVideoData!!.channelInfo != null) {
                mShortVideoData!!.channelInfo.attentionFlag = attention
            }
            // The response can arrive before initView has assigned the controller.
            if (::videoController.isInitialized) {
                videoController.setAttention(attention)
            }
            if (attentionDialog != null && attentionDialog!!.isShowing) {
                attentionDialog!!.setBtnAttention(attention)
            }
            if (mContext != null && opType != 0) {
                val resources = mContext!!.resources
                val hint =
                    if (attention == 1) resources.getString(R.string.hk_guanzhu_succ) else resources.getString(
                        R.string.pkg_attention_cancel
                    )
                ToastUtil.showCustomToastGravity(
                    mContext,
                    hint,
                    Gravity.CENTER,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Receives attention changes through EventBus. It updates the bean and the controller like
     * setAttentionResponse, but shows no toast and leaves the dialog unchanged.
     */
    @Subscribe
    fun refreshAtteontionData(response: LiveAttentionResponse?) {
        if (response != null) {
            val attention = response.isAttention
            if (mShortVideoData != null && mShortVideoData!!.channelInfo != null) {
                mShortVideoData!!.channelInfo.attentionFlag = attention
            }
            if (::videoController.isInitialized) {
                videoController.setAttention(attention)
            }
        }
    }


    private fun showAttentionDialog() {
        // The dialog is built once and reused, and its button routes through getAttention like the
        // controller's button.
        if (attentionDialog == null) {
            attentionDialog = LiveAttentionDialog(mContext)
            attentionDialog?.setOnClickAttentionListener { view ->
                MethodAgent.onViewClicked(view)
                getAttention()

                try {
                    val map = HashMap<String, String>()
                    map["channel_id"] = mShortVideoData!!.channelInfo.channelId.toString()
                    map["Page_id"] = "短视频主页"
                    // Chosen from the flag at click time, before the request result changes it.
                    val trackId = if (mShortVideoData!!.channelInfo.attentionFlag == 1)
                        "129-2884" else "129-2885"
                    TrackUtil.track("click", trackId, map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Without channel info the dialog is neither filled nor shown.
        if (mShortVideoData != null && mShortVideoData!!.channelInfo != null) {
            val channelInfo: LiveAndShortVideoBean.MultiMediaListBean.ChannelInfoBean = mShortVideoData!!.channelInfo
            attentionDialog!!.setAttention(
                channelInfo.channelName,
                channelInfo.attentionUrl,
                channelInfo.attentionFlag
            )

            // The dialog is refreshed with current data even when it is already showing.
            if (!attentionDialog!!.isShowing) {
                attentionDialog!!.show()
            }
        }
    }

    /**
     * 取消关注或关注
     */
    fun getLiveAttentionData(channelId: String?, opType: Int) {
        // Skipped when no presenter is injected. opType 0 leaves operationType unset to read the
        // current state, and 1 or 2 are sent as the operation. The same opType goes to the
        // presenter.
        if (mPresenter != null) {
            val requestBean = LiveAttenionRequestBean()
            requestBean.channelId = channelId
            requestBean.uId = PreferenceUtil.getStr("uid")
            if (opType != 0) {
                requestBean.operationType = opType
            }
            mPresenter!!.getAttention(requestBean, opType)
        }
    }

    override fun getBusinessType(): String {
        // A null business type becomes the text "null" here.
        return businessType.toString()
    }

    /**
     * Informs the host activity first, then updates this page's bean, controller, dialog and
     * toast.
     */
    override fun getAttentionSucc(response: LiveAttentionResponse?, opType: Int) {
        (mActivity as ShortVideoActivity).setAttentionSucc(response)

        setAttentionResponse(response, opType)
    }
}
