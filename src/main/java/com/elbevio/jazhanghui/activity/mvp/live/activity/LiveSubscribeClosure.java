/*
 * AspectJ around-closure whose run calls LiveNoticeActivity.liveSubscribeBody with the activity,
 * BroadcastBean and join point captured at construction.
 */
package com.elbevio.jazhanghui.activity.mvp.live.activity;

import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveSubscribeClosure extends AroundClosure {
    public LiveSubscribeClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Inputs come only from state, in that order, and args is unused.
        LiveNoticeActivity.liveSubscribeBody((LiveNoticeActivity) state[0], (BroadcastBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
