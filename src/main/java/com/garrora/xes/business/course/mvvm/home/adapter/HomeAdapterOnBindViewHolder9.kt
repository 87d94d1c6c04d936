/*
 * Error-view click listener that posts a new HomeRefreshEvent on the default EventBus.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.business.course.mvvm.home.event.HomeRefreshEvent
import org.greenrobot.eventbus.EventBus

class HomeAdapterOnBindViewHolder9 : EmptyView.ErrorClickListener{
    /**
     * The option is ignored, so every click posts the same event.
     */
    override fun onErrorClick(option: Int) {
        EventBus.getDefault().post(HomeRefreshEvent())
    }
}
