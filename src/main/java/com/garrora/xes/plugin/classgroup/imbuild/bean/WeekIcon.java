/*
 * Serializable week icon entry. Gson maps the JSON key icon to similar_week_icon and description
 * to similar_week_name.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeekIcon implements Serializable {
    // icon
    @SerializedName("icon")
    public String similar_week_icon;
    //名称
    @SerializedName("description")
    public String similar_week_name;

}
