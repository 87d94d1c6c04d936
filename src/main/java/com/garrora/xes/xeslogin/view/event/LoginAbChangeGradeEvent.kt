/*
 * Event object holding one mutable grade info value of type GridInfo.
 */
package com.garrora.xes.xeslogin.view.event

import com.garrora.xes.app.common.ktx.entity.event.BaseEvent
import com.garrora.xes.logabtest.model.GridInfo

class LoginAbChangeGradeEvent(var gradeInfo:GridInfo) :BaseEvent(){
}
