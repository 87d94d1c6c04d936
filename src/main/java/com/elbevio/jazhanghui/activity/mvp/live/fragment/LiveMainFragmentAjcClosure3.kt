/*
 * Lets AspectJ around advice proceed into LiveMainFragment.gotoP2P_aroundBody2, passing the
 * fragment and join point held in this closure's state.
 */
package com.elbevio.jazhanghui.activity.mvp.live.fragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class LiveMainFragmentAjcClosure3(args: Array<Any>) : AroundClosure(args) {

    public override fun run(args: Array<Any>): Any? {
        // Index 0 must be the fragment and index 1 the join point.
        val argsArray: Array<Any> = this.state
        LiveMainFragment.gotoP2P_aroundBody2(argsArray[0] as LiveMainFragment, argsArray[1] as JoinPoint)

        return null
    }

}
