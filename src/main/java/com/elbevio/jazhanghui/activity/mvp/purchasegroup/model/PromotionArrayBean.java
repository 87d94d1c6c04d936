/*
 * One promotion applied to a goods line. Prices and the discount are kept as strings.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;

public class PromotionArrayBean implements Serializable {

    public String actualPrice;
    public String promotionName;
    public String definitionPrice;
    public String promotionType;
    public String discount;
    public String promotionId;
    public String promotionTypeName;
}
