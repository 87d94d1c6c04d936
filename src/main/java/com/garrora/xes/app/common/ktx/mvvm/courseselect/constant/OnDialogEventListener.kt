/*
 * Defines the callback that course-selection dialogs fire on an event, carrying the dialog event
 * type, selection and filter state, and optional request id and strategy map.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.constant

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.ConditionRequestHelper

interface OnDialogEventListener {
     fun onEventTrigger(
          @ConditionRequestHelper.EventType dialogEventType: Int,
          eventType: String,
          selectType: Boolean,
          isTeacherImgAndNameClick: Boolean,
          filterType: String?,
          filterCondition: String?,
          request_id: String? = null,
          strategy_info: Map<Any, Any>? = null
      )
}
