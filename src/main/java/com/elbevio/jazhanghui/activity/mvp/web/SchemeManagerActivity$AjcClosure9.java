/*
 * Keeps the activity and join point so an around advice can later run the refund-pay click body.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchemeManagerActivity$AjcClosure9 extends AroundClosure {
  public SchemeManagerActivity$AjcClosure9(Object[] objArr) {
    super(objArr);
  }
  
  @Override
  public Object run(Object[] objArr) {
    Object[] state = this.state;
    // Nothing from the body is passed back; the advice always receives null.
    SchemeManagerActivity.clickRefundPay_aroundBody8((SchemeManagerActivity)state[0], (JoinPoint) state[1]);
    return null;
  }
}
