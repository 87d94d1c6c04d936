/*
 * Runs the body of clickUnorderPay when AspectJ advice proceeds. The fragment is taken from state
 * slot 0 and the JoinPoint from slot 1; the run argument is ignored.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class `UserCenterFragment$AjcClosure5`(args: Array<out Any>) : AroundClosure(args) {

  override fun run(args: Array<out Any>): Any? {
    val state = this.state;
    val `this`: UserCenterFragment = state[0] as UserCenterFragment
    UserCenterFragment.clickUnorderPay_aroundBody4(`this`, state[1] as JoinPoint)
    return null
  }
}
