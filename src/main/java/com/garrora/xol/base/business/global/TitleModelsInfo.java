/*
 * A Serializable title model for a numeric range (startNum to endNum, plus num) with a level, a
 * sub-level, titles and pinyin. titlePinYin is read from the JSON key totalWinPinYin.
 */
package com.garrora.xol.base.business.global;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TitleModelsInfo implements Serializable {

    public int endNum;
    public String level;
    public int num;
    public int startNum;
    public String subLevel;
    @SerializedName("totalWinPinYin")
    public String titlePinYin;
    public String totalWinTargetPinYin;
    public String totalWinTargetTitle;
    public String totalWinTitle;
    
}
