package com.garrora.xol.online.incentive.newclass.base.interpolator

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/** A spring-like ease: overshoots and settles at the end, fixed at 0 and 1 (the notice views' entrance). */
class SpringInterpolator : Interpolator {
    private val factor = 0.5f

    override fun getInterpolation(input: Float): Float {
        // The formula gives 1 - 2^-10 (about 0.999) at input 1, so both endpoints are pinned
        // exactly.
        return if (input == 0f || input == 1f) {
            input
        } else {
            (2.0.pow((-10 * input).toDouble()) * sin((input - factor / 4.0) * (2 * PI) / factor) + 1).toFloat()
        }
    }
}
