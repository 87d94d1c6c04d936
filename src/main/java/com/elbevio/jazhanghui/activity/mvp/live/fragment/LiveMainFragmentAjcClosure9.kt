/*
 * Lets AspectJ around advice proceed into
 * LiveMainFragment.onAttentionDialogAttentionClicked_aroundBody8, passing the fragment and join
 * point held in this closure's state.
 */
package com.elbevio.jazhanghui.activity.mvp.live.fragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class LiveMainFragmentAjcClosure9(args: Array<Any>) : AroundClosure(args) {

    public override fun run(args: Array<Any>): Any? {
        // The run parameter is ignored; only the stored state is used.
        val argsArray: Array<Any> = this.state
        LiveMainFragment.onAttentionDialogAttentionClicked_aroundBody8(argsArray[0] as LiveMainFragment, argsArray[1] as JoinPoint)

        return null
    }

}
