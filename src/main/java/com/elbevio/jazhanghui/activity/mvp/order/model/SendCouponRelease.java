/*
 * Serializable coupon issuance request holding two lists and an integer type. The release list
 * gives each coupon release number with a count, and the goods list names goods by id and type.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * 发放单申请
 */

public class SendCouponRelease implements Serializable{

    public List<CouponReleaseList> releaseList;
    public List<CouponGoodsList> goodsList;
    public int type;


    public static class CouponReleaseList implements Serializable{
        //券信息
        public String  releaseNumber;
        //券数量
        public int count;

    }

    public static class CouponGoodsList implements Serializable{
        public String goodsId;
        public String goodsType;
    }

}
