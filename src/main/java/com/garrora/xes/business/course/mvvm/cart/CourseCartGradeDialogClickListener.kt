/*
 * Dismisses the dialog it was built with when clicked, after reporting the click to both
 * MethodAgent click hooks.
 */
package com.garrora.xes.business.course.mvvm.cart

import android.view.View
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.elbevio.basedatasupport.asm.MethodAgent

class CourseCartGradeDialogClickListener(private val gradeDialog: CommonDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        // When MethodAgent.trackSwitch is true, the click is only reported and the dialog stays
        // open.
        if (MethodAgent.trackSwitch) return
        gradeDialog.dismiss()
    }
}
