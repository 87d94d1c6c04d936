package com.elbevio.jazhanghui.activity.constant;

/**
 * Business status codes of the app's API answers (BaseResponse.status), each constant holding the code its
 * name spells.
 */
public class ServerStatusCode {

    /** The codes that refuse an order or its coupons (the course package's buy button reads them). */
    public static class OrderCouponStatus {
        public static final String STATUS_601500022 = "601500022";
        public static final String STATUS_601REG000007 = "601REG000007";
        public static final String STATUS_601REG001003 = "601REG001003";
        public static final String STATUS_601REG001008 = "601REG001008";
        public static final String STATUS_601REG001010 = "601REG001010";
        public static final String STATUS_601REG001011 = "601REG001011";
        public static final String STATUS_601orCl00002 = "601orCl00002";
        public static final String STATUS_601orCl00008 = "601orCl00008";
        public static final String STATUS_601orRT00001 = "601orRT00001";
    }
}
