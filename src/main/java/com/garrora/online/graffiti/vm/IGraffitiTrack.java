package com.garrora.online.graffiti.vm;

import java.util.HashMap;

/**
 * 涂鸦埋点，由外部传入
 */
public interface IGraffitiTrack {

    /**
     * 授权涂鸦（开始涂鸦）
     */
    void trackGraffitiStart(HashMap<String, String> data);

    /**
     * 取消授权（结束涂鸦）
     */
    void trackGraffitiEnd(HashMap<String, String> data);

    /**
     * 涂鸦消费的统计
     */
    void trackGraffiti(HashMap<String, String> dataMap, HashMap<String, String> extMap);
}
