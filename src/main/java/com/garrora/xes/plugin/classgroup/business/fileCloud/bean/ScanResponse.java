/*
 * Serializable reply holding the Gson-mapped msg text and rlt flag. The type parameter T is used
 * by no field.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScanResponse<T> implements Serializable {

    private static final long serialVersionUID = -3713720403431013971L;
    @SerializedName("msg")
    public String message;

    @SerializedName("rlt")
    public boolean result;
}
