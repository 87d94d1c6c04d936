/*
 * Shows a notice that slides in from the parent's right edge, stays for a while, slides back out,
 * and then reports completion as a Task. The constructor inflates the subclass layout into a
 * hidden view. run() builds an in animator and an out animator and plays them one after the other
 * in animatorSet. The out animator's end listener hides and removes the view before calling
 * completed(). Subclasses set the timing through delayTime() and showTime() and react through the
 * four onAnim hooks.
 */
package com.tormetra.lele.incentive.newclass.base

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

import com.tormetra.lele.basic_business.online.notice.task.Task
import com.tormetra.lele.incentive.newclass.base.interpolator.SpringInterpolator

abstract class BaseNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Task {

    var animIn: ValueAnimator? = null
    var animOut: ValueAnimator? = null
    val animatorSet = AnimatorSet()
    /**
     * Set only on detach. The out listener reads it to skip removeView() on a view that has
     * already left the window.
     */
    @JvmField
    var isDetached = false

    init {
        // getLayoutId() and setupView() run from this init block before a subclass's own property
        // initializers, so their overrides must not rely on those fields.
        inflate(context, getLayoutId(), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // The view starts hidden, and the in animator's start listener makes it visible.
        visibility = INVISIBLE
        setupView()
    }

    abstract fun getLayoutId() : Int

    abstract fun setupView()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetached = true
        animIn?.cancel()
        // Read before cancel() because cancel clears the started state. Cancelling a started
        // animOut still runs its end listener, which calls completed().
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
     * Delay of the whole sequence before the slide-in. With the defaults, a notice takes 200 + 500
     * + 3000 + 300 = 4000 ms from start to completion.
     */
    open fun delayTime(): Long {
        return 200
    }

    /**
     * Time the notice stays in place, applied as the out animator's start delay so it counts after
     * the slide-in ends.
     */
    open fun showTime(): Long {
        return 3000
    }

    open fun onAnimInStart() {

    }

    open fun onAnimInEnd() {

    }

    open fun onAnimOutStart() {

    }

    open fun onAnimOutEnd() {

    }

    override fun run(completed: () -> Unit) {
        post (
            Runnable {
                // Posted so the widths are read on a later message of the view's queue. With no
                // parent View there is nothing to slide within, so the task completes at once.
                val parentView = parent as? View
                if (parentView == null) {
                    completed()
                    return@Runnable
                }
                val parentWidth = parentView.measuredWidth
                val viewWidth = measuredWidth
                val start = parentWidth.toFloat()
                // end is the view's laid-out left edge. For example, a parent 1080 px wide and a
                // 300 px view whose right is 1080 give a slide of x from 1080 to 780.
                val end = (right - viewWidth).toFloat()

                animIn = ValueAnimator.ofFloat(start, end).apply {
                    interpolator = SpringInterpolator()
                    duration = 500L
                    addUpdateListener {
                        x = it.animatedValue as Float
                    }
                }

                animIn?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        translationX = start
                        visibility = VISIBLE
                        onAnimInStart()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onAnimInEnd()
                    }
                })

                animOut = ValueAnimator.ofFloat(end, start).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 300L
                    startDelay = showTime()
                    addUpdateListener {
                        x = it.animatedValue as Float
                    }
                }

                animOut?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        onAnimOutStart()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onAnimOutEnd()
                        visibility = GONE
                        val parent = parent
                        if (parent is ViewGroup && !isDetached) {
                            parent.removeView(this@BaseNoticeView)
                        }
                        completed()
                    }
                })

                animatorSet.apply {
                    playSequentially(animIn, animOut)
                    startDelay = delayTime()
                    start()
                }
            }
        )
    }
}
