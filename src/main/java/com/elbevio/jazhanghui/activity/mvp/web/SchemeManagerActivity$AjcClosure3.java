/*
 * Keeps the activity and join point so an around advice can later run the shopping-class click
 * body.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchemeManagerActivity$AjcClosure3 extends AroundClosure {
  public SchemeManagerActivity$AjcClosure3(Object[] objArr) {
    super(objArr);
  }
  
  @Override
  public Object run(Object[] objArr) {
    Object[] state = this.state;
    // Reads the stored state rather than the objArr argument, then always returns null.
    SchemeManagerActivity.clickShoppingClass_aroundBody2((SchemeManagerActivity)state[0], (JoinPoint) state[1]);
    return null;
  }
}
