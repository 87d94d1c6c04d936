/*
 * Opens the pay-success screen through ARouter as a two-string function, passing the order number,
 * the class id and a fixed "zeroPay" origin type.
 */
package com.elbevio.classroom.mvp.room.view

import com.alibaba.android.arouter.launcher.ARouter

internal object PaySuccessNavigation : (String, String) -> Unit {
    override fun invoke(orderNo: String, classId: String) {
        ARouter.getInstance().build("/xes/app/PaySuccessActivity")
            .withString("fromWhereType", "zeroPay")
            .withString("orderNo", orderNo)
            .withString("classId", classId)
            .navigation()
    }
}
