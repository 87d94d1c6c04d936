/*
 * Holds a placed order as the server returns it: number and id, final price, promotion groups with
 * their classes, fee and discount rows, refund notice pieces, delivery address, contract, and the
 * timing fields of the pay deadline. Every class here implements Serializable, so the object can
 * travel as the checkout's "bean" extra, and Gson also builds it from JSON, filling private fields
 * that have no setter. CheckstandActivity uses only orderNo, priceInfo.lastPrice, the class ids of
 * promotGroups, and createTime, orderCreateTime and expireTime. Fields that are absent from the
 * JSON stay null, 0 or false, so lists and beans must be checked before use.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean;

import java.io.Serializable;
import java.util.*;

public class CreateOrderResult implements Serializable {
    /**
     * Of the private fields, only orderAddress, orderNo, orderToken, priceInfo and promotGroups
     * have setters; the rest are set only by parsing or deserialization.
     */
    private Contract contract;
    private List<ExpenseDetailsBean> expenseDetails;
    private String goodsArrayKey;
    private OrderAddressBean orderAddress;
    private String orderId;
    /**
     * Shown and copied by the checkout, sent with each trade and state check, and passed on to the
     * pay-success screen.
     */
    private String orderNo;
    private String orderToken;
    /**
     * May be null; the checkout then treats the price as 0 and pays the order as free.
     */
    private PriceInfoBean priceInfo;
    /**
     * Each group lists its classes; the checkout joins the class ids of every non-null group into
     * one comma list.
     */
    private List<PromotGroupsBean> promotGroups;
    private List<RefundInfoBean> refundInfoFormat;
    private List<PromotGroupsBean> showPromotGroups;
    /**
     * False when the key is absent, like every boolean here.
     */
    private boolean shouldMail;
    /**
     * Server time of the answer in milliseconds. The checkout takes it as now for the countdown
     * when it is above 0, and uses the device clock otherwise.
     */
    public long createTime;
    public String expenseDescription;
    /**
     * Seconds to pay, counted from orderCreateTime. It is an int, so the checkout widens it with
     * 1000L before turning it into milliseconds, and 0 or less means no countdown.
     */
    public int expireTime;
    public boolean isOrderFlag;
    /**
     * Creation time in milliseconds; 0 or less also hides the countdown.
     */
    public long orderCreateTime;
    public String registId;
    private boolean shouldOneKeyPay;
    public String code;
    public String diagnoseContent;
    public String diagnoseTitle;
    public String diagnoseUrl;
    public String msg;

    public Contract getContract() {
        return contract;
    }

    public List<ExpenseDetailsBean> getExpenseDetails() {
        return expenseDetails;
    }

    public String getGoodsArrayKey() {
        return goodsArrayKey;
    }

    public OrderAddressBean getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(OrderAddressBean orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    public List<PromotGroupsBean> getPromotGroups() {
        return promotGroups;
    }

    public void setPromotGroups(List<PromotGroupsBean> promotGroups) {
        this.promotGroups = promotGroups;
    }

    public List<RefundInfoBean> getRefundInfoFormat() {
        return refundInfoFormat;
    }

    public List<PromotGroupsBean> getShowPromotGroups() {
        return showPromotGroups;
    }

    public boolean isShouldMail() {
        return shouldMail;
    }

    public boolean isShouldOneKeyPay() {
        return shouldOneKeyPay;
    }

    /** One piece of the refund notice: its text, a scheme it opens when tapped, its colour, bold (not 0) and size (dp, 0 for the default). */
    public static class RefundInfoBean implements Serializable {
        private String text;
        private String link;
        private String color;
        private int blod;
        private int font;

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }

        public String getColor() {
            return color;
        }

        public int getBlod() {
            return blod;
        }

        public int getFont() {
            return font;
        }
    }

    /**
     * Keeps only lastPrice as a double, so a whole sum prints as "99.0" unless the caller trims
     * the fraction, as the checkout's getPriceText does.
     */
    public static class PriceInfoBean implements Serializable {
        private double lastPrice;

        public double getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(double lastPrice) {
            this.lastPrice = lastPrice;
        }

    }

    /**
     * A delivery address split into province, city and county ids and names, a free-text detail,
     * the recipient and the phone parts. Every field but orderAddrAvailable has a setter, so
     * orderAddrAvailable comes only from parsing.
     */
    public static class OrderAddressBean implements Serializable {
        private String cityId;
        private String cityName;
        private String countyId;
        private String countyName;
        private String detailAddress;
        private String mobilephoneNumber;
        private String phoneAreaCode;
        private String phoneNumber;
        private String phoneType;
        private String provinceId;
        private String provinceName;
        private String recipientName;
        private String studentAddressId;
        private boolean orderAddrAvailable;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getMobilephoneNumber() {
            return mobilephoneNumber;
        }

        public void setMobilephoneNumber(String mobilephoneNumber) {
            this.mobilephoneNumber = mobilephoneNumber;
        }

        public String getPhoneAreaCode() {
            return phoneAreaCode;
        }

        public void setPhoneAreaCode(String phoneAreaCode) {
            this.phoneAreaCode = phoneAreaCode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public void setPhoneType(String phoneType) {
            this.phoneType = phoneType;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public String getStudentAddressId() {
            return studentAddressId;
        }

        public void setStudentAddressId(String studentAddressId) {
            this.studentAddressId = studentAddressId;
        }

        public boolean isOrderAddrAvailable() {
            return orderAddrAvailable;
        }

    }

    /**
     * A promotion and the classes it covers. classes may be null, and the checkout's getClassIds
     * skips such groups; only classes has a setter.
     */
    public static class PromotGroupsBean implements Serializable {
        private List<ClassesBean> classes;
        private String promotionDescription;
        private String promotionName;
        private String promotionId;

        public List<ClassesBean> getClasses() {
            return classes;
        }

        public void setClasses(List<ClassesBean> classes) {
            this.classes = classes;
        }

        public String getPromotionDescription() {
            return promotionDescription;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getPromotionId() {
            return promotionId;
        }

        /**
         * One class of the order. Its prices are strings (actualPrice, shouldPrice,
         * couponActualPrice, scholarshipPrice) that readers must parse. The Coupon here is the
         * imported buycourse Coupon, because ExpenseDetailsBean.Coupon is not in scope inside
         * PromotGroupsBean.
         */
        public static class ClassesBean implements Serializable {
            private String actualPrice;
            private String areaName;
            private String classDateName;
            /**
             * The id the checkout joins into the classId extra of the pay-success screen.
             */
            private String classId;
            private String className;
            private String classTimeNames;
            private int classType;
            private String couponActualPrice;
            private ArrayList<Coupon> coupons;
            private String courseId;
            private int is_given;
            private String registerId;
            private String servicecenterName;
            private String shouldPrice;
            private ArrayList<Stages> showStages;
            private ArrayList<Stages> stages;
            private List<TeachersBean> teachers;
            private String tutorRealName;
            private String tutorTypeName;
            private String venueName;
            /**
             * From here on the fields are public with no getters, and they are read and written
             * directly.
             */
            public String bookStockId;
            public String buyType;
            public String claBizType;
            public String classCapacityLabelName;
            public String classCapacityTypeName;
            public String classCountAndScheduleTimesText;
            public String classModelLevelName;
            public OrderSelectCouponBean couponSelectedButton;
            public String cst_class_time;
            public String goodsType;
            public List<WelfareIconBean> iconList;
            public String isAllCourse;
            public String promotionDetailIds;
            public String scholarshipPrice;
            public int stageType;
            public String starNum;
            public List<String> stockId;
            public ClassAndStudyRoomInfo studyRoomInfo;
            public String tagName;
            public List<String> welfareNameList;

            public String getActualPrice() {
                return actualPrice;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getClassDateName() {
                return classDateName;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getClassTimeNames() {
                return classTimeNames;
            }

            public int getClassType() {
                return classType;
            }

            public void setClassType(int classType) {
                this.classType = classType;
            }

            public String getCouponActualPrice() {
                return couponActualPrice;
            }

            public ArrayList<Coupon> getCoupons() {
                return coupons;
            }

            public void setCoupons(ArrayList<Coupon> coupons) {
                this.coupons = coupons;
            }

            public String getCourseId() {
                return courseId;
            }

            public int getIs_given() {
                return is_given;
            }

            public String getRegisterId() {
                return registerId;
            }

            public String getServicecenterName() {
                return servicecenterName;
            }

            public String getShouldPrice() {
                return shouldPrice;
            }

            public ArrayList<Stages> getShowStages() {
                return showStages;
            }

            public ArrayList<Stages> getStages() {
                return stages;
            }

            public List<TeachersBean> getTeachers() {
                return teachers;
            }

            public String getTutorRealName() {
                return tutorRealName;
            }

            public String getTutorTypeName() {
                return tutorTypeName;
            }

            public String getVenueName() {
                return venueName;
            }

            /** A teacher of the class as the class cards show it (PYClassInfoView): name and role. */
            public static class TeachersBean implements Serializable {
                private String teacherName;
                private String teacherTypeName;

                public String getTeacherName() {
                    return teacherName;
                }

                public String getTeacherTypeName() {
                    return teacherTypeName;
                }
            }

        }

    }

    /**
     * One row of the fee breakdown: name and price as strings, a type, a positive flag, and the
     * promotion and coupon detail lists. All fields are private and have getters only.
     */
    public static class ExpenseDetailsBean implements Serializable {
        private ArrayList<CouponInfo> couponDetails;
        private String name;
        private String price;
        private ArrayList<PromotionInfo> promotionDetails;
        private int type;
        private boolean positive;

        public ArrayList<CouponInfo> getCouponDetails() {
            return couponDetails;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public ArrayList<PromotionInfo> getPromotionDetails() {
            return promotionDetails;
        }

        public int getType() {
            return type;
        }

        public boolean isPositive() {
            return positive;
        }

        /**
         * A promotion of the discount detail (OrderDiscountDetailDialog, type 1): its name, type
         * picture and sum, and the classes it lowers. showExtendRemindText is the row's own
         * expanded state, which the dialog flips on a tap.
         */
        public static class PromotionInfo implements Serializable {
            public String promotionId;
            public String promotionName;
            public String promotionType;
            public String promotionTypeImage;
            public String promotionTypeName;
            public String price;
            public String extendRemindText;
            public List<ClassInfo> classList;
            public boolean showExtendRemindText;
        }

        /** A class under a promotion, with the sum the promotion takes off it. */
        public static class ClassInfo implements Serializable {
            public String classId;
            public String className;
            public String price;
            public String extendRemindText;
            public boolean showExtendRemindText;
        }

        /** A class's coupons in the discount detail (type 2): the class, its coupon sum and coupons. */
        public static class CouponInfo implements Serializable {
            public String classId;
            public String className;
            public String price;
            /**
             * Inside ExpenseDetailsBean the name Coupon means the nested class below, not the
             * imported buycourse Coupon that ClassesBean holds.
             */
            public List<Coupon> couponList;
        }

        /** One coupon used on a class: type (1 is drawn filled), name, face value and count. */
        public static class Coupon implements Serializable {
            public String couponName;
            public int couponType;
            public String couponTypeName;
            public String price;
            public int quantity;
            public String extendRemindText;
            public boolean showExtendRemindText;
        }

    }

}
