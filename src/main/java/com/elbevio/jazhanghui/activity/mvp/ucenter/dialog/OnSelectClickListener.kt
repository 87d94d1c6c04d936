/*
 * Callback that CouponDetailDialog invokes after confirmation dismisses it.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog

interface OnSelectClickListener {

    fun onSelectOk()
}
