package com.garrora.xes.business.course.mvvm.home.event

import com.garrora.xes.app.common.ktx.entity.event.BaseEvent

/**
 * 描 述：子页面切换城市 事件
 */
class SubjectChangeCityEvent (
    var cityName: String = "", var selectCity: String = ""
) : BaseEvent() {
}
