/*
 * Request body for selecting coupons: a list of classes, each with its id and a list of stages,
 * each stage carrying a stage number and a price, all kept as strings. Every level implements
 * Serializable so the whole tree can be serialized.
 */
package com.garrora.xes.business.course.mvvm.cart.entity;

import java.io.Serializable;
import java.util.List;

public class OrderSelectCouponRequestBean implements Serializable{

    /**
     * classInfoList : [{"classId":"string","stages":[{"stagesNum":"string","price":"string"}]}]
     */

    public List<ClassInfoListBean> classInfoList;

    public static class ClassInfoListBean implements Serializable{
        /**
         * classId : string
         * stages : [{"stagesNum":"string","price":"string"}]
         */

        public String classId;
        public List<Stages> stages;

    }

    public static class Stages implements Serializable {
        /**
         * stagesNum : string
         * price : string
         */

        public String stagesNum;
        public String price;

    }
}
