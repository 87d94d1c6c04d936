/*
 * Request pairing a live id with the remaining watch time as a float.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

public class LiveRemainRequestBean {

    public String liveId;
    public float remainTime; //剩余观看时间
}
