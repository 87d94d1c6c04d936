/*
 * Runs the body of goAndTracker when AspectJ advice proceeds. It reads the fragment from state
 * slot 0, the SubModuleBean from slot 1 and the JoinPoint from slot 2, and ignores the run
 * argument.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment

import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class `UserCenterFragment$AjcClosure11`(args: Array<out Any>) : AroundClosure(args) {

  override fun run(args: Array<out Any>): Any? {
    val state = this.state;
    val `this`: UserCenterFragment = state[0] as UserCenterFragment
    UserCenterFragment.goAndTracker_aroundBody10(`this`, state[1] as UserCardFlowBean.SubModuleBean, state[2] as JoinPoint)
    return null
  }
}
