/*
 * Holds a playback record's data: ids, creation time, total duration, layout, attendance, video
 * URLs, lines per definition, a server host, per-phase durations and video resources. Nested
 * classes group the definition lines, the server config and the phase durations, and each of them
 * implements Serializable like the outer class.
 */
package com.garrora.xol.online.playback.common.model;

import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel;

import java.io.Serializable;
import java.util.List;

public class PlaybackModel implements Serializable {
    public long createTime;
    public String lecturerId;
    /**
     * Declared as an int, while the phase durations in VideoExtraInfoBean are long.
     */
    public int totalDuration;
    public String snapshot;
    public String tutorId;
    public VideoExtraInfoBean videoExtraInfo;
    public String videoId;
    public List<String> videoUrls;
    public ServerConfig serverConfig;
    public String branchId;
    public String stdGrade;
    public String liveType;
    public int layout;
    public boolean attendStatus;
    public Definitions definitions;
    public List<VideoAllResourceModel.VideoResource> videoResource;

    /**
     * Prints every field, but the nested beans do not override toString, so videoExtraInfo,
     * serverConfig and definitions print as a class name and hash code.
     */
    @Override
    public String toString() {
        return "PlaybackModel{" +
                "createTime=" + createTime +
                ", lecturerId='" + lecturerId + '\'' +
                ", snapshot='" + snapshot + '\'' +
                ", totalDuration=" + totalDuration +
                ", tutorId='" + tutorId + '\'' +
                ", videoExtraInfo=" + videoExtraInfo +
                ", videoId='" + videoId + '\'' +
                ", videoUrls=" + videoUrls +
                ", serverConfig=" + serverConfig +
                ", branchId='" + branchId + '\'' +
                ", stdGrade='" + stdGrade + '\'' +
                ", liveType='" + liveType + '\'' +
                ", layout=" + layout +
                ", attendStatus=" + attendStatus +
                ", definitions=" + definitions +
                ", videoResource=" + videoResource +
                '}';
    }

    /**
     * Two string lists, one for the 720 definition and one for the 360 definition.
     */
    public static class Definitions implements Serializable {
        public List<String> line720;
        public List<String> line360;
    }

    public static class ServerConfig implements Serializable {
        public String apiHost;
    }

    /**
     * Groups the durations of four phases: before, during and after class, plus the lecturer's
     * before-class part. Each phase bean holds only a duration and stays null until assigned.
     */
    public static class VideoExtraInfoBean implements Serializable {
        //课前视频
        public ClassBeforeBean classBefore;
        //课中视频
        public ClassMidBean classMid;
        //课后视频
        public ClassAfterBean classAfter;
        //老师课前视频
        public LecturerClassBefore lecturerClassBefore;

        public static class ClassMidBean implements Serializable {
            public long duration;
        }

        public static class ClassBeforeBean implements Serializable {
            public long duration;
        }

        public static class ClassAfterBean implements Serializable {
            public long duration;
        }

        public static class LecturerClassBefore implements Serializable {
            public long duration;
        }
    }
}
