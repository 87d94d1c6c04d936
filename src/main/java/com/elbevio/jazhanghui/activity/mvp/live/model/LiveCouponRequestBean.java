/*
 * Request for coupons in one live room, keyed by live id and user id.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;

public class LiveCouponRequestBean implements Serializable {

    /**
     * 直播间生命周期内唯一 liveId
     */
    String liveId;
    /** 用于 统一全部优惠券 的关联，一般为学生ID */
    String uid;

    public LiveCouponRequestBean(String liveId, String uid) {
        this.liveId = liveId;
        this.uid = uid;
    }
}
