/*
 * Holds one title tier's level and sublevel, a number range, and title texts with their pinyin.
 */
package com.tormetra.lele.lib_base.business.global;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TitleModelsInfo implements Serializable {
    public String level;
    public String subLevel;
    public int num;
    public int startNum;
    public int endNum;
    /**
     * Gson fills this from the JSON key totalWinPinYin, not from a key named after the field.
     */
    @SerializedName("totalWinPinYin")
    public String titlePinYin;
    public String totalWinTitle;
    public String totalWinTargetTitle;
    public String totalWinTargetPinYin;
}
