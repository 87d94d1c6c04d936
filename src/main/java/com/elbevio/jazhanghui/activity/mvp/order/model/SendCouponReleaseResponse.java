/*
 * Serializable record of one coupon release number with its requested and actual counts.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class SendCouponReleaseResponse implements Serializable {

    private String releaseNumber;
    private int count;
    private int actualCount;

}
