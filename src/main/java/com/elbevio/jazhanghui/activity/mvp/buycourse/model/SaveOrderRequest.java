/*
 * The body of an order save request. It shares every field of CreateOrderRequest except
 * paymentType, and adds the delivery address (fusionOrderAddressDto) and orderToken. Every
 * top-level field has a setter only; unlike CreateOrderRequest, there is not even a getter for
 * classPromotions. Its ClassPromotionsBean is a separate type with the same members as
 * CreateOrderRequest's, so a list of one cannot be passed where the other is expected, and moving
 * data between them means copying field by field.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;
import java.util.*;

public class SaveOrderRequest implements Serializable {
    private String businessNo;
    private List<ClassPromotionsBean> classPromotions;
    private int clientType;
    private FusionOrderAddressDto fusionOrderAddressDto;
    private String needValidateAddress;
    private String orderId;
    private String orderSerialNo;
    private String studentId;
    private String orderNo;
    private String orderToken;

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setClassPromotions(List<ClassPromotionsBean> classPromotions) {
        this.classPromotions = classPromotions;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setFusionOrderAddressDto(FusionOrderAddressDto fusionOrderAddressDto) {
        this.fusionOrderAddressDto = fusionOrderAddressDto;
    }

    public void setNeedValidateAddress(String needValidateAddress) {
        this.needValidateAddress = needValidateAddress;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSerialNo(String orderSerialNo) {
        this.orderSerialNo = orderSerialNo;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    /** A class of the order as the save request sends it (the same members as CreateOrderRequest's). */
    public static class ClassPromotionsBean implements Serializable {
        private String classId;
        /**
         * Declared as ArrayList rather than List, so a List taken from CreateOrderRequest's bean
         * must be copied first, for example with new ArrayList<>(list), before setCoupons accepts
         * it.
         */
        private ArrayList<Coupon> coupons;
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

        public void setCoupons(ArrayList<Coupon> coupons) {
            this.coupons = coupons;
        }

        public void setDoBundCoupons(int doBundCoupons) {
            this.doBundCoupons = doBundCoupons;
        }

        public void setRegisterId(String registerId) {
            this.registerId = registerId;
        }
    }

    /**
     * The delivery address sent with the save: province, city and county each as id plus name,
     * detail address, recipient and phone fields. All are text, ids included, and every field has
     * a setter only.
     */
    public static class FusionOrderAddressDto implements Serializable {
        private String cityId;
        private String cityName;
        private String countyId;
        private String countyName;
        private String detailAddress;
        private String mobilephoneNumber;
        private String phoneAreaCode;
        private String phoneType;
        private String provinceId;
        private String provinceName;
        private String recipientName;
        private String studentAddressId;
        private String phoneNumber;

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setMobilephoneNumber(String mobilephoneNumber) {
            this.mobilephoneNumber = mobilephoneNumber;
        }

        public void setPhoneAreaCode(String phoneAreaCode) {
            this.phoneAreaCode = phoneAreaCode;
        }

        public void setPhoneType(String phoneType) {
            this.phoneType = phoneType;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public void setStudentAddressId(String studentAddressId) {
            this.studentAddressId = studentAddressId;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

    }

}
