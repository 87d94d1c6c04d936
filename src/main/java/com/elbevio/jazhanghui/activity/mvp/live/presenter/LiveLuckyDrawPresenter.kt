/*
 * Runs the lucky-draw flow of a live stream. Polled draw info goes into dealPollingLuckyDrawInfo,
 * which asks the main presenter for draw details once per reward code. The reply comes back
 * through onDetailCallbackDealEntranceShow, which shows or hides the entrance, arms a timer that
 * closes it at the end time, and may open the dialog automatically. showLuckyDrawDialog builds a
 * new LuckDrawDialog on every call and routes button clicks by the clicked view's tag, while
 * dealLuckyDrawCallback pushes the draw result into that dialog. The flags shared by these calls
 * are reset when liveId changes, and onDestroy releases the view, presenter, timer and pending
 * handler work.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.StringUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.message.common.util.sys.ClipboardUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.live.contract.LiveMainContract
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveLuckyDrawRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LuckyDrawResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.PrizeBean
import com.elbevio.jazhanghui.activity.mvp.live.view.LiveMainView
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LuckDrawDialog
import com.elbevio.jazhanghui.activity.utils.IntentUtil
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.elbevio.business.checklogin.CheckLoginWithResult
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteCity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 直播抽奖处理
 */
class LiveLuckyDrawPresenter(
        private var mContext: Context,
        private var iView: LiveMainContract.IView?,
        private var iPresenter: LiveMainContract.IPresenter?,
        private var orientationEventListener: OrientationEventListener? = null
) {
    private val TAG = "抽奖TAG"
    /***liveID需不需要改变成自己的？*/
    var liveId: String?= null
        set(value) {
            // Only a different id resets the per-draw flags, so assigning the same liveId again
            // keeps the current state; clearing rewardCode also changes the dialog-shown
            // preference key.
            if (field != value) {
                field = value
                isRequestDetail = false
                isShowNoPay = false
                isNoPayClose = false
                rewardCode = null
            }
        }
    /**抽奖的postBean*/
    public val liveLuckyDrawRequestBean: LiveLuckyDrawRequestBean = LiveLuckyDrawRequestBean()
    public var mIsHorLive: Boolean = false
    /**倒计时*/
    private var disposable: Disposable? =  null
    /**点击抽奖时是否已登录*/
    private var isLogin: Boolean = false
    /**弹窗关闭后是否关闭入口*/
    var isCanCloseEntrance: Boolean = false
    /**是否已经请求过当前抽奖的详情*/
    private var isRequestDetail: Boolean = false
    /**弹窗在待支付状态下被关闭*/
    private var isNoPayClose = false
    /**下次是否展示为待支付的状态*/
    private var isShowNoPay = false
    /**
     * Reward code of the draw whose details were last requested; it is the last part of the
     * dialog-shown preference key.
     */
    private var rewardCode: String? = null

    var liveMainView: LiveMainView? = null
    var luckyDrawDialog: LuckDrawDialog? = null
    /**抽奖详情接口返回的数据*/
    private var luckyDrawResponseBean: LuckyDrawResponseBean? = null
    private var prizeBean: PrizeBean? = null

    /**
     * Created with no looper argument, so it posts to the constructing thread; it is used only for
     * the delayed WeChat jump, and onDestroy removes whatever is still pending.
     */
    private val delayHandler = Handler()
    init {
        // Area code and uid are set once at construction; nothing in this class updates them
        // afterwards.
        liveLuckyDrawRequestBean.areaCode = XesCityUtils.getUserCity().cityCode
        liveLuckyDrawRequestBean.uid = PreferenceUtil.getStr("uid")
    }

    /**尝试去完善信息*/
    @ToCompleteCity
    private fun check2CompleteCity(task: Runnable?) {
        // As written, this runs the task at once on the caller's thread.
        task?.run()
    }
    /**轮询拿到的信息进行处理*/
    public fun dealPollingLuckyDrawInfo(luckyDrawResponseBean: LuckyDrawResponseBean?) {
        if (luckyDrawResponseBean != null && luckyDrawResponseBean.state == 0) {
            // A detail request goes out only when the polled code is null or differs from the
            // remembered one. For example, code "A" polled twice gives true on the second poll, so
            // no request is sent; a null code requests again on every state-0 poll.
            isRequestDetail = luckyDrawResponseBean.rewardCode != null
                    && rewardCode == luckyDrawResponseBean.rewardCode
            if (!isRequestDetail) {
                isRequestDetail = true
                isCanCloseEntrance = false
                isNoPayClose = false
                isShowNoPay = false
                LogUtil.e(TAG, "开始查询抽奖详情接口")
                /**开始去请求抽奖的详细信息*/
                rewardCode = luckyDrawResponseBean.rewardCode
                iPresenter?.getLiveLuckyDrawDetailInfo(liveLuckyDrawRequestBean)
            }
        }
        // A polled state of 2 closes the entrance, or defers the close while the dialog is open.
        if (luckyDrawResponseBean != null && luckyDrawResponseBean.state == 2) {
            LogUtil.e(TAG,"轮询抽奖状态变成已抽奖，关闭入口")
            dealEntranceClose()
        }
    }

    /**处理关闭入口*/
    private fun dealEntranceClose() {
        // When the dialog is open, closing is deferred: the dismiss listener hides the entrance
        // later because isCanCloseEntrance is true.
        if (luckyDrawDialog?.isShowing == true) {
            isCanCloseEntrance = true
        } else {
            iView?.showLuckyDrawEntrance(false, null)
        }
    }
    /**详情接口之后，开始展示入口*/
    fun onDetailCallbackDealEntranceShow(luckyDrawResponseBean: LuckyDrawResponseBean?) {
        LogUtil.e(TAG, "查询抽奖详情接口完毕")
        /**当前为待支付状态，缴费返回后切换为点击抽奖状态*/
        if (this.luckyDrawResponseBean?.state == 5) {
            // The check reads the previous reply's state, so it must run before the field is
            // overwritten below; a dialog still on the payment tag switches to the start state
            // once the new state is no longer 5.
            if (luckyDrawDialog?.isShowing == true && isNoPayState()) {
                if (luckyDrawResponseBean != null && luckyDrawResponseBean.state != 5) {
                    LogUtil.e(TAG,"去缴费返回已经交完费了显示点击抽奖状态")
                    luckyDrawDialog?.luckyDrawResponseBean = luckyDrawResponseBean.copy()
                    luckyDrawDialog?.showStart()
                }
            }
        }
        this.luckyDrawResponseBean = luckyDrawResponseBean?.copy()
        // A null reply clears rewardCode and isRequestDetail so that the next poll requests
        // details again.
        if (this.luckyDrawResponseBean == null) {
            rewardCode = null
            isRequestDetail = false
        }
        /**这里再次请求不一定要展示 但是状态会变化
        待支付也需要展示*/
        var isShowEntrance = luckyDrawResponseBean != null && luckyDrawResponseBean.state != 2
        // The check uses the server-adjusted clock. A missing endTime counts as 0, so any such
        // reply hides the entrance.
        if (isShowEntrance && getSystemTime() > (luckyDrawResponseBean?.endTime ?: 0L)) {
            isShowEntrance = false
        }

        /**入口展示时，到结束时间后自动关闭入口*/
        if (isShowEntrance) {
            if (this.luckyDrawResponseBean?.endTime != null) {
                // For example, endTime 60000 with an adjusted now of 45000 arms a 15000 ms timer.
                // The old timer is disposed first, so only the latest end time closes the
                // entrance.
                val time = this.luckyDrawResponseBean?.endTime!! - getSystemTime()
                /**先取消掉时间 再更新*/
                if (time > 0L) {
                    disposable?.dispose()
                    LogUtil.e(TAG, "抽奖时间倒计时:${time}ms")
                    disposable = Observable.timer(time, TimeUnit.MILLISECONDS)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                LogUtil.e(TAG,"抽奖时间到了后关闭入口")
                                dealEntranceClose()
                            }
                } else {
                    LogUtil.e(TAG,"抽奖时间到了后关闭入口-延时<0")
                    dealEntranceClose()
                }
            }
            if (this.luckyDrawResponseBean == null) {
                dealEntranceClose()
            } else {
                iView?.showLuckyDrawEntrance(isShowEntrance, this.luckyDrawResponseBean)
                // The dialog opens automatically only when the preference for this live, uid and
                // reward code is unset. showLuckyDrawDialog sets that preference, so each draw
                // opens automatically at most once for that key.
                if (!isCloseDialogGetInSp()) {
                    LogUtil.e(TAG,"自动显示抽奖弹窗")
                    isCanCloseEntrance = false
                    isNoPayClose = false
                    isShowNoPay = false
                    showLuckyDrawDialog(true)
                }
            }
        } else {
            dealEntranceClose()
        }
    }
    /**抽奖结果回调*/
    public fun dealLuckyDrawCallback(prizeBean: PrizeBean?) {
        // A null result returns the dialog to its start state; only win == 1 counts as a win.
        this.prizeBean = prizeBean
        if (prizeBean == null) {
            luckyDrawDialog?.showStart()
        } else if (prizeBean.win != 1) {
            LogUtil.e(TAG,"用户未中奖")
            luckyDrawDialog?.showNotWin(prizeBean)
        } else {
            LogUtil.e(TAG,"用户中奖了")
            luckyDrawDialog?.showWin(prizeBean)
        }
    }
    public fun onDialogResume() {
        // While the dialog is on the payment tag (2), resuming re-queries details, so a completed
        // payment can switch the dialog to start in onDetailCallbackDealEntranceShow.
        if (isNoPayState()) {
            iPresenter?.getLiveLuckyDrawDetailInfo(liveLuckyDrawRequestBean)
        }
    }

    fun showLuckyDrawDialog(isAuto: Boolean) {
        LogUtil.e(TAG, "显示抽奖弹窗")
        // Dismissing the old dialog runs its dismiss listener, which may set isNoPayClose before
        // the check below reads it.
        if (luckyDrawDialog?.isShowing == true) {
            luckyDrawDialog?.dismiss()
        }
        // A dialog that was closed on the payment tag reopens in that state on the next manual
        // open. An automatic open leaves isShowNoPay set for a later manual open.
        if (isNoPayClose) {
            isShowNoPay = true
            isNoPayClose = false
        }
        luckyDrawDialog = LuckDrawDialog(mContext, luckyDrawResponseBean?.copy())
        luckyDrawDialog?.onClickListener = (View.OnClickListener {
                    when(it.id) {
                        R.id.close -> {
                            // Close marks the entrance for hiding only when a result is present
                            // and the tag is 3 or 4.
                            if (luckyDrawDialog?.prizeBean != null && luckyDrawDialog?.prizeBean?.win != null) {
                                if (luckyDrawDialog?.tag == 4
                                        || luckyDrawDialog?.tag == 3) {
                                    isCanCloseEntrance = true
                                }
                            }
                        }
                        R.id.startBtn -> {
                            when(it.tag) {
                                0 -> {
                                    LogUtil.e(TAG, "点击抽奖")
                                    // Login is read from preferences before the click handler
                                    // runs; if the user was not logged in at click time, the
                                    // runnable refreshes details instead of drawing.
                                    isLogin = isLoginInSp()
                                    onStartBtnClick()
                                    // 抽奖开始
                                    TrackUtil.track("129-4074", mapOf(
                                            Pair("channel_id", luckyDrawResponseBean?.channel_id.orEmpty()),
                                            Pair("live_id", luckyDrawResponseBean?.live_id.orEmpty())
                                    ))
                                }
                                1 -> {
                                    LogUtil.e(TAG, "正在开奖点击")
                                }
                                2 -> {
                                    LogUtil.e(TAG, "去缴费点击")
                                    IntentUtil.toShoppingRecommend(mContext)
                                    // 去缴费
                                    TrackUtil.track("129-4079", mapOf(
                                            Pair("channel_id", luckyDrawResponseBean?.channel_id.orEmpty()),
                                            Pair("live_id", luckyDrawResponseBean?.live_id.orEmpty())
                                    ))
                                }
                                3 -> {
                                    LogUtil.e(TAG, "我知道了点击")
                                    isCanCloseEntrance = true
                                    luckyDrawDialog?.dismiss()
                                }
                                4 -> {
                                    LogUtil.e(TAG, "添加老师微信领取点击")
                                    if (TextUtils.isEmpty(prizeBean?.wechatNo)) {
                                        ToastUtil.show(mContext, mContext.getString(R.string.try_again_later))
                                    } else {
                                        ClipboardUtil.clipboardCopyText(mContext, prizeBean?.wechatNo)
                                        if (!XesShareTool.isShareAppInstalled(mContext as Activity, SHARE_MEDIA.WEIXIN)) {
                                            ToastUtil.show(mContext, mContext.getString(R.string.add_teacher_wx_add_noweixin))
                                        } else {
                                            CenterToastUtil.showSuccess(mContext, mContext.resources.getString(R.string.add_to_wx))
                                            // The WeChat jump runs 2000 ms after the success
                                            // toast; onDestroy removes it if it is still pending.
                                            delayHandler.postDelayed({ ClipboardUtil.toWX(mContext) }, 2000)
                                        }
                                    }
                                    // 添加老师微信
                                    TrackUtil.track("129-4076", mapOf(
                                            Pair("channel_id", luckyDrawResponseBean?.channel_id.orEmpty()),
                                            Pair("live_id", luckyDrawResponseBean?.live_id.orEmpty())
                                    ))
                                }
                            }
                        }
                    }
                    return@OnClickListener
                })
        luckyDrawDialog?.setOnDismissListener({
            if (isCanCloseEntrance) {
                iView?.showLuckyDrawEntrance(false, null) //更新入口的状态
            }
            // Pairs with the disable call in showLuckyDrawDialog for horizontal lives.
            if (mIsHorLive) {
                orientationEventListener?.enable()
            }
            if (luckyDrawDialog?.isDismissEnableOrientation == true) {
                orientationEventListener?.enable()
                luckyDrawDialog?.isDismissEnableOrientation = false
            }
            isNoPayClose = false
            // Closing on tag 2 sets isNoPayClose, which makes the next manual open show the
            // payment state.
            if (isNoPayState()) {//未支付直接关闭 不删除spKey
                isNoPayClose = true
            }
        })
        luckyDrawDialog?.show()
        // Each new dialog starts in the draw state with no previous result attached.
        luckyDrawDialog?.showStart()
        luckyDrawDialog?.prizeBean = null
        if (isShowNoPay && !isAuto) {//自动弹出不展示未支付
            luckyDrawDialog?.showNotPay()
            isShowNoPay = false
        }
        if (mIsHorLive) {
            orientationEventListener?.disable()
        }
        // Marks this live, uid and reward key as shown, which blocks later automatic opens.
        putIsCloseDialogInSp(true)
        liveMainView?.addNoOrientationDialog(luckyDrawDialog)
    }

    @CheckLoginWithResult
    private fun onStartBtnClick() {
        check2CompleteCity(Runnable {
            LogUtil.e(TAG, "点击开始抽奖")
            if (!isLogin) {
                LogUtil.e(TAG, "点击开始抽奖登录返回重新请求详情接口")
                iPresenter?.getLiveLuckyDrawDetailInfo(liveLuckyDrawRequestBean)
                return@Runnable
            }
            isLogin = true
            // A detail state of 5 shows the payment state instead of sending the draw request.
            if (luckyDrawResponseBean?.state == 5) {
                luckyDrawDialog?.showNotPay()
            } else {
                LogUtil.e(TAG, "请求抽奖接口")
                luckyDrawDialog?.showStarting()
                iPresenter?.postLiveLuckyDraw(liveLuckyDrawRequestBean)
            }
        })
    }

    private fun isNoPayState(): Boolean = luckyDrawDialog?.tag == 2

    /**
     * Adds the stored server offset to the local clock; every end-time comparison uses this value.
     */
    private fun getSystemTime(): Long = System.currentTimeMillis() + PreferenceUtil.getLong("server_local_time_gap")

    private fun isRequestDetailGetInSp(): Boolean = PreferenceUtil.getBoolFalse(getIsRequestDetailInSpKey())
    private fun putIsRequestDetailInSp(isRequestDetail: Boolean) = PreferenceUtil.put(getIsRequestDetailInSpKey(), isRequestDetail)
    private fun getIsRequestDetailInSpKey() = "isLiveRequestLuckyDrawDetailBoolean" + getUniqueIdentifier() + PreferenceUtil.getStr("uid")

    private fun isCloseDialogGetInSp(): Boolean = PreferenceUtil.getBoolFalse(getIsCloseDialogInSpKey())
    private fun putIsCloseDialogInSp(isCloseDialog: Boolean) = PreferenceUtil.put(getIsCloseDialogInSpKey(), isCloseDialog)
    /**
     * For example, liveId "L1", uid "u9" and rewardCode "R" give "isCloseDialogBooleanL1u9R".
     */
    private fun getIsCloseDialogInSpKey() = "isCloseDialogBoolean" + getUniqueIdentifier() + PreferenceUtil.getStr("uid") + (rewardCode ?: "")

    private fun isLoginInSp(): Boolean = !StringUtil.isEmpty(PreferenceUtil.getStr("student_id"))

    /**
     * A null liveId contributes nothing to the preference keys.
     */
    private fun getUniqueIdentifier() = liveId ?: ""

    /**
     * iView and iPresenter are nulled before onLiveStop, so the dismiss listener that runs there
     * cannot update the entrance, and later callbacks do nothing.
     */
    fun onDestroy() {
        isRequestDetail = false
        iView = null
        iPresenter = null
        delayHandler.removeCallbacksAndMessages(null)
        disposable?.dispose()
        disposable = null
        onLiveStop()
    }

    /**
     * Only the dialog is dismissed; the flags and the end-time timer stay as they are.
     */
    fun onLiveStop() {
        if (luckyDrawDialog?.isShowing == true) {
            luckyDrawDialog?.dismiss()
        }
    }
}
