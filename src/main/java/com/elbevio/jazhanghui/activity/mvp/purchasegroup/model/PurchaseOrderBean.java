/*
 * Snapshot of an order awaiting payment. Prices are strings; create, expire and server-clock
 * values are long. Several code, message and diagnose fields are typed Object, so readers must
 * check the runtime type before casting. Goods lines, expense details and goods-to-promotion links
 * are carried in three lists.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.PayDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团待支付订单
 */
public class PurchaseOrderBean implements Serializable {

    public long   createTime;
    public String refundInfo;
    public String payStatus;
    public Object code;
    public String teamId;
    public String diagnoseContent;

    public String exchangeShowTitle;
    public String orderType;
    public String orderNo;
    public String shouldPrice;
    public String diagnoseFlag;
    public Object sourceCode;
    public String actualPrice;
    public String studentUid;
    public Object msg;
    public Object diagnoseMsg;
    public String originalPrice;
    public String payToken;
    public String diagnoseUrl;
    /**
     * expireTime and systemCurrentTimeMillis are both longs, so a countdown can be taken from the
     * server clock instead of the device clock.
     */
    public long   expireTime;
    public String payTime;
    public String orderToken;
    public Object diagnoseLevel;
    public String diagnoseTitle;
    public Object diagnoseCode;

    public String deleted;
    public long orderCreateTime;
    public CreateOrderResult.OrderAddressBean orderAddress;
    public long                                    systemCurrentTimeMillis;
    public List<PayDetailBean> expenseDetails;
    public List<GoodsArrayBean>                    goodsArray;
    public List<GoodsPromotionRelationArrayBean> goodsPromotionRelationArray;
}
