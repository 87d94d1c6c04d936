/*
 * Describes the coupon releases offered for one class: the class id plus a list of release
 * entries, each with its id, name, number, type, start and end date, amount, claim limit and
 * counts. The outer object uses getters and setters while the entries expose public fields.
 */
package com.garrora.xes.business.course.mvvm.detail.entity;

import java.io.Serializable;
import java.util.List;

public class CouponReleaseBean  implements Serializable {

    /**
     * classId : string
     * couponReleaseList : [{"releaseId":"string","releaseName":"string","releaseNumber":"string","couponType":0,"startDate":0,"endDate":0,"amount":100,"alreadyReceived":1,"getLimit":1,"getCount":0}]
     */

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
        /**
         * releaseId : string
         * releaseName : string
         * releaseNumber : string
         * couponType : 0
         * startDate : 0
         * endDate : 0
         * amount : 100
         * alreadyReceived : 1
         * getLimit : 1
         * getCount : 0
         */

        public String releaseId;
        public String releaseName;
        public String releaseNumber;
        public Integer couponType;
        /**
         * Dates are held as strings here even though the sample above shows numbers.
         */
        public String startDate;
        public String endDate;
        public Integer amount;
        /**
         * Defaults to 0 rather than null, so reading it before it is set gives 0; the other
         * Integer fields start as null.
         */
        public Integer alreadyReceived=0;
        public Integer getLimit;
        public Integer getCount;


        public String dateText;
    }
}
