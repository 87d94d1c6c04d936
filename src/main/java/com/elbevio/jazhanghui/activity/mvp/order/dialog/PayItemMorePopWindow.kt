/*
 * Builds a popup from pop_pay_item_more, sized to wrap its content, with background dimming off
 * and focus and outside handling enabled; the constructor does all setup, ending with createPopup.
 */
package com.elbevio.jazhanghui.activity.mvp.order.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup

class PayItemMorePopWindow(activity: Activity) : EasyPopup(activity) {

    var onClick: View.OnClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        setContentView(R.layout.pop_pay_item_more, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundDimEnable(false)
        setFocusAndOutsideEnable(true)
        createPopup()
    }

}
