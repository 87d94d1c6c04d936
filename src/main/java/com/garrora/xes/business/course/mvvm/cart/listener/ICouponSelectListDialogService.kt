/*
 * ARouter provider contract that shows a dialog from a FragmentManager, which may be null, and a
 * request passed as a JSON string.
 */
package com.garrora.xes.business.course.mvvm.cart.listener

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.template.IProvider

/*#
 * 描述 购物车 提交 中 获取优惠券弹框
 */
interface ICouponSelectListDialogService:IProvider {

    fun showDialog(fragmentManager: FragmentManager ?,requestJson: String)
}
