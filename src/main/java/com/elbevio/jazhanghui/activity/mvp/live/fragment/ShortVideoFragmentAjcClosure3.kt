/*
 * Lets AspectJ around advice proceed into ShortVideoFragment.getAttentionBody, passing the
 * fragment and join point held in this closure's state.
 */
package com.elbevio.jazhanghui.activity.mvp.live.fragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ShortVideoFragmentAjcClosure3(args: Array<Any>) : AroundClosure(args) {

    public override fun run(args: Array<Any>): Any? {
        val argsArray: Array<Any> = this.state
        ShortVideoFragment.getAttentionBody(argsArray[0] as ShortVideoFragment, argsArray[1] as JoinPoint)

        // Proceeding always yields null, whatever the body does.
        return null
    }

}
