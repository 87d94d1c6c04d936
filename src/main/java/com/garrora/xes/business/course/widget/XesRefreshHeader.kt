/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library that shows a looping Lottie
 * loading animation. While the user drags, the animation frame follows the drag percentage. When
 * the refresh animator starts, the animation plays continuously until onFinish cancels it. The
 * header moves with the content, ignores horizontal drag and primary colors, and asks for no extra
 * delay once finished.
 */
package com.garrora.xes.business.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.garrora.xes.business.course.R

class XesRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), RefreshHeader {
    private var lottieView: LottieAnimationView? = null
    private val headerView: View

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_F7F9FA))
        // Because this is passed as root, the layout is attached to this RelativeLayout and the
        // call returns the root, so headerView is this view itself.
        headerView = inflate(context, R.layout.course_view_loading_header, this)
        lottieView = headerView.findViewById(R.id.lottieView)
        lottieView?.setAnimation("homeLottie/loading/data.json")
        // Infinite repeat keeps the animation looping for the whole refresh; only cancelAnimation
        // in onFinish stops it.
        lottieView?.repeatCount = LottieDrawable.INFINITE
    }

    override fun getView(): View {
        return headerView
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Frames follow the finger only while dragging, so rebound motion after release leaves the
        // current frame in place.
        if (isDragging) {
            lottieView?.progress = percent
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lottieView?.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        lottieView?.cancelAnimation()
        // Returning 0 lets the layout close the header right away instead of holding it open.
        return 0
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }
}
