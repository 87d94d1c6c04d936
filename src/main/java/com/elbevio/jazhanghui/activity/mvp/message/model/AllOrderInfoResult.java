/*
 * Models an order list grouped by year. list holds one AllOrderInfo per date, each with its
 * AllOrder entries, and each order carries ClassInfo rows. The grouping types are Serializable so
 * the tree can be put in a Bundle or Intent extra. ClassInfo also carries every field it inherits
 * from SecondClassRoomModel.
 */
package com.elbevio.jazhanghui.activity.mvp.message.model;

import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.SecondClassRoomModel;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllOrderInfoResult implements Serializable {

    /**
     * Kept as its own field; nothing here ties it to the size of list.
     */
    public int count;

    public List<AllOrderInfo> list;

    public static class AllOrderInfo implements Serializable {

        public String date;//所属年份

        public List<AllOrder> list;
    }

    public static class AllOrder implements Serializable {
        /**
         * An int here, while AllOrderSimple stores bussionId as a String.
         */
        public int bussionId;//业务类型
        public String titleName;//套餐名称
        public String time;//时间
        public boolean isLast;//是否是当前月份最后一条
        public String reg_id;
        public String orderNo;//订单号
        public String orderId;
        public long regTimestamp;
        public int orderStatus;
        public List<ClassInfo> classInfo;
    }

    public static class ClassInfo extends SecondClassRoomModel {
        public String tutorTypeName; //辅助  null就不传
        public String tutorName; //辅导姓名
        public String classTime; //上课时间
        public String location; //上课地点

        public String teacherTypeName; //助教  null就不传
        public String teacherName; //助教
        public String classCapacityTypeName; //课次
        public String classCapacityLabelName; //课次

        public String classType;//老少课程类型
        public String classId;//课程
        public String className;//课程名称
        public String courseId;//课程id
        public String classPrice; //课程单价
        public String num;
        public int orderStatus;//订单状态
        public String classCapacityLabel;//课程次数

        public int bussionId;
        /**
         * Uses the Stages class from the tuifei model package, not
         * AllOrderSimple.ClassInfo.Stages.
         */
        public ArrayList<Stages> stages;//扣费信息
        public String tagId;//标签类型
        public String tagName;//"标签名称"

        public String cst_class_time;

        public String getTagId() {
            return tagId;
        }
    }


}
