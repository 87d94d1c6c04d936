package com.elbevio.jazhanghui.activity.mvp.live.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.jakewharton.rxbinding2.view.RxView
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.StringUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.manager.ActivityManager
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.im.api.NimUIKit
import com.garrora.xes.app.im.impl.cache.DataCacheManager
import com.garrora.xes.app.message.NimHelper
import com.garrora.xes.app.message.model.AVChatStartEvent
import com.garrora.xes.app.message.session.model.ConsultInfoReq
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.player.util.WindowUtil
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.listener.ShareListener
import com.garrora.xes.app.usercenter.UserInfoHelper
import com.garrora.xes.chatroom.activity.ChatRoomInputActivity
import com.garrora.xes.chatroom.fragment.ChatRoomMessageFragment
import com.garrora.xes.xeslogin.model.GuestBean
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult
import com.cytato.weiduan.player.LineInfo
import com.garrora.xes.library.livepull.XesLivePullFragment
import com.garrora.xes.library.livepull.XesLivePullManager
import com.elbevio.business.util.PrefKey
import com.elbevio.cloudlearning.bcmpt.net.GsonHelper
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity
import com.elbevio.jazhanghui.activity.mvp.live.contract.LiveMainContract
import com.elbevio.jazhanghui.activity.mvp.live.coupon.ILiveCouponListener
import com.elbevio.jazhanghui.activity.mvp.live.coupon.LiveCouponController
import com.elbevio.jazhanghui.activity.mvp.live.coupon.LiveCouponDialog
import com.elbevio.jazhanghui.activity.mvp.live.coupon.LiveCouponHelper
import com.elbevio.jazhanghui.activity.mvp.live.liveAttachment.LiveAttachment
import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean
import com.elbevio.jazhanghui.activity.mvp.live.model.IconListBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LineBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean.VideoDescModel
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttenionRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveChatRoomUrlRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveChatRoomUrlResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveConfigBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponStatusBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveLuckyDrawRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LivePullState
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRemainRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LuckyDrawResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.PrizeBean
import com.elbevio.jazhanghui.activity.mvp.live.model.ShortVideoManager
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveLuckyDrawPresenter
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveMainPresenter
import com.elbevio.jazhanghui.activity.mvp.live.view.IPresenterListener
import com.elbevio.jazhanghui.activity.mvp.live.view.LiveLuckyEntranceView
import com.elbevio.jazhanghui.activity.mvp.live.view.LiveMainView
import com.elbevio.jazhanghui.activity.mvp.live.view.LiveStatusView
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveAttentionDialog
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveListDialog
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveRecommendListDialog
import com.garrora.xes.app.message.model.NimTokenReq
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity
import com.elbevio.jazhanghui.activity.utils.FloatWindowHelper
import com.elbevio.jazhanghui.activity.utils.TimeUtils
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteCityAspect
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view and also listens to the chat room fragment (state, IM login
 * failure, custom messages), to the overlay through IPresenterListener, and to the activity's
 * close button; the activity registers it with addOnCloseClicked in initView and onResumeFragment
 * and removes it in onPauseFragment.
 */
class LiveMainFragment : LiveControlMvpFragment<LiveMainPresenter>(), LiveMainContract.IView, ChatRoomMessageFragment.OnChatRoomStateListener, ChatRoomMessageFragment.OnNimLoginFailedListener, IPresenterListener, LiveMainActivity.OnCloseClicked, ChatRoomMessageFragment.OnCustomMsgReceiveListener {
    /**
     * Visibility of the coupon entrance and the lucky-draw entrance, recorded in
     * onConfigurationChanged just before the layout is rebuilt. isCouponVisible chooses the
     * no-animation coupon binding after a rotation, and isLuckyVisible restores the entrance in
     * reLoadData; the coupon flag is cleared when the coupon changes or is closed after claiming.
     */
    private var isCouponVisible: Boolean = false
    private var isLuckyVisible: Boolean = false
    /**
     * Set by onPullRefresh when a LivePullState event reports that the stream stopped.
     */
    private var isSmallViewStopPull: Boolean = false
    /**
     * Handle of the 500 ms delayed share started by icon type 5; cancelShareDisposed disposes it
     * during destroy.
     */
    private var shareDisposed: Disposable? = null
    /**
     * Runnable passed in through setOpenDrawer and handed to the overlay in initPorView, so a
     * value set after a layout is built only reaches the next layout built.
     */
    private var mOpenListener: Runnable? = null
    /**
     * Start of the current watch interval in TimeUtils.getCurrentTime units. It is reset when a
     * live broadcast binds and after each report. While it is still 0, requestRemaintime sends
     * nothing.
     */
    private var remainStartTime: Long = 0
    private var attentionDialog: LiveAttentionDialog? = null

    /**
     * Container view built by the base class from getLayoutId. The page layout lives inside it,
     * and only mView is swapped when the layout is rebuilt on rotation.
     */
    private var mParentView: ViewGroup? = null
    /**
     * Cover view made visible when a scroll-away pause tears the room down and hidden again in
     * onResumeFragment; initPorView copies its visibility onto the re-inflated copy.
     */
    private var vLiveMainBg: View? = null
    /**
     * Sensor listener created disabled in initOriListener. It is shared with the overlay, the
     * coupon dialog and the lucky-draw presenter, and each of them can enable or disable it, so
     * its state depends on whichever dialog or timer touched it last.
     */
    @JvmField
    protected var orientationEventListener: OrientationEventListener? = null
    /**
     * Dialogs built for the current orientation; initLandOrPorView dismisses them before a
     * rotation rebuild.
     */
    private var liveListDialog: LiveListDialog? = null
    private var recommendListDialog: LiveRecommendListDialog? = null
    private var liveLuckyDrawPresenter: LiveLuckyDrawPresenter? = null

    /**
     * Last icon list received, kept so that reLoadData can repaint the rebuilt overlay without a
     * new request.
     */
    private var mIconListBean: IconListBean? = null

    private var videoDescModel: VideoDescModel? = null

    /**
     * One-minute attention-guide timer from showAttentionDialogGuide; a new call disposes the
     * previous one.
     */
    private var guideDisposable: Disposable? = null
    /**
     * Last state reported to getLiveStatusCallback. A value of 2 makes a newly built coupon dialog
     * start with canShow false.
     */
    private var currentState = 0
    /**
     * Business type from the arguments, defaulting to businessTypeXes when absent. Icon,
     * recommendation, remain-time and slide tracking run only when it equals businessTypeXes.
     */
    private var businessType: String? = "1"
    /**
     * Entry source code from the arguments; trackLiveFragmentShow maps it to a label.
     */
    private var mFrom = ""
    private var mAreaId: String? = null
    private var mGradeId: String? = null

    /**
     * Broadcast that exitLive just ended. If a later detail has no current broadcast but does have
     * a next one, the end screen is built from this bean; onNextLive clears it.
     */
    private var mTmpCurrentBean: BroadcastBean? = null

    /**
     * The super call builds the container and stores it as mView. This method keeps it as
     * mParentView, inflates the real page into mView, inserts it at index 0 and returns the
     * container, so every later findViewById on mView searches the page layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mParentView = mView as ViewGroup
        mView = inflater.inflate(R.layout.fragment_live_main_layout, container, false)
        mParentView!!.addView(mView, 0)
        // the player's view: the pull fragment in the pull frame; once its view is made, startPull may play
        XesLivePullManager.getInstance().setPullStreamListener(pullStreamListener)
        // The commit does not throw when state has already been saved. Once the pull fragment
        // makes its view, pullStreamListener.onPullViewCreated allows startPull to run.
        childFragmentManager.beginTransaction().replace(R.id.fragment_live_pull, pullFragment).commitAllowingStateLoss()
        return mParentView!!
    }

    /**
     * Runs initData on every start, including returns from login, scheme pages and other
     * activities opened from this room.
     */
    override fun onStart() {
        super.onStart()
        initData()
    }

    /**
     * Closes the floating window, marks the page visible, resets the recommend count and rotation
     * flag, restores sensor and coupon-dialog state, and detects a login that happened while the
     * user was away. In that case it re-enters the chat room as a named user and re-reads the
     * attention state, and it then tracks a page view if room detail is known.
     */
    fun initData() {
        FloatWindowHelper.dismiss(mActivity!!.application)
        isPageVisible = true
        setPageVisible()
        recommendCount = -1
        setRecommendCount(-1)
        mIsOriChange = false
        mShared = false
        // Sensor rotation is managed only for horizontal live streams. The sensor stays off
        // while either the coupon dialog or the lucky-draw dialog is showing.
        if (orientationEventListener != null && isHorLive) {
            if (mLiveCouponDialog != null && mLiveCouponDialog!!.isShowing) {
                orientationEventListener!!.disable()
            } else {
                orientationEventListener!!.enable()
            }

            if (liveLuckyDrawPresenter != null
                    && liveLuckyDrawPresenter!!.luckyDrawDialog != null
                    && liveLuckyDrawPresenter!!.luckyDrawDialog!!.isShowing) {
                orientationEventListener!!.disable()
            } else if (mLiveCouponDialog == null || !mLiveCouponDialog!!.isShowing) {
                orientationEventListener!!.enable()
            }
        }

        // canShow lets the coupon dialog appear again; onPauseFragment and exitLive set it to
        // false.
        if (mLiveCouponDialog != null) {
            mLiveCouponDialog!!.canShow = true
        }
        // Example: the user taps the input box as a guest, logs in, and comes back. student_id is
        // now stored while isLogin is still false, so this branch runs once; setting isLogin at
        // the end keeps it from running again.
        if (!StringUtil.isEmpty(PreferenceUtil.getStr("student_id")) && !isLogin) {
            LogUtil.d("chatroom 登录返回,需要重新进入直播间")
            if (chatRoomFragment != null) {
                val bundle = Bundle()
                bundle.putString("ROOM_ID", mRoomID)
                if (liveRoomDetailResponseBean != null && liveRoomDetailResponseBean!!.currentBroadcast != null) {
                    bundle.putString("WELCOME_CONTENT",
                            if (liveRoomDetailResponseBean!!.currentBroadcast!!
                                            .welcomeMsg == null)
                                ""
                            else
                                liveRoomDetailResponseBean!!.currentBroadcast!!.welcomeMsg)
                }
                bundle.putBoolean("IS_AUDIENCE", true)
                // setAnonymous(false) together with reEnterChatroom switches the existing chat
                // session from the guest identity to the logged-in user.
                chatRoomFragment!!.setAnonymous(false)
                chatRoomFragment!!.reEnterChatroom(bundle)
            }
            if (liveRoomDetailResponseBean != null && liveRoomDetailResponseBean!!.currentBroadcast != null) {
                // opType 0 only queries: getLiveAttentionData leaves operationType unset, and
                // getAttentionSucc shows no toast for 0.
                getLiveAttentionData(
                        liveRoomDetailResponseBean!!.currentBroadcast!!.channelId.toString() + "", 0)
            }
            isLogin = true
        }
        if (liveRoomDetailResponseBean != null) {
            trackLiveFragmentShow(liveRoomDetailResponseBean)
        }
    }

    /**
     * Called when this page becomes the current one. It re-attaches the close listener, clears the
     * share flag, sets isFirstIn so the next coupon binding does not pop the dialog, registers for
     * events, shows an overlay hidden before the pause, removes the cover and resumes the
     * lucky-draw dialog.
     */
    override fun onResumeFragment() {
        if (mActivity != null) {
            (mActivity as LiveMainActivity).addOnCloseClicked(this, this)
        }
        mShared = false
        isFirstIn = true
        isPageVisible = true
        setPageVisible()
        recommendCount = -1
        setRecommendCount(-1)
        mIsOriChange = false
        // ottoControl toggles the registration recorded in isOttoRegister. The isRegistered check
        // below avoids a second EventBus.register, which EventBus rejects with an exception.
        if (!isOttoRegister) {
            ottoControl()
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // After a pause reported by the base class, the slide event is tracked and an overlay left
        // hidden is shown again.
        if (isPause) {
            trackSlideEvent()
            if (liveMainView != null && liveMainView!!.visibility == View.GONE) {
                liveMainView!!.visibility = View.VISIBLE
                isBaseViewVisible = true
            }

        }
        vLiveMainBg!!.visibility = View.GONE
        if (liveLuckyDrawPresenter != null) {
            liveLuckyDrawPresenter!!.onDialogResume()
        }
    }

    /**
     * Arms the one-shot flag read by the next onPauseFragment. compareAndSet makes repeated calls
     * have the same effect as one.
     */
    fun enableScrollPause( ) {
        isScrollPause.compareAndSet(false, true)
    }

    /**
     * Called when another page takes over. It detaches the close listener, tracks the slide, marks
     * the page hidden, blocks the coupon dialog, and either fully tears the room down or only
     * clears the chat-input mark, depending on isScrollPause.
     */
    override fun onPauseFragment() {
        if (mActivity != null) {
            (mActivity as LiveMainActivity).removeCloseClicked(this)
        }
        trackSlideEvent()
        isPageVisible = false
        setPageVisible()
        recommendCount = -1
        setRecommendCount(-1)
        if (mLiveCouponDialog != null) {
            mLiveCouponDialog!!.canShow = false
        }
        // compareAndSet(true, false) consumes the flag. A pause armed by enableScrollPause logs
        // out of the chat room, shows the cover and runs destroy; any other pause keeps the room
        // alive and only resets isStartChatRoom.
        if (isScrollPause.compareAndSet(true, false)) {
            if (chatRoomFragment != null) {
                chatRoomFragment!!.logoutChatRoom()
            }
            vLiveMainBg!!.visibility = View.VISIBLE
            destroy()
        } else {
            isStartChatRoom.compareAndSet(true, false)
        }
        // The sensor stays off while the page is not the current one.
        stopOriListener()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Adds chat logout and lucky-draw cleanup to destroy, which pause and close paths also call;
     * every step in destroy checks its own state, so running it again is harmless.
     */
    override fun onDestroy() {
        ClassConfig.isShowNewCourse()
        if (chatRoomFragment != null) {
            chatRoomFragment!!.logoutChatRoom()
        }
        if (liveLuckyDrawPresenter != null) {
            liveLuckyDrawPresenter!!.onDestroy()
        }
        destroy()
        super.onDestroy()
    }

    override fun initInject() {
        fragmentComponent.injectF(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_main_container
    }

    /**
     * On a stop event, watch time is reported once and the interval clock restarts, so a later
     * report counts only from now.
     */
    @Subscribe
    fun onPullRefresh(livePullState: LivePullState?) {
        if (livePullState != null && livePullState.isStop) {
            isSmallViewStopPull = true
            if (!isReported) {
                requestRemaintime(remainStartTime)
                remainStartTime = TimeUtils.getCurrentTime()
                isReported = true
            }
        }
    }

    /**
     * Reads the arguments, maps businessType to the shared tracking service name, loads the saved
     * config, records the orientation, builds the sensor listener and the portrait overlay,
     * registers listeners, and finally replays the argument's room detail through refresh.
     */
    override fun initView() {
        if (arguments != null) {
            liveRoomDetailResponseBean = arguments!!
                    .getSerializable("liveRoomDetail") as LiveRoomDetailResponseBean?
            videoDescModel = arguments!!
                    .getSerializable("videoDescModel") as VideoDescModel?
            businessType = arguments!!.getString("businessType")
            mFrom = arguments!!.getString("from") ?: ""
            if (StringUtil.isEmpty(mFrom)) {
                mFrom = ""
            }
            // Example: "2" gives businessServiceType "zhikang"; null becomes "1" and gives
            // "peiyou"; any other value leaves the static service name as it was.
            if (businessType == null) {
                businessType = businessTypeXes
            }

            if (businessTypeXes == businessType) {
                businessServiceType = businessServiceXes
            } else if (businessTypeZK == businessType) {
                businessServiceType = businessServiceZK
            }
            mAreaId = arguments!!.getString("areaId")
            mGradeId = arguments!!.getString("gradeId")
        }
        // Reading the property runs its getter, which fills mLiveConfigBean; this must happen
        // before initPorView hands the config to the overlay.
        liveConfigBean
        mCurrentOrientation = resources.configuration.orientation
        initOriListener()
        initPorView()
        setShortVideoEnter(videoDescModel)
        // Initial login state. initData later compares it with the stored student_id to notice a
        // login made elsewhere.
        isLogin = !StringUtil.isEmpty(PreferenceUtil.getStr("student_id"))

        if (mActivity != null) {
            (mActivity as LiveMainActivity).addOnCloseClicked(this, this)
        }

        if (!isOttoRegister) {
            ottoControl()
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // the page lays out the room it was handed (the detail callback, as a refresh does)
        refresh("initView")
    }

    override fun getBusinessType(): String? {
        return businessType
    }

    /**
     * Unit-typed property whose getter parses the "live_config" preference JSON into
     * mLiveConfigBean. An empty preference leaves the field as it was, and while the field is
     * null, custom messages are ignored and no like message is sent.
     */
    private val liveConfigBean: Unit
        get() {
            val liveConfig = PreferenceUtil.getStr("live_config")
            if (!StringUtil.isEmpty(liveConfig)) {
                mLiveConfigBean = GsonHelper.getGson()
                        .fromJson(
                                liveConfig,
                                LiveConfigBean::class.java)
            }
        }

    /**
     * Binds the portrait overlay in the current mView. On the first build the pull frame is looked
     * up in the new layout; on a rotation rebuild the pull frame and chat layout detached from the
     * old view are inserted instead, so the player surface and chat session carry over.
     */
    private fun initPorView() {
        liveMainView = mView!!.findViewById(
                R.id.liveMainViewLayout)
        if (orientationEventListener != null) {
            liveMainView!!.setOrientationEventListener(orientationEventListener!!)
        }
        liveMainView!!.setIPresenterListener(this)
        liveMainView!!.initPorView(isHorLive, mIsOriChange)
        liveMainView!!.setOpenDrawer(mOpenListener)
        // On the first build there is no old background, so the new one keeps its layout
        // visibility.
        if (vLiveMainBg != null) {
            // the new layout's background keeps the visibility of the old one
            val newLiveMainBg = mView!!.findViewById<View>(R.id.vLiveMainBg)
            newLiveMainBg.visibility = vLiveMainBg!!.visibility
            vLiveMainBg = newLiveMainBg
        } else {
            vLiveMainBg = mView!!.findViewById(R.id.vLiveMainBg)

        }

        // isBaseViewVisible carries the tap-to-hide state across rebuilds.
        if (isBaseViewVisible) {
            liveMainView!!.visibility = View.VISIBLE
        } else {
            liveMainView!!.visibility = View.GONE
        }
        // Index 0 places the player below every overlay child of the page.
        if (mIsOriChange) {
            (mView as ViewGroup).addView(pullFragmentLayout, 0)
            liveMainView!!.setChatRoomLayout(mChatRoomLayout)
        } else {
            pullFragmentLayout = mView!!.findViewById(R.id.fragment_live_pull)
        }

        liveMainView!!.initAnim()
        liveMainView!!.setLiveConfigBean(mLiveConfigBean)
        setListener()
    }

    /**
     * Rebuilds the page for the new orientation, but only while isUIVisible. The pull frame is
     * detached and the chat layout taken before the old mView is removed, so both can be attached
     * to the new layout; doing it afterwards would drop them along with the old view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isUIVisible) {
            if (liveMainView != null) {
                if (liveMainView!!.couponview != null) {
                    isCouponVisible = liveMainView!!.couponview.visibility == View.VISIBLE
                }
                if (liveMainView!!.liveLuckyEntranceView != null) {
                    isLuckyVisible = liveMainView!!.liveLuckyEntranceView.visibility == View.VISIBLE
                }
                liveMainView!!.stopLike()
            }

            val dm = resources.displayMetrics
            // Updating the resources' configuration first makes the inflate below pick the layout
            // for the new orientation.
            resources.updateConfiguration(newConfig, dm)
            mIsOriChange = true
            mCurrentOrientation = resources.configuration.orientation
            (pullFragmentLayout!!.parent as ViewGroup).removeView(pullFragmentLayout)
            mChatRoomLayout = liveMainView!!.chatRoomLayout
            mParentView!!.removeView(mView)
            // Inflated with no parent and appended to the container, not inserted at index 0 as in
            // onCreateView.
            mView = layoutInflater.inflate(R.layout.fragment_live_main_layout, null)
            mParentView!!.addView(mView)
            initLandOrPorView()
            // isScreenPortrait has already been updated above, so system bars are shown for
            // portrait and hidden for landscape.
            if (isScreenPortrait) {
                WindowUtil.showSystemBar(mActivity)
            } else {
                WindowUtil.hideSystemBar(mActivity)
            }
        }
    }

    /**
     * Dismisses dialogs built for the old orientation and releases an idle coupon controller, then
     * builds the layout for the current orientation and sizes the player. If a status view is
     * active it is moved onto the new layout with the sensor off; otherwise the overlay is
     * repainted from cached data.
     */
    private fun initLandOrPorView() {
        if (liveListDialog != null && liveListDialog!!.isShowing) {
            liveListDialog!!.dismiss()
        }
        if (attentionDialog != null && attentionDialog!!.isShowing) {
            attentionDialog!!.dismiss()
        }
        if (mActivity != null) {
            (mActivity as LiveMainActivity).dismissLiveListDialog()
        }
        if (recommendListDialog != null && recommendListDialog!!.isShowing) {
            recommendListDialog!!.dismiss()
        }
        // A showing coupon dialog keeps its controller. Otherwise the controller is dropped, and
        // the next prefer callback with a coupon builds a new one on the new coupon view, where
        // isCouponVisible picks the binding without animation.
        if (mICouponController != null) {
            if (mLiveCouponDialog != null && !mLiveCouponDialog!!.isShowing) {
                releaseCouponControl()
            }
        }
        if (isScreenPortrait) {
            initPorView()
        } else {
            initLanView()
        }
        setPullFrameSize(isHorLive)
        liveMainView!!.initAnim()
        liveMainView!!.setLiveConfigBean(mLiveConfigBean)
        setListener()
        if (liveStatusView != null) {
            stopOriListener()

            if (liveStatusView!!.parent != null) {
                (liveStatusView!!.parent as ViewGroup)
                        .removeView(liveStatusView)
            }
            (mView as ConstraintLayout).addView(
                    liveStatusView,
                    ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT))
        } else {
            reLoadData()
        }

    }

    /**
     * Repaints the rebuilt overlay from stored values only. getIconListSucc ignores a null list,
     * and the prefer callback returns early when no counts were stored or the room is not live. It
     * re-requests lists only if operationNum differs from recommendChangeNum, which the earlier
     * callback already set.
     */
    private fun reLoadData() {
        setNameAndMoreLive()
        getIconListSucc(mIconListBean)
        getRecommeneListSucc(recommendListBeans)
        getPreferNumAndViewNumCallback(mLiveAddPreferBean, 1)
        if (liveMainView != null) {
            liveMainView!!.initLike()
            liveMainView!!.setShortVideoEnter(videoDescModel)
            liveMainView!!.liveLuckyEntranceView.visibility = if (isLuckyVisible) View.VISIBLE else View.GONE
            liveMainView!!.liveLuckyEntranceView.liveLuckyDrawPresenter = liveLuckyDrawPresenter
        }
    }

    private fun setNameAndMoreLive() {
        if (liveMainView != null) {
            liveMainView!!.setNameAndMoreLive(liveRoomDetailResponseBean)
        }
    }

    /**
     * Landscape variant of initPorView. It requires orientationEventListener to exist, finds the
     * rotate button wired in setListener, and always inserts the detached pull frame, since the
     * landscape layout is only built on rotation.
     */
    private fun initLanView() {

        liveMainView = mView!!.findViewById(
                R.id.liveMainViewLayout)
        liveMainView!!.setOrientationEventListener(orientationEventListener!!)
        liveMainView!!.initLanView()
        liveMainView!!.setIPresenterListener(this)
        liveMainView!!.setChatRoomLayout(mChatRoomLayout)
        ivRotate = mView!!.findViewById(R.id.iv_rotation)
        if (isBaseViewVisible) {
            liveMainView!!.visibility = View.VISIBLE
        } else {
            liveMainView!!.visibility = View.GONE
        }
        (mView as ViewGroup).addView(pullFragmentLayout, 0)
    }

    /**
     * Taps on the page or the player toggle the overlay. The rotate button, which is looked up
     * only in the landscape layout, flips orientation by hand and turns the sensor off for three
     * seconds.
     */
    private fun setListener() {

        if (mView != null) {
            RxView.clicks(mView!!).subscribe { showOrHideFreshMode() }
        }

        if (pullFragmentLayout != null) {
            RxView.clicks(pullFragmentLayout!!).subscribe { showOrHideFreshMode() }
            if (ivRotate != null) {
                // throttleFirst ignores further taps for one second after a tap is handled.
                RxView.clicks(ivRotate!!).throttleFirst(
                        1, TimeUnit.SECONDS).subscribe {
                    orientationEventListener!!.disable()
                    setRequestedOrientation()
                    // The pause keeps the sensor from undoing a manual flip. Example: a user
                    // holding the phone upright in landscape taps rotate; with the sensor still
                    // on, a reading of 345 would request portrait again at once.
                    oriListenTimer = Observable.timer(3,
                            TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        var enable = true
                        if (liveMainView != null) {
                            // When a dialog that blocks rotation is showing, the sensor stays off
                            // and the dialog is marked to turn it back on when it is dismissed.
                            for (controlView in liveMainView!!.liveNoOrientationDialogList) {
                                if (controlView.isShowing) {
                                    enable = false
                                    controlView.isDismissEnableOrientation = true
                                }
                            }
                        }
                        if (enable && orientationEventListener != null) {
                            orientationEventListener!!.enable()
                        }
                    }
                }
            }

        }
    }

    /**
     * Whether the overlay is shown; flipped by taps and applied to every rebuilt layout.
     */
    private var isBaseViewVisible = true
    /**
     * Toggles the overlay between VISIBLE and GONE on each tap and records the result in
     * isBaseViewVisible.
     */
    private fun showOrHideFreshMode() {
        if (liveMainView!!.visibility == View.VISIBLE) {
            liveMainView!!.visibility = View.GONE
            isBaseViewVisible = false
        } else {
            liveMainView!!.visibility = View.VISIBLE
            isBaseViewVisible = true
        }
    }

    /**
     * The chat input opens only for logged-in users whose city is set; isStartChatRoom marks that
     * the input screen was opened, and onPauseFragment clears it.
     */
    override fun clickInput() {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            check2CompleteCity {
                if (chatRoomFragment != null) {
                    isStartChatRoom.set(true)
                    chatRoomFragment!!.startInputActivity()
                }
            }
        }
    }

    // Guests are skipped; users still on the default city are sent to pick city and grade instead of running the task
    private fun check2CompleteCity(task: Runnable?) {
        val tag = ToCompleteCityAspect::class.java.simpleName
        if (GuestBean.isGuest()) {
            Log.d(tag, "opPoint: GuestBean.isGuest() ")
            return
        }
        // In both the guest case and the default-city case the task is dropped, not queued, so the
        // user has to tap again after finishing the city flow.
        if (XesCityUtils.isDefault()) {
            Log.d(tag, "opPoint: XesCityUtils.isDefault() ")
            // A non-empty value means the completion flow is already open, so it is not started a
            // second time.
            if (TextUtils.isEmpty(PreferenceUtil.getStr("complete_info_process_is_op"))) {
                Log.d(tag, "opPoint: 完善信息 ")
                var loginSource = ""
                // loginSource is looked up among the fields the runtime class itself declares;
                // when there is no such field, fromType falls back to an empty string.
                try {
                    val declaredField = javaClass.getDeclaredField("loginSource")
                    declaredField.isAccessible = true
                    val value = declaredField.get(this)
                    if (value is String) {
                        loginSource = value
                    }
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                ARouter.getInstance().build("/xeslogin/SelectCityAndGradeActivity")
                        .withString("fromType", loginSource)
                        .withString("token", PrefKey.getToken())
                        .navigation()
            } else {
                Log.d(tag, "opPoint: 去完善信息-但当前在完善信息流程内，不能再次进入 "
                        + PreferenceUtil.getStr("complete_info_process_is_op"))
            }
        } else {
            Log.d(tag, "opPoint: 直接跳过")
            task?.run()
        }
    }

    override fun addPrefer(addPreferRequestBean: LiveAddPreferRequestBean) {
        mPresenter.addPrefer(addPreferRequestBean)

    }

    override fun getChatRoomUrl(chatRoomUrlRequestBean: LiveChatRoomUrlRequestBean) {
        mPresenter.getChatRoomUrl(chatRoomUrlRequestBean)

    }

    /**
     * Acts only when the "more" icon is visible. The xes business asks the activity for its notice
     * list, while other types show this page's dialog built from liveDetailList if that list is
     * not empty; the click is tracked in both cases.
     */
    override fun showLiveListDialog() {
        if (attentionDialog != null && attentionDialog!!.isShowing) {
            attentionDialog!!.dismiss()
        }
        if (liveMainView!!.moreIv.visibility == View.VISIBLE) {
            if (businessTypeXes == businessType) {
                (mActivity as LiveMainActivity).getLiveNoticeData()
            } else {
                liveListDialog = LiveListDialog(mActivity,
                        getBusinessType())
                if (liveRoomDetailResponseBean != null && !liveRoomDetailResponseBean!!.liveDetailList!!.isEmpty()) {
                    liveListDialog!!.setZKLiveList(liveRoomDetailResponseBean!!.liveDetailList)
                    if (!liveListDialog!!.isShowing) {
                        liveListDialog!!.show()
                    }
                }
            }
            val map = HashMap<String, String>()
            map["service_name"] = businessServiceType!!
            TrackUtil.track("click", "171-1111", map)
        }
    }

    /**
     * Requests the opposite of the recorded orientation. Example: mCurrentOrientation is portrait,
     * so landscape is requested; onConfigurationChanged then records the new value.
     */
    override fun setRequestedOrientation() {
        if (isScreenPortrait) {
            mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Types 1, 2 and 3 are tracked, and 3 also opens the recommend list. Type 5 stores the share
     * URL, shares after a delay and returns without jumping. Any other type, or a tracked one,
     * then opens jumpUrl if it is not empty.
     */
    override fun setIconClickEvent(corner: IconListBean.IconListCorner?) {
        if (corner == null) {
            return
        }
        val id = corner.type
        val map = HashMap<String, String>()
        map["service_name"] = businessServiceType!!
        when (id) {
            1 -> {
                TrackUtil.track("click", "171-1112", map)
            }
            2 -> {
                TrackUtil.track("click", "171-1113", map)
            }
            3 -> {
                TrackUtil.track("click", "171-1151", map)

                showRecommendListDialog()
            }
            5 -> {
                mShareUrl = corner.jumpUrl
                // The share runs 500 ms later and is skipped when a share already ran during this
                // visit; initData and onResumeFragment reset mShared.
                shareDisposed = Single.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (!mShared) {
                        shareWXMini(null)
                    }
                }
                return
            }
        }
        // Forcing portrait before the jump keeps the opened page upright. FloatWindowHelper.isShow
        // is set here, and initData dismisses the float window when the page returns.
        if (!TextUtils.isEmpty(corner.jumpUrl)) {
            setJumpScreenPor()
            FloatWindowHelper.isShow = true
            SchemeManagerActivity.startScheme(mContext, corner.jumpUrl)
        }
    }

    /**
     * Turns off the sensor before forcing portrait so a landscape reading cannot flip the screen
     * back while another page is open.
     */
    override fun setJumpScreenPor() {
        if (!isScreenPortrait) {
            orientationEventListener!!.disable()
            mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Tracks the share with empty ids when there is no broadcast, then shares only while attached,
     * because getString and resources need a host. The share title is built from the current
     * broadcast's name.
     */
    private fun shareWXMini(xesShareTool: Bitmap?) {
        setJumpScreenPor()
        mShared = true
        val map = HashMap<String, String>()
        map["channel_id"] = (if (liveRoomDetailResponseBean != null &&
        liveRoomDetailResponseBean!!.currentBroadcast != null)
            liveRoomDetailResponseBean!!.currentBroadcast!!
                    .channelId
        else
            "").toString()
        map["live_id"] = if (liveRoomDetailResponseBean != null &&
        liveRoomDetailResponseBean!!.currentBroadcast != null)
            liveRoomDetailResponseBean!!.currentBroadcast!!.liveId ?: ""
        else
            ""
        TrackUtil.track("click", "171-2196", map)
        if (isAdded) {
            mShareBitmap = getViewBitmap(xesShareTool)
            XesShareTool.shareWXMiniPro(mShareBitmap, wXMiniName,
                    getString(R.string.live_share_tips,
                            liveRoomDetailResponseBean!!.currentBroadcast!!.liveName), "", mShareUrl,
                    object : ShareListener {
                        override fun onStart(share_media: SHARE_MEDIA) {

                        }

                        override fun onResult(share_media: SHARE_MEDIA) {
                            ToastUtil.show(mActivity,
                                    resources.getString(R.string.share_succ))
                        }

                        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                            ToastUtil.show(mActivity,
                                    throwable.localizedMessage)
                        }

                        override fun onCancel(share_media: SHARE_MEDIA) {
                            ToastUtil.show(mActivity,
                                    resources.getString(R.string.cancel_share))
                        }
                    }, 0)
        }
    }

    private val wXMiniName: String
        get() = XesShareTool.getMiniProId()

    /**
     * Crops a centered 207 x 144 dp area from the given bitmap and recycles the source. Example:
     * at density 3 the crop is 621 x 432; from a 1080 x 1920 source x = 229 and y = 744. If either
     * offset is not positive, or no bitmap is given, as from shareWXMini(null), the default share
     * drawable is used.
     */
    private fun getViewBitmap(xesShareTool: Bitmap?): Bitmap? {
        val w = ScreenUtil.dip2px(mActivity, 207f)
        val h = ScreenUtil.dip2px(mActivity, 144f)
        if (xesShareTool != null) {
            val x = (xesShareTool.width - w) / 2
            val y = (xesShareTool.height - h) / 2
            if (x > 0 && y > 0) {
                mShareBitmap = Bitmap.createBitmap(xesShareTool, x, y, w, h)
            } else {
                mShareBitmap = BitmapFactory.decodeResource(
                        mContext!!.resources,
                        R.drawable.xesapp_live_bg_share_default)
            }
            xesShareTool.recycle()
        } else {
            mShareBitmap = BitmapFactory.decodeResource(
                    mContext!!.resources,
                    R.drawable.xesapp_live_bg_share_default)
        }
        return mShareBitmap
    }

    /**
     * The dialog is created even when there are no recommendations, but shown only when the list
     * is non-empty and not already showing.
     */
    private fun showRecommendListDialog() {
        recommendListDialog = LiveRecommendListDialog(mActivity)
        if (recommendListBeans == null || recommendListBeans!!.size == 0) {
            return
        }
        recommendListDialog!!.setLiveRecommendList(recommendListBeans)
        if (!recommendListDialog!!.isShowing) {
            recommendListDialog!!.show()
        }
    }

    /**
     * Maps sensor angles to orientation requests: 340 or more asks for portrait, and 260 to 280
     * asks for landscape, each only when the screen is in the other mode. Example: 350 in
     * landscape requests portrait, 270 in portrait requests landscape, 90 or 300 does nothing. The
     * listener starts disabled.
     */
    private fun initOriListener() {
        orientationEventListener = object : OrientationEventListener(mActivity) {
            override fun onOrientationChanged(orientation: Int) {
                if (mActivity!!.isFinishing) {
                    return
                }
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }
                if (orientation >= 340) {
                    if (!isScreenPortrait) {
                        mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                } else if (orientation in 260..280) {
                    if (isScreenPortrait) {
                        mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
        }
        orientationEventListener!!.disable()
    }

    /**
     * Does not fetch anything; it replays the stored room detail through the detail callback. The
     * source argument is not read.
     */
    fun refresh(source: String?) {
        getLiveRoomDetailCallback(liveRoomDetailResponseBean)
    }

    /**
     * Retry replays the stored detail after the base class's retry handling.
     */
    override fun doRetry() {
        super.doRetry()
        refresh("doRetry")
    }

    override fun onChatRoomClose(reason: String) {
        exitLive()
    }

    /**
     * Ends the current broadcast on screen: it stops the lucky draw, drops any status view, stops
     * likes and coupons, reports watch time, logs out of the chat room, stops the pull, and shows
     * the end screen for the current and next broadcast. It does nothing once the activity is
     * finishing or when no detail is stored.
     */
    private fun exitLive() {
        if (mActivity!!.isFinishing || mActivity!!.isDestroyed || liveRoomDetailResponseBean == null) {
            return
        }

        if (liveLuckyDrawPresenter != null) {
            liveLuckyDrawPresenter!!.onLiveStop()
        }

        if (liveStatusView != null) {
            if (liveStatusView!!.parent != null) {
                (liveStatusView!!.parent as ViewGroup).removeView(liveStatusView)
            }
            liveStatusView!!.release()
            liveStatusView = null
        }

        if (liveMainView != null) {
            liveMainView!!.hideRecommendCard()
            liveMainView!!.stopLike()
        }

        if (mLiveCouponDialog != null) {
            mLiveCouponDialog!!.canShow = false
        }
        releaseCouponControl()

        dismissRecommendListDialog()
        // Reports once per interval; isReported stays true until a live broadcast binds again.
        if (!isReported) {
            requestRemaintime(remainStartTime)
            remainStartTime = TimeUtils.getCurrentTime()
            isReported = true
        }

        chatRoomFragment?.logoutChatRoom()

        // Clearing isHaveStartPull lets the next detail callback start a new pull.
        XesLivePullManager.getInstance().stop()
        isHaveStartPull = false

        liveStatusView = LiveStatusView(mActivity)
        liveStatusView!!.setViewListener(viewListener)
        // Remembered so that a later detail without a current broadcast can still show this ended
        // one next to the next broadcast.
        mTmpCurrentBean = liveRoomDetailResponseBean!!.currentBroadcast
        liveStatusView!!.setEnd(
                liveRoomDetailResponseBean!!.currentBroadcast,
                liveRoomDetailResponseBean!!.nextBroadcast)
        // In landscape, portrait is requested and the view is not attached here; the rotation
        // rebuild in initLandOrPorView finds liveStatusView set and attaches it with the sensor
        // off.
        if (setScreenPor()) {
            return
        }
        stopOriListener()
        (mView as ConstraintLayout).addView(liveStatusView, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
    }

    private fun dismissRecommendListDialog() {
        if (recommendListDialog != null && recommendListDialog!!.isShowing) {
            recommendListDialog!!.dismiss()
        }
    }

    /**
     * Next-live forgets the ended broadcast and replays the stored detail.
     */
    private val viewListener = object : LiveStatusView.IStatusViewListener {
        override fun onNextLive() {
            mTmpCurrentBean = null
            refresh("liveStateView.onNextLive")
        }
    }

    /**
     * A failed IM login requests the token again; getOldTokenInfo logs in with the result.
     */
    override fun onNimLoginFailed() {
        val tokenReq = NimTokenReq()
        tokenReq.tal_id = PreferenceUtil.getStr("student_id")
        tokenReq.name = PreferenceUtil.getStr("user_name")
        mPresenter.getOldToken(tokenReq)
    }

    /**
     * Stores the detail and chooses the page state from liveStatus. Status 0 starts the pull and
     * covers the page with a retryable status view. Status 1 starts the pull and binds the
     * overlay. Statuses 2 and 3 show the end screen. Any other value binds the overlay without a
     * pull. A null detail or broadcast shows either the end screen or an error.
     */
    override fun getLiveRoomDetailCallback(liveRoomDetailResponseBean: LiveRoomDetailResponseBean?) {
        if (mActivity!!.isFinishing || mActivity!!.isDestroyed) {
            return
        }
        // The coupon check and view-count update run before the state is decided, even for ended
        // broadcasts.
        mPresenter.checkCoupon()
        this.liveRoomDetailResponseBean = liveRoomDetailResponseBean
        trackLiveFragmentShow(liveRoomDetailResponseBean)
        updateViewNum()
        if (liveRoomDetailResponseBean != null && liveRoomDetailResponseBean.currentBroadcast != null) {
            // A status view from an earlier state is removed first, so each branch below starts
            // without one.
            if (liveStatusView != null && liveStatusView!!.parent != null) {
                (mView as ConstraintLayout).removeView(liveStatusView)
                liveStatusView = null
            }
            try {
                if (liveRoomDetailResponseBean.currentBroadcast!!.liveStatus == 0
                        || liveRoomDetailResponseBean.currentBroadcast!!.liveStatus == 1) {
                    startPull(liveRoomDetailResponseBean, "callback")
                }

                if (liveRoomDetailResponseBean.currentBroadcast != null
                        && liveRoomDetailResponseBean.currentBroadcast!!.liveStatus == 0) {
                    if (liveStatusView != null) {
                        liveStatusView!!.release()
                        liveStatusView = null
                    }
                    liveStatusView = LiveStatusView(mActivity)
                    liveStatusView!!.setError {
                        showLoadingDialog()
                        refresh("callback.living")
                    }

                    if (setScreenPor()) {
                        return
                    }
                    (mView as ConstraintLayout).addView(liveStatusView,
                            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.MATCH_PARENT))
                } else if (liveRoomDetailResponseBean.currentBroadcast!!.liveStatus == 2
                        || liveRoomDetailResponseBean.currentBroadcast!!.liveStatus == 3) {
                    if (liveStatusView != null) {
                        liveStatusView!!.release()
                        liveStatusView = null
                    }
                    liveStatusView = LiveStatusView(mActivity)
                    liveStatusView!!.setViewListener(viewListener)
                    liveStatusView!!.setEnd(
                            liveRoomDetailResponseBean.currentBroadcast,
                            liveRoomDetailResponseBean.nextBroadcast)
                    if (setScreenPor()) {
                        return
                    }
                    (mView as ConstraintLayout).addView(liveStatusView,
                            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.MATCH_PARENT))
                } else {
                    // Seeds the like counter that like messages increase one at a time.
                    lastLikeNum = liveRoomDetailResponseBean.currentBroadcast!!.preferNum.toInt()
                    liveMainView!!.bindData(this.liveRoomDetailResponseBean)
                    if (mLiveCouponDialog != null) {
                        mLiveCouponDialog!!.canShow = true
                    }
                    getStatus()
                    // Starts a new watch interval that can be reported once.
                    isReported = false
                    remainStartTime = TimeUtils.getCurrentTime()
                    requestIconList()
                    requestRecommend()
                    recommendCount = -1
                    setRecommendCount(-1)
                    showAttentionDialogGuide(liveRoomDetailResponseBean.currentBroadcast!!.attentionFlag)

                    val havingVideoFlag = liveRoomDetailResponseBean.currentBroadcast!!.havingVideoFlag
                    (mActivity as LiveMainActivity).requestShortVideo(havingVideoFlag)

                    if (liveRoomDetailResponseBean.currentBroadcast != null) {
                        // The split-screen player is used only for the xes business when the
                        // broadcast is horizontal and the layout is not a rotation rebuild; only
                        // then is the sensor turned on. Otherwise the player fills the page.
                        if (businessTypeXes == businessType
                                && liveRoomDetailResponseBean.currentBroadcast!!.isHorScreen
                                && !mIsOriChange) {
                            isHorLive = liveRoomDetailResponseBean.currentBroadcast!!.isHorScreen
                            setPullFrameSize(isHorLive)
                            orientationEventListener!!.enable()
                        } else {
                            setPullFrameSize(false)
                        }
                    }
                }
                // Runs for every status except when a branch returned early to force portrait.
                initLuckyDrawPresenter()
            } catch (e: Exception) {
                e.printStackTrace()
                stateError()
            }

        } else {
            // No current broadcast. If an ended broadcast is remembered and a next one exists, the
            // end screen is shown; otherwise an error with retry, which shows loading and replays
            // the detail.
            liveMainView!!.setBtnLikeVisible(View.GONE)
            if (liveStatusView != null) {
                if (liveStatusView!!.parent != null) {
                    (mView as ConstraintLayout).removeView(liveStatusView)
                }
                liveStatusView!!.release()
                liveStatusView = null
            }
            liveStatusView = LiveStatusView(mActivity)
            if (liveRoomDetailResponseBean != null && mTmpCurrentBean != null && liveRoomDetailResponseBean.nextBroadcast != null) {
                liveStatusView!!.setViewListener(viewListener)
                liveStatusView!!.setEnd(mTmpCurrentBean, liveRoomDetailResponseBean.nextBroadcast)
            } else {
                liveStatusView!!.setError {
                    showLoadingDialog()
                    refresh("callback.bean=null")
                }
            }
            if (setScreenPor()) {
                return
            }
            (mView as ConstraintLayout).addView(liveStatusView, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Tracks a page view with empty strings for missing broadcast fields; any exception is
     * printed, not thrown.
     */
    private fun trackLiveFragmentShow(bean: LiveRoomDetailResponseBean?) {
        try {
            val map = HashMap<String, String>()
            map["channel_name"] = if (bean != null && bean.currentBroadcast != null)
                bean.currentBroadcast!!.channelName ?: ""
            else
                ""
            map["live_name"] = if (bean != null && bean.currentBroadcast != null)
                bean.currentBroadcast!!.liveName ?: ""
            else
                ""
            map["service_name"] = businessServiceType!!
            map["channel_id"] = if (bean != null && bean.currentBroadcast != null)
                "" + bean.currentBroadcast!!.channelId
            else
                ""
            map["live_id"] = if (bean != null && bean.currentBroadcast != null)
                bean.currentBroadcast!!.liveId ?: ""
            else
                ""
            // Example: mFrom "2" is tracked as "push"; values other than "1" to "4" are tracked as
            // empty.
            map["from"] = when (mFrom) {
                "1" -> "入口"
                "2" -> "push"
                "3" -> "短信"
                "4" -> "微信H5"
                else -> ""
            }
            TrackUtil.track("view", "171-1116", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads the orientation recorded in initView or onConfigurationChanged, not the requested one,
     * so right after an orientation request it still reports the old mode.
     */
    private val isScreenPortrait: Boolean
        get() = mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Returns true after requesting portrait from landscape, which tells the caller to skip
     * attaching its status view and leave that to the rotation rebuild.
     */
    private fun setScreenPor(): Boolean {
        if (!isScreenPortrait) {
            mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return true
        }
        return false
    }

    /**
     * Latest counts from the prefer callback, stored only while the room is live; reLoadData and
     * the coupon tracking map read it.
     */
    private var mLiveAddPreferBean: LiveAddPreferResponseBean? = null
    private var mICouponController: LiveCouponController? = null
    private var mLiveCouponDialog: LiveCouponDialog? = null

    /**
     * Last operationNum seen; a different value makes refreshRecommendList request icons and
     * recommendations again.
     */
    private var recommendChangeNum: Int = 0
    private var recommendListBeans: MutableList<LiveRecommendListBean>? = null
    /**
     * -1 is written on every visibility change and passed to the overlay through
     * setRecommendCount.
     */
    private var recommendCount = -1

    /**
     * True once watch time has been reported for the current interval; cleared when a live
     * broadcast binds.
     */
    private var isReported = false
    /**
     * Request body reused by custom-message re-queries; getPreferNumAndViewNum replaces it with
     * the overlay's latest one.
     */
    private var addPreferRequestBean: LiveAddPreferRequestBean? = LiveAddPreferRequestBean()
    private var lineInfos: MutableList<LineInfo>? = null
    /**
     * Tracks only the registration made through ottoControl.
     */
    private var isOttoRegister = false
    private var isLogin = false
    /**
     * Chat room id set when the chat fragment is loaded; used to re-enter after login and as the
     * target of custom messages.
     */
    private var mRoomID: String? = null

    private var chatRoomFragment: ChatRoomMessageFragment? = null
    /**
     * Chat layout taken from the old overlay on rotation and handed to the new one.
     */
    private var mChatRoomLayout: FrameLayout? = null

    private var liveMainView: LiveMainView? = null

    /**
     * Non-null while a status view is showing or is waiting to be attached after a forced portrait
     * request.
     */
    private var liveStatusView: LiveStatusView? = null

    /**
     * Last assistant value; the first non-null value and every change after it trigger a new
     * icon-list request.
     */
    private var mWxAssistant: String? = null
    /**
     * True after a rotation rebuild until initData or onResumeFragment resets it. While true,
     * initPorView reuses detached views, horizontal sizing is skipped, and loadChatRoomFragment
     * does not re-enter the room.
     */
    private var mIsOriChange = false

    /**
     * True once a horizontal xes broadcast has bound; used for sensor management, coupon dialogs
     * and lucky draw.
     */
    private var isHorLive = false

    /**
     * Frame that holds the player; it is moved, not re-created, when the layout is rebuilt.
     */
    private var pullFragmentLayout: FrameLayout? = null

    /**
     * Becomes true once this page's pull view exists; startPull does nothing before that.
     */
    private var isPullComponentInit = false
    /**
     * One player fragment per page, drawing into a SURFACE view; it is kept across rotations.
     */
    private val pullFragment = XesLivePullFragment.newInstance(XesLivePullManager.PlayViewType.SURFACE)
    private val pullStreamListener = object : XesLivePullManager.PullStreamListener() {
        override fun onPullViewCreated() {
            // every pull fragment's view tells every listener: this page's own is the one
            if (pullFragment.playView == null || isPullComponentInit) {
                return
            }
            isPullComponentInit = true
            // the room laid out before the view was made starts its pull now
            val bean = liveRoomDetailResponseBean
            if (bean?.currentBroadcast != null && bean.currentBroadcast!!.liveStatus in 0..1) {
                try {
                    startPull(bean, "pullViewCreated")
                } catch (e: Exception) {
                    // as in the detail callback: a broadcast without lines plays nothing
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Prevents a second pull for the same broadcast; cleared by exitLive and destroy.
     */
    private var isHaveStartPull = false
    private var liveRoomDetailResponseBean: LiveRoomDetailResponseBean? = null
    private var mShareUrl: String? = null
    /**
     * Bitmap used for sharing; destroy recycles it.
     */
    private var mShareBitmap: Bitmap? = null
    /**
     * True once a share ran during this visit, so the delayed share from icon type 5 is not
     * repeated.
     */
    private var mShared = false
    /**
     * One-second timer that pushes the batched like count to the overlay; created on the first
     * like message and disposed in destroy.
     */
    private var mUpdateLikeDisable: Disposable? = null
    private var lastLikeNum: Int = 0
    /**
     * Window Y of the overlay's placeholder view, measured once; 0 means it has not been measured
     * yet.
     */
    private var mPullTopMargin: Int = 0


    private var mCurrentOrientation = Configuration.ORIENTATION_UNDEFINED
    /**
     * True until the first coupon binding or prefer callback on a visit; makes the first coupon
     * appear without the dialog popping.
     */
    private var isFirstIn = true
    private var isPageVisible = false
    private var oriListenTimer: Disposable? = null
    private var ivRotate: ImageView? = null
    private var mLiveConfigBean: LiveConfigBean? = null
    /**
     * Atomic flags so that each check-and-clear in onPauseFragment is a single step.
     */
    private var isScrollPause: AtomicBoolean = AtomicBoolean(false)
    private var isStartChatRoom: AtomicBoolean = AtomicBoolean(false)

    /**
     * Starts the pull once per broadcast after the pull view exists. Lines are pullLines followed
     * by defaultLines, with duplicate URLs dropped so the first occurrence wins. Example: pull
     * [A:u1, B:u2] and default [C:u1, D:u3] give lines u1 (A's id and supplier), u2, u3.
     */
    private fun startPull(bean: LiveRoomDetailResponseBean, from: String) {
        if (!isPullComponentInit) {
            return
        }
        if (isHaveStartPull) {
            return
        }

        lineInfos = ArrayList()
        val pull_line_list = ArrayList<LineBean>()
        // Both lists must be present; a null list throws, which each caller of startPull catches.
        pull_line_list.addAll(bean.currentBroadcast!!.pullLines!!)
        pull_line_list.addAll(bean.currentBroadcast!!.defaultLines!!)

        val xid = ArrayList<String?>()
        for (lineBean in pull_line_list) {
            if (!xid.contains(lineBean.url)) {
                xid.add(lineBean.url)
                val info = LineInfo(lineBean.url, lineBean.lineId.toString() + "",
                        lineBean.supplierCode.toString() + "")
                lineInfos!!.add(info)
            }
        }
        pullFragment.startPull(PreferenceUtil.getStr("student_id"), bean.currentBroadcast!!.teacherId.toString(), lineInfos)
        // Set only after the start call returns, so a call that throws can be tried again on the
        // next callback.
        isHaveStartPull = true

    }

    /**
     * Asks the presenter for the broadcast's state; getLiveStatusCallback treats state 2 as ended.
     */
    private fun getStatus() {
        if (liveRoomDetailResponseBean == null || liveRoomDetailResponseBean!!.currentBroadcast == null) {
            return
        }
        val liveId = liveRoomDetailResponseBean!!.currentBroadcast!!.liveId
        mPresenter.getLiveStatus(liveId)
    }

    /**
     * Only for the xes business; the request carries the live id and the area and grade from the
     * arguments.
     */
    private fun requestIconList() {
        var liveId = ""
        if (businessTypeXes == businessType) {
            if (liveRoomDetailResponseBean != null
                    && liveRoomDetailResponseBean!!.currentBroadcast != null) {
                liveId = liveRoomDetailResponseBean!!.currentBroadcast!!.liveId ?: ""
            }
            val recommendListRequestBean = LiveRecommendListRequestBean()
            recommendListRequestBean.liveId = liveId
            recommendListRequestBean.areaCode = mAreaId
            recommendListRequestBean.gradeId = mGradeId

            mPresenter.getIconList(recommendListRequestBean)
        }
    }

    /**
     * Sent even when no broadcast is known, with an empty live id.
     */
    private fun updateViewNum() {
        var liveId = ""
        if (liveRoomDetailResponseBean != null
                && liveRoomDetailResponseBean!!.currentBroadcast != null) {
            liveId = liveRoomDetailResponseBean!!.currentBroadcast!!.liveId ?: ""
        }
        mPresenter.updateViewNum(liveId)
    }

    /**
     * Only for the xes business; fetches the recommend list shown in the overlay and the dialog.
     */
    private fun requestRecommend() {
        var liveId = ""
        if (businessTypeXes == businessType) {
            if (liveRoomDetailResponseBean != null
                    && liveRoomDetailResponseBean!!.currentBroadcast != null) {
                liveId = liveRoomDetailResponseBean!!.currentBroadcast!!.liveId ?: ""
            }
            val recommendListRequestBean = LiveRecommendListRequestBean()
            recommendListRequestBean.liveId = liveId
            mPresenter.getRecommeneList(recommendListRequestBean)
        }

    }

    /**
     * Gives the player a 16:9 box below the overlay's placeholder for a horizontal stream in
     * portrait; otherwise it fills the page. The placeholder's window Y is measured once after
     * layout, and later calls reuse it.
     */
    private fun setPullFrameSize(setVerWidth: Boolean) {
        mView!!.setBackgroundResource(R.drawable.shape_gradient_live_bg)
        if (setVerWidth && isScreenPortrait) {
            if (mPullTopMargin == 0 && liveMainView != null && liveMainView!!.placeView != null) {
                // posting waits until the placeholder is laid out; measuring earlier could report
                // 0, which would also leave the value looking unmeasured.
                liveMainView!!.placeView.post {
                    if (liveMainView != null && liveMainView!!.placeView != null) {
                        val location = IntArray(2)
                        liveMainView!!.placeView.getLocationInWindow(location)
                        mPullTopMargin = location[1]
                        if (mActivity != null) {
                            mActivity!!.runOnUiThread { setVerPullFrameLocation() }
                        }
                    }
                }
            } else {
                setVerPullFrameLocation()
            }
        } else {
            val layout = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT)
            layout.dimensionRatio = null
            layout.matchConstraintPercentWidth = 1f
            layout.matchConstraintPercentHeight = 1f
            layout.verticalBias = 0f
            layout.horizontalBias = 0f
            pullFragmentLayout!!.layoutParams = layout
        }
    }

    /**
     * Example: a 1080 px wide screen gives a 1080 x 607 box, since 1080 * 9 / 16 is 607 with
     * integer division, offset from topGuide by the measured margin.
     */
    private fun setVerPullFrameLocation() {
        val screenWidth = ScreenUtil.getScreenWidth(context)
        val screenHeight = screenWidth * 9 / 16

        val layout = ConstraintLayout.LayoutParams(screenWidth, screenHeight)
        layout.topToTop = R.id.topGuide
        layout.topMargin = mPullTopMargin
        pullFragmentLayout!!.layoutParams = layout
    }

    /**
     * Needs a broadcast with a chat room id. The first call creates the chat fragment, requests an
     * IM token and adds the fragment at once; later calls re-enter with the new room id, except
     * during a rotation rebuild, when the existing session is kept.
     */
    override fun loadChatRoomFragment(address: MutableList<String>, isAudience: Boolean) {
        if (liveRoomDetailResponseBean != null && liveRoomDetailResponseBean!!.currentBroadcast != null && !StringUtil.isEmpty(liveRoomDetailResponseBean!!.currentBroadcast!!.yunxinRoomId)) {
            val assistaintId = liveRoomDetailResponseBean!!.currentBroadcast!!.getAssistantYunxinid()
            val bundle = Bundle()
            bundle.putBoolean("IS_AUDIENCE", true)
            try {
                bundle.putInt("FROM", Integer.parseInt("1"))
            } catch (e: Exception) {
                e.printStackTrace()
            }


            bundle.putBoolean("IS_NICKNAME", isAudience)
            bundle.putString("NICKNAME", "游客用户")
            bundle.putString("AVATAR", "123456")
            bundle.putStringArrayList("ADDRESS", address as ArrayList<String>)

            // Assistant ids go through as a list, or as null when the broadcast has none.
            if (assistaintId != null) {
                bundle.putStringArrayList("ASSISTAINT_IDS", ArrayList(Arrays.asList(*assistaintId)))
            } else {
                bundle.putStringArrayList("ASSISTAINT_IDS", null)
            }

            if (liveRoomDetailResponseBean != null
                    && liveRoomDetailResponseBean!!.currentBroadcast != null) {

                bundle.putString("WELCOME_CONTENT",
                        if (liveRoomDetailResponseBean!!.currentBroadcast!!
                                        .welcomeMsg == null)
                            ""
                        else
                            liveRoomDetailResponseBean!!.currentBroadcast!!.welcomeMsg)
            }

            // The listeners are set before the add transaction, so callbacks from the new fragment
            // reach this page from its start.
            if (chatRoomFragment == null) {
                mRoomID = liveRoomDetailResponseBean!!.currentBroadcast!!
                        .yunxinRoomId
                bundle.putString("ROOM_ID", mRoomID)

                chatRoomFragment = ChatRoomMessageFragment
                        .getInstance(bundle)
                chatRoomFragment!!.setOnChatRoomStateListener(this)
                val tokenReq = NimTokenReq()
                tokenReq.tal_id = PreferenceUtil.getStr("student_id")
                tokenReq.name = PreferenceUtil.getStr("user_name")
                mPresenter.getOldToken(tokenReq)
                chatRoomFragment!!.setOnNimLoginFailedListener(this)
                chatRoomFragment!!.setOnCustomMsgReceiveListener(this)
                childFragmentManager
                        .beginTransaction()
                        .add(R.id.layout_chat_room, chatRoomFragment!!)
                        .commitNowAllowingStateLoss()
            } else {
                if (mIsOriChange) {
                    return
                }
                mRoomID = liveRoomDetailResponseBean!!.currentBroadcast!!
                        .yunxinRoomId
                bundle.putString("ROOM_ID", mRoomID)
                chatRoomFragment!!.enterChatRoom(bundle)
            }
        }
    }

    /**
     * Runs after a like is accepted. A logged-in user with message-enabled config broadcasts a
     * type 3 like message to the room, and the overlay shows the returned total.
     */
    override fun addPreferCallback(liveAddPreferBean: LiveAddPreferResponseBean?) {
        if (mActivity!!.isFinishing || mActivity!!.isDestroyed) {
            return
        }
        if (liveAddPreferBean == null) {
            return
        }
        if (isLogin && mLiveConfigBean != null && mLiveConfigBean!!.canReceiveMessage()) {
            sendLiveCustomMessage(3)
        }
        if (liveMainView != null) {
            liveMainView!!.setLikeNum(liveAddPreferBean.preferNum)
        }
    }

    /**
     * Message types match those handled in onCustomMsgReceiveListener. skipHistory keeps the
     * message out of the room history, so members who join later do not replay it.
     */
    private fun sendLiveCustomMessage(messageType: Int) {
        val data = LiveAttachment(messageType)
        val chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(mRoomID, data)
        val config = CustomChatRoomMessageConfig()
        config.skipHistory = true
        chatRoomMessage.setChatRoomConfig(config)
        chatRoomFragment!!.sendCustomMessage(chatRoomMessage)
    }

    /**
     * The overlay's request with from 1 (NONE): a full refresh of counts, recommendations and
     * coupon.
     */
    override fun getPreferNumAndViewNum(addPreferRequestBean: LiveAddPreferRequestBean?) {
        this.addPreferRequestBean = addPreferRequestBean
        mPresenter.getPreferNumAndViewNum(this.addPreferRequestBean, 1)
    }

    /**
     * Applies counts only while the room is live (status 1). The lucky draw is always fed; the
     * from code then picks the refresh: NONE updates counts and recommendations, RECOMMEND_CARD
     * shows the card, RECOMMEND_CHANGED refreshes lists, and COUPON only reaches the coupon step
     * below.
     */
    override fun getPreferNumAndViewNumCallback(liveAddPreferBean: LiveAddPreferResponseBean?,
                                                from: Int) {
        if (liveAddPreferBean == null || mActivity!!.isFinishing || mActivity!!.isDestroyed) {
            return
        }

        if (liveRoomDetailResponseBean == null
                || liveRoomDetailResponseBean!!.currentBroadcast == null
                || liveRoomDetailResponseBean!!.currentBroadcast!!.liveStatus != 1) {
            return
        }

        mLiveAddPreferBean = liveAddPreferBean

        // A lucky-draw section creates the presenter if needed; an existing presenter is fed even
        // when this response has none.
        if (mLiveAddPreferBean!!.luckyDraw != null) {
            initLuckyDrawPresenter()
        }
        if (liveLuckyDrawPresenter != null) {
            liveLuckyDrawPresenter!!.liveLuckyDrawRequestBean.areaCode = mAreaId
            liveLuckyDrawPresenter!!.liveLuckyDrawRequestBean.liveId =
                    getLiveId()
            liveLuckyDrawPresenter!!.dealPollingLuckyDrawInfo(liveAddPreferBean.luckyDraw)
        }
        when (from) {
            NONE -> {
                if (liveMainView != null) {
                    liveMainView!!.setPreferNumAndViewNum(mLiveAddPreferBean)
                    if (mLiveAddPreferBean != null) {
                        lastLikeNum = mLiveAddPreferBean!!.preferNum
                    }
                    refreshRecommendList(liveAddPreferBean)
                }
            }
            RECOMMEND_CARD -> {
                if (liveMainView != null) {
                    liveMainView!!.setRecommendCard(mLiveAddPreferBean)
                }
            }
            RECOMMEND_CHANGED -> {
                if (liveMainView != null) {
                    refreshRecommendList(liveAddPreferBean)
                }
            }
        }

        // only the regular refresh and the coupon message update the coupon state
        if (from == NONE || from == COUPON) {
            if (mLiveAddPreferBean!!.hasCoupon()) {
                controlCheck(mLiveAddPreferBean)
            }

            if (isFirstIn) {
                isFirstIn = false
            }
        }

        // Example: wxAssistant goes from null to a value, or from one value to another, and the
        // icon list is fetched again; an unchanged value sends nothing.
        if (!TextUtils.equals(liveAddPreferBean.wxAssistant, mWxAssistant)) {
            mWxAssistant = liveAddPreferBean.wxAssistant
            requestIconList()
        }
    }

    /**
     * Example: recommendChangeNum 3 and operationNum 4 cause both lists to be fetched again and 4
     * to be stored; 4 again causes nothing.
     */
    private fun refreshRecommendList(liveAddPreferBean: LiveAddPreferResponseBean) {
        val oprationNum = liveAddPreferBean.operationNum
        if (recommendChangeNum != oprationNum) {
            requestIconList()
            requestRecommend()
        }
        recommendChangeNum = oprationNum
    }

    /**
     * Loads the chat room only when the response lists at least one address.
     */
    override fun getChatRoomUrlCallback(liveChatRoomUrlResponseBean: LiveChatRoomUrlResponseBean?) {
        if (mActivity!!.isFinishing || mActivity!!.isDestroyed) {
            return
        }
        if (liveChatRoomUrlResponseBean == null
                || liveChatRoomUrlResponseBean.addr == null
                || liveChatRoomUrlResponseBean.addr.size == 0) {
            return
        }
        loadChatRoomFragment(liveChatRoomUrlResponseBean.addr, true)
    }

    /**
     * Re-allows the coupon dialog while the page is visible, records the state, and ends the
     * broadcast on screen when the state is 2.
     */
    override fun getLiveStatusCallback(state: Int) {
        if (mActivity!!.isFinishing || mActivity!!.isDestroyed) {
            return
        }

        if (mLiveCouponDialog != null && isPageVisible) {
            mLiveCouponDialog!!.canShow = true
        }
        currentState = state
        if (state == 2) {
            exitLive()
        }
    }

    /**
     * Stores the IM token and account, logs in while the activity is not finishing, and on success
     * saves the session and asks the overlay to enter the chat room. The cached user info gets the
     * new values even when no login is attempted.
     */
    override fun getOldTokenInfo(netData: BaseResponse<NimTokenResult>?) {
        if (netData != null) {
            try {
                val nimTokenResult = netData.data
                if (nimTokenResult != null) {
                    val imToken = nimTokenResult.token
                    val imAccount = nimTokenResult.netease_id
                    PreferenceUtil.put("nim_token", imToken)
                    PreferenceUtil.put("netease_id", imAccount)
                    if (!mActivity!!.isFinishing) {
                        val req = LoginInfo(imAccount, imToken)
                        NimUIKit.login(req,
                                object : RequestCallback<LoginInfo> {
                                    override fun onSuccess(info: LoginInfo?) {
                                        val params = HashMap<String, String>()
                                        params["stu_id"] = PreferenceUtil.getStr("student_id")
                                        params["result"] = "success"
                                        TrackUtil.track("view_8bSu0gyX", params)
                                        if (info != null) {
                                            NimHelper.saveImPassword(info.token)
                                            NimUIKit.setAccount(info.account)
                                            DataCacheManager.buildDataCacheAsync()
                                            NimHelper.updateNimUserInfo(
                                                    PreferenceUtil.getStr("user_name"))
                                            if (liveMainView != null) {
                                                liveMainView!!.handleEnterChatRoom()
                                            }
                                        }
                                    }

                                    override fun onFailed(arg0: Int) {
                                        val params = HashMap<String, String>()
                                        params["stu_id"] = PreferenceUtil.getStr("student_id")
                                        params["result"] = "failed"
                                        TrackUtil.track("view_8bSu0gyX", params)
                                    }

                                    override fun onException(arg0: Throwable?) {

                                    }
                                })
                    }

                    val userInfo = UserInfoHelper.getUserInfo()
                    if (userInfo != null) {
                        userInfo.nimId = imAccount
                        userInfo.nimToken = imToken
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Stored, null included, for the recommend dialog and rotation repaint.
     */
    override fun getRecommeneListSucc(liveRecommendResponseBean: MutableList<LiveRecommendListBean>?) {
        recommendListBeans = liveRecommendResponseBean
        liveMainView!!.setRecommeneList(liveRecommendResponseBean)
    }


    /**
     * A null list is ignored, so the overlay keeps the previous icons.
     */
    override fun getIconListSucc(liveIconListBean: IconListBean?) {
        if (liveIconListBean != null) {
            mIconListBean = liveIconListBean
            liveMainView!!.setIconList(liveIconListBean)
        }

    }

    /**
     * Opens one-to-one consulting with the live name as title for logged-in users; the stored
     * detail must exist.
     */
    override fun gotoP2P() {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {

            val req = ConsultInfoReq()
            req.type = ConsultInfoReq.FromType.FROM_TYPE_LIVE.value
            if (liveRoomDetailResponseBean!!.currentBroadcast != null) {
                req.title = liveRoomDetailResponseBean!!.currentBroadcast!!.liveName
            }
            LiveP2POnLineMessageActivity.start(mActivity, null, null,
                    null, null, req)
        }

    }

    /**
     * Toggles attention: flag 1 sends operation 2, and any other flag sends 1.
     */
    override fun getAttention() {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            check2CompleteCity {
                if (mPresenter != null && liveRoomDetailResponseBean != null &&
                        liveRoomDetailResponseBean!!.currentBroadcast != null) {
                    val entity = liveRoomDetailResponseBean!!.currentBroadcast
                    val operationType = if (entity!!.attentionFlag == 1) 2 else 1
                    getLiveAttentionData(entity.channelId.toString() + "", operationType)

                }
            }
        }
    }

    /**
     * opType 0 leaves operationType unset and only reads the state; the same opType is passed
     * through to getAttentionSucc.
     */
    fun getLiveAttentionData(channelId: String, opType: Int) {
        if (mPresenter != null) {
            val liveAttenionRequestBean = LiveAttenionRequestBean()
            liveAttenionRequestBean.channelId = channelId
            liveAttenionRequestBean.uId = PreferenceUtil.getStr("uid")
            if (opType != 0) {
                liveAttenionRequestBean.operationType = opType
            }
            mPresenter.getAttention(liveAttenionRequestBean, opType)
        }
    }

    /**
     * Closes the live list, creates the attention dialog once and reuses it, and shows it only
     * when a current broadcast exists.
     */
    override fun showAttentionDialog() {

        if (liveListDialog != null && liveListDialog!!.isShowing) {
            liveListDialog!!.dismiss()
        }
        if (attentionDialog == null) {
            attentionDialog = LiveAttentionDialog(mContext)

            attentionDialog!!.setOnClickAttentionListener { onAttentionDialogAttentionClicked() }
        }
        if (liveRoomDetailResponseBean != null
                && liveRoomDetailResponseBean!!.currentBroadcast != null) {
            val entity = liveRoomDetailResponseBean!!.currentBroadcast
            attentionDialog!!.setAttention(entity!!.channelName,
                    entity.attentionUrl, entity.attentionFlag)
            if (!attentionDialog!!.isShowing) {
                attentionDialog!!.show()
            }
        }
    }

    /**
     * Sends the toggle, then tracks with an id chosen from the attention flag as stored at this
     * moment.
     */
    @ToCompleteInfo
    private fun onAttentionDialogAttentionClicked() {
        getAttention()
        try {
            val map = HashMap<String, String>()
            map["channel_id"] = liveRoomDetailResponseBean!!.currentBroadcast!!.channelId.toString() + ""
            map["Page_id"] = "直播间"
            TrackUtil.track("click",
                    if (liveRoomDetailResponseBean!!.currentBroadcast!!.attentionFlag == 1)
                        "129-2884"
                    else
                        "129-2885",
                    map)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe
    fun onGetLoginSuccSubscriber(eventLoginSuccess: EventLoginSuccess?) {
        mPresenter.checkCoupon()
    }

    /**
     * Plays the success animation with the claimed code; does nothing when no dialog exists.
     */
    override fun onGetCouponSucc(responseBean: LiveCouponResponseBean?, couponCode: String?) {
        if (mLiveCouponDialog == null) {
            return
        }
        TrackUtil.track("view", "171-1240", couponTrackMap)
        mLiveCouponDialog!!.startAnim(true, null, couponCode)
    }

    /**
     * Status "5001" plays the dialog's failure animation; any other status shows the server
     * message as a toast.
     */
    override fun onGetCouponFail(responseBean: BaseResponse<*>?, couponCode: String?) {
        if (mLiveCouponDialog == null) {
            return
        }
        if ("5001" == responseBean!!.status) {
            mLiveCouponDialog!!.startAnim(false, responseBean, couponCode)
        } else {
            ToastUtil.show(mActivity, responseBean.msg)
        }
    }

    /**
     * Writes the new flag to the stored detail, the overlay, an open dialog, and every cached
     * short video's channel. A toast appears only when a toggle was requested.
     */
    override fun getAttentionSucc(liveAttentionResponse: LiveAttentionResponse?, opType: Int) {
        if (liveAttentionResponse != null) {
            val attentionFlag = liveAttentionResponse.isAttention
            if (liveRoomDetailResponseBean != null && liveRoomDetailResponseBean!!.currentBroadcast != null) {
                liveRoomDetailResponseBean!!.currentBroadcast!!.attentionFlag = attentionFlag
            }
            if (liveMainView != null) {
                liveMainView!!.setAttentionVisible(attentionFlag)
            }
            if (attentionDialog != null && attentionDialog!!.isShowing) {
                attentionDialog!!.setBtnAttention(attentionFlag)
            }

            if (mContext != null && opType != 0) {
                val res = mContext!!.resources
                val toastStr = if (attentionFlag == 1)
                    res.getString(R.string.hk_guanzhu_succ)
                else
                    res.getString(R.string.pkg_attention_cancel)
                ToastUtil.showCustomToastGravity(mContext,
                        toastStr,
                        Gravity.CENTER, 0, 0, 0)
            }


            val shortVideoList = ShortVideoManager.getInstance().shortVideoList
            if (!ListUtils.isEmpty(shortVideoList)) {
                for (mediaBean in shortVideoList) {
                    val channelInfo = mediaBean.channelInfo
                    if (channelInfo != null) {
                        channelInfo.attentionFlag = attentionFlag
                    }
                }
            }
        }
    }

    /**
     * Attention change posted on the event bus: only the stored detail and the overlay are
     * updated, with no toast and no dialog change.
     */
    @Subscribe
    fun refreshAtteontionData(attentionResponse: LiveAttentionResponse?) {
        if (attentionResponse == null) {
            return
        }
        val attentionFlag = attentionResponse.isAttention
        if (liveRoomDetailResponseBean != null && liveRoomDetailResponseBean!!.currentBroadcast != null) {
            liveRoomDetailResponseBean!!.currentBroadcast!!.attentionFlag = attentionFlag
        }
        if (liveMainView != null) {
            liveMainView!!.setAttentionVisible(attentionFlag)
        }
    }


    /**
     * Builds a controller on the first coupon, and replaces it when the status bean is not equal
     * to the one bound; an equal bean keeps the current one.
     */
    private fun controlCheck(checkCouponResponseBean: LiveCouponStatusBean?) {
        if (mICouponController == null) {
            generateCouponControl(checkCouponResponseBean)
        } else {
            if (!checkCouponResponseBean!!.equals(mICouponController!!.bean)) {
                isCouponVisible = false
                releaseCouponControl()
                generateCouponControl(checkCouponResponseBean)
            }
        }
    }

    /**
     * Releases the controller and drops the dialog reference without dismissing the dialog.
     */
    private fun releaseCouponControl() {
        if (mICouponController != null) {
            mICouponController!!.release()
            mICouponController = null
        }
        if (mLiveCouponDialog != null) {
            mLiveCouponDialog = null
        }
    }

    /**
     * Binds the coupon to both the entrance view and a new dialog through one controller. It
     * closes the chat input screen if that is on top, so the dialog is not hidden behind it, and
     * does nothing when the overlay has no coupon view.
     */
    private fun generateCouponControl(responseBean: LiveCouponStatusBean?) {
        if (liveMainView!!.couponview == null) {
            return
        }
        mICouponController = LiveCouponController()
        val iLiveCouponListeners = ArrayList<ILiveCouponListener>()
        val couponView = liveMainView!!.couponview
        iLiveCouponListeners.add(couponView)

        val topActivity = ActivityManager.getInstance().topActivity
        if (topActivity is ChatRoomInputActivity) {
            topActivity.finish()
        }
        mLiveCouponDialog = LiveCouponDialog(mActivity)
        mLiveCouponDialog!!.setOrientationEventAndrHorLive(orientationEventListener, isHorLive)
        // A broadcast reported as state 2 never shows the new dialog.
        mLiveCouponDialog!!.canShow = currentState != 2
        mLiveCouponDialog!!.setOnCouponClickListener(object : LiveCouponDialog.onCouponClickListener {
            override fun onRequestClicked() {
                TrackUtil.track("click", "171-1241", couponTrackMap)
                toGetCoupon(responseBean)
            }

            override fun onUseItClicked() {
                TrackUtil.track("click", "171-1239", couponTrackMap)
                val coupon = responseBean!!.jumpUrl ?: return
                if (responseBean == null || TextUtils.isEmpty(coupon)) {
                    return
                }
                SchemeManagerActivity.startScheme(mContext, coupon)
            }

            // Closing after claiming records the coupon's code through LiveCouponHelper and
            // removes the controller.
            override fun onCloseClickedWhenGetCoupon() {
                if (mLiveCouponDialog != null) {
                    LiveCouponHelper.putCoupon(mLiveCouponDialog!!.luckyCode)
                }
                isCouponVisible = false
                releaseCouponControl()
            }

            override fun onCloseClicked() {
                if (mICouponController != null) {
                    mICouponController!!.notifyViewVisible()
                    TrackUtil.track("view", "171-1244",
                            couponTrackMap)
                }
            }
        })
        iLiveCouponListeners.add(mLiveCouponDialog!!)
        // First binding of a visit: entrance only, animated. After a rotation with the entrance
        // visible: entrance only, not animated, so it does not replay. Any other case: bindData
        // with animation, tracked under a different id.
        if (isFirstIn) {
            couponView.setCanAnim(true)
            mICouponController!!.bindDataWithOutDialogShow(responseBean, iLiveCouponListeners)
            TrackUtil.track("view", "171-1244",
                    couponTrackMap)
            isFirstIn = false
        } else {
            if (mIsOriChange && isCouponVisible) {
                couponView.setCanAnim(false)
                mICouponController!!.bindDataWithOutDialogShow(responseBean, iLiveCouponListeners)
                TrackUtil.track("view", "171-1244",
                        couponTrackMap)
            } else {
                couponView.setCanAnim(true)
                mICouponController!!.bindData(responseBean, iLiveCouponListeners)
                TrackUtil.track("view", "171-1242",
                        couponTrackMap)
            }
        }
        // Tapping the entrance opens the dialog and registers it as blocking rotation, so the
        // rotate-button timer leaves the sensor off while it shows.
        couponView.setOnClickListener {
            TrackUtil.track("click", "171-1243", couponTrackMap)

            if (mLiveCouponDialog != null && !mLiveCouponDialog!!.isShowing) {
                mLiveCouponDialog!!.show()
                if (liveMainView != null) {
                    liveMainView!!.addNoOrientationDialog(mLiveCouponDialog!!)
                }
            }
        }

    }

    /**
     * Claims the coupon for logged-in users with a city; stateLoading shows loading until a coupon
     * callback arrives.
     */
    private fun toGetCoupon(liveCouponStatusBean: LiveCouponStatusBean?) {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            check2CompleteCity {
                stateLoading()
                val liveId = if (liveRoomDetailResponseBean == null)
                    ""
                else
                    liveRoomDetailResponseBean!!.currentBroadcast!!.liveId
                val uid = PreferenceUtil.getStr("uid")
                (mPresenter as LiveMainPresenter).getCoupon(liveId, uid, liveCouponStatusBean!!.luckyCode)
            }
        }


    }

    /**
     * Built again on every read, so it reflects the current detail and counts; missing values
     * become empty strings.
     */
    private val couponTrackMap: Map<String, String>
        get() {
            val map = HashMap<String, String>()
            map["live_id"] = if (liveRoomDetailResponseBean == null ||
            liveRoomDetailResponseBean!!.currentBroadcast == null)
                ""
            else
                liveRoomDetailResponseBean!!.currentBroadcast!!.liveId ?: ""
            map["channel_id"] = (if (liveRoomDetailResponseBean == null ||
            liveRoomDetailResponseBean!!.currentBroadcast == null)
                ""
            else
                liveRoomDetailResponseBean!!.currentBroadcast!!
                        .channelId).toString() + ""
            map["coupon_id"] = if (mLiveAddPreferBean == null ||
            mLiveAddPreferBean!!.batchNum == null)
                ""
            else
                mLiveAddPreferBean!!.batchNum
            return map
        }

    /**
     * Saves the watch time since startTime and tracks it, for the xes business only. Nothing is
     * sent when the computed time is 0 or the interval was never started; view_time is added only
     * when the tracker value is non-zero.
     */
    private fun requestRemaintime(startTime: Long) {
        if (businessTypeXes == businessType) {
            if (liveRoomDetailResponseBean == null
                    || liveRoomDetailResponseBean!!.currentBroadcast == null) {
                return
            }
            val entity = liveRoomDetailResponseBean!!.currentBroadcast
            val liveId = liveRoomDetailResponseBean!!.currentBroadcast!!.liveId
            val remainTime = TimeUtils.getRemainTime(startTime)
            val trackerRemainTime = TimeUtils.getTrackerRemainTime(startTime)
            if (remainTime == 0f || remainStartTime == 0L) {
                return
            }
            val remainRequestBean = LiveRemainRequestBean()
            remainRequestBean.liveId = liveId
            remainRequestBean.remainTime = remainTime
            mPresenter.saveRemainTime(remainRequestBean)

            try {
                val map = HashMap<String, String>()
                map["service_name"] = businessServiceType!!
                map["live_id"] = entity!!.liveId ?: ""
                map["live_name"] = entity.liveName ?: ""
                map["channel_id"] = entity.channelId.toString() + ""
                map["channel_name"] = entity.channelName ?: ""
                if (trackerRemainTime != 0L) {
                    map["view_time"] = trackerRemainTime.toString() + ""
                }
                TrackUtil.track("click", "171-1125", map)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Releases everything tied to the current room; it is called from pause, close and onDestroy.
     * Each step checks its own state first, and an exception in any step is printed, which skips
     * the steps after it.
     */
    private fun destroy() {
        try {
            if (mShareBitmap != null && !mShareBitmap!!.isRecycled) {
                mShareBitmap!!.recycle()
                mShareBitmap = null
            }
            cancelShareDisposed()
            if (!isReported) {
                requestRemaintime(remainStartTime)
                isReported = true
            }
            if (liveMainView != null) {
                liveMainView!!.stopLike()
            }
            releaseCouponControl()
            // Destroys the shared pull manager, not just this fragment's pull; isHaveStartPull is
            // cleared so a later detail can pull again.
            XesLivePullManager.getInstance().destroy()
            isHaveStartPull = false
            // Lets the screen sleep again after playback ends.
            mActivity!!.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (liveStatusView != null) {
                liveStatusView!!.release()
            }
            if (mUpdateLikeDisable != null && !mUpdateLikeDisable!!.isDisposed) {
                mUpdateLikeDisable!!.dispose()
                mUpdateLikeDisable = null
            }
            if (oriListenTimer != null && !oriListenTimer!!.isDisposed) {
                oriListenTimer!!.dispose()
                oriListenTimer = null
            }

            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }

            if (isOttoRegister) {
                ottoControl()
            }
            if (guideDisposable != null && !guideDisposable!!.isDisposed) {
                guideDisposable!!.dispose()
                guideDisposable = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Cancels a pending delayed share so it cannot run after teardown.
     */
    private fun cancelShareDisposed() {
        if (shareDisposed != null && !shareDisposed!!.isDisposed) {
            shareDisposed!!.dispose()
            shareDisposed = null
        }
    }

    @Subscribe
    fun onAVChatEvent(avChatStartEvent: AVChatStartEvent) {
        if (ActivityManager.getInstance().isForeground) {
            LogUtil.d("有语音来电：" + avChatStartEvent.toString())
        }
    }

    private fun stopOriListener() {
        if (orientationEventListener != null) {
            orientationEventListener!!.disable()
        }
    }

    /**
     * Registers or unregisters according to isOttoRegister and flips it, so calls alternate.
     */
    private fun ottoControl() {
        if (isOttoRegister) {
            EventBus.getDefault().unregister(this)
            isOttoRegister = false
        } else {
            EventBus.getDefault().register(this)
            isOttoRegister = true
        }
    }

    /**
     * Tracks leaving or returning to this page, for the xes business only.
     */
    private fun trackSlideEvent() {
        if (businessTypeXes == businessType) {
            try {
                val map = HashMap<String, String>()
                map["channel_id"] = if (liveRoomDetailResponseBean != null && liveRoomDetailResponseBean!!
                        .currentBroadcast != null)
                    liveRoomDetailResponseBean!!.currentBroadcast!!.channelId.toString() + ""
                else
                    ""
                TrackUtil.track("view", "171-1932", map)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The activity's close button tears the room down only while this page is visible.
     */
    override fun onCloseClick() {
        if (isUIVisible) {
            destroy()
        }
    }


    fun setRecommendCount(count: Int) {
        if (liveMainView != null) {
            liveMainView!!.setRecommendCount(count)
        }
    }

    fun setPageVisible() {
        if (liveMainView != null) {
            liveMainView!!.setPageVisible(isPageVisible)
        }
    }


    /**
     * Handles room messages only when the config allows it. 1 ends the broadcast, 2 refreshes the
     * recommend card, 3 counts a like, 4 re-checks the coupon, 5 refreshes recommendations, 6
     * fetches lucky-draw detail and pins its entrance, and 7 refetches icons. Other types are
     * ignored.
     */
    override fun onCustomMsgReceiveListener(customMsg: MsgAttachment?) {
        if (customMsg is LiveAttachment) {
            if (mLiveConfigBean == null || !mLiveConfigBean!!.canReceiveMessage()) {
                return
            }
            when (customMsg.type) {
                1
                -> {
                    LogUtil.d("chatroom 收到下播消息 ")
                    exitLive()
                }
                2
                -> {
                    LogUtil.d("chatroom 收到推荐消息 ")
                    if (mPresenter != null) {
                        mPresenter.getPreferNumAndViewNum(addPreferRequestBean, 2)
                    }
                }
                3
                -> {
                    LogUtil.d("chatroom 收到点赞消息 ")
                    // Likes are batched: the counter increases per message and the one-second
                    // timer shows the total. Example: three likes within a second raise
                    // lastLikeNum by 3, and the next tick shows the sum.
                    lastLikeNum = lastLikeNum + 1
                    if (mUpdateLikeDisable == null) {
                        mUpdateLikeDisable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(
                                AndroidSchedulers.mainThread())
                                .subscribe {
                                    if (liveMainView != null) {
                                        liveMainView!!.setLiveLike(lastLikeNum)
                                    }
                                }
                    }
                }
                4
                -> {
                    LogUtil.d("chatroom 收到优惠券消息 ")
                    if (mPresenter != null) {
                        mPresenter.getPreferNumAndViewNum(addPreferRequestBean, COUPON)
                    }
                }
                5
                -> {
                    LogUtil.d("chatroom 收到推荐课程变化消息 ")
                    if (mPresenter != null) {
                        mPresenter.getPreferNumAndViewNum(addPreferRequestBean, RECOMMEND_CHANGED)
                    }
                }
                6
                -> {
                    LogUtil.d("chatroom 收到抽奖开始消息")
                    if (mPresenter != null) {
                        mPresenter.getLiveLuckyDrawDetailInfo(LiveLuckyDrawRequestBean(mAreaId,
                                getLiveId(), PreferenceUtil.getStr("uid")))
                    }
                    if (liveLuckyDrawPresenter != null) {
                        // While a draw is starting, the entrance may not be closed.
                        liveLuckyDrawPresenter!!.isCanCloseEntrance = false
                    }
                }
                7
                ->{
                    requestIconList()
                }
            }
        }
    }

    /**
     * Stores the short-video entry and shows it on the current overlay; reLoadData shows it again
     * on rebuilt layouts.
     */
    fun setShortVideoEnter(videoDescModel: VideoDescModel?) {
        this.videoDescModel = videoDescModel
        if (liveMainView != null) {
            liveMainView!!.setShortVideoEnter(this.videoDescModel)
        }
    }

    /**
     * For a channel not yet followed, and while the one-time preference is still true, the
     * attention dialog appears after one minute. It appears only if the page is still portrait and
     * the channel is still not followed, and the preference is cleared when it does.
     */
    private fun showAttentionDialogGuide(attentionFlag: Int) {
        if (PreferenceUtil.getBoolTrue("live_attention_dialog")
                && attentionFlag == 0) {
            if (guideDisposable != null && !guideDisposable!!.isDisposed) {
                guideDisposable!!.dispose()
            }
            guideDisposable = Observable.timer(1, TimeUnit.MINUTES)
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe {
                        if (PreferenceUtil.getBoolTrue("live_attention_dialog")
                                && isScreenPortrait
                                && liveRoomDetailResponseBean != null
                                && liveRoomDetailResponseBean!!.currentBroadcast != null
                                && liveRoomDetailResponseBean!!.currentBroadcast!!.attentionFlag == 0) {
                            PreferenceUtil.put("live_attention_dialog", false)
                            showAttentionDialog()
                        }
                    }
        }
    }

    /**
     * Takes effect on the next layout built by initPorView.
     */
    fun setOpenDrawer(listener: Runnable?) {
        mOpenListener = listener
    }

    /**
     * Creates the presenter once and refreshes its live id, horizontal flag and overlay view on
     * every call, so it follows the latest broadcast and layout.
     */
    private fun initLuckyDrawPresenter() {
        if (liveLuckyDrawPresenter == null) {
            liveLuckyDrawPresenter = LiveLuckyDrawPresenter(mContext,
                    this,
                    mPresenter,
                    orientationEventListener)
        }

        liveLuckyDrawPresenter!!.liveId = getLiveId()
        liveLuckyDrawPresenter!!.mIsHorLive = isHorLive
        liveLuckyDrawPresenter!!.liveMainView = liveMainView
    }

    /**
     * Shows or hides the draw entrance, giving the presenter to the entrance before showing it; it
     * does nothing when the host activity is gone or no entrance view exists.
     */
    override fun showLuckyDrawEntrance(show: Boolean, bean: LuckyDrawResponseBean?) {
        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) {
            return
        }
        if (liveMainView == null || liveMainView!!.liveLuckyEntranceView == null) {
            return
        }
        if (!show) {
            LogUtil.e("抽奖入口消失")
            liveMainView!!.liveLuckyEntranceView.visibility = View.GONE
        } else {
            LogUtil.e("抽奖入口显示")
            liveMainView!!.liveLuckyEntranceView.liveLuckyDrawPresenter = liveLuckyDrawPresenter
            liveMainView!!.liveLuckyEntranceView.visibility = View.VISIBLE
        }
    }

    /**
     * Tags the detail with this room's channel and live ids before the presenter decides whether
     * the entrance is shown.
     */
    override fun getLuckyDrawDetailCallback(bean: LuckyDrawResponseBean?) {
        if (liveLuckyDrawPresenter != null) {
            if (bean != null) {
                bean.channel_id = getChannelId()
                bean.live_id = getLiveId()
            }
            liveLuckyDrawPresenter!!.onDetailCallbackDealEntranceShow(bean)
        }
    }

    override fun postLuckyDrawCallback(bean: PrizeBean?) {
        if (liveLuckyDrawPresenter != null) {
            liveLuckyDrawPresenter!!.dealLuckyDrawCallback(bean)
        }
    }

    override fun onMembersRefresh(members: MutableList<ChatRoomMember>?) {

    }

    /**
     * Returns null when no overlay has been built.
     */
    override fun getLuckEntranceView(): LiveLuckyEntranceView? {
        if (liveMainView != null) {
            return liveMainView!!.liveLuckyEntranceView
        }
        return null
    }

    /**
     * Null when no detail or no current broadcast is stored.
     */
    fun getLiveId(): String? {
        if (liveRoomDetailResponseBean == null) {
            return null
        }
        if (liveRoomDetailResponseBean!!.currentBroadcast == null) {
            return null
        }
        return liveRoomDetailResponseBean!!.currentBroadcast!!.liveId
    }

    /**
     * Channel id as a string, or null when no detail or no current broadcast is stored.
     */
    fun getChannelId(): String? {
        if (liveRoomDetailResponseBean == null) {
            return null
        }
        if (liveRoomDetailResponseBean!!.currentBroadcast == null) {
            return null
        }
        return liveRoomDetailResponseBean!!.currentBroadcast!!.channelId.toString() + ""
    }

    /**
     * The from codes passed to getPreferNumAndViewNumCallback are NONE 1, RECOMMEND_CARD 2, COUPON
     * 4 and RECOMMEND_CHANGED 5; the literal 2 sent for message type 2 is RECOMMEND_CARD.
     * businessServiceType is static and shared by all instances, so the last initView to run sets
     * the service name that every page tracks.
     */
    companion object {
        private val NONE = 1
        private val RECOMMEND_CARD = 2

        private val COUPON = 4
        const val businessTypeXes = "1"
        private val businessTypeZK = "2"
        @JvmField
        var businessServiceType: String? = null

        private val businessServiceXes = "peiyou"
        private val businessServiceZK = "zhikang"

        private val RECOMMEND_CHANGED = 5

        /**
         * Packs the arguments that initView reads back: the room detail and video model as
         * Serializable, and the rest as strings.
         */
        @JvmStatic
        fun newInstance(
                liveRoomDetailResponseBean: LiveRoomDetailResponseBean?,
                videoDescModel: VideoDescModel?, businessType: String?,
                from: String?, areaId: String?, gradeId: String?): LiveMainFragment {
            val fragment = LiveMainFragment()
            val args = Bundle()
            args.putString("businessType", businessType)
            args.putString("from", from)
            args.putString("areaId", areaId)
            args.putString("gradeId", gradeId)
            args.putSerializable("liveRoomDetail",
                    liveRoomDetailResponseBean)
            args.putSerializable("videoDescModel",
                    videoDescModel)
            fragment.arguments = args
            return fragment
        }

        /**
         * Gives the shared service name its default before any page's initView runs.
         */
        init {
            businessServiceType = businessServiceXes
        }
    }
}
