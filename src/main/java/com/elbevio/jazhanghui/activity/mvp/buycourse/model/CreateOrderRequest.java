/*
 * The body of an order creation request: the order's classes with their coupons and chosen
 * options, plus student, client type, payment type and the order's ids. Apart from
 * classPromotions, every top-level field has a setter only, so this class never reads its own
 * values back. Its nested ClassPromotionsBean is a type separate from SaveOrderRequest's, and
 * holds coupons as a List rather than an ArrayList.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;
import java.util.*;

public class CreateOrderRequest implements Serializable {
    /**
     * One entry per class in the order.
     */
    private List<ClassPromotionsBean> classPromotions;
    private String businessNo;
    private int clientType;
    private String needValidateAddress;
    private int paymentType;
    private String studentId;
    private String orderId;
    private String orderNo;
    private String orderSerialNo;

    public List<ClassPromotionsBean> getClassPromotions() {
        return classPromotions;
    }

    public void setClassPromotions(List<ClassPromotionsBean> classPromotions) {
        this.classPromotions = classPromotions;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setNeedValidateAddress(String needValidateAddress) {
        this.needValidateAddress = needValidateAddress;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSerialNo(String orderSerialNo) {
        this.orderSerialNo = orderSerialNo;
    }

    /**
     * A class in the order: id, coupons, registerId and doBundCoupons go through setters, while
     * the stock ids, voucher and goods type are public fields written directly.
     */
    public static class ClassPromotionsBean implements Serializable {
        private String classId;
        private List<Coupon> coupons;
        private int doBundCoupons;
        public String bookStockId;
        public String goodsType;
        public List<String> selectedStockIds;
        public List<String> stockId;
        public String voucherId;
        private String registerId;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setCoupons(List<Coupon> coupons) {
            this.coupons = coupons;
        }

        public void setDoBundCoupons(int doBundCoupons) {
            this.doBundCoupons = doBundCoupons;
        }

        public void setRegisterId(String registerId) {
            this.registerId = registerId;
        }

    }

}
