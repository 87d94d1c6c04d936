/*
 * Declares the views a presenter needs from the order payment filter screen: a root view plus term
 * and subject filter items, each with an icon and a label.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garrora.xes.app.resource.base.BaseView

interface OrderPayFilterIView : BaseView {
    val rootView: View
    val termFilterItemView: View
    val subjectFilterItemView: View
    val termIvView: ImageView
    val termTvView: TextView
    val subjectIvView: ImageView
    val subjectTvView: TextView
}
