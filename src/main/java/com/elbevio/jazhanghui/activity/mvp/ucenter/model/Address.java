/*
 * Serializable postal address record with accessors for each field, an is-default flag normalized
 * on read, a separate order-selection flag that starts as "0", a public visible flag, and a nested
 * enum of four dialing regions. Getters and setters only store and return references, except
 * getRiIsDefault, which never returns null. Timestamps and the deleted marker are numeric here,
 * while AddressSelectResult keeps the same ri fields as strings.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Address implements Serializable {

    private String riId;
    private String riStudentId;
    private String riRecipientName;
    private String riMobilePhoneNumber;
    private String riProvinceId;
    private String riProvinceName;
    private String riCityId;
    private String riCityName;
    private String riCountyId;
    private String riCountyName;
    private String riDetailAddress;
    private String riIsDefault;
    /**
     * Because of the initializer, the getter returns "0" rather than null until a setter call
     * replaces it; the setter accepts null and stores it unchanged.
     */
    private String riIsDefaultOrderSelectAddress = "0";//是否默认订单选择地址 默认0 不是
    /**
     * Stored as a long, so a missing value reads as 0 rather than null.
     */
    private long riCreateTime;
    private long riUpdateTime;
    private String riOperatePlatForm;
    private int riDeleted;
    private String phoneType;// 号码类型标示
    private String phoneAreaCode;
    /**
     * Public and initialized to true, so every new address counts as visible until code sets this
     * field directly; it has no accessor and is not part of toString.
     */
    public boolean visible = true;

    public String getRiIsDefaultOrderSelectAddress() {
        return riIsDefaultOrderSelectAddress;
    }

    public void setRiIsDefaultOrderSelectAddress(String riIsDefaultOrderSelectAddress) {
        this.riIsDefaultOrderSelectAddress = riIsDefaultOrderSelectAddress;
    }

    public String getRiId() {
        return riId;
    }

    public void setRiId(String riId) {
        this.riId = riId;
    }

    public String getRiStudentId() {
        return riStudentId;
    }

    public void setRiStudentId(String riStudentId) {
        this.riStudentId = riStudentId;
    }

    public String getRiRecipientName() {
        return riRecipientName;
    }

    public void setRiRecipientName(String riRecipientName) {
        this.riRecipientName = riRecipientName;
    }

    public String getRiMobilePhoneNumber() {
        return riMobilePhoneNumber;
    }

    public void setRiMobilePhoneNumber(String riMobilePhoneNumber) {
        this.riMobilePhoneNumber = riMobilePhoneNumber;
    }

    public String getRiProvinceId() {
        return riProvinceId;
    }

    public void setRiProvinceId(String riProvinceId) {
        this.riProvinceId = riProvinceId;
    }

    public String getRiProvinceName() {
        return riProvinceName;
    }

    public void setRiProvinceName(String riProvinceName) {
        this.riProvinceName = riProvinceName;
    }

    public String getRiCityId() {
        return riCityId;
    }

    public void setRiCityId(String riCityId) {
        this.riCityId = riCityId;
    }

    public String getRiCityName() {
        return riCityName;
    }

    public void setRiCityName(String riCityName) {
        this.riCityName = riCityName;
    }

    public String getRiCountyId() {
        return riCountyId;
    }

    public void setRiCountyId(String riCountyId) {
        this.riCountyId = riCountyId;
    }

    public String getRiCountyName() {
        return riCountyName;
    }

    public void setRiCountyName(String riCountyName) {
        this.riCountyName = riCountyName;
    }

    public String getRiDetailAddress() {
        return riDetailAddress;
    }

    public void setRiDetailAddress(String riDetailAddress) {
        this.riDetailAddress = riDetailAddress;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both come back as "": a null riIsDefault
     * returns "", while "1" returns "1". Callers can compare with equals without a null check.
     */
    public String getRiIsDefault() {
        return TextUtils.isEmpty(riIsDefault)?"":riIsDefault;
    }

    public void setRiIsDefault(String riIsDefault) {
        this.riIsDefault = riIsDefault;
    }

    public long getRiCreateTime() {
        return riCreateTime;
    }

    public void setRiCreateTime(long riCreateTime) {
        this.riCreateTime = riCreateTime;
    }

    public long getRiUpdateTime() {
        return riUpdateTime;
    }

    public void setRiUpdateTime(long riUpdateTime) {
        this.riUpdateTime = riUpdateTime;
    }

    public String getRiOperatePlatForm() {
        return riOperatePlatForm;
    }

    public void setRiOperatePlatForm(String riOperatePlatForm) {
        this.riOperatePlatForm = riOperatePlatForm;
    }

    public int getRiDeleted() {
        return riDeleted;
    }

    public void setRiDeleted(int riDeleted) {
        this.riDeleted = riDeleted;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    /**
     * Each constant pairs an integer type with a dialing prefix and a display name; for example,
     * Mainland has type 0 and prefix "+86", and the integers run 0 to 3 in declaration order.
     * Address itself stores phoneType and phoneAreaCode as strings and does not convert to or from
     * these constants.
     */
    public enum PhoneAreaCode {

        Mainland(0, "+86", "中国大陆"),
        HongKong(1, "+852", "中国香港"),
        Macao(2, "+853", "中国澳门"),
        Taiwan(3, "+886", "中国台湾");


        private int phoneType;
        private String phoneAreaCode;
        private String phoneAreaName;

        public int getPhoneType() {
            return phoneType;
        }

        public String getPhoneAreaCode() {
            return phoneAreaCode;
        }

        public String getPhoneAreaName() {
            return phoneAreaName;
        }

        /**
         * Enum constructors are implicitly private, so these four constants are the only
         * instances.
         */
        PhoneAreaCode(int type, String code, String name) {
            phoneType = type;
            phoneAreaCode = code;
            phoneAreaName = name;
        }
    }

    @Override
    public String toString() {
        // Prints riIsDefault as stored, so a null value shows as 'null' here even though
        // getRiIsDefault returns "". The two phone fields, the order-selection flag and visible
        // are not included.
        return "Address{" +
                "riId='" + riId + '\'' +
                ", riStudentId='" + riStudentId + '\'' +
                ", riRecipientName='" + riRecipientName + '\'' +
                ", riMobilePhoneNumber='" + riMobilePhoneNumber + '\'' +
                ", riProvinceId='" + riProvinceId + '\'' +
                ", riProvinceName='" + riProvinceName + '\'' +
                ", riCityId='" + riCityId + '\'' +
                ", riCityName='" + riCityName + '\'' +
                ", riCountyId='" + riCountyId + '\'' +
                ", riCountyName='" + riCountyName + '\'' +
                ", riDetailAddress='" + riDetailAddress + '\'' +
                ", riIsDefault='" + riIsDefault + '\'' +
                ", riCreateTime=" + riCreateTime +
                ", riUpdateTime=" + riUpdateTime +
                ", riOperatePlatForm='" + riOperatePlatForm + '\'' +
                ", riDeleted=" + riDeleted +
                '}';
    }
}
