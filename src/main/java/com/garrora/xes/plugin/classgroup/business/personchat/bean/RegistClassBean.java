/*
 * Gson-mapped entry from a student's registration list, giving a class id, class name and
 * class-time names as strings; StudentInfoBean holds a list of these under registList.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistClassBean implements Serializable {
    private static final long serialVersionUID = -986725438220192491L;
    @SerializedName("claId")
    public String claId;
    @SerializedName("claName")
    public String claName;
    @SerializedName("classTimeNames")
    public String classTimeNames;
}
