/*
 * Handles the coupon-release dialog's result on the cart page. Every click is tracked with the
 * shared map's current contents, and a successful release shows loading and requests the order
 * list again.
 */
package com.garrora.xes.business.course.mvvm.cart

import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.detail.dialog.CouponReleaseListDialog
import kotlin.jvm.internal.Ref
import java.util.HashMap

/**
 * @Description    : 购物车页的优惠券发放成功回调
 */
class CouponReleaseSuccCallback(
    private val map: Ref.ObjectRef<HashMap<String, String>>,
    private val activity: CourseCartActivity
) :
    CouponReleaseListDialog.OnCouponReleaseSuccListener {
    override fun onCouponReleaseSuccClick(isSucc: Boolean) {
        // The map is read through element when the click happens, so the event carries whatever
        // map the holder points to at that moment.
        TrackAgent.getInstance().track("click", "click_dwYK9oOZ", map.element)
        // 优惠券发放成功后重新请求订单列表
        if (isSucc) {
            activity.showLoading(activity.resources.getString(R.string.common_ktx_loading))
            activity.mViewModel.repository.requestOrderList()
        }
    }
}
