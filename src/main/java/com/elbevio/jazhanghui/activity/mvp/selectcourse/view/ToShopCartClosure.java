package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs the body of toShopCart once the login check lets it proceed.
 */
public class ToShopCartClosure extends AroundClosure {
    public ToShopCartClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the closure state rather than args, in the order toShopCart packs it: activity
        // first, then the join point.
        SelectCourseDetailsActivity.toShopCartBody((SelectCourseDetailsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
