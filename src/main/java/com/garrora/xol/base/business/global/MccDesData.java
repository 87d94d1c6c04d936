/*
 * Carries a JSON script payload together with the previous lesson's end time and a reason; until
 * they are set, lastDestroyTime is -1 and reason is "none".
 */
package com.garrora.xol.base.business.global;

import org.json.JSONObject;

public class MccDesData {
    //原脚本数据
    public JSONObject data;
    //上堂课结束时间
    public long lastDestroyTime = -1;
    //原因
    public String reason = "none";

    @Override
    public String toString() {
        return "MccDesData{" +
                "data='" + data + '\'' +
                ", lastDestroyTime=" + lastDestroyTime +
                ", reason='" + reason + '\'' +
                '}';
    }
}
