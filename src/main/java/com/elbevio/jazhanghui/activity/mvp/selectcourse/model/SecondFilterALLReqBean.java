/*
 * Adds no fields to SecondFilterDoubleReqBean. Its constructors only delegate, and the
 * one-argument form copies the common parameters from the given request.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSecondFilterRequestParam;

public class SecondFilterALLReqBean extends SecondFilterDoubleReqBean {

    public SecondFilterALLReqBean(PYSecondFilterRequestParam pyRequestBean) {
        super(pyRequestBean);
    }

    public SecondFilterALLReqBean() {

    }


}
