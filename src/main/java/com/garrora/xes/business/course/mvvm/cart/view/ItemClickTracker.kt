/*
 * Default click callback for a cart class item; invoking it does nothing.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean

// 默认的点击回调，不做任何处理
internal object ItemClickTracker:(CartOrderListItemBean.OrderClassItem)->Unit{

    override fun invoke(item: CartOrderListItemBean.OrderClassItem) {
    }

}
