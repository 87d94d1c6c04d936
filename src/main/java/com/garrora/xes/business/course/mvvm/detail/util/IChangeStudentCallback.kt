/*
 * Reports the change outcome back and supplies the caller's current Activity, which may be null.
 */
package com.garrora.xes.business.course.mvvm.detail.util

import android.app.Activity

interface IChangeStudentCallback {

    fun onChangeSuccess()

    fun onChangeError()

    fun getCurActivity(): Activity?
}
