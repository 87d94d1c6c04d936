/*
 * Holds the area list.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AreaBean;

import java.io.Serializable;
import java.util.*;

public class FilterResult implements Serializable {
    /**
     * Wildcard type: elements can be read as AreaBean, but the compiler lets nothing except null
     * be added.
     */
    private Collection<? extends AreaBean> area;

    public Collection<? extends AreaBean> getArea() {
        return area;
    }

}
