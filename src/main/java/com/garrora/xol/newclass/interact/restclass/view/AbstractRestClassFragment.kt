/*
 * Runs the break between classes as a base fragment. On start or revert it sets the global rest
 * flag, posts true on the "comment_breakbetweenclasses_isclick" bus channel and counts down the
 * answer time. start also fetches settlement data, except in playback; a valid reply fills a card,
 * slides its parts in through a chain of constraint transitions and arms a 30-second auto-dismiss
 * timer. Subclasses bind the views in bindBaseClassVM and size them in initWidthHeight, which can
 * use setSize. stop, finish, both playback listener callbacks, onDestroy and a non-START revert
 * all go through close, which clears flags, cancels timers and removes the fragment; isClosed
 * keeps late replies off the UI.
 */
package com.garrora.xol.newclass.interact.restclass.view

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.garrora.xol.base.business.SyncTimerManager
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.http.AnyNetWorkManager
import com.garrora.xol.base.business.track.TrackManager
import com.garrora.xol.base.business.utility.DateUtil
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.base.business.utility.RandomUtil
import com.garrora.xol.newclass.interact.R
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener
import com.garrora.xol.newclass.interact.base.model.InteractEventState
import com.garrora.xol.newclass.interact.base.model.InteractModel
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment
import com.garrora.xol.newclass.interact.restclass.model.ClassSettlementModel
import com.garrora.xol.newclass.interact.restclass.vm.RestClassVM
import com.garrora.xol.newclass.online.img.ImageManager
import com.garrora.xol.newclass.online.ui.widget.IncentiveGradientTextView
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView
import com.garrora.xol.newclass.online.utility.TiredOutResUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * 课间休息逻辑基类
 */
abstract class AbstractRestClassFragment<T : ViewBinding> : BaseInteractFragment<T, RestClassVM>(),
    StopInteractPlayBackListener {

    private val TAG = "AbstractRestClassFragment"

    /**
     * 课间休息中的答题时间
     */
    private var answerTime = 0L

    /**
     * 整个容器view
     */
    protected lateinit var rootCl: ConstraintLayout

    /**
     * 结算内容容器
     */
    protected lateinit var clRestSettlementCenter: View

    /**
     * 结算标题
     */
    protected lateinit var ivRestSettlementTitle: IncentiveGradientTextView

    /**
     * 提示文案
     */
    protected lateinit var txtDrink: TextView

    /**
     * 问答倒计时
     */
    protected lateinit var txtTimer: TextView

    /**
     * Settlement card views, assigned by the subclass in bindBaseClassVM; each must be set before
     * handleUI or setSize touches it, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var tvRestSettlementTime: TextView
    protected lateinit var ivRestSettlementHead: IncentiveHeadTitleView
    protected lateinit var restSettlementCl: ConstraintLayout
    protected lateinit var clRestSettlementUpLeft: ConstraintLayout
    protected lateinit var clRestSettlementUpLeftName: TextView
    protected lateinit var clRestSettlementUpLeftNum: TextView
    protected lateinit var clRestSettlementUpIcon: ImageView
    protected lateinit var clRestSettlementUpRightName: TextView
    protected lateinit var clRestSettlementUpRightNum: TextView
    protected lateinit var clRestSettlementUpRightPoint: TextView
    protected lateinit var clRestSettlementUpRight: ConstraintLayout

    /**
     * 是否是re模式(true:是)
     */
    private var isRevert = false
    /**
     * Start margin of the head in startInAnim3; setSize overwrites it with 130 * width / 1024, so
     * a width of 1024 gives 130.
     */
    protected var headMagin = 100f
    /**
     * Gap between the head and the left and right boxes in startInAnim3 and startInAnim4; setSize
     * sets 64 * width / 1024, so a width of 512 gives 32.
     */
    protected var contenMagin = 50F
    /**
     * Answer countdown; startTimer builds it only while it is null, and close nulls it so a later
     * start can build a new one.
     */
    private var timer: CountDownTimer? = null
    /**
     * 30-second auto-dismiss countdown for the settlement card, built by initCloseTimer.
     */
    protected var mTimer: CountDownTimer? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set by close and cleared by start; handleUI checks it so a network reply arriving after
     * close does not touch the views.
     */
    private var isClosed = false
    protected val mRootView: View by lazy { binding.root }
    /**
     * The cast requires the root's parent to give it FrameLayout.LayoutParams; otherwise the first
     * access throws ClassCastException.
     */
    protected val layoutParams by lazy { mRootView.layoutParams as FrameLayout.LayoutParams }

    /**
     * Drawables getTitle draws from when the title sits in the upper half area; downIcon serves
     * the other case.
     */
    private val upIcon = arrayOf(
        R.drawable.online_xolsc_rest_js_up_1,
        R.drawable.online_xolsc_rest_js_up_2,
        R.drawable.online_xolsc_rest_js_up_3,
        R.drawable.online_xolsc_rest_js_up_4
    )

    private val downIcon = arrayOf(
        R.drawable.online_xolsc_rest_js_down_1,
        R.drawable.online_xolsc_rest_js_down_2,
        R.drawable.online_xolsc_rest_js_down_3
    )

    /**
     * Flags are reset first so a fragment reused after close starts clean, and the settlement
     * request is sent before the model is read.
     */
    override fun start(interactModel: InteractModel?) {
        isRevert = false
        isClosed = false
        //请求结算数据
        getNetData()
        interactModel?.let {
            Log.d("rest", "start消息:")
            AppGlobal.getInstance().isRestStatus = true
            // The unchecked casts need ext to be a map holding "answerTime" as a string of whole
            // seconds; a non-numeric string makes toLong throw NumberFormatException.
            val ext = it.data["ext"] as Map<String, Any>
            answerTime = (ext["answerTime"] as String).toLong() * 1000
            receiveTrack()
            startTimer()
        }
        // This runs even when interactModel is null, so the bus reports true without the rest flag
        // or the timer being set.
        LiveDataBus.get().with("comment_breakbetweenclasses_isclick", Boolean::class.java).value = true
    }

    /**
     * 领取课间时间埋点
     */
    private fun receiveTrack() {
        // Sends the break-time receipt event with "isTimeUnlimitedType" fixed to "0".
        val map = HashMap<String, String>()
        map["isTimeUnlimitedType"] = "0"
        TrackManager.clickTrackNew("receive_BreakTime", null, map, true)
    }

    private fun startTimer() {
        // Zero or negative time, as after a revert that arrives once the window has passed, shows
        // a red "00:00" and starts no countdown.
        if (answerTime <= 0) {
            txtTimer.setTextColor(Color.parseColor("#FF5E5E"))
            txtTimer.text = "00:00"
            return
        }
        startPlay()
        // If a countdown already exists it is kept, so a second call does not restart it with the
        // new answerTime.
        if (timer == null) {
            timer = object : CountDownTimer(answerTime, 1000) {
                override fun onFinish() {
                    startPlay()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Within the last 10 seconds the text turns red; nothing turns it back while
                    // the countdown runs.
                    if (millisUntilFinished <= 10 * 1000) {
                        txtTimer.setTextColor(Color.parseColor("#FF5E5E"))
                    }
                    txtTimer.text = DateUtil.timeFormat4(millisUntilFinished)
                }
            }.start()
        }
    }

    /**
     * Only the last entry of the revert interaction list counts; an empty list makes get(size - 1)
     * throw IndexOutOfBoundsException. revert does not call getNetData, so no settlement card is
     * shown on this path.
     */
    override fun revert(interactModel: InteractModel) {
        isRevert = true
        interactModel.revertInteractMessage.interaction?.let {
            val interactMessage = it.get(it.size - 1)
            if (interactMessage.module == InteractEventState.START.state) {
                // The start timestamp comes from the message map as a Double and is truncated to
                // milliseconds.
                val timeMillis = (interactMessage.bodyMessage!!["timestamp"] as Double).toLong()
                val ext = interactMessage.bodyMessage!!["ext"] as Map<String, Any>
                val answerTime = (ext["answerTime"] as String).toLong() * 1000
                // Remaining time is the answer window minus the time elapsed on the synced clock:
                // with "60" and a start 15000 ms ago, this.answerTime is 60000 - 15000 = 45000.
                this.answerTime =
                    answerTime - (SyncTimerManager.getInstance().currentMillSecondTimeStamp - timeMillis)
                startTimer()
                AppGlobal.getInstance().isRestStatus = true
                LiveDataBus.get().with("comment_breakbetweenclasses_isclick", Boolean::class.java).value = true
            } else {
                close()
            }
        }
    }

    /**
     * Clears the global flag and bus state first, then cancels both timers and releases the
     * player. The references are then nulled so the create-once checks in startTimer and
     * initCloseTimer can build fresh timers on a later start.
     */
    private fun close() {
        LogUtil.e(TAG) { "close" }
        isClosed = true
        AppGlobal.getInstance().isRestStatus = false
        LiveDataBus.get().with("comment_breakbetweenclasses_isclick", Boolean::class.java).value = false
        timer?.cancel()
        mTimer?.cancel()
        mediaPlayer?.let {
            it.release()
        }
        timer = null
        mTimer = null
        mediaPlayer = null
        removeFragment()
    }

    override fun stop(interactModel: InteractModel?) {
        Log.d("rest", "stop消息:")
        AppGlobal.getInstance().isRestStatus = false
        close()
    }

    override fun finish(interactModel: InteractModel?) {
        Log.d("rest", "finish消息:")
        AppGlobal.getInstance().isRestStatus = false
        close()
    }

    override fun onDestroy() {
        super.onDestroy()
        close()
    }

    override fun initViewModel() {
        // The ViewModel is scoped to this fragment, so each fragment instance gets its own
        // RestClassVM.
        viewModel = ViewModelProviders.of(this).get(RestClassVM::class.java)
    }

    /**
     * Views must be bound before sizing, because initWidthHeight can call setSize, which reads the
     * bound views.
     */
    override fun initView() {
        bindBaseClassVM()
        initWidthHeight()
    }

    /**
     * Shows a tip chosen from the server config list, using RandomUtil.randomInt(size) as the
     * index; a null or empty list leaves txtDrink unchanged.
     */
    override fun initData() {
        val configModel = AppGlobal.getInstance().serverConfig
        val strings: MutableList<String>? = configModel?.mClassConfig?.classReatTip?.inClassList
        strings?.let {
            if (it.size > 0) {
                val rand = RandomUtil.randomInt(it.size)
                txtDrink.text = it[rand]
            }
        }
    }

    abstract fun bindBaseClassVM()

    abstract fun initWidthHeight()

    private fun getNetData() {
        // In playback no request is made, so no settlement card appears.
        if (!AppGlobal.getInstance().isPlayBack) {

            AnyNetWorkManager.getInstance().api.classRestInfo.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Only a 200 reply is parsed: the body is read as UTF-8 and mapped to
                    // ClassSettlementModel. A parse error is only printed, and other codes and
                    // onFailure leave the card untouched.
                    if (response.code() == 200) {
                        try {
                            val classSettlementModel = GsonUtils.parseJsonWithGson(
                                response.body()!!.source().readUtf8(),
                                ClassSettlementModel::class.java
                            )
                            handleUI(classSettlementModel)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }
            })
        }
    }

    /**
     * Fills and shows the settlement card from one reply; it returns early if the fragment was
     * closed or detached in the meantime.
     */
    private fun handleUI(classSettlementModel: ClassSettlementModel?) {
        if (isClosed || context == null) {
            return
        }
        // The listener is set before the null check, so it is in place even when the card ends up
        // hidden. onImageShowEnd continues the entrance chain at startInAnim3 once the head
        // animation finishes.
        ivRestSettlementHead.setOnHeadTitleViewListener(object : IncentiveHeadTitleView.OnHeadTitleViewListener {
            override fun onImageShowEnd() {
                startInAnim3()
            }

        })
        // A null model or an empty honorTitle hides the card.
        if (classSettlementModel == null || TextUtils.isEmpty(classSettlementModel.honorTitle)) {
            restSettlementCl.visibility = View.GONE
            return
        }
        TrackManager.viewTrack("view_RecessSettlemenTexposure", null, null, false)
        restSettlementCl.visibility = View.VISIBLE

        // The card background depends on whether the title belongs to the upper half area.
        if (classSettlementModel.isTitleUpHalfArea) {
            ImageManager.getInstance(context).setCompressBackground(
                clRestSettlementCenter,
                R.drawable.online_xolsc_pad_activity_up_bg
            )
        } else {
            ImageManager.getInstance(context).setCompressBackground(
                clRestSettlementCenter,
                R.drawable.online_xolsc_pad_activity_down_bg
            )
        }
        getTitle(classSettlementModel.isTitleUpHalfArea)

        val colors = intArrayOf(Color.parseColor("#FFEB54"), Color.parseColor("#B4FFF6"))
        ivRestSettlementTitle.setGradientColor(colors)
        ivRestSettlementTitle.text = classSettlementModel.mainMasterContext

        ivRestSettlementHead.setTitle(classSettlementModel.totalWinPinYin)
            .setHeadUrl(classSettlementModel.stuAvatar)
            .setMaxFrame(-1)

        // The icon resource is looked up from totalWinPinYin with type 2 and loaded only while the
        // context and its application context exist.
        val tireResByType: Int = TiredOutResUtils.getTireResByType(classSettlementModel.totalWinPinYin, 2)
        if (context != null && context?.applicationContext != null) {
            ImageManager.getInstance(context).showImage(clRestSettlementUpIcon, tireResByType)
        }

        // Master texts get the three-color gradient through textColor; the slave counts stay plain
        // white.
        textColor(classSettlementModel.titleMasterContext, clRestSettlementUpLeftName)

        clRestSettlementUpLeftNum.text = classSettlementModel.titleSlaveContext
        clRestSettlementUpLeftNum.setTextColor(Color.parseColor("#ffffff"))

        textColor(classSettlementModel.coinMasterContext, clRestSettlementUpRightName)

        clRestSettlementUpRightNum.text = classSettlementModel.coinSlaveContext
        clRestSettlementUpRightPoint.text = "+" + classSettlementModel.coinPoint
        clRestSettlementUpRightNum.setTextColor(Color.parseColor("#ffffff"))

        // The card dismisses itself after 30 seconds unless the skip label is tapped first.
        initCloseTimer(tvRestSettlementTime)
        // Skipping hides the card and cancels mTimer but leaves it non-null, so initCloseTimer
        // will not build another until close runs.
        tvRestSettlementTime.setOnClickListener {
            TrackManager.viewTrack("click_RecessSettleAccountOff", null, null, false)
            restSettlementCl.visibility = View.GONE
            mTimer?.cancel()
        }
        startInAnim()

    }

    /**
     * Returns a random drawable from the four up icons or the three down icons, chosen by the
     * flag.
     */
    private fun getTitle(titleUpHalfArea: Boolean): Int {
        return if (titleUpHalfArea) {
            upIcon[RandomUtil.randomInt(upIcon.size)]
        } else {
            downIcon[RandomUtil.randomInt(downIcon.size)]
        }
    }

    /**
     * Playback stopping or finishing ends the break the same way as a live stop.
     */
    override fun stopInteractPlayBack() {
        close()
    }

    override fun finishInteractPlayBack() {
        close()
    }

    /**
     * Step one of four in the entrance chain, each a 150 ms AutoTransition started through a 1 ms
     * post. It attaches the card's start to the parent's start, then hands the same ConstraintSet
     * to step two, so earlier connections are kept. The cancel callbacks are empty, so a cancelled
     * transition ends the chain.
     */
    protected fun startInAnim() {
        clRestSettlementCenter.postDelayed({
            val constraintSet = ConstraintSet()
            constraintSet.clone(restSettlementCl)
            constraintSet.connect(clRestSettlementCenter.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            TransitionManager.beginDelayedTransition(
                restSettlementCl, AutoTransition().setDuration(150)
                    .addListener(object : Transition.TransitionListener {
                        override fun onTransitionEnd(transition: Transition) {
                            startInAnim2(constraintSet)
                        }

                        override fun onTransitionCancel(transition: Transition) {
                        }

                        override fun onTransitionPause(transition: Transition) {}

                        override fun onTransitionResume(transition: Transition) {}

                        override fun onTransitionStart(transition: Transition) {}
                    })
            )
            constraintSet.applyTo(restSettlementCl)
        }, 1)
    }

    /**
     * Step two centers the title and makes the head visible. On devices flagged isDemotionDevice
     * or isSuperLottieDown it goes straight to step three with a still head; otherwise showAndPlay
     * runs, and step three waits for onImageShowEnd.
     */
    private fun startInAnim2(constraintSet: ConstraintSet) {
        ivRestSettlementTitle.postDelayed({
            constraintSet.connect(ivRestSettlementTitle.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(ivRestSettlementTitle.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.setVisibility(ivRestSettlementHead.id, View.VISIBLE)
            TransitionManager.beginDelayedTransition(
                restSettlementCl, AutoTransition().setDuration(150)
                    .addListener(object : Transition.TransitionListener {
                        override fun onTransitionEnd(transition: Transition) {
                            if (AppGlobal.getInstance().isDemotionDevice || AppGlobal.getInstance().isSuperLottieDown) {
                                startInAnim3()
                                ivRestSettlementHead.show()
                            } else {
                                ivRestSettlementHead.showAndPlay()
                            }
                        }

                        override fun onTransitionCancel(transition: Transition) {
                        }

                        override fun onTransitionPause(transition: Transition) {}

                        override fun onTransitionResume(transition: Transition) {}

                        override fun onTransitionStart(transition: Transition) {}
                    })
            )
            constraintSet.applyTo(restSettlementCl)
        }, 1)
    }


    /**
     * 按1024宽度等比缩放各控件尺寸
     */
    protected fun setSize(width: Float) {
        (clRestSettlementCenter.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Every size scales from a 1024-wide design: at width 768 the card is 768x256 with a
            // top margin of 93, the head is 210 square, headMagin is 97.5 and the title font is 30
            // px.
            this.width = width.toInt()
            this.height = (width / 3).toInt()
            topMargin = (124 * width / 1024).toInt()
            // The params object is assigned back so the view lays out again with the new values.
            clRestSettlementCenter.layoutParams = this
        }

        (ivRestSettlementHead.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = (280 * width / 1024).toInt()
            this.height = (280 * width / 1024).toInt()
            // Only stored here; startInAnim3 applies it as the head's start margin.
            headMagin = 130 * width / 1024
            ivRestSettlementHead.layoutParams = this
        }

        (ivRestSettlementTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = (50 * width / 1024).toInt()
            ivRestSettlementTitle.layoutParams = this
            ivRestSettlementTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * width / 1024)
        }

        (clRestSettlementUpLeft.layoutParams as ConstraintLayout.LayoutParams).apply {
            // At width 768 each box is 285x52 with side padding of 26 px, and contenMagin becomes
            // 48.
            this.width = (380 * width / 1024).toInt()
            this.height = (70 * width / 1024).toInt()
            contenMagin = 64 * width / 1024
            topMargin = (25 * width / 1024).toInt()
            clRestSettlementUpLeft.layoutParams = this
            clRestSettlementUpLeft.setPadding(
                (35 * width / 1024).toInt(),
                0,
                (35 * width / 1024).toInt(),
                0
            )
            clRestSettlementUpLeftNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * width / 1024)
            clRestSettlementUpLeftName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * width / 1024)
        }

        (clRestSettlementUpIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = (48 * width / 1024).toInt()
            this.height = (48 * width / 1024).toInt()
            clRestSettlementUpIcon.layoutParams = this
        }

        (clRestSettlementUpRight.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = (380 * width / 1024).toInt()
            this.height = (70 * width / 1024).toInt()
            contenMagin = 64 * width / 1024
            bottomMargin = (25 * width / 1024).toInt()
            clRestSettlementUpRight.layoutParams = this
            clRestSettlementUpRightNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * width / 1024)
            clRestSettlementUpRightName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * width / 1024)

            clRestSettlementUpRight.setPadding(
                (35 * width / 1024).toInt(),
                0,
                (35 * width / 1024).toInt(),
                0
            )
            clRestSettlementUpRightPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * width / 1024)
        }

        // The skip label's padding and font scale the same way, so at width 1024 it gets 16x8
        // padding and a 14 px font.
        tvRestSettlementTime.setPadding((16 * width / 1024).toInt(), (8 * width / 1024).toInt(), (16 * width / 1024).toInt(), (8 * width / 1024).toInt())
        tvRestSettlementTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * width / 1024)
    }

    /**
     * Step three clones the layout as it stands after the earlier steps. It pins the head
     * vertically to the card and offsets it by headMagin from the parent start, then places the
     * left box contenMagin after the head and passes the set to step four.
     */
    private fun startInAnim3() {

        val constraintSet = ConstraintSet()
        constraintSet.clone(restSettlementCl)

        ivRestSettlementHead.postDelayed({
            constraintSet.clear(ivRestSettlementHead.id, ConstraintSet.END)
            constraintSet.connect(
                ivRestSettlementHead.id,
                ConstraintSet.TOP,
                clRestSettlementCenter.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                ivRestSettlementHead.id,
                ConstraintSet.BOTTOM,
                clRestSettlementCenter.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                ivRestSettlementHead.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                headMagin.toInt()
            )
            constraintSet.connect(
                clRestSettlementUpLeft.id,
                ConstraintSet.START,
                ivRestSettlementHead.id,
                ConstraintSet.END,
                contenMagin.toInt()
            )

            TransitionManager.beginDelayedTransition(
                restSettlementCl, AutoTransition().setDuration(150)
                    .addListener(object : Transition.TransitionListener {
                        override fun onTransitionEnd(transition: Transition) {
                            startInAnim4(constraintSet)
                        }

                        override fun onTransitionCancel(transition: Transition) {
                        }

                        override fun onTransitionPause(transition: Transition) {}

                        override fun onTransitionResume(transition: Transition) {}

                        override fun onTransitionStart(transition: Transition) {}
                    })
            )
            constraintSet.applyTo(restSettlementCl)
        }, 1)
    }

    /**
     * Final step: the right box is placed contenMagin after the head; its end listener starts
     * nothing further.
     */
    private fun startInAnim4(constraintSet: ConstraintSet) {

        clRestSettlementUpRight.postDelayed({
            constraintSet.connect(
                clRestSettlementUpRight.id,
                ConstraintSet.START,
                ivRestSettlementHead.id,
                ConstraintSet.END,
                contenMagin.toInt()
            )

            TransitionManager.beginDelayedTransition(
                restSettlementCl, AutoTransition().setDuration(150)
                    .addListener(object : Transition.TransitionListener {
                        override fun onTransitionEnd(transition: Transition) {

                        }

                        override fun onTransitionCancel(transition: Transition) {
                        }

                        override fun onTransitionPause(transition: Transition) {}

                        override fun onTransitionResume(transition: Transition) {}

                        override fun onTransitionStart(transition: Transition) {}
                    })
            )
            constraintSet.applyTo(restSettlementCl)
        }, 1)

    }

    /**
     * The label shows whole seconds left, because l / 1000 truncates: 29500 ms shows "29s 跳过".
     * When the countdown ends the card is hidden.
     */
    private fun initCloseTimer(tvClose: TextView) {
        if (mTimer == null) {
            mTimer = object : CountDownTimer(30 * 1000L, 1000) {
                override fun onTick(l: Long) {
                    tvClose?.let {
                        tvClose.text = (l / 1000).toString() + "s 跳过"
                    }
                }

                override fun onFinish() {
                    restSettlementCl.visibility = View.GONE
                    mTimer?.cancel()
                }
            }.start()
        }
    }

    /**
     * A null text or view does nothing. The horizontal gradient spans text.length * textSize
     * pixels, so 4 characters at 16 px give 64 px, and CLAMP keeps the last color past that point.
     * Both the shader and the text are set inside the post, so the text appears only once the
     * queued action runs.
     */
    private fun textColor(text: String?, tv: TextView?) {
        tv?.let {
            if (text == null) return

            tv.post {
                val colors = intArrayOf(Color.parseColor("#FFFF8E"), Color.parseColor("#9FFFFF"), Color.parseColor("#FFA3F6"))
                val mLinearGradient = LinearGradient(
                    0f,
                    0f,
                    text.length * tv.paint.textSize,
                    0f,
                    colors,
                    null,
                    Shader.TileMode.CLAMP
                )
                tv.paint.shader = mLinearGradient
                tv.text = text
            }

        }
    }

    private fun startPlay() {
    }
}
