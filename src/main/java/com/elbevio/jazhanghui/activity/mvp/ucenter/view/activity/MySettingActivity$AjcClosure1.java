/*
 * Adapts the login-check advice around userCenterLogin: when the closure runs, it forwards the
 * stored activity and join point to userCenterLogin_aroundBody0, which opens the account page.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MySettingActivity$AjcClosure1 extends AroundClosure {
	public MySettingActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MySettingActivity.userCenterLogin_aroundBody0((MySettingActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
