/*
 * Holds its arguments as closure state. run takes the activity from slot 0 and the join point from
 * slot 1, calls the static around-body method and always returns null.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ closure that runs the original body of immediatePaycreateOrder
public class PYComfirmOrderActivity$AjcClosure1 extends AroundClosure {
   public PYComfirmOrderActivity$AjcClosure1(Object[] objects) {
      super(objects);
   }

   @Override
   public Object run(Object[] objects) {
      Object[] closureState = this.state;
      PYComfirmOrderActivity.immediatePaycreateOrder_aroundBody0((PYComfirmOrderActivity)closureState[0], (JoinPoint)closureState[1]);
      return null;
   }
}
