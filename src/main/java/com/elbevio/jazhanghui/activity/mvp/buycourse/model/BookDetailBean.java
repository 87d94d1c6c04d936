/*
 * Serializable price plan with a stock id, name, price, selected flag, pay time and tip;
 * ClassInfoBean keeps one in bookDetail.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;

public class BookDetailBean implements Serializable {
    public String stockId; //价格方案Id
    public String name;
    public String price;
    public int payed; // 1 已选择 0 未选择
    public long payTime;
    public String tip;
}
