/*
 * Serializable description of one stage or purchase: pay time, stage number and name, course start
 * and end times, several price strings, coupon data, goodsType and a refund time-limit flag.
 * Private fields go through plain getters and setters. Public fields such as stagesNum,
 * shouldPrice and usedCoupon are read and written directly. toString prints every field for
 * logging or debugging.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;

public class Stages implements Serializable {

    //支付时间
    private String payTime;
    //期数/面授名字
    public String stagesNum;
    /**
     * Prices and times are kept as strings exactly as supplied; no parsing or arithmetic happens
     * in this class.
     */
    private String stagesName;
    private String startCurriculumTime;
    private String endCurriculumTime;
    //原价
    private String price;
    private String originPrice;
    //实付价格
    private String lastPrice;
    //优惠前价格
    public String shouldPrice;
    //是否使用优惠卷
    public boolean usedCoupon;
    /**
     * goodsType is public and also has getGoodsType, but no setter, so it is written directly.
     */
    public int goodsType;

    //详细规则里限制用户是否可以退款
    public boolean isTimeUp = true;
    /**
     * isTimeUp above starts as true, so an instance whose data never sets it counts as
     * time-limited. timeUpName and calculateCouponPrice are independent strings, null until set.
     */
    public String timeUpName;
    public String calculateCouponPrice;

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getStagesName() {
        return stagesName;
    }

    public void setStagesName(String stagesName) {
        this.stagesName = stagesName;
    }

    public String getStartCurriculumTime() {
        return startCurriculumTime;
    }

    public void setStartCurriculumTime(String startCurriculumTime) {
        this.startCurriculumTime = startCurriculumTime;
    }

    public String getEndCurriculumTime() {
        return endCurriculumTime;
    }

    public void setEndCurriculumTime(String endCurriculumTime) {
        this.endCurriculumTime = endCurriculumTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    @Override
    public String toString() {
        // Includes every field, including the public ones and both boolean flags. Null strings
        // print as null inside the quotes.
        return "Stages{" +
                "payTime='" + payTime + '\'' +
                ", stagesNum='" + stagesNum + '\'' +
                ", stagesName='" + stagesName + '\'' +
                ", startCurriculumTime='" + startCurriculumTime + '\'' +
                ", endCurriculumTime='" + endCurriculumTime + '\'' +
                ", price='" + price + '\'' +
                ", originPrice='" + originPrice + '\'' +
                ", lastPrice='" + lastPrice + '\'' +
                ", shouldPrice='" + shouldPrice + '\'' +
                ", usedCoupon=" + usedCoupon +
                ", goodsType=" + goodsType +
                ", isTimeUp=" + isTimeUp +
                ", timeUpName='" + timeUpName + '\'' +
                ", calculateCouponPrice='" + calculateCouponPrice + '\'' +
                '}';
    }
}
