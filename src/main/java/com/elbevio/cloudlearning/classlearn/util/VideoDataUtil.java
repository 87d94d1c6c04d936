package com.elbevio.cloudlearning.classlearn.util;

import com.garrora.xes.app.player.model.VideoPointModel;
import com.garrora.xes.app.player.model.VideoSelectModel;
import com.elbevio.cloudlearning.classlearn.bean.HighLights;
import com.elbevio.cloudlearning.classlearn.bean.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放数据转换：线上课的回放视频、知识点转成播放器的选集、知识点；日期去掉前导零
 */
public class VideoDataUtil {

    /** The playback videos as the player's selection list; a video without a title takes the given one. */
    public static ArrayList<VideoSelectModel> getVideoSelections(String title, List<VideoInfo> videoInfoList) {
        ArrayList<VideoSelectModel> list = new ArrayList<>();
        if (videoInfoList == null) {
            return list;
        }
        for (VideoInfo info : videoInfoList) {
            if (info == null) {
                continue;
            }
            String name = info.getTitle() == null || info.getTitle().isEmpty() ? title : info.getTitle();
            list.add(new VideoSelectModel(name, info.getVideoUrl(), info.getCoverUrl()));
        }
        return list;
    }

    /** The knowledge points as the player's timeline points, in the same order, each id the key plus its index. */
    public static ArrayList<VideoPointModel> getVideoPoints(String key, List<HighLights> highLights) {
        ArrayList<VideoPointModel> list = new ArrayList<>();
        if (highLights == null) {
            return list;
        }
        for (int i = 0; i < highLights.size(); i++) {
            HighLights point = highLights.get(i);
            list.add(new VideoPointModel(key + i, point == null ? 0 : point.getBeginTime(), point == null ? "" : point.getTitle()));
        }
        return list;
    }

    /** A "MMdd" date without its leading zeros, as month and day: "0305" gives "3.5". */
    public static String dateClearZero(String date) {
        if (date == null || date.length() != 4) {
            return date;
        }
        return Integer.parseInt(date.substring(0, 2)) + "." + Integer.parseInt(date.substring(2));
    }
}
