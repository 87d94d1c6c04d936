/*
 * AspectJ closure that, when around advice proceeds, runs IntentUtil.startSobotChatPeiYouBody with
 * the arguments stored in its state.
 */
package com.elbevio.jazhanghui.activity.utils;

import com.elbevio.jazhanghui.activity.mvp.message.model.SobotParamInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartSobotChatPeiYouClosure extends AroundClosure {
	public StartSobotChatPeiYouClosure(Object[] args) {
		super(args);
	}

	@Override public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		// Uses the stored state, not run's args: index 0 must be the SobotParamInfo, index 1 the
		// JoinPoint.
		IntentUtil.startSobotChatPeiYouBody((SobotParamInfo) state[0],(JoinPoint)state[1]);
		return null;
	}
}
