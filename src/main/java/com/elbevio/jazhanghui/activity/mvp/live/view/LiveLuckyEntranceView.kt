/*
 * Shows a looping Lottie animation as a tappable lucky-draw entrance. It pads itself by an eighth
 * of a 74x78 dp size, loads its assets, loops at 1.2x speed and starts hidden. Playback restarts
 * whenever it is made visible or attached to a window. Taps, throttled to one per second, call
 * showLuckyDrawDialog(false) on the presenter if one has been set.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jakewharton.rxbinding2.view.RxView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveLuckyDrawPresenter
import java.util.concurrent.TimeUnit

/**
 * 支持自动播放的lottie view
 */
class LiveLuckyEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    /**
     * Assigned by the owner after construction; while it is null, taps do nothing.
     */
    var liveLuckyDrawPresenter:LiveLuckyDrawPresenter ?= null

    init {
        initView()
    }

    private fun initView() {
        val width = ScreenUtil.dip2px(context, 74f)
        val height = ScreenUtil.dip2px(context, 78f)
        // Integer division, e.g. at 2x density 148 / 8 = 18 px horizontally and 156 / 8 = 19 px
        // vertically.
        val widthPadding = width / 8
        val heightPadding = height / 8
        setPadding(widthPadding, heightPadding, widthPadding, heightPadding)
        setImageAssetsFolder("lottie/live/choujiang/images")
        setAnimation("lottie/live/choujiang/choujiang.json")
        speed = 1.2f
        repeatCount = LottieDrawable.INFINITE
        // This goes through the override below with GONE, so nothing plays until the view is
        // shown.
        visibility = View.GONE

        // throttleFirst keeps only the first tap in each one-second window, so rapid taps open the
        // dialog once.
        RxView.clicks(this).throttleFirst(1, TimeUnit.SECONDS).subscribe({
            liveLuckyDrawPresenter?.showLuckyDrawDialog(false)
        })
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only VISIBLE restarts playback; INVISIBLE or GONE leave the animation as it is.
        if (visibility == View.VISIBLE) {
            replay()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        replay()
    }

    /**
     * 重复播放动画
     */
    fun replay() {
        playAnimation()
    }
}
