/*
 * Hides any view it is invoked on by setting it to GONE.
 */
package com.garrora.xes.business.course.mvvm.cart

import android.view.View

/**
 * @Description    : View不可见
 */
object HideView : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = View.GONE
    }
}
