/*
 * Wraps a submit-order call as an AspectJ around-closure. Run unpacks the presenter, bean and join
 * point from state in the order requestSubmitOrder packed them, calls the static submit body, and
 * returns null.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitOrderBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExChangeOrderPersenter$SubmitOrderClosure extends AroundClosure {
    public ExChangeOrderPersenter$SubmitOrderClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExChangeOrderPersenter.requestSubmitOrderBody((ExChangeOrderPersenter) state[0], (SubmitOrderBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
