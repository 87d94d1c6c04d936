package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.*;

public class OrderBaseBean<T> implements Serializable {
    private ArrayList<T> orderList;
    private OfficialAccountBean officialAccount;
    public List<OrderRefundResult.DialogButtonBean> extendClassRefundButton;

    public ArrayList<T> getOrderList() {
        return orderList;
    }

    public OfficialAccountBean getOfficialAccount() {
        return officialAccount;
    }

    /** The official account shown above the paid orders: its picture, its type and its account name. */
    public static class OfficialAccountBean implements Serializable {
        public String picture;
        public int type;
        public String account;

    }

}
