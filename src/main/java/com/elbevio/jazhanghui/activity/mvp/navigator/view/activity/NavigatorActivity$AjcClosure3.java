/*
 * AspectJ around closure for needLogin: its state array holds the activity, the
 * DiscoverRouteEventBusBean and the join point. run casts those three slots in that order, calls
 * needLogin_aroundBody2 and returns null.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import com.elbevio.cloudlearning.bcmpt.bean.DiscoverRouteEventBusBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigatorActivity$AjcClosure3 extends AroundClosure {
    public NavigatorActivity$AjcClosure3(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        NavigatorActivity.needLogin_aroundBody2((NavigatorActivity)state[0], (DiscoverRouteEventBusBean)state[1], (JoinPoint)state[2]);
        return null;
    }
}
