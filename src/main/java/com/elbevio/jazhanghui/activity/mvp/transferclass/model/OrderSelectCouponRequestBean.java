/*
 * Wraps a list of per-class entries. Each entry names a class, says whether the whole course is
 * included, and lists the chosen stage numbers, stage price entries and applied coupons.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;

import java.io.Serializable;
import java.util.List;

public class OrderSelectCouponRequestBean implements Serializable {

    public List<ClassInfoListBean> classInfoList;

    public static class ClassInfoListBean implements Serializable {
        /**
         * classId : 0000000
         * isAllCourse : 0/1
         * stageNums : ["2","3","4"]
         * stages : [{"goodsType":"class_stage_pay_goods","originPrice":"75","price":"65"},{"goodsType":"class_stage_pay_goods","originPrice":"75","price":"65"}]
         * coupons : [{"discount":"6","couponId":"8000245825","couponName":"6元线下优惠券","couponUseId":"8023854503"}]
         */

        public String classId;
        /**
         * Stays null until set. The sample allows the string values 0 or 1.
         */
        public String isAllCourse = null;
        public List<Coupon> coupons;
        /**
         * Holds stage numbers as Strings, whereas OrderCouponRequestBean.stageNums holds Integers,
         * so values must be converted when copied between the two.
         */
        public List<String> stageNums;
        public List<Stages> stages;

    }


}
