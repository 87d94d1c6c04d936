/*
 * Serializable term entry. Gson fills similar_key from the JSON key itemName and similar_value
 * from itemContent.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeekContent implements Serializable {
    // 名词解释
    @SerializedName("itemName")
    public String similar_key;
    @SerializedName("itemContent")
    public  String similar_value;

}
