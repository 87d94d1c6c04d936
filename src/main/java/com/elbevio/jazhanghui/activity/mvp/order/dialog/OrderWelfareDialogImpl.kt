package com.elbevio.jazhanghui.activity.mvp.order.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.garrora.xes.business.course.mvvm.cart.listener.IOrderWelfareDialogServiceService

/**
 * Forwards to OrderWelfareDialog; init is empty, so no setup is needed before showDialog.
 */
class OrderWelfareDialogImpl : IOrderWelfareDialogServiceService {
    override fun init(context: Context?) {
    }

    override fun showDialog(
        fragmentManager: FragmentManager?,
        classId: String,
        welfareNameList: String,
        promotionDetailIds: String,
        stageNums: ArrayList<Int>?
    ) {
        // The service's interface allows no fragment manager (nothing to show the dialog in) and no stages.
        OrderWelfareDialog.showDialog(fragmentManager ?: return, classId, welfareNameList, promotionDetailIds, stageNums ?: ArrayList())
    }
}
