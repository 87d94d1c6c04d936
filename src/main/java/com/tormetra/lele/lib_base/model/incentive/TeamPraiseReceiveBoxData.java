/*
 * Gson-mapped award record: the "iconUrl" and "name" keys fill awardUrl and awardName, and the
 * remaining fields map by their own names.
 */
package com.tormetra.lele.lib_base.model.incentive;

import com.google.gson.annotations.SerializedName;

public class TeamPraiseReceiveBoxData {
    //id : 2
    //name : "注意力"
    //num : 1
    //type : "class_same"
    @SerializedName("iconUrl")
    public String awardUrl;
    public int id;
    @SerializedName("name")
    public String awardName;
    public int num;
    public String type;
}
