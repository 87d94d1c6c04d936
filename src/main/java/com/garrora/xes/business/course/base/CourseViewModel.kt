/*
 * Open base view model whose api field is read from CourseNetManager.api whenever an instance is
 * built.
 */
package com.garrora.xes.business.course.base

import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.business.course.api.API
import com.garrora.xes.business.course.net.CourseNetManager

open class CourseViewModel : BaseViewModel(){

    val api: API = CourseNetManager.api
}
