/*
 * Event object holding a chosen city bean and a selection-type string, both mutable.
 */
package com.garrora.xes.xeslogin.view.event

import com.garrora.xes.app.common.ktx.entity.event.BaseEvent
import com.garrora.xes.logabtest.model.LoginAbCityDtoBean

class LoginAbChangeCityEvent(var cityInfo:LoginAbCityDtoBean,var userSelectCityType:String) :BaseEvent(){
}
