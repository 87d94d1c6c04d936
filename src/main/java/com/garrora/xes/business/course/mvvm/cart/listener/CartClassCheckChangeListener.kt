/*
 * Declares the callbacks that a cart class row reports to: check and countdown changes with an
 * optional stage number, amount refreshes, item actions chosen by an enum value, and the end of a
 * countdown.
 */
package com.garrora.xes.business.course.mvvm.cart.listener

import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean

interface CartClassCheckChangeListener {
    /**
     * 班级选中状态变更
     */
    fun onClassCheckChanged(itemBean: CartOrderListItemBean.OrderClassItem?, isChecked: Boolean, stageNum: Int?)

    /**
     * 倒计时状态变化
     */
    fun onCountDownCheckChanged(itemBean: CartOrderListItemBean.OrderClassItem?,isChecked: Boolean, stageNum: Int?, isInit: Boolean)

    fun refreshCartAmount()
    /**
     * A single method carries every item action, and the type value tells which one it is. The
     * classItem may be null.
     */
    fun onItemFunctionClick(type: ItemFunctionType, classItem: CartOrderListItemBean.OrderClassItem?)
    fun onCountDownEnd(count: Int)

    enum class ItemFunctionType{
        DELETE,COUPON,ORIGIN_RESUBMIT,CUSTOMER_SERVICE,DIAGNOSIS,NOTIFY_DATA,
        SHOW_SELECT_COUPON_DIALOG,//显示提交订单 选择优惠券弹框
        SHOW_BUY_ALL_CLASS_DIALOG;//显示合并下单成功后 去提交订单 弹框
    }
}
