package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;
import java.util.List;

public class LiveRoomDetailListResponseBean implements Serializable {

    public String courseUrl;//详情页
    public String diagnoseUrl;//测试页面
    /**
     * broadcastLiveList holds current and next pairs, while liveDetailList holds BroadcastBean
     * items directly.
     */
    public List<BroadcastLive> broadcastLiveList;
    public List<BroadcastBean> liveDetailList;

    /**
     * "isBuy": 1,
     * "teacherNo": "1",
     * "liveState": 1,
     * "couponUrl": "快个屁",
     * "couponFlag": 1,
     * "currentPrice": "234",
     * "channelId": "7",
     * "signDes": "啊啊啊啊啊啊",
     * "indexTitle": "圣域",
     * "liveCover": "http://liveapi-test.example/Group17_0919135320.png",
     * "originalPrice": "2342",
     * "indexDes": "加倍时"
     */
    public static class BroadcastLive {
        /**
         * Both entries are BroadcastBean: the one showing now and the one after it.
         */
        public BroadcastBean currentBroadcast;
        public BroadcastBean nextBroadcast;
    }
}
