/*
 * Holds the video resources of a lesson: a live id, course videos and studied videos. It exposes
 * only getters, so its lists and strings are whatever was stored and may be null. Each course
 * video lists per-resolution details with encUrl lists. Each studied video lists per-resolution
 * entries whose urls sit inside an Origin.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import java.util.List;

public class NewVideoResource {

    private String liveId;

    /**
     * Course videos; each carries its own duration, id and resolution list.
     */
    private List<VideoResource> videoResource;
    /**
     * 学过视频
     */

    private List<StuVideoRes> stuVideoResource;

    public List<StuVideoRes> getStuVideoResource() {
        return stuVideoResource;
    }

    public String getLiveId() {
        return liveId;
    }

    public List<VideoResource> getVideoResource() {
        return videoResource;
    }

    /**
     * The text leaves out stuVideoResource.
     */
    @Override
    public String toString() {
        return "NewVideoResource{" +
                "liveId='" + liveId + '\'' +
                ", videoResource=" + videoResource +
                '}';
    }

    public static class VideoResource {
        private long videoDuration;
        private String videoId;
        private String resourceTemplateId;

        /**
         * One detail per resolution.
         */
        private List<VideoResourceDetail> m3u8;

        public long getVideoDuration() {
            return videoDuration;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getResourceTemplateId() {
            return resourceTemplateId;
        }

        public List<VideoResourceDetail> getM3u8() {
            return m3u8;
        }

        @Override
        public String toString() {
            return "VideoResource{" +
                    "videoDuration=" + videoDuration +
                    ", videoId='" + videoId + '\'' +
                    ", resourceTemplateId='" + resourceTemplateId + '\'' +
                    ", m3u8=" + m3u8 +
                    '}';
        }
    }

    public static class VideoResourceDetail {

        private String resolutionRatio;
        /**
         * Url list for this resolution; its order is kept as stored.
         */
        private List<String> encUrl;

        public String getVideoId() {
            return videoId;
        }

        private String videoId;

        public String getResolutionRatio() {
            return resolutionRatio;
        }

        public List<String> getEncUrl() {
            return encUrl;
        }

        /**
         * The text leaves out videoId.
         */
        @Override
        public String toString() {
            return "VideoResourceDetail{" +
                    "resolutionRatio='" + resolutionRatio + '\'' +
                    ", encUrl=" + encUrl +
                    '}';
        }
    }

    /**
     * A studied video tied to a student id. The type string is stored without interpretation.
     */
    public static class StuVideoRes {
        private String stuId;
        private long videoDuration;
        private String videoId;
        private String type;
        private List<StuVideoResDetail> m3u8;

        public String getStuId() {
            return stuId;
        }

        public long getVideoDuration() {
            return videoDuration;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getType() {
            return type;
        }

        public List<StuVideoResDetail> getM3u8() {
            return m3u8;
        }
    }

    /**
     * One resolution of a studied video; the urls are reached through getOrigin.
     */
    public static class StuVideoResDetail {
        public String getResolutionRatio() {
            return resolutionRatio;
        }

        private String resolutionRatio;
        private Origin origin;

        public Origin getOrigin() {
            return origin;
        }
    }

    public static class Origin {
        /**
         * Url list of the studied video for one resolution, which may be null.
         */
        private List<String> url;

        public List<String> getUrl() {
            return url;
        }
    }
}
