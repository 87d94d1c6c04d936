/*
 * Drives the class-transfer confirm screen. Each public method wraps one TransfClassAPI call in
 * request and publishes the outcome to its own LiveData for the UI to observe. viewData is shared
 * by both order-detail loaders. The submitted order's number is what policyQueryProgress takes to
 * follow the transfer's progress.
 */
package com.garrora.xes.business.transf.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.transf.api.TransfClassAPI
import com.garrora.xes.business.transf.entity.AddressBean
import com.garrora.xes.business.transf.entity.CouponBean
import com.garrora.xes.business.transf.entity.CouponPolicy
import com.garrora.xes.business.transf.entity.CouponSelectedRespBean
import com.garrora.xes.business.transf.entity.OperaBean
import com.garrora.xes.business.transf.entity.PolicyDoChangeOrderResqBean
import com.garrora.xes.business.transf.entity.TransfClassConfirmRespBean
import com.garrora.xes.business.transf.entity.TransfCouponRequestBean
import com.garrora.xes.business.transf.net.TransfClassNetManager

class TransfClassConfirmViewModel : BaseViewModel() {

    /**
     * The API instance is read once from TransfClassNetManager when the ViewModel is created, and
     * every request reuses it.
     */
    private val api: TransfClassAPI = TransfClassNetManager.api

    //订单详情
    var viewData = MutableLiveData<BaseMvvmUiState<TransfClassConfirmRespBean>>()

    //可用优惠券
    var couponSelectedList = MutableLiveData<BaseMvvmUiState<CouponSelectedRespBean>>()

    //确认提交
    var policyDoChangeOrder = MutableLiveData<BaseMvvmUiState<Map<Any, Any>>>()

    //移班状态查询
    var policyQueryProgress = MutableLiveData<BaseMvvmUiState<OperaBean>>()

    /**
     * The empty-string filter only applies to the three String ids. The coupon list is never equal
     * to "", so it is always sent, even when empty. For example, originalRegistId "" sends only
     * the other three keys.
     */
    fun displayOrderDetails(originalRegistId: String, originalClassId: String, targetClassId: String, selectedCoupons: List<CouponBean>) {
        request({
            // drop entries whose value is an empty string
            api.displayOrderDetails(mapOf(
                    "originalRegistId" to originalRegistId,
                    "originalClassId" to originalClassId,
                    "targetClassId" to targetClassId,
                    "selectedCoupons" to selectedCoupons
            ).filterValues { it != "" })
        }, viewData)
    }

    /**
     * Writes into the same viewData as displayOrderDetails, so an observer sees whichever call
     * finished last.
     */
    fun displayOrderDetailsFromUnpaid(orderNo: String) {
        request({
            api.displayOrderDetailsFromUnpaid(orderNo)
        }, viewData)

    }


    fun couponSelectedList(transfCouponRequestBean: TransfCouponRequestBean) {
        request({
            api.couponSelectedList(transfCouponRequestBean)
        }, couponSelectedList)
    }

    /**
     * The three trailing nullable ids go into the request bean unchanged. The address is sent as
     * its getEncryptObject form, or null when no address is given.
     */
    fun policyDoChangeOrder(originalRegistId: String, targetClassId: String, orderNo: String, orderToken: String, sumPrice: String, orderAddress: AddressBean?, courseName: String, selectedCoupons: List<CouponBean>,kuabaoGroupId:String?,reserveId:String?,targetSelfClassId:String?) {
        request({
            // Only each coupon's couponCode reaches the server. An empty selection yields an empty
            // policy list.
            val policyList = mutableListOf<CouponPolicy>()
            for (mSelectedCoupon in selectedCoupons) {
                policyList.add(CouponPolicy(mSelectedCoupon.couponCode))
            }

            val reqBean = PolicyDoChangeOrderResqBean(
                    originalRegistId,
                    targetClassId,
                    orderNo,
                    orderToken,
                    sumPrice,
                    orderAddress?.getEncryptObject(),
                    courseName,
                    policyList,
                    kuabaoGroupId,
                    reserveId,
                    targetSelfClassId
            )

            api.policyDoChangeOrder(reqBean)

        }, policyDoChangeOrder)
    }

    /**
     * Passes request delays of 800, 1500 and 2000 ms and a completion condition of operateStatus
     * "0". Results land in policyQueryProgress.
     */
    fun policyQueryProgress(orderNo: String, registId: String) {
        request({
            // drop entries whose value is an empty string
            api.policyQueryProgress(mapOf(
                    "orderNo" to orderNo,
                    "registId" to registId
            ).filterValues { it != "" })
        }, policyQueryProgress, loopDelay = mutableListOf(800L, 1500L, 2000L), completeCondition = mutableMapOf("operateStatus" to "0"))
    }

}
