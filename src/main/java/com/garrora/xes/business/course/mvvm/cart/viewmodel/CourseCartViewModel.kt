/*
 * Keeps the cart's payable amount in step with the user's choices. Each cache refresh, check
 * change and countdown change asks the repository for the amount again. The request carries the
 * tick manager's selected info and the shared set of class ids that have unclaimed coupons. That
 * set is rebuilt from the cached list on refresh and changed one item at a time on countdown
 * changes. Item function clicks are handed to the UI through LiveData.
 */
package com.garrora.xes.business.course.mvvm.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.repository.CourseCartRemoteRepository
import java.util.HashMap
import java.util.HashSet

class CourseCartViewModel : BaseViewModel(), CartClassCheckChangeListener {

    /**
     * The repository is given this view model, and every amount request below goes through it.
     */
    val repository = CourseCartRemoteRepository(this)

    val tickManager: CartCourseLocalTickManager = CartCourseLocalTickManager()

    var onClassCheckChangedListener: (() -> Unit)? = null

    /**
     * Holds class ids whose coupon has an unclaimed count above zero, and goes with every amount
     * request except the one from refreshCartAmount; entries may be null because classId is
     * nullable.
     */
    var amountUnclaimedCouponIds = HashSet<String?>()

    val itemFunctionLiveData = MutableLiveData<Pair<CartClassCheckChangeListener.ItemFunctionType, CartOrderListItemBean.OrderClassItem?>>()

    var timeOutCount = 0

    /** Set when a class's time to pay ran out (its coupons no longer apply). */
    var couponGone = false

    /**
     * Clears the set and refills it by walking list, then order groups, then items, so ids of
     * items no longer cached do not linger; a null list leaves the set empty before the request.
     */
    fun refreshAmountInfoByCache(data: MutableList<CartOrderListItemBean>?) {
        amountUnclaimedCouponIds.clear()
        data?.forEach {
            val orderGroupData = it.orderGroupData
            orderGroupData?.forEach {
                val items = it.items
                items?.forEach {
                    val unclaimedCount = it.coupon?.unclaimedCount
                    if ((unclaimedCount ?: 0) > 0) {//有未领取的优惠券
                        amountUnclaimedCouponIds.add(it.classId)
                    }
                }
            }
        }
        repository.requestCartAmount(tickManager.getSelectedInfo4Request(), amountUnclaimedCouponIds)
    }

    override fun onClassCheckChanged(itemBean: CartOrderListItemBean.OrderClassItem?, isChecked: Boolean, stageNum: Int?) {
        // The listener is invoked before the amount request is sent.
        onClassCheckChangedListener?.invoke()
        repository.requestCartAmount(tickManager.getSelectedInfo4Request(), amountUnclaimedCouponIds)
    }

    override fun onItemFunctionClick(type: CartClassCheckChangeListener.ItemFunctionType, classItem: CartOrderListItemBean.OrderClassItem?) {
        itemFunctionLiveData.value = Pair(type, classItem)
    }

    override fun onCountDownEnd(count: Int) {
        // A count of 0 resets the counter; any other count adds one, so three non-zero ends after
        // a reset give 3.
        if (count == 0) timeOutCount = 0 else timeOutCount++
    }

    override fun onCountDownCheckChanged(itemBean: CartOrderListItemBean.OrderClassItem?, isChecked: Boolean, stageNum: Int?, isInit: Boolean) {
        //处理倒计时数量改变的问题
        //倒计时 领取优惠券
        val unclaimedCount = itemBean?.coupon?.unclaimedCount
        if ((unclaimedCount ?: 0) > 0) {//有未领取的优惠券
            // The id stays in the set only while the cached info for the class has at least one
            // stage state; otherwise it is removed. Items without unclaimed coupons leave the set
            // unchanged, and the request runs either way.
            val stateHas = (tickManager.getCacheInfo(itemBean?.classId)?.getAllStageState()?.size ?: 0) > 0
            if (stateHas) {
                if (!amountUnclaimedCouponIds.contains(itemBean?.classId)) {
                    amountUnclaimedCouponIds.add(itemBean?.classId)
                }
            } else {
                if (amountUnclaimedCouponIds.contains(itemBean?.classId)) {
                    amountUnclaimedCouponIds.remove(itemBean?.classId)
                }
            }
        }
        repository.requestCartAmount(tickManager.getSelectedInfo4Request(), amountUnclaimedCouponIds)

    }

    override fun refreshCartAmount() {
        // Sends an empty selection and an empty coupon set, ignoring the current ticks and
        // coupons.
        repository.requestCartAmount(HashMap(), HashSet())
    }
}
