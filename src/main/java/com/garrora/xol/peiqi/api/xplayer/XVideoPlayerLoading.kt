/*
 * Shows a full-screen overlay on the video player with either a pre-class countdown or a
 * connection-error message with a retry button. The constructor inflates the layout, makes the
 * view fill and center in its parent, and caches the child views through findViewId.
 * configLiveStatus compares the live start time with the synced clock: if class has not started it
 * shows the waiting image and starts one CountDownTimer, otherwise it hides the overlay.
 * errorAndTry and errorEnd switch the error state, and release stops the timer and removes any
 * pending hide callback.
 */
package com.garrora.xol.peiqi.api.xplayer

import android.content.Context
import android.os.CountDownTimer
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.SyncTimerManager
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.newclass.newclassroom.courseware.XVideoFullLinkUtils
import com.garrora.xol.peiqi.api.R

class XVideoPlayerLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set to true only by errorAndTry and to false only by errorEnd.
     */
    var errorStatus = false
    private var onClickInterface: ClickInterface? = null
    fun setItemOnClickInterface(clickInterface: ClickInterface?) {
        onClickInterface = clickInterface
    }

    interface ClickInterface {
        fun onClick()
    }

    var mCountDown: TextView? = null
    private var mImageView: ImageView? = null
    private var mTextView: TextView? = null
    private var reloadBtn: Button? = null

    init {
        // Inflating with attachToRoot true puts the children directly inside this FrameLayout, so
        // the findViewById calls in findViewId can find them.
        LayoutInflater.from(context).inflate(R.layout.online_xolsc_xplayer_loading_layout, this, true)
        val color = ContextCompat.getColor(context, R.color.online_transparent)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        XVideoFullLinkUtils.aliyunLog("--- laoding init");
        this.setBackgroundColor(color)
        layoutParams.gravity = Gravity.CENTER
        this.layoutParams = layoutParams
        findViewId()
    }


    fun configLiveStatus() {
        this.visibility = VISIBLE
        reloadBtn?.visibility = GONE
        // The null check is repeated in the condition below, so missing live info hides the
        // overlay and never reaches dealCountDown, which reads the live info without a check.
        val liveStartTime =if (AppGlobal.getInstance().getmLiveInfo() != null)  AppGlobal.getInstance().getmLiveInfo().liveStarttime else 0L
        val currentMillSecondTimeStamp = SyncTimerManager.getInstance().currentMillSecondTimeStamp
        if (AppGlobal.getInstance().getmLiveInfo() != null && liveStartTime > currentMillSecondTimeStamp) {
            mImageView?.setImageResource(R.drawable.online_business_image_class_lecture_before)
            mTextView?.setText(R.string.online_business_class_lecture_before1)
            mCountDown?.visibility = VISIBLE
            mTextView?.visibility = VISIBLE
            dealCountDown()
        } else {
            this.visibility = GONE
        }
        XVideoFullLinkUtils.aliyunLog("---inner before laoding show");
    }
    fun errorAndTry() {
        errorStatus = true
        mImageView?.setImageResource(R.drawable.online_business_image_class_lecture_error)
        mTextView?.setText("连接失败，请检查网络后重试")
        reloadBtn?.visibility = VISIBLE
        mCountDown?.visibility = GONE
        this.visibility = VISIBLE
    }

    fun errorEnd() {
        errorStatus = false
        this.visibility = GONE
    }

    // The countdown shown before class is capped at 30 minutes
    private val MAX_COUNTDOWN_TIME_DURATION = 30 * 60 * 1000

    private fun dealCountDown() {
        // Despite its name, this holds milliseconds until start.
        var second =  AppGlobal.getInstance().getmLiveInfo().liveStarttime - SyncTimerManager.getInstance().currentMillSecondTimeStamp
        if (second > MAX_COUNTDOWN_TIME_DURATION) {
            second = MAX_COUNTDOWN_TIME_DURATION.toLong()
        }
        // Once a timer exists, later calls keep the running countdown until release clears mTimer.
        if (mTimer != null) {
            return
        }
        // Hides the countdown text, posted by onFinish 500 ms after the timer ends.
        runnable = Runnable {
            if (mCountDown != null && mCountDown != null) {
                mCountDown?.visibility = GONE
            }
        }
        // Ticks every 1000 ms over the capped duration.
        mTimer = object : CountDownTimer(second, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (mCountDown != null && mCountDown != null) {
                    mCountDown?.setText(Html.fromHtml(getCountDownText(millisUntilFinished)))
                }
            }

            override fun onFinish() {
                if (null != runnable && mCountDown != null) {
                    mCountDown?.postDelayed(runnable!!, 500)
                }
            }
        }
        mTimer?.start()
    }

    /**
     * For 125,000 ms: s is 125, min is 2 and ss is 5, so the result is the prefix text followed by
     * "2", the minute label, "5" and the second label inside a blue font tag, which onTick renders
     * with Html.fromHtml. Null input gives an empty string.
     */
    fun getCountDownText(millisUntilFinished: Long?): String {
        if (millisUntilFinished == null) {
            return ""
        }
        val s = millisUntilFinished / 1000
        val min = s / 60
        val ss = s % 60
        return OnlineApplication.APPLICATION?.getString(R.string.online_business_class_teacher_live_countdown_text) + "<font color='#0099EE'>" +
                min + OnlineApplication.APPLICATION?.getString(R.string.online_business_class_teacher_live_countdown_min) +
                ss + OnlineApplication.APPLICATION?.getString(R.string.online_business_class_teacher_live_countdown_second) + "</font>"
    }

    private var mTimer: CountDownTimer? = null
    var runnable: Runnable? = null


    private fun findViewId() {
        mCountDown = findViewById<TextView>(R.id.countDown)
        mImageView = findViewById<ImageView>(R.id.titleImage)
        mTextView = findViewById<TextView>(R.id.contentText)
        reloadBtn = findViewById<Button>(R.id.reloadBtn)

        // Retry only publishes an empty value on the "x_video_error_click" channel and logs the
        // tap; it does not change this view's state.
        reloadBtn?.setOnClickListener {
            LiveDataBus.get().with("x_video_error_click").setValue("")
            XVideoFullLinkUtils.commeXvideoError(XVideoFullLinkUtils.USER_TAP_RETRY)
        }
    }

    /**
     * Nulling mTimer lets a later dealCountDown start a new countdown, and removing the runnable
     * drops a hide that onFinish may already have posted.
     */
    fun release() {
        mTimer?.cancel()
        mTimer = null
        mCountDown?.removeCallbacks(runnable);
    }
}
