package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * The coupon detail of an order: the total before coupons, the amount actually paid and the part of
 * the coupons that goes beyond the price, each with its lines; the price paid and how many coupons are
 * chosen.
 */
public class PYCouponDetail implements Serializable {
    private String actualPrice;
    private int couponSize;
    private DataBean totalData;
    private DataBean actualData;
    private DataBean overflowData;

    public String getActualPrice() {
        return actualPrice;
    }

    public int getCouponSize() {
        return couponSize;
    }

    public DataBean getTotalData() {
        return totalData;
    }

    public DataBean getActualData() {
        return actualData;
    }

    public DataBean getOverflowData() {
        return overflowData;
    }

    /** One block of the detail: its title, subtitle, price, whether it is highlighted, and its lines. */
    public static class DataBean implements Serializable {
        private String title;
        private String subTitle;
        private String price;
        private boolean isHighLighted;
        private List<DetailBean> detail;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getPrice() {
            return price;
        }

        public boolean isIsHighLighted() {
            return isHighLighted;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }
    }

    /** One line of a block. */
    public static class DetailBean implements Serializable {
        private String title;
        private String subTitle;
        private String price;
        private boolean isHighLighted;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getPrice() {
            return price;
        }

        public boolean isIsHighLighted() {
            return isHighLighted;
        }
    }
}
