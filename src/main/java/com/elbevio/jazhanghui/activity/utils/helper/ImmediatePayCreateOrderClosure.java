/*
 * Lets ImmediatePayHelper.immediatePayCreateOrder run through AspectJ around advice. The
 * positional state array built there is unpacked and passed to immediatePayCreateOrderBody when
 * the advice proceeds.
 */
package com.elbevio.jazhanghui.activity.utils.helper;

import android.app.Activity;

import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImmediatePayCreateOrderClosure extends AroundClosure {
    public ImmediatePayCreateOrderClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices 0 to 6 must match the order of the array built in immediatePayCreateOrder, with
        // the JoinPoint last. Any mismatch fails here with ClassCastException at run time.
        ImmediatePayHelper.immediatePayCreateOrderBody((Activity)state[0],(BaseView)state[1],(API)state[2],(ClassDetailInfoBean)state[3],(ExChangeCodeResp) state[4],
                (ImmediatePayHelper.ImmediatePayCallback)state[5],
                (JoinPoint)state[6] );
        return null;
    }
}
