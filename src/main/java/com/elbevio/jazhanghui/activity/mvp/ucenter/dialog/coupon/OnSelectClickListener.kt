/*
 * Declares a callback for a finished coupon selection.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.coupon

interface OnSelectClickListener {
    /**
     * 选中后的回调
     */
    fun onSelectOk()
}
