/*
 * AspectJ around-closure whose run calls LiveNoticeActivity.checkIsLoginBody with arguments
 * captured at construction, then returns null.
 */
package com.elbevio.jazhanghui.activity.mvp.live.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckIsLoginClosure extends AroundClosure {
    public CheckIsLoginClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold the activity, Runnable and join point in that order, and args
        // is ignored.
        LiveNoticeActivity.checkIsLoginBody((LiveNoticeActivity) state[0], (Runnable) state[1], (JoinPoint) state[2]);
        return null;
    }
}
