/*
 * Wraps a prepare-order call as an AspectJ around-closure. The state array holds the presenter,
 * the request bean and the join point at indexes 0, 1 and 2, and run passes them to the static
 * request body.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PrepareOrderBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExChangeOrderPersenter$PrepareOrderClosure extends AroundClosure {
    public ExChangeOrderPersenter$PrepareOrderClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExChangeOrderPersenter.requestPrepareOrderBody((ExChangeOrderPersenter) state[0], (PrepareOrderBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
