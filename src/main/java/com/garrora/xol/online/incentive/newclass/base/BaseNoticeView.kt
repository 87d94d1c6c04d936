/*
 * Base FrameLayout for notices that slide in from the parent's right edge, stay for showTime,
 * slide back out, then remove themselves and call the completed callback given to run. The
 * constructor inflates getLayoutId and calls setupView, so both overrides run before the
 * subclass's own property initializers and must not depend on them. Subclasses react through
 * onAnimInStart, onAnimInEnd, onAnimOutStart and onAnimOutEnd, called in that order. The detached
 * flag, set by detaching or by setDetached, stops the out animator from removing an already
 * detached view, and detaching before the out animator starts still ends it so completed is
 * delivered.
 */
package com.garrora.xol.online.incentive.newclass.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.garrora.xol.newclass.online.notice.task.Task
import com.tormetra.lele.incentive.newclass.base.interpolator.SpringInterpolator

abstract class BaseNoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Task {


    /**
     * Both animators stay null until the block posted by run executes.
     */
    var animOut: ValueAnimator? = null
    var animIn: ValueAnimator? = null
    private var detached = false
    val animatorSet = AnimatorSet()

    init {
        inflate(context, getLayoutId(), this)
        // show(t) in NoticeContainer adds the view without new params, so these match-parent sizes
        // apply there; the other show methods pass their own.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The view stays hidden until the in animator actually starts, after delayTime.
        visibility = INVISIBLE
        setupView()
    }    //用于动画显示的时长
    /**
     * Used as the out animator's start delay, so it counts from the end of the slide-in: 200 + 500
     * + 3000 + 300 gives about 4000 ms from start to removal.
     */
    open fun showTime(): Long {
        return 3000L
    }


    //用于动画显示的延迟时长
    open fun delayTime(): Long {
        return 200L
    }

    open fun onAnimInStart() {}

    open fun onAnimInEnd() {}

    open fun onAnimOutStart() {}

    open fun onAnimOutEnd() {}

    fun isDetached(): Boolean {
        return detached
    }

    final override fun setDetached(isDetached: Boolean) {
        detached = isDetached
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupView()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
        // Listeners are removed first so the end() call below does not move x to the final value.
        animIn?.removeAllUpdateListeners()
        animOut?.removeAllUpdateListeners()
        animIn?.cancel()
        // Read before cancel(), since the out animator is no longer started after it is cancelled.
        val outStarted = animOut?.isStarted == true
        animOut?.cancel()
        if (animatorSet.isStarted) {
            animatorSet.cancel()
        }
        // The out listener hides the view before it removes it, so the detach that removal causes
        // is left alone; an earlier detach ends the unstarted out animator to deliver completed().
        if (!outStarted && visibility != GONE) {
            animOut?.end()
        }
    }

    /**
     * Posted so the parent's and this view's measured widths are known. Without a parent only
     * completed runs.
     */
    override fun run(completed: () -> Unit) {
        post {
            if (parent == null) {
                completed()
                return@post
            }
            // The post lets a layout pass run first, so these measured widths and right are set.
            val parentWidth: Float = (parent as View).measuredWidth.toFloat()
            val componentWidth: Float = measuredWidth.toFloat()    //动画起始位置的x坐标
            // For example, a parent 1080 wide and a view 400 wide with right 1080 give startX 1080
            // and endX 680: the view enters from the parent's right edge and stops at its laid-out
            // place.
            val startX = parentWidth
            //动画结束位置的x坐标
            val endX = right - componentWidth

            animIn = ValueAnimator.ofFloat(startX, endX)
            animIn?.interpolator = SpringInterpolator()
            animIn?.duration = 500
            // x is set on each frame, so translationX changes with it.
            animIn?.addUpdateListener { animation -> x = animation.animatedValue as Float }
            animIn?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    translationX = startX
                    // Visibility is turned on here, when the in animator really starts, not when
                    // run is called.
                    visibility = View.VISIBLE
                    onAnimInStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onAnimInEnd()
                }
            })

            // The same positions reversed, so the view leaves the way it came in.
            animOut = ValueAnimator.ofFloat(endX, startX)
            animOut?.interpolator = AccelerateDecelerateInterpolator()
            animOut?.duration = 300
            // In the sequence the out animator waits this long after the in animator ends.
            animOut?.startDelay = showTime()
            animOut?.addUpdateListener { animation -> x = animation.animatedValue as Float }
            animOut?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    onAnimOutStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onAnimOutEnd()
                    visibility = View.GONE    //移除View
                    // A view detached earlier is not removed again, but completed still runs
                    // below.
                    if (parent is ViewGroup && !isDetached()) {
                        (parent as ViewGroup).removeView(this@BaseNoticeView)
                    }
                    completed()
                }
            })
            //组合动画，按顺序播放动画
            animatorSet.playSequentially(animIn, animOut)
            animatorSet.startDelay = delayTime()    //开始执行动画
            animatorSet.start()
        }
    }
}
