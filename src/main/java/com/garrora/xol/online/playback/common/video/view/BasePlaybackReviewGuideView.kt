/*
 * A ConstraintLayout base for a multi-step guide overlay: a subclass supplies the layout and binds
 * the protected view fields in initView. Construction inflates the layout, swallows touches, picks
 * the step-two label and pad hint images from device and live type, and then wires the buttons.
 * startReviewGuide shows the first group, plays the Lottie animation and sound 0. Each next button
 * hides its group, shows the following one and plays that step's sound. The skip button and the
 * last button hide the whole view, stop audio and call onSkip or onClose.
 */
package com.garrora.xol.online.playback.common.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.DeviceType
import com.garrora.xol.base.business.global.LiveInfo
import com.garrora.xol.base.business.utility.MediaPlayUtil
import com.garrora.xol.base.business.view.TALLottieAnimationView
import com.garrora.xol.online.playback.R

//回放回顾引导的父类
abstract class BasePlaybackReviewGuideView : ConstraintLayout {

    /**
     * Played only from playLottie, and skipped if initView leaves it null.
     */
    protected var lottieView: TALLottieAnimationView? = null

    /**
     * Opening step: btnNextStep advances to step one, and btnSkipAll leaves the guide at any
     * point.
     */
    protected var groupReview: Group? = null
    protected var btnSkipAll: AppCompatButton? = null
    protected var btnNextStep: AppCompatButton? = null

    protected var groupReview1: Group? = null
    protected var ivNextHint1: AppCompatImageView? = null
    protected var btnNextStep1: AppCompatButton? = null

    protected var groupReview2: Group? = null
    protected var ivNextHint2: AppCompatImageView? = null
    protected var btnNextStep2: AppCompatButton? = null

    /**
     * Last step: btnNextStep3 ends the guide through onClose instead of advancing.
     */
    protected var groupReview3: Group? = null
    protected var btnNextStep3: AppCompatButton? = null

    /**
     * Set through setReviewGuideListener; while null, the exit buttons still hide the view but
     * notify no one.
     */
    protected var listener: OnReviewGuideListener? = null

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle:Int):super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context):super(context) {
        init()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    private fun init() {
        // This runs from the superclass constructor, before subclass property initializers, so
        // getLayoutId and initView must not rely on subclass fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        // 拦截事件穿透
        setOnTouchListener { v, event -> true }
        // initView has to assign the protected fields here; the two calls after it read them, and
        // safe calls skip any left null.
        initView()
        initRealRecordView()
        initListener()
    }

    private fun initRealRecordView() {
        // Only a pad outside real-record class keeps the default hints and gets the first label. A
        // phone, or a pad in real-record class, gets the second label, and only the pad also swaps
        // both hint images.
        if (AppGlobal.getInstance().getmDeviceType() === DeviceType.PAD
                && AppGlobal.getInstance().getmLiveInfo().liveType !== LiveInfo.LiveType.REAL_RECORD_CLASS) {
            btnNextStep2?.text = "继续了解"
        } else {
            if (AppGlobal.getInstance().getmDeviceType() === DeviceType.PAD) {
                ivNextHint1?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.online_xolsc_pad_review_guide_hint1_real_record))
                ivNextHint2?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.online_xolsc_pad_review_guide_hint2_real_record))
            }
            btnNextStep2?.text = "立即体验"
        }
    }

    private fun initListener() {
        // Every step starts hidden, so nothing shows until startReviewGuide.
        groupReview?.visibility = View.GONE
        groupReview1?.visibility = View.GONE
        groupReview2?.visibility = View.GONE
        groupReview3?.visibility = View.GONE
        btnSkipAll?.setOnClickListener {
            // Hides this whole overlay, not just one group.
            visibility = View.GONE
            stopAudioEffect()
            listener?.onSkip()
        }
        btnNextStep?.setOnClickListener {
            groupReview?.visibility = View.GONE
            groupReview1?.visibility = View.VISIBLE
            // The sound number matches the step now shown, so showing groupReview1 plays sound 1.
            playAudioEffect(1)
        }
        btnNextStep1?.setOnClickListener {
            groupReview1?.visibility = View.GONE
            groupReview2?.visibility = View.VISIBLE
            playAudioEffect(2)
        }
        btnNextStep2?.setOnClickListener {
            groupReview2?.visibility = View.GONE
            groupReview3?.visibility = View.VISIBLE
            playAudioEffect(3)
        }
        btnNextStep3?.setOnClickListener {
            visibility = View.GONE
            stopAudioEffect()
            listener?.onClose()
        }
    }

    /**
     * Expects construction to be done; only the opening group is made visible here.
     */
    fun startReviewGuide() {
        groupReview?.setVisibility(View.VISIBLE)
        playLottie()
        playAudioEffect(0)
    }

    private fun playLottie() {
        // Both paths are relative to the assets folder, and the images folder holds the pictures
        // that data.json refers to.
        lottieView?.setImageAssetsFolder("lottie_review_guide/images")
        lottieView?.setAnimation("lottie_review_guide/data.json")
        lottieView?.playAnimation()
    }

    /**
     * Maps steps 0 to 3 to their raw sounds; any other value, such as 7, falls back to the start
     * sound like 0.
     */
    fun playAudioEffect(type: Int) {
        when (type) {
            0 -> {
                MediaPlayUtil.getInstance().playMedia(context, R.raw.online_playback_review_guide_start)
            }
            1 -> {
                MediaPlayUtil.getInstance().playMedia(context, R.raw.online_playback_review_guide_1)
            }
            2 -> {
                MediaPlayUtil.getInstance().playMedia(context, R.raw.online_playback_review_guide_2)
            }
            3 -> {
                MediaPlayUtil.getInstance().playMedia(context, R.raw.online_playback_review_guide_3)
            }
            else -> {
                MediaPlayUtil.getInstance().playMedia(context, R.raw.online_playback_review_guide_start)
            }
        }
    }

    fun stopAudioEffect() {
        // Called on both exit paths so a step sound does not outlive the hidden guide.
        MediaPlayUtil.getInstance().stopMediaPlayer()
    }

    fun setReviewGuideListener(listener: OnReviewGuideListener) {
        // Keeps one listener; a later call replaces the earlier one.
        this.listener = listener
    }

    interface OnReviewGuideListener{
        fun onSkip()
        fun onClose()
    }
}
