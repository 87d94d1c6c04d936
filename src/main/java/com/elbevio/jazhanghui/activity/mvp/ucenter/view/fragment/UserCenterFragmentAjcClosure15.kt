/*
 * Runs the body of check2CompleteInfo when AspectJ advice proceeds, taking the fragment, the
 * Runnable and the JoinPoint from state slots 0 to 2.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class `UserCenterFragment$AjcClosure15`(args: Array<out Any>) : AroundClosure(args) {

  override fun run(args: Array<out Any>): Any? {
    val state = this.state;
    val `this`: UserCenterFragment = state[0] as UserCenterFragment
    UserCenterFragment.check2CompleteInfo_aroundBody14(`this`, state[1] as Runnable, state[2] as JoinPoint)
    return null
  }
}
