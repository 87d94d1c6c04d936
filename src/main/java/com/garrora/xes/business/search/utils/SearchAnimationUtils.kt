/*
 * Reveals a view with a fade-in from fully transparent and, for a LottieAnimationView only, a
 * scale-up from zero on both axes over the same duration. The current AnimatorSet is kept in one
 * shared field, so stopAnim can cancel only the latest one. The view is made visible when the set
 * starts, and the field is cleared when that same set ends.
 */
package com.garrora.xes.business.search.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

object SearchAnimationUtils {

    /**
     * Only the set from the most recent startAnim call; stopAnim acts on this reference alone.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * 为View做缩放动画显示的效果
     */
    fun startAnim(view: View?, time: Long? = 500) {

        var scaleX: ObjectAnimator? = null
        var scaleY: ObjectAnimator? = null
        var isLottieAnim = false
        //如果是LottieAnimationView，要做缩放动画，否则不需要做缩放动画
        if (view is LottieAnimationView) {
            scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f)
            scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f)
            isLottieAnim = true
        }

        //所有View都要做渐显动画
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)

        animatorSet = AnimatorSet()

        if (isLottieAnim) {
            animatorSet?.play(scaleX)?.with(scaleY)?.with(alpha)
        } else {
            animatorSet?.play(alpha)
        }

        animatorSet?.apply {
            // Omitting time gives 500 ms; passing null explicitly fails at this non-null
            // assertion.
            duration = time!!
        }

        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Visibility changes at start, when alpha is already 0, so the view never flashes
                // fully opaque before fading in.
                view?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // The identity check stops an older set that ends late from clearing a newer set
                // started after it.
                if (animatorSet === animation) {
                    animatorSet = null
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet?.start()
    }

    fun stopAnim() {
        // A set that has already finished was cleared when it ended.
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet?.cancel()
            animatorSet = null
        }
    }
}
