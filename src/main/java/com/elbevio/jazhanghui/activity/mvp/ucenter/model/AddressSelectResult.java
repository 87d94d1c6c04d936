/*
 * Serializable address record with the same ri fields and phone fields as Address, but every value
 * is a String, including the create and update times and the deleted marker. Accessors only store
 * and return references, with no defaults or null handling, and toString lists the ri fields. Code
 * that moves data between this class and Address has to convert the time and deleted fields
 * between String and numeric form.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

public class AddressSelectResult implements Serializable {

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
    /**
     * No normalization applies here: getRiIsDefault returns this field as stored, so it may be
     * null, and comparisons need a null-safe form such as calling equals on a string literal.
     */
    private String riIsDefault;
    /**
     * Kept as a String, so whatever text the source supplies is stored unparsed; turning it into a
     * number is left to the caller and fails on non-numeric text.
     */
    private String riCreateTime;
    private String riUpdateTime;
    private String riOperatePlatForm;
    /**
     * A String rather than an int, so an absent value is null instead of 0.
     */
    private String riDeleted;
    /**
     * A string, as in Address; nothing in this class ties it to the Address.PhoneAreaCode enum,
     * whose types are integers.
     */
    private String phoneType;// 号码类型标示
    private String phoneAreaCode;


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
     * Returns the raw field, so null and "" both pass through unchanged.
     */
    public String getRiIsDefault() {
        return riIsDefault;
    }

    public void setRiIsDefault(String riIsDefault) {
        this.riIsDefault = riIsDefault;
    }

    public String getRiCreateTime() {
        return riCreateTime;
    }

    public void setRiCreateTime(String riCreateTime) {
        this.riCreateTime = riCreateTime;
    }

    public String getRiUpdateTime() {
        return riUpdateTime;
    }

    public void setRiUpdateTime(String riUpdateTime) {
        this.riUpdateTime = riUpdateTime;
    }

    public String getRiOperatePlatForm() {
        return riOperatePlatForm;
    }

    public void setRiOperatePlatForm(String riOperatePlatForm) {
        this.riOperatePlatForm = riOperatePlatForm;
    }

    public String getRiDeleted() {
        return riDeleted;
    }

    public void setRiDeleted(String riDeleted) {
        this.riDeleted = riDeleted;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }


    @Override
    public String toString() {
        // Times and riDeleted are quoted here because they are strings, so a null time prints as
        // 'null' inside quotes. phoneType and phoneAreaCode are not part of the output.
        return "AddressSelectResult{" +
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
                ", riCreateTime='" + riCreateTime + '\'' +
                ", riUpdateTime='" + riUpdateTime + '\'' +
                ", riOperatePlatForm='" + riOperatePlatForm + '\'' +
                ", riDeleted='" + riDeleted + '\'' +
                '}';
    }
}
