/*
 * Carries a single order token string.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;

public class OrderTokenBean implements Serializable {

    public String orderToken;
}
