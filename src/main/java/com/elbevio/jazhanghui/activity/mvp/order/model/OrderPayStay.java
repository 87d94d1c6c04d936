/*
 * Holds a popup's title, content, button list of name and id pairs, show flag and style ID as
 * public fields.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单支付滞留页面接口返回数据
 */
public class OrderPayStay implements Serializable {
    public String title;
    public String content;
    public List<ButtonArrayBean> buttonArray;
    public boolean isShowPopout;
    public String styleId;


    public static class ButtonArrayBean {
        public String name;
        public String id;

    }
}
