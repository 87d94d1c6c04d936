/*
 * Gson-mapped holder for a single phone number, read from the JSON key phone.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.bean;

import com.google.gson.annotations.SerializedName;

public class StudentPhoneBean {
    @SerializedName("phone")
    public String phoneNum;
}
