package com.elbevio.jazhanghui.activity.mvp.order.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garrora.xes.app.resource.base.BaseView

/**
 * View contract for the order pay filter, exposing the term and subject filter items and their
 * icon and label views.
 */
interface OrderPayFilterIView : BaseView {
    fun getRootView(): View
    fun getTermFilterItemView(): View
    fun getSubjectFilterItemView(): View
    fun getTermIvView(): ImageView
    fun getTermTvView(): TextView
    fun getSubjectIvView(): ImageView
    fun getSubjectTvView(): TextView
}
