/*
 * Creates, configures and shows the course selection dialog in one call, or hands back one that is
 * already on screen.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import androidx.fragment.app.FragmentManager
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ViewFragmentModel

class CourseSelectDialogHelper {
    companion object {
        /**
         * The Java overloads drop only trailing defaulted parameters, so Java callers still pass
         * dialogCourse, if only as null.
         */
        @JvmOverloads
        fun showSelectDialog(
            dialogCourse: CourseSelectDialog? = null,
            fragmentManager: FragmentManager,
            viewData: Map<DataType, ViewFragmentModel>?,
            totalSize: Int = 0,
            isRequestNow: Boolean = false,
            type: DataType = DataType.TYPE_NO_TYPE,
            onDialogInterfaceCourse: CourseSelectDialog.OnDialogInterface? = null,
            onCourseSelectChangeListener: CourseSelectDialog.OnSelectChangeListener? = null,
            onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener? = null,
            onDialogEventListener: OnDialogEventListener? = null,
        ): CourseSelectDialog {
            // A resumed dialog is returned as is and none of the other arguments are applied to
            // it; a dialog that exists but is not resumed leads to a new one being shown.
            if (dialogCourse?.isResumed == true) {
                return dialogCourse
            }
            val dialogFragment: CourseSelectDialog = CourseSelectDialog.newInstance(viewData)
            dialogFragment.isRequestNow = (isRequestNow)
            dialogFragment.totalSize = (totalSize)
            dialogFragment.onDialogInterface = (onDialogInterfaceCourse)
            dialogFragment.onDialogEventListener = (onDialogEventListener)

            //设置非真实选择效果
            dialogFragment.onSelectChangeListener = (onCourseSelectChangeListener)

            //设置真实选择效果
            dialogFragment.onRealSelectChangeListener = (onRealSelectChangeListener)
            dialogFragment.show(fragmentManager, "CourseSelectDialogFragment")
            // The starting type is passed only after show() has been called on the new dialog.
            dialogFragment.showType(type)
            return dialogFragment
        }
    }
}
