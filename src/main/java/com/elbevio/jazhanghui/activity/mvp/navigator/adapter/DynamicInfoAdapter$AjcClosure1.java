/*
 * Around-advice closure whose run ignores its args parameter and calls
 * toLoginFromService_aroundBody0 with the adapter in state[0] and the join point in state[1].
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicInfoAdapter$AjcClosure1 extends AroundClosure {
  public DynamicInfoAdapter$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DynamicInfoAdapter.toLoginFromService_aroundBody0((DynamicInfoAdapter) state[0], (JoinPoint) state[1]);
    return null;
  }
}
