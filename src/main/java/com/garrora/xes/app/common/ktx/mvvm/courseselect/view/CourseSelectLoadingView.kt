/*
 * Builds a full-screen overlay that absorbs clicks and centers a rounded box holding a spinning
 * icon and a message. When the view is attached or made visible, it shows loadingMsg and posts a
 * delayed switch to longLoadingMsg after delayTime milliseconds. Detaching or hiding the view puts
 * loadingMsg back. Hiding also reports how long the view was shown, measured from showStartTime,
 * and then clears that time.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.utils.ScreenUtil

class CourseSelectLoadingView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyle: Int = 0,
    var loadingMsg: String? = "加载中...",
    var longLoadingMsg: String? = "网络有点慢，请耐心等待",
    var delayTime: Long = 5000
):
    LinearLayoutCompat(context, attributes, defaultStyle){

    private var infoText: TextView? = null
    private var img: ImageView? = null
    /**
     * Zero means there is no showing waiting to be reported. It is set when the view is attached
     * or made VISIBLE, and reset only after a report.
     */
    private var showStartTime: Long = 0
    
    init {
        initView()
    }
    
    private fun initView() {
        // These are ConstraintLayout params that match the parent in both directions, so the
        // overlay covers a ConstraintLayout parent.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
        // Being clickable makes the overlay consume touches, so views underneath cannot be tapped
        // while it shows.
        isClickable = true
        addLinearLayout()
    }

    private fun addLinearLayout() {
        val linearLayout = LinearLayoutCompat(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            val horizontalSpacing = ScreenUtil.dip2px(context,20f)
            val verticalSpacing = ScreenUtil.dip2px(context,15f)
            // The padding is 20 dp at the sides and 15 dp at the top and bottom, converted through
            // ScreenUtil.dip2px.
            setPadding(horizontalSpacing,verticalSpacing,horizontalSpacing,verticalSpacing)
            background =  ContextCompat.getDrawable(context, R.drawable.common_ktx_shape_radius_4_800f1114)
        }
        // The icon is added before the text, so in the default horizontal layout it sits at the
        // start of the text.
        addLoading(linearLayout)
        addText(linearLayout)
        addView(
            linearLayout,
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER },
        )
    }

    private fun addLoading(linearLayout: LinearLayoutCompat) {
        img = ImageView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                marginEnd = ScreenUtil.dip2px(context,8f)
            }
        }
        img?.setImageResource(R.mipmap.common_ktx_icon_loading)
        // The icon rotates about its own center, since both pivots are 0.5 relative to itself.
        // Each turn takes 1500 ms, repeats without end, and keeps a constant speed.
        val rotateAnimation = RotateAnimation(
            0f, 359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1500
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        img?.startAnimation(rotateAnimation)
        linearLayout.addView(img)
    }

    private fun addText(linearLayout: LinearLayoutCompat) {
        infoText = TextView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

        }
        // The first text is set here. The attach and visibility hooks later reset it to loadingMsg
        // again.
        infoText?.text = loadingMsg
        infoText?.setTextColor(ContextCompat.getColor(context, R.color.COLOR_WHITE))
        infoText?.textSize = 14f
        linearLayout.addView(infoText)
    }
    
    /**
     * This replaces the text. If infoText is still null, the safe call does nothing.
     */
    fun setChangeMsg(msg: String?){
        infoText?.text = msg
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showStartTime = System.currentTimeMillis()
        setChangeMsg(loadingMsg)
        // This runs on every attach, so longLoadingMsg appears delayTime ms after each attach.
        postDelayed({
            setChangeMsg(longLoadingMsg)
        }, delayTime)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setChangeMsg(loadingMsg)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            showStartTime = System.currentTimeMillis()
            setChangeMsg(loadingMsg)
            // For example, a view shown at t=1000 switches its text at t=6000 with the default
            // delay.
            postDelayed({
                setChangeMsg(longLoadingMsg)
            }, delayTime)
        } else {
            setChangeMsg(loadingMsg)
            // Report how long the loading view stayed visible
            if (showStartTime != 0L) {
                // The duration is the elapsed time since showStartTime. For example, a view shown
                // at t=1000 and hidden at t=4200 reports 3200 ms.
                ApmViewCountUtils.uploadViewCount(
                    ApmViewCountUtils.PageType.DIALOG,
                    this::class.java.name,
                    System.currentTimeMillis() - showStartTime,
                    true
                )
                // Clearing the time means that a later INVISIBLE-to-GONE change does not send a
                // second report for the same showing.
                showStartTime = 0
            }
        }
    }
}
