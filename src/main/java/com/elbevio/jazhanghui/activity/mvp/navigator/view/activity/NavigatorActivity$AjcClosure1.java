/*
 * AspectJ around closure for userCenterLogin: its state array holds the activity and the join
 * point, and run unpacks both and calls userCenterLogin_aroundBody0.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigatorActivity$AjcClosure1 extends AroundClosure {
    public NavigatorActivity$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        NavigatorActivity.userCenterLogin_aroundBody0((NavigatorActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
