/*
 * Holds the arguments of check2CompleteInfo for the around advice; run unpacks the view, nextTask
 * and join point from state and calls check2CompleteInfo_aroundBody0.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveMainView$AjcClosure1 extends AroundClosure {
   public LiveMainView$AjcClosure1(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = this.state;
      LiveMainView.check2CompleteInfo_aroundBody0((LiveMainView)state[0], (Runnable)state[1], (JoinPoint)state[2]);
      return null;
   }
}
