/*
 * Holds one entry of order payment history as public fields read directly: refund number, order
 * type, fee breakdown, class and teacher texts, and a list of per-stage price rows in
 * PayHistoryClassStageBean. The only logic is isTransferRefundOrder, which reads orderType.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单支付历史记录的实体
 */
public class PayHistoryOrderItemBean implements Serializable {
    /**
     * mergeOrderDetail starts false explicitly, the same value a boolean field gets by default.
     */
    public boolean mergeOrderDetail = false;
    public String refundBillNo;//退款单号
    /**
     * isTransferRefundOrder treats only 1 as a transfer, so 0, 2 or an unset value all give false.
     */
    public int orderType;//缴费类型
    /**
     * createTime 创建时间
     */
    public String createTime;
    public String orderNo;
    /**
     * typeName | 小标签内的文字
     */
    public String typeName;
    public String payType;//支付方式
    public String xesclassName;
    public String xesclassType;
    /**
     * 课程费用明细description
     */
    public String expenseDescription;
    /**
     * 课程费用明细
     */
    public ArrayList<CreateOrderResult.ExpenseDetailsBean> expenseDetails;
    public String classTime;//时间
    public String classPlace;
    public String startPosition;//开始地址
    public String endPosition;//结束地址
    public String tutorName;//老师姓名
    public String cst_class_time;
    public String classCapacityLabelName;//	同学去当中
    public String teacherTypeName;
    public String tutorTypeName;
    public String teacherNames;//	名称
    public String classModelLevelName;
    public String classCountAndScheduleTimesText;
    public String classCapacityTypeName;
    public ClassAndStudyRoomInfo studyRoomInfo;
    public String tagName; //班课标签
    public String tagId; //班课标签Id
    public String starNum;//星级,个性化定制时取值
    public ArrayList<PayHistoryClassStageBean> list;

    /**
     * Like the enclosing class, this stage type is Serializable.
     */
    public static class PayHistoryClassStageBean implements Serializable {

        public String actualPrice;
        public String stageName;
        public String xesclassEndDate;
        public String xesclassStartDate;
        /**
         * goodsType is an int here, while the price and dates beside it are strings.
         */
        public int goodsType;
        public String position;
    }

    /**
     * 是否为转移订单退款
     */
    public boolean isTransferRefundOrder() {
        return orderType == 1;
    }

}
