/*
 * A Serializable description of one student's video, marked "seat" or "stage" by the constants,
 * with a time window (offset, duration), a play status and its URLs. URLs can come as one flat
 * list or grouped by video ID in urlByVideoId.
 */
package com.garrora.xol.base.business.global;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeatStudentVideoUrl implements Serializable {
    public static final String TYPE_SEAT = "seat";
    public static final String TYPE_STAGE = "stage";

    public String stuId;
    public long offset;
    public long duration;
    public String type;
    public int playStatus;// 播放状态

    public List<String> urls;

    /**
     * Starts as an empty HashMap, not null, so a new instance can be read or filled without a null
     * check.
     */
    public Map<String, List<String>> urlByVideoId = new HashMap<>();

    public String videoId; // 标识具体是哪段视频


    @Override
    public String toString() {
        return "SeatStudentVideoUrl{" +
                "stuId='" + stuId + '\'' +
                ", offset=" + offset +
                ", duration=" + duration +
                ", type='" + type + '\'' +
                ", playStatus=" + playStatus +
                ", urls=" + urls +
                ", urlByVideoId=" + urlByVideoId +
                ", videoId='" + videoId + '\'' +
                '}';
    }
}
