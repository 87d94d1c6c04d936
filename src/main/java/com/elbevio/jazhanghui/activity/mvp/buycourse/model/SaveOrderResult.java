/*
 * Carries an order's token, three long time values and a price info of the order module's type;
 * only the price info is private, read through its getter.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;

import java.io.Serializable;
import java.util.*;

public class SaveOrderResult implements Serializable {
    private CreateOrderResult.PriceInfoBean priceInfo;
    public long createTime;
    public long expireTime;
    public long orderCreateTime;
    public String orderToken;

    public CreateOrderResult.PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

}
