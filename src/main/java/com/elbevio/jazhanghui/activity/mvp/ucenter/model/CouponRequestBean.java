/*
 * Public-field request holder: a coupon status code plus page number and page size.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

public class CouponRequestBean implements Serializable {
    public String couponStatus;//	优惠券状态 10:未使用 20 已使用 30：已过期
    public int pageNo;
    public int pageSize;
}
