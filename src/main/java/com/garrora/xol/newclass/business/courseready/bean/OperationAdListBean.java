/*
 * Ad list with total and remaining counts.
 */
package com.garrora.xol.newclass.business.courseready.bean;

import java.util.List;

public class OperationAdListBean {
    public int total;
    public int remain;
    public List<OperationAdBean> adList;
}
