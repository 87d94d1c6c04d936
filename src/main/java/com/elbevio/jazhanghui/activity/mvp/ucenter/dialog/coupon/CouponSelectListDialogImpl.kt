package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.coupon

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.garrora.xes.business.course.mvvm.cart.listener.ICouponSelectListDialogService

/**
 * Service entry point that only forwards to CouponSelectListDialog. Init needs no setup.
 */
class CouponSelectListDialogImpl : ICouponSelectListDialogService{

    override fun init(context: Context?) {
    }

    override fun showDialog(fragmentManager: FragmentManager?, requestJson: String) {
        // The service's fragment manager may be null (its interface says so): then nothing is shown.
        CouponSelectListDialog.showDialog(fragmentManager ?: return, requestJson)
    }
}
