/*
 * Holds a class ID and its list of coupon releases; each CouponReleaseListBean entry is a set of
 * public fields with no logic.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.List;

public class CouponReleaseBean implements Serializable {

    private String classId;
    private List<CouponReleaseListBean> couponReleaseList;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public List<CouponReleaseListBean> getCouponReleaseList() {
        return couponReleaseList;
    }

    public void setCouponReleaseList(List<CouponReleaseListBean> couponReleaseList) {
        this.couponReleaseList = couponReleaseList;
    }

    public static class CouponReleaseListBean implements Serializable {
        public String releaseId;
        public String releaseNumber;
        public String releaseName;
        /**
         * The numeric fields are boxed Integers, so each can be null when absent, while the dates
         * are kept as unparsed strings.
         */
        public Integer couponType;
        public Integer amount;
        public Integer getCount;
        public Integer getLimit;
        public String startDate;
        public String endDate;
    }
}
