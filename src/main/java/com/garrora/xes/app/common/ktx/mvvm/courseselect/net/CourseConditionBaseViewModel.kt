package com.garrora.xes.app.common.ktx.mvvm.courseselect.net

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.API

/** One NetManager for the course-condition API per process. */
object CourseConditionNetManager : NetManager<API>()

/**
 * Base of the course-condition view models: every subclass uses the single api instance held by
 * CourseConditionNetManager.
 */
open class CourseConditionBaseViewModel : BaseViewModel() {
    val api: API = CourseConditionNetManager.api
}
