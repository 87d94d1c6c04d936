/*
 * Keeps the activity and join point so an around advice can later run the order-pay click body.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchemeManagerActivity$AjcClosure7 extends AroundClosure {
  public SchemeManagerActivity$AjcClosure7(Object[] objArr) {
    super(objArr);
  }
  
  @Override
  public Object run(Object[] objArr) {
    Object[] state = this.state;
    // Ignores objArr and uses the captured state, so proceeding reuses the original arguments.
    SchemeManagerActivity.clickOrderPay_aroundBody6((SchemeManagerActivity)state[0], (JoinPoint) state[1]);
    return null;
  }
}
