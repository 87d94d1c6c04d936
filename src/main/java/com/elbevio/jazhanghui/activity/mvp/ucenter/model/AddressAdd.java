/*
 * Serializable set of address values that callers fill only through its setters. It has no
 * getters, so the values are read back only by serialization or reflection. Every value is held as
 * a String, including the ids province_id, city_id, area_id, address_id and default_id and the
 * phoneType, so a caller must turn any number into text before setting it.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.*;

public class AddressAdd implements Serializable {
    private String address;
    private String address_id;
    private String area_id;
    private String city_id;
    private String default_id;
    private String phoneType;
    private String province_id;
    private String receiver;
    private String receiver_phone;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setDefault_id(String default_id) {
        this.default_id = default_id;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

}
