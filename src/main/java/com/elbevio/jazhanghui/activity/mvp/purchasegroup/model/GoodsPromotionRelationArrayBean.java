/*
 * Links one promotion id to the order goods ids it covers, stored together as one string.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;

public class GoodsPromotionRelationArrayBean implements Serializable {

    public String promotionId;
    public String orderGoodsIdArray;
}
