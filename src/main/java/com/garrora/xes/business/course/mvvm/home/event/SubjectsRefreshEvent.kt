package com.garrora.xes.business.course.mvvm.home.event

import com.garrora.xes.app.common.ktx.entity.event.BaseEvent

/**
 * 描 述：子页面数据需要刷新时，通过 event 的方式通知
 */
class SubjectsRefreshEvent : BaseEvent() {
}
