/*
 * Serializable, getter-only holder that a task screen reads from its launch data. To reach the
 * video, call getVideoPaperBean() and then getVideoInfo(); either step may be null when the
 * payload carries no video paper.
 */
package com.elbevio.cloudlearning.classlearn.bean;

import java.io.Serializable;

/**
 * 视频答题、游戏任务的参数（任务跳转数据里的 vedioAndGameParam）：任务、课次、班级，任务和领奖状态（"1" 已完成、"0" 未领奖），
 * 试卷类型，作答方式，视频试卷及其视频。Keys chosen: the fields' names, as the tree reads them through getters only.
 */
public class VideoAndGameParamBean implements Serializable {
    private String taskId;
    private String taskName;
    private String taskType;
    private String taskPackageName;
    private String classId;
    private String curriculumId;
    private String contentDetailName;
    /**
     * The statuses are text, so compare them with equals against "1" or "0" rather than as
     * numbers; each is null when its key is absent.
     */
    private String taskStatus;
    private String pointStatus;
    private String paperType;
    /**
     * A primitive, so an absent value reads as 0, never null.
     */
    private int responseAnswerType;
    private VideoPaperBean videoPaperBean;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskPackageName() {
        return taskPackageName;
    }

    public String getClassId() {
        return classId;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public String getContentDetailName() {
        return contentDetailName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getPointStatus() {
        return pointStatus;
    }

    public String getPaperType() {
        return paperType;
    }

    public int getResponseAnswerType() {
        return responseAnswerType;
    }

    public VideoPaperBean getVideoPaperBean() {
        return videoPaperBean;
    }

    /** 视频试卷 */
    public static class VideoPaperBean implements Serializable {
        private VideoInfoBean videoInfo;

        public VideoInfoBean getVideoInfo() {
            return videoInfo;
        }
    }

    /** 试卷里的视频：id、顺序、试卷 id、原地址 trVideoUrl，和 m3u8 清晰度列表（JSON 文本，M3u8VideoInfoBean） */
    public static class VideoInfoBean implements Serializable {
        private String id;
        /**
         * The order is a string, so sorting videos by it needs a numeric parse: as text, "10"
         * sorts before "2".
         */
        private String trOrder;
        private String paperId;
        private String trVideoUrl;
        private String videoM3u8Url;

        public String getId() {
            return id;
        }

        public String getTrOrder() {
            return trOrder;
        }

        public String getPaperId() {
            return paperId;
        }

        public String getTrVideoUrl() {
            return trVideoUrl;
        }

        public String getVideoM3u8Url() {
            return videoM3u8Url;
        }
    }
}
