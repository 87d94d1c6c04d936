/*
 * Wraps a single touristId string in a BaseBean subclass.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

public class TouristSafeBean extends BaseBean {

    /**
     * touristId
     */
    public String touristId;
}
