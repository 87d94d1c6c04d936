/*
 * Gives every teacher view model the shared API instance held by TeacherNetManager.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.net

import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.mvvm.teacher.API

open class TeacherBaseViewModel : BaseViewModel() {
    val api: API = TeacherNetManager.api
}
