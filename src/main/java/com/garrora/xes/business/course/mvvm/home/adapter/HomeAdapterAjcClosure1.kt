/*
 * Lets AspectJ around advice run the adapter's gotoServer body when it proceeds.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class HomeAdapterAjcClosure1(args: Array<Any>) : AroundClosure(args) {

    override fun run(args: Array<Any>): Any? {
        val state = this.state
        // Reads the captured state, not run's args: the adapter first, then the join point.
        HomeAdapter.gotoServer_aroundBody0(state[0] as HomeAdapter,state[1] as JoinPoint)
        return null
    }
}
