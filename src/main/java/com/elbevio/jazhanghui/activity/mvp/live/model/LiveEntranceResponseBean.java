/*
 * Entry card data for the live section. getLiveEntranceState turns the string liveStatus into one
 * of the LiveEntranceState ints.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import com.garrora.xes.app.common.utils.StringUtil;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @function：
 */

public class LiveEntranceResponseBean implements Serializable {
    /**
     * liveInnerTitle : 11
     * liveTitle : 道馆第十
     * liveIcon : http://resource.example/images/1518186587/道馆名称1.png
     * liveStatus : 1
     * liveListUrl :
     */

    public String liveInnerTitle;//直播间内部标题
    public String liveTitle;//直播间标题
    public String liveIcon;//直播间封面
    private String liveStatus;//直播状态 1:进行中 2:有直播 3:无直播
    public String viewNum;//主持人喜欢次数 或者 观看数
    public String liveListUrl;//直播列表

    public int getLiveEntranceState() {
        // A switch on a null String throws NullPointerException, so null or empty is replaced with
        // "" and stored back into the field, which then falls through to default.
        if (StringUtil.isEmpty(liveStatus)) {
            liveStatus = "";
        }
        // "1" maps to 1 (in progress), "2" to 2 and "3" to 3. Anything else, such as "4" or "",
        // maps to -1.
        switch (liveStatus) {
            case "1":
                return LiveEntranceState.CURRENT_LIVE;
            case "2":
                return LiveEntranceState.HAVE_LIVE;
            case "3":
                return LiveEntranceState.NO_LIVE;
            default:
                return LiveEntranceState.UNDEFINE;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveEntranceState {
        int CURRENT_LIVE = 1;//进行中
        int HAVE_LIVE = 2;//有直播
        int NO_LIVE = 3;//无直播
        int UNDEFINE = -1;//未知
    }
}
