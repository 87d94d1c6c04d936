/*
 * One page of group-buy activities with a server timestamp and totals for paging.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;
import java.util.List;

public class PurchaseListBean implements Serializable {

    public long timestamp;
    public int total_page;
    public int total_count;
    public List<PurcahseRowsBean> rows;
}
