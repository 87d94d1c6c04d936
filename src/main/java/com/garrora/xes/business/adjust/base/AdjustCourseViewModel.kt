/*
 * Base view model for course-adjustment screens, exposing the AdjustAPI that
 * AdjustCourseNetManager provides when the view model is constructed.
 */
package com.garrora.xes.business.adjust.base

import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.business.adjust.api.AdjustAPI
import com.garrora.xes.business.adjust.net.AdjustCourseNetManager

open class AdjustCourseViewModel : BaseViewModel() {

    val api: AdjustAPI = AdjustCourseNetManager.api
}
