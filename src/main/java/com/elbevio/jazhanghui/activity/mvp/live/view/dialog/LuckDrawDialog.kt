/*
 * Drives a lucky-draw dialog through five states (start, drawing, not paid, not won and won) by
 * switching view visibility, texts, colours and backgrounds. Each state is recorded as an Int tag
 * on the start button. findView, run from initView, must come before any show method, because
 * every view field stays null until then and each update on a null view is skipped. showStarting
 * loops the first part of a Lottie animation. showWin and showNotWin wait for that loop to end,
 * play the remaining part once and only then reveal the result panel. Clicks on both buttons go to
 * one external listener.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding2.view.RxView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.live.model.LuckyDrawResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.PrizeBean
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import java.util.concurrent.TimeUnit

/**
 * Holds the draw response it was built with. Its channel_id and live_id go into all four tracking
 * calls, and ruleName, prizeDesc and termDesc supply the start and payment texts.
 */
class LuckDrawDialog (mContext: Context, var luckyDrawResponseBean: LuckyDrawResponseBean?) : LivePriorityBaseDialog(mContext, R.style.dialogStyle) {

    override fun getLayoutHeight(): Float = 0f
    override fun getLayoutWidth(): Float = 1f
    override fun getLayoutId(): Int = R.layout.dilaog_lucky_draw_layout
    override fun getLayoutPosition(): Int = Gravity.CENTER
    override fun getAnimations(): Int = 0
    override fun getEyeProtectionView(): MutableList<View>? = null

    /**
     * Receives clicks from both the start button and the close button, each passed as the clicked
     * view, so the receiver tells them apart by view and reads the start button's tag for the
     * state. When this is null, start taps do nothing and close only dismisses.
     */
    var onClickListener: android.view.View.OnClickListener? = null

    /** The draw's state: the start button's tag (TAG_*), null before a show* method set it. */
    val tag: Any?
        get() = startBtn?.tag

    init {
        setLevel(1)
    }

    /**
     * Progress fraction that splits the Lottie composition. showStarting loops 0 to 0.57, then
     * showWin and showNotWin play 0.57 to 1.0 once, so the last 43 percent plays only after the
     * loop ends.
     */
    private val lottieRepeatProcess = 0.57f

    /**
     * Its tag holds the TAG_* state written by the show methods, and both the tag property and
     * getTag read it from here.
     */
    internal var startBtn: TextView? = null
    private var close: ImageView? = null

    private var lottieAnim: LottieAnimationView? = null
    private var prize: TextView? = null
    private var noPay: TextView? = null
    private var rules: TextView? = null
    private var animBg: ImageView? = null

    /**
     * content holds the draw screen and contentWin the result screen. Only the phase-two callbacks
     * show contentWin; showStart, showStarting and showNotPay all hide it.
     */
    internal var content: androidx.constraintlayout.widget.ConstraintLayout? = null
    internal var contentWin: androidx.constraintlayout.widget.ConstraintLayout? = null
    internal var bgContent: View? = null
    private var title: TextView? = null
    internal var winTitle: TextView? = null
    internal var result: TextView? = null
    internal var bgResult: View? = null

    /**
     * Lets the back key cancel the dialog but not a touch outside, wires both buttons and sends
     * one view-tracking event.
     */
    override fun initView() {
        findView()
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap reaches the listener once.
        startBtn?.let { view ->
            RxView.clicks(view)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        onClickListener?.onClick(view)
                    }
        }

        // Dismisses before forwarding, so by the time the listener runs, the dismiss override has
        // already cancelled the animation.
        close?.let { view ->
            RxView.clicks(view)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        dismiss()
                        onClickListener?.onClick(view)
                    }
        }

        // The ids fall back to empty strings, so the map holds no null even when
        // luckyDrawResponseBean is null.
        TrackUtil.track("view",
                "129-4073",
                mapOf(Pair("channel_id", luckyDrawResponseBean?.channel_id ?: ""),
                        Pair("live_id", luckyDrawResponseBean?.live_id ?: "")))
    }

    /**
     * A view id absent from the layout leaves its field null, and every later update to it is
     * skipped.
     */
    private fun findView() {
        startBtn = findViewById(R.id.startBtn)
        close = findViewById(R.id.close)
        lottieAnim = findViewById(R.id.lottieAnim)
        prize = findViewById(R.id.prize)
        noPay = findViewById(R.id.noPay)
        rules = findViewById(R.id.rules)
        content = findViewById(R.id.content)
        contentWin = findViewById(R.id.contentWin)
        bgContent = findViewById(R.id.bgContent)
        title = findViewById(R.id.title)
        winTitle = findViewById(R.id.winTitle)
        result = findViewById(R.id.result)
        bgResult = findViewById(R.id.bgResult)

        animBg = findViewById(R.id.animBg)
    }

    /**
     * Cancels after the window closes, so the infinite loop started by showStarting does not keep
     * running for a dialog that is gone.
     */
    override fun dismiss() {
        super.dismiss()
        lottieAnim.let {
            it?.cancelAnimation()
        }
    }

    /**
     * Resets to the initial screen: stops any animation, rewinds it and shows the prize text,
     * rules and start button, tagged TAG_START.
     */
    fun showStart() {
        lottieAnim.let {
            it?.cancelAnimation()
            it?.visibility = View.VISIBLE
        }
        animBg.let {
            it?.visibility = View.VISIBLE
        }

        prize.let {
            it?.visibility = View.VISIBLE
        }
        noPay.let {
            it?.visibility = View.GONE
        }
        startBtn.let {
            it?.visibility = View.VISIBLE
        }
        rules.let {
            it?.visibility = View.VISIBLE
        }
        content.let {
            it?.visibility = View.VISIBLE
        }
        contentWin.let {
            it?.visibility = View.GONE
        }

        // bgContent gets this not-win background in every state except the won result.
        bgContent.let {
            it?.background = ContextCompat.getDrawable(mContext, R.mipmap.xesapp_bg_live_lucky_draw_not_win_content)
        }

        //进度重置到0.0
        lottieAnim?.setMinAndMaxProgress(0f, 1.0f)
        lottieAnim?.progress = 0f

        (lottieAnim?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.bottomMargin = ScreenUtil.dip2px(mContext, 16f)
        }

        title.let {
            it?.text = luckyDrawResponseBean?.ruleName ?: ""
        }
        prize.let {
            it?.text = luckyDrawResponseBean?.prizeDesc ?: ""
        }

        startBtn.let {
            it?.text = mContext.resources?.getText(R.string.click_start_lucky_draw)
        }
        startBtn.let {
            it?.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FFFBD6))
        }
        startBtn.let {
            it?.setBackgroundResource(R.mipmap.xesapp_bg_live_lucky_draw_btn)
        }
        startBtn.let {
            it?.tag = TAG_START
        }

        rules.let {
            it?.text = luckyDrawResponseBean?.termDesc ?: ""
        }
    }

    /**
     * Drawing state. The prize text and background image are hidden, and the rules become
     * INVISIBLE, so they keep their space and the layout does not shift.
     */
    fun showStarting() {
        lottieAnim.let {
            it?.visibility = View.VISIBLE
        }
        animBg.let {
            it?.visibility = View.GONE
        }
        startBtn.let {
            it?.visibility = View.VISIBLE
        }
        prize.let {
            it?.visibility = View.GONE
        }
        noPay.let {
            it?.visibility = View.GONE
        }
        rules.let {
            it?.visibility = View.INVISIBLE
        }
        content.let {
            it?.visibility = View.VISIBLE
        }
        contentWin.let {
            it?.visibility = View.GONE
        }


        bgContent.let {
            it?.background = ContextCompat.getDrawable(mContext, R.mipmap.xesapp_bg_live_lucky_draw_not_win_content)
        }

        (lottieAnim?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.bottomMargin = ScreenUtil.dip2px(mContext, 34f)
        }

        lottieAnim?.setMinAndMaxProgress(0f, lottieRepeatProcess)
        // With INFINITE repeats no end callback fires until showWin or showNotWin set the count
        // back to 0.
        lottieAnim?.repeatCount = ValueAnimator.INFINITE
        lottieAnim?.playAnimation()
        startBtn.let {
            it?.text = mContext.resources?.getText(R.string.lucky_draw_ing)
        }
        startBtn.let {
            it?.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_WHITE))
        }
        startBtn.let {
            it?.background = ContextCompat.getDrawable(mContext, R.drawable.bg_24_c3c7cc)
        }
        // The button stays clickable while drawing, so taps during the draw reach the listener
        // with TAG_START_ING.
        startBtn.let {
            it?.tag = TAG_START_ING
        }
    }

    /**
     * Payment prompt: stops and hides the animation, hides both the draw and result panels, and
     * shows termDesc in noPay above a pay button tagged TAG_NO_PAY.
     */
    fun showNotPay() {
        lottieAnim.let {
            it?.cancelAnimation()
            it?.visibility = View.GONE
        }
        animBg.let {
            it?.visibility = View.GONE
        }
        startBtn.let {
            it?.visibility = View.VISIBLE
        }
        noPay.let {
            it?.visibility = View.VISIBLE
        }
        rules.let {
            it?.visibility = View.INVISIBLE
        }
        content.let {
            it?.visibility = View.GONE
        }
        contentWin.let {
            it?.visibility = View.GONE
        }

        TrackUtil.track("view",
                "129-4078",
                mapOf(Pair("channel_id", luckyDrawResponseBean?.channel_id ?: ""),
                        Pair("live_id", luckyDrawResponseBean?.live_id ?: "")))

        bgContent.let {
            it?.background = ContextCompat.getDrawable(mContext, R.mipmap.xesapp_bg_live_lucky_draw_not_win_content)
        }
        // The same termDesc that showStart puts in rules, shown here in noPay while rules stays
        // invisible.
        noPay.let {
            it?.text = luckyDrawResponseBean?.termDesc ?: ""
        }
        startBtn.let {
            it?.text = mContext.resources?.getText(R.string.go_to_pay_cost)
        }
        startBtn.let {
            it?.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FFFBD6))
        }
        startBtn.let {
            it?.setBackgroundResource(R.mipmap.xesapp_bg_live_lucky_draw_btn)
        }
        startBtn.let {
            it?.tag = TAG_NO_PAY
        }
    }

    /**
     * The listener currently attached to lottieAnim. The first-phase listener in showWin or
     * showNotWin replaces it from inside its own end callback to move to the second phase.
     */
    private var lottieAnimListener: Animator.AnimatorListener? = null

    /**
     * Not-won result, shown in two phases. Nothing here calls playAnimation: it needs the loop
     * from showStarting to be running, and the result appears only after that loop ends and the
     * tail has played. Until then the tag keeps whatever the previous show method set.
     */
    fun showNotWin(prizeBean: PrizeBean?) {
        this.prizeBean = prizeBean
        lottieAnim.let {
            it?.visibility = View.VISIBLE
        }
        animBg.let {
            it?.visibility = View.GONE
        }
        rules.let {
            it?.visibility = View.INVISIBLE
        }
        startBtn.let {
            it?.visibility = View.VISIBLE
        }
        noPay.let {
            it?.visibility = View.GONE
        }

        TrackUtil.track("view",
                "129-4077",
                mapOf(Pair("channel_id", luckyDrawResponseBean?.channel_id ?: ""),
                        Pair("live_id", luckyDrawResponseBean?.live_id ?: "")))

        // With the count at 0, the infinite loop stops at the end of its current pass at 0.57,
        // which fires onAnimationEnd below.
        lottieAnim?.repeatCount = 0
        lottieAnimListener = object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Phase one is over. This callback installs the phase-two listener, narrows the range
            // to 0.57 to 1.0 and plays that tail once, continuing from where the loop stopped.
            override fun onAnimationEnd(animation: Animator) {
                lottieAnimListener = object : Animator.AnimatorListener{
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // Phase two is over: the draw panel is swapped for the result panel, and the
                    // button becomes an acknowledgement tagged TAG_NOT_WIN.
                    override fun onAnimationEnd(animation: Animator) {
                        content.let {
                            it?.visibility = View.GONE
                        }
                        contentWin.let {
                            it?.visibility = View.VISIBLE
                        }
                        bgContent.let {
                            it?.background = ContextCompat.getDrawable(mContext, R.mipmap.xesapp_bg_live_lucky_draw_not_win_content)
                        }
                        winTitle.let {
                            it?.text = mContext.resources?.getText(R.string.lucky_no_win)
                        }
                        result.let {
                            it?.text = mContext.resources?.getText(R.string.lucky_thanks)
                        }
                        result.let {
                            it?.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_80565D66))
                        }
                        bgResult.let {
                            it?.background = ContextCompat.getDrawable(mContext, R.mipmap.xesapp_bg_live_lucky_no_win)
                        }
                        startBtn.let {
                            it?.text = mContext.resources?.getText(R.string.hk_i_know)
                        }
                        startBtn.let {
                            it?.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FFFBD6))
                        }
                        startBtn.let {
                            it?.setBackgroundResource(R.mipmap.xesapp_bg_live_lucky_draw_btn)
                        }
                        startBtn.let {
                            it?.tag = TAG_NOT_WIN
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) {
                    }
                    override fun onAnimationStart(animation: Animator) {
                    }
                }

                lottieAnim.let {
                    it?.setMinAndMaxProgress(lottieRepeatProcess, 1.0f)
                }

                lottieAnim?.repeatCount = 0
                // Removing first keeps the phase-one listener from firing again when the tail
                // ends. If it did, it would replay the tail instead of showing the result.
                lottieAnim?.removeAllAnimatorListeners()
                lottieAnim?.addAnimatorListener(lottieAnimListener)
                lottieAnim?.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
            }
        }

        // Clears listeners left by an earlier showWin or showNotWin call, so only this phase-one
        // listener reacts when the loop ends.
        lottieAnim?.removeAllAnimatorListeners()
        lottieAnim?.addAnimatorListener(lottieAnimListener)
    }

    /**
     * The last prize passed to showWin or showNotWin, possibly null. The reveal text uses the
     * parameter captured by the callback, which holds the same value.
     */
    var prizeBean: PrizeBean? = null

    /**
     * Won result, with the same two-phase sequence and the same need for a running loop as
     * showNotWin. It differs in the win backgrounds, the red prize name and TAG_WIN.
     */
    fun showWin(prizeBean: PrizeBean?) {
        this.prizeBean = prizeBean
        lottieAnim.let {
            it?.visibility = View.VISIBLE
        }
        animBg.let {
            it?.visibility = View.GONE
        }
        startBtn.let {
            it?.visibility = View.VISIBLE
        }
        rules.let {
            it?.visibility = View.INVISIBLE
        }
        noPay.let {
            it?.visibility = View.GONE
        }

        TrackUtil.track("view",
                "129-4075",
                mapOf(Pair("channel_id", luckyDrawResponseBean?.channel_id ?: ""),
                        Pair("live_id", luckyDrawResponseBean?.live_id ?: "")))

        lottieAnim?.repeatCount = 0
        lottieAnimListener = object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                lottieAnimListener = object : Animator.AnimatorListener{
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        content.let {
                            it?.visibility = View.GONE
                        }
                        contentWin.let {
                            it?.visibility = View.VISIBLE
                        }
                        bgContent.let {
                            it?.background = ContextCompat.getDrawable(mContext, R.mipmap.xesapp_bg_live_lucky_draw_win_content)
                        }
                        winTitle.let {
                            it?.text = mContext.resources?.getText(R.string.lucky_win)
                        }
                        // A null prizeBean or prizeName leaves the result text empty.
                        result.let {
                            it?.text = prizeBean?.prizeName
                        }
                        result.let {
                            it?.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_E52020))
                        }
                        bgResult.let {
                            it?.background = ContextCompat.getDrawable(mContext, R.mipmap.xesapp_bg_live_lucky_win)
                        }
                        startBtn.let {
                            it?.text = mContext.resources?.getText(R.string.add_teacher_wechat_to_get)
                        }
                        startBtn.let {
                            it?.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FFFBD6))
                        }
                        startBtn.let {
                            it?.setBackgroundResource(R.mipmap.xesapp_bg_live_lucky_draw_btn)
                        }
                        startBtn.let {
                            it?.tag = TAG_WIN
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) {
                    }
                    override fun onAnimationStart(animation: Animator) {
                    }
                }

                lottieAnim.let {
                    it?.setMinAndMaxProgress(lottieRepeatProcess, 1.0f)
                }

                lottieAnim?.repeatCount = 0
                lottieAnim?.removeAllAnimatorListeners()
                lottieAnim?.addAnimatorListener(lottieAnimListener)
                lottieAnim?.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }

        lottieAnim?.removeAllAnimatorListeners()
        lottieAnim?.addAnimatorListener(lottieAnimListener)
    }

    /**
     * Returns the TAG_* value, or null when no show method has set a tag yet or the tag is not an
     * Int.
     */
    fun getTag(): Int? {
        return startBtn?.tag as? Int
    }

    /**
     * Values 0 to 4 stored in startBtn.tag. TAG_NOT_WIN and TAG_WIN are set only after the reveal
     * animation finishes; the others are set as soon as their show method runs.
     */
    companion object {

        const val TAG_START = 0
        const val TAG_START_ING = 1
        //用户没有完成支付
        const val TAG_NO_PAY = 2
        //未中奖
        const val TAG_NOT_WIN = 3
        //中奖了
        const val TAG_WIN = 4
    }
}
