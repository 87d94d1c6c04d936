/*
 * Serializable pair of a type string and a message, delivered to CouponUrlContact.View.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class QueryPaymentType implements Serializable {
    public String type;
    public String message;
}
