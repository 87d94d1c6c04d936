/*
 * A single request body serves two calls, split by its inline comments: the fields before the
 * second marker ask for available coupons, and the fields after it feed a coupon price
 * calculation. Nested StagesBean entries carry per-stage prices, and allSelectedCoupons groups the
 * chosen coupons.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;

import java.io.Serializable;
import java.util.List;

public class OrderCouponRequestBean implements Serializable {

    //请求优惠券
    public int pageNo;
    public int pageSize;//必定
    public String targetClassId;//必定
    public String originalRegistId;//必定
    /**
     * Starts at -1 rather than Java's default 0, so an unset stage type can be told apart from an
     * explicit zero.
     */
    public int stageType = -1;
    public List<StagesBean> stages;//必定
    public String studentUid;//必定
    /**
     * An integer amount here, while shouldPrice below is a String, so moving a value between them
     * needs a conversion.
     */
    public int originalRemainingPrice;//必定
    public String isAllCourse; //必定
    public String originalClassId;//必定
    public String clientType;//必定
    public List<Integer> stageNums;//非必定
    public String classId;//非必定

    //计算优惠券
    public List<String> calculateCouponPrice;//非必定
    public String shouldPrice;

    public List<Coupon> selectedCoupons;
    public List<String> promotionIds;

    public AllSelectCouponsBean allSelectedCoupons;

    /**
     * All fields are private and have no setters, so outside code can fill them only through
     * reflection; otherwise they stay null. toString prints them for logging.
     */
    public static class StagesBean implements Serializable {

        private String originPrice;
        private String price;
        private String goodsType;
        private String calculateCouponPrice;
        public StagesBean() {

        }

        /**
         * Prints price before originPrice, which differs from the declaration order.
         */
        @Override
        public String toString() {
            return "StagesBean{" +
                    "price='" + price + '\'' +
                    ", originPrice='" + originPrice + '\'' +
                    ", goodsType='" + goodsType + '\'' +
                    ", calculateCouponPrice='" + calculateCouponPrice + '\'' +
                    '}';
        }
    }

}
