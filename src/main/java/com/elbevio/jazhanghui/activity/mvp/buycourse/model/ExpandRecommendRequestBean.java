/*
 * Request for expanded recommendations: a list of class ids and a page number that stays 0 until
 * set.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

import java.util.List;

public class ExpandRecommendRequestBean extends BaseBean {

    private List<String> classIds;
    private int page;

    /**
     * getClaIds and setClaIds are the accessors of classIds; the list is passed through with no
     * copy.
     */
    public List<String> getClaIds(){
        return classIds;
    }

    public void setClaIds(List<String> claIds)
    {
        this.classIds = claIds;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
