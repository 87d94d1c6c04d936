/*
 * Click listener singleton that passes every click to both MethodAgent click hooks.
 */
package com.garrora.xes.business.course.mvvm.cart

import android.view.View
import com.elbevio.basedatasupport.asm.MethodAgent

object CourseCartDeleteReconfirmClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        if (MethodAgent.trackSwitch) {
        }
    }
}
