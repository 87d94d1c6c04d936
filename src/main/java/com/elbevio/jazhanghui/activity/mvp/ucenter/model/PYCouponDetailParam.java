/*
 * Parameter object carrying a class id, a shouldPrice value, stage numbers, per-stage entries,
 * selected coupons, an isAllCourse marker, a stage type and promotion ids. It can be built empty
 * and filled through setters, or built in one call with the eight-argument constructor. The nested
 * ParamStageBean and ParamCouponBean types fill its two object lists.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.util.List;

public class PYCouponDetailParam {
    String classId;
    String shouldPrice;
    List<String> stageNums;
    List<PYCouponDetailParam.ParamStageBean> stageMsgList;
    List<PYCouponDetailParam.ParamCouponBean> allSelectedCoupons;
    /**
     * Explicitly null, which matches the default; stageType starts at 0 after the no-argument
     * constructor.
     */
    String isAllCourse = null;
    int stageType;
    List<String> promotionIds;

    public PYCouponDetailParam() {
    }

    /**
     * Assigns every argument to its matching field; the assignment order differs from the
     * parameter order, but no field is skipped.
     */
    public PYCouponDetailParam(String classId, String shouldPrice, List<String> stageNums, List<PYCouponDetailParam.ParamStageBean> stageMsgList, List<PYCouponDetailParam.ParamCouponBean> allSelectedCoupons
            , String isAllCourse, int stageType, List<String> promotionIds) {
        this.classId = classId;
        this.shouldPrice = shouldPrice;
        this.stageMsgList = stageMsgList;
        this.allSelectedCoupons = allSelectedCoupons;
        this.isAllCourse = isAllCourse;
        this.stageType = stageType;
        this.promotionIds = promotionIds;
        this.stageNums = stageNums;
    }

    /**
     * Holds a stageNum and a calculateCouponPrice as text, set only through the constructor
     * because neither field has an accessor.
     */
    public static class ParamStageBean {
        String stageNum;
        String calculateCouponPrice;

        public ParamStageBean(String stageNum, String calculateCouponPrice) {
            this.stageNum = stageNum;
            this.calculateCouponPrice = calculateCouponPrice;
        }
    }

    public static class ParamCouponBean {
        String couponId;
        String couponCode;

        /**
         * Takes couponCode first and couponId second, the reverse of the field order, so swapped
         * arguments still compile but store each value in the other field.
         */
        public ParamCouponBean(String couponCode, String couponId) {
            this.couponCode = couponCode;
            this.couponId = couponId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getShouldPrice() {
        return shouldPrice;
    }

    public void setShouldPrice(String shouldPrice) {
        this.shouldPrice = shouldPrice;
    }

    /**
     * Reads the whole stageNums list; setStageNum below replaces it.
     */
    public List<String> getStageNum() {
        return stageNums;
    }

    public void setStageNum(List<String> stageNums) {
        this.stageNums = stageNums;
    }

    public List<PYCouponDetailParam.ParamCouponBean> getAllSelectedCoupons() {
        return allSelectedCoupons;
    }

    public void setAllSelectedCoupons(List<PYCouponDetailParam.ParamCouponBean> allSelectedCoupons) {
        this.allSelectedCoupons = allSelectedCoupons;
    }

    public String getIsAllCourse() {
        return isAllCourse;
    }

    public void setIsAllCourse(String isAllCourse) {
        this.isAllCourse = isAllCourse;
    }

    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }


}
