/*
 * Submit request that adds a student info id and a couponIds list; these are separate from the
 * inherited counponIds field.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderBean extends SubmitPurchaseOrderRequestBean implements Serializable {

    public String stuInfoId;
    public List<String> couponIds;
}
