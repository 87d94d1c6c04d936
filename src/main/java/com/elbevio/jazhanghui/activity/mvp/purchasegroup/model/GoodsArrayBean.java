/*
 * Describes one goods line inside an order: class and stage identity, schedule, teachers, prices
 * and the promotions and coupons that apply to it. Money and most counts are strings.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponBean;

import java.io.Serializable;
import java.util.List;

public class GoodsArrayBean implements Serializable {

    /**
     * The only int among the identifiers; the other class ids and counts here are strings.
     */
    public int xesclassType;
    public String orderGoodsId;
    public String teacherName;
    public String xesclassEndDate;
    public String xesclassStartDate;
    public String xesclassName;
    public String actualPrice;
    public String registId;
    public String stockId;
    public String calculateCouponPrice;
    public String deleted;
    public String plusCount;
    public String payStatus;
    public String couponActualPrice;
    public String endPosition;
    public String teacherIds;
    public String stageNum;
    public String goodsType;
    /**
     * Each stage time comes as a raw value and a separate display string (the ...Str field).
     */
    public String stageStartTime;
    public String stageStartTimeStr;
    public String xesclassId;
    public String stageEndTime;
    public String stageEndTimeStr;
    public String startPosition;
    public String shouldPrice;
    public String originalPrice;
    public String registStageId;


    public String stageStartCount;
    public String stageEndCount;
    public String stageName;

    public boolean shouldMail;

    public String xesClassTime;
    public String tutorName;
    public String teacherTypeName;
    public String tutorTypeName;
    public String tutorId;
    public String xesclassStageId;
    public String tagName;
    public String tagId;

    /**
     * These three fields tie the line to its applied promotions, its usable coupons and the coupon
     * currently selected for it.
     */
    public List<PromotionArrayBean>   promotionArray;
    public List<Coupon> coupons;
    public OrderSelectCouponBean      couponSelectedButton;
}
