/*
 * Bundles a video playback position with the video's resources. It covers the current page,
 * resource and attachment ids, two timestamps, status and type codes, a thumbnail description, MP4
 * and M3U8 sources for each template, and the courseware structure with its attached interactions.
 * All fields are public and mutable, with no accessors or logic. Every type implements
 * Serializable, and the Gson annotation on Attaches.version ties that field to the JSON key
 * protocolVersion.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 所有视频资源的聚合信息
 */

public class VideoAllResourceModel implements Serializable{

    public String curPageId;
    /**
     * Page number is text, not an int, so any ordering or arithmetic needs parsing.
     */
    public String curPageNo;
    public String curResourceId;
    public String curAttachId;
    /**
     * Both timestamps are longs that default to 0. The code states no unit or clock for them.
     */
    public long serverTimestamp;
    public long curTimestamp;
    public int curStatus;
    public int curType;
    public int syncType;
    public int takeOver;
    public int fromAttachType;
    public int offset;
    /**
     * The object fields are null until assigned, and the lists are null rather than empty.
     */
    public VideoThumb videoThumb;
    public List<VideoResource> videoResource;
    public CoursewareStructure coursewareStructure;

    public VideoAllResourceModel() {
    }

    /**
     * This is an inner class, not a static one, unlike every other nested type here. Each instance
     * holds a hidden reference to an enclosing VideoAllResourceModel and can only be created
     * through one. Java serialization of a CoursewareStructure also writes that outer object.
     */
    public class  CoursewareStructure implements Serializable{
        public String id;
        public String pageId;
        public String pageNo;
        public String videoId;
        public String videoName;
        public String videoPic;
        public long videoDurationMs;
        public List<Attaches> attaches;

    }
    /**
     * One attached interaction or event on the video. The three offsets fromOffset, stopOffset and
     * finishOffset are longs with no unit stated, and they default to 0 when absent.
     */
    public static class Attaches implements Serializable{

        public boolean isInteractDisplay;
        public String id;
        public int type;
        public String pageId;
        public String pageNo;
        public String interactionType;
        public String interactionName;
        public String templateId;
        public String actId;
        public int actTime;
        public int insertType;
        public long fromOffset;
        public int index;
        public long duration;
        public String eventType;
        public Ext ext;
        /**
         * Gson reads and writes the JSON key "protocolVersion" into this field. The Java field can
         * be renamed freely, but changing the annotation string breaks the mapping.
         */
        @SerializedName("protocolVersion")
        public String version;
        public long stopOffset;
        public long finishOffset;
        public List<String> queIds;

        /**
         * Prints queIds right after actId, out of declaration order, and prints ext through Ext's
         * default Object text.
         */
        @Override
        public String toString() {
            return "Attaches{" +
                    "isInteractDisplay=" + isInteractDisplay +
                    ", id='" + id + '\'' +
                    ", type=" + type +
                    ", pageId='" + pageId + '\'' +
                    ", pageNo='" + pageNo + '\'' +
                    ", interactionType='" + interactionType + '\'' +
                    ", interactionName='" + interactionName + '\'' +
                    ", templateId='" + templateId + '\'' +
                    ", actId='" + actId + '\'' +
                    ", queIds=" + queIds +
                    ", actTime=" + actTime +
                    ", insertType=" + insertType +
                    ", fromOffset=" + fromOffset +
                    ", index=" + index +
                    ", duration=" + duration +
                    ", eventType='" + eventType + '\'' +
                    ", ext=" + ext +
                    ", version='" + version + '\'' +
                    ", stopOffset=" + stopOffset +
                    ", finishOffset=" + finishOffset +
                    '}';
        }
    }
    /**
     * All six values are Strings, even where they might hold flags or times, so each one must be
     * parsed where it is used.
     */
    public static class Ext implements Serializable{

        public String queSource;
        public String analysisNecessary;
        public String pointNecessary;
        public String answerTime;
        public String actMode;
        public String timerMode;
    }

    public static class VideoThumb implements Serializable{

        /**
         * The int fields default to 0, so a missing interval or total reads 0.
         */
        public int intervalSeconds;
        public String preurl;
        public String suffix;
        public int total;

    }
    /**
     * Groups sources by resourceTemplateId. Each mp4 or m3u8 entry carries its own
     * resolutionRatio, so a list can hold one entry per resolution.
     */
    public static class VideoResource implements Serializable{

        public String resourceTemplateId;
        public List<VideoResourceModel> mp4;
        public List<VideoResourceModel> m3u8;

        @Override
        public String toString() {
            return "VideoResource{" +
                    "resourceTemplateId='" + resourceTemplateId + '\'' +
                    ", mp4=" + mp4 +
                    ", m3u8=" + m3u8 +
                    '}';
        }
    }
    public static class VideoResourceModel implements  Serializable{

        /**
         * Both the key and the IV are kept as text next to the encUrl list, and the plain
         * originUrl list sits beside them.
         */
        public String encIv;
        public String encKey;
        public List<String> encUrl;
        public List<String> originUrl;
        public String resolutionRatio;

        /**
         * Prints all five fields, starting with originUrl.
         */
        @Override
        public String toString() {
            return "VideoResourceModel{" +
                    "originUrl=" + originUrl +
                    ", resolutionRatio='" + resolutionRatio + '\'' +
                    ", encUrl=" + encUrl +
                    ", encKey='" + encKey + '\'' +
                    ", encIv='" + encIv + '\'' +
                    '}';
        }
    }
}
