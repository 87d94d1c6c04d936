/*
 * Holds one page of course rows along with the overall row count.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;
import java.util.List;

public class ActivityListBean implements Serializable{

    public int total_count;
    public List<PropConditionsBean> rows;
}
