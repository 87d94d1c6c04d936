/*
 * Carries the arguments of one liveSubscribe call so that ToCompleteInfoAspect can run the real
 * body through it. run unpacks state in the fixed order dialog, broadcast bean, join point, and
 * passes them to LiveListDialog.liveSubscribe_aroundBody0.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog;

import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveListDialog$AjcClosure1 extends AroundClosure {
    public LiveListDialog$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveListDialog.liveSubscribe_aroundBody0((LiveListDialog) state[0], (BroadcastBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
