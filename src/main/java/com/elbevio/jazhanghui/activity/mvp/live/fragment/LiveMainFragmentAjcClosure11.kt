/*
 * Lets AspectJ around advice proceed into LiveMainFragment.toGetCoupon_aroundBody10 with the
 * fragment, coupon status bean and join point held in this closure's state.
 */
package com.elbevio.jazhanghui.activity.mvp.live.fragment

import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponStatusBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class LiveMainFragmentAjcClosure11(args: Array<Any>) : AroundClosure(args) {

    public override fun run(args: Array<Any>): Any? {
        // The run parameter is ignored, so the state must hold exactly this order.
        val argsArray: Array<Any> = this.state
        LiveMainFragment.toGetCoupon_aroundBody10(argsArray[0] as LiveMainFragment, argsArray[1] as LiveCouponStatusBean, argsArray[2] as JoinPoint)

        return null
    }

}
