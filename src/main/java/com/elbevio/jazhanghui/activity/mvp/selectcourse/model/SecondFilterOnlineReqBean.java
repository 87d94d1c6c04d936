/*
 * Adds a time type filter, held as a String and starting at "0", to the base second-filter
 * request; both constructors only delegate to the superclass.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSecondFilterRequestParam;

public class SecondFilterOnlineReqBean extends SecondFilterReqBean {

    private String timeType = "0";

    public SecondFilterOnlineReqBean(PYSecondFilterRequestParam mRequestParam) {
        super(mRequestParam);
    }

    public SecondFilterOnlineReqBean() {
        super();
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
