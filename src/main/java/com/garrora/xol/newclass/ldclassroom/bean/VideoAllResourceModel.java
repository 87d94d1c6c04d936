/*
 * Serializable top-level model of a lesson's video resources. It holds a thumbnail strip,
 * courseware videos in MP4 and M3U8 form with optional encryption fields, and per-student videos.
 * It also holds the courseware structure with its activity list, the task list, a timeline map and
 * the current sync state. The sync fields overlap StudyRoomSyncMsgModel but differ in detail. Here
 * offset is an int under its own name, curTimestamp is read from the JSON key curTimeStamp with a
 * capital S, and curAttachId and fromAttachType keep their JSON names. The nested types are
 * non-static inner classes, each tied to an enclosing instance.
 */
package com.garrora.xol.newclass.ldclassroom.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 资源位置
 */
public class VideoAllResourceModel implements Serializable {

    public VideoThumb videoThumb;
    public List<VideoResource> videoResource;
    public List<StudentInfo> stuVideoResource;
    public CoursewareStructure coursewareStructure;
    public List<TaskListItemBean> taskList;
    /**
     * The keys are strings whose format this class does not define, so a lookup needs the exact
     * key.
     */
    public Map<String, TimeLineItemBean> timeLine;
    public String experienceUrl;
    public String curResourceId;//资源位置id
    public String curPageNo;
    public String curPageId;
    public int curType;
    public String curAttachId;
    public int fromAttachType;
    public long serverTimestamp;

    /**
     * This offset is an int, whereas StudyRoomSyncMsgModel reads the same JSON key into a long;
     * values above 2147483647 fit only there.
     */
    public int offset;

    /**
     * 0 - 无效 1 - 播放 2 - 暂停
     */
    public int curStatus;

    /**
     * syncType : 0-单同步 1-循环同步
     */
    public int syncType;

    /**
     * curTimeStamp : 服务端记录的curStatus发生变化的时间(刷新后定时器的起始时间)
     */
    @SerializedName("curTimeStamp")
    public long curTimestamp;


    /**
     * takeOver - 0 - 未开启抱麦 1 - 开启抱麦 2 - 取消抱麦
     */
    public int takeOver;


    /**
     * Holds the list of source URLs for one student video variant.
     */
    public class Origin implements Serializable {

        public List<String> url;

    }

    public class StudentVideoUrl implements Serializable {
        public String resolutionRatio;// 分辨率和码率

        public Origin origin;
    }

    /**
     * One student's video: ids and type as strings, a duration as a long, and MP4 and M3U8 variant
     * lists; each variant pairs a resolution string with an Origin URL list.
     */
    public class StudentInfo implements Serializable {

        public String stuId;

        public String type;

        //视频时长
        public long videoDuration;

        public String videoId;

        public List<StudentVideoUrl> mp4;

        public List<StudentVideoUrl> m3u8;
    }


    /**
     * 预览图
     */
    public class VideoThumb implements Serializable {
        /**
         * 预览图目录
         */
        public String preurl;
        /**
         * 预览图数量
         */
        public int total;


        /**
         * 预览图尺寸
         */
        public String suffix;


        /**
         * 时间间隔
         */
        public int intervalSeconds;
    }

    /**
     * One encoding of a courseware video: source URLs, a resolution and bit-rate label, and
     * encrypted URLs with their key and IV strings.
     */
    public class VideoResourceModel implements Serializable {
        public List<String> originUrl;// 源视频url
        public String resolutionRatio;// 分辨率和码率

        public List<String> encUrl;
        public String encKey;
        public String encIv;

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

    /**
     * Groups the MP4 and M3U8 encodings of one courseware video under a resource template id and a
     * video id; classStatus is kept as a raw string.
     */
    public class VideoResource implements Serializable {

        /**
         * 资源模版id
         */
        public String resourceTemplateId;

        /**
         * 课件视频VOD封装格式：MP4
         */
        public List<VideoResourceModel> mp4;

        /**
         * 课件视频VOD封装格式：M3U8
         */
        public List<VideoResourceModel> m3u8;

        public String classStatus;

        /**
         * 视频id
         */
        public String videoId;

        @Override
        public String toString() {
            return "VideoResource{" +
                    "resourceTemplateId='" + resourceTemplateId + '\'' +
                    ", mp4=" + mp4 +
                    ", m3u8=" + m3u8 +
                    ", classStatus='" + classStatus + '\'' +
                    ", videoId='" + videoId + '\'' +
                    '}';
        }
    }

    /**
     * The video's activities are listed in attaches, the same entries that StudyInteractStartModel
     * carries; pageId and pageNo are strings, as in the sync fields.
     */
    public class CoursewareStructure implements Serializable {
        public long videoDurationMs;//视频时长
        public String id;//视频资源Id
        public List<Attaches> attaches;// 活动列表
        public String videoName;
        public String videoPic;
        public String itsId;//课件模板id
        public String videoId;
        public String pageId;
        public String pageNo;
        public PreviewInfo previewInfo;
    }

    /**
     * This CourseWareInfo and the SeatInfo below are separate from the classes of the same names
     * in TaskListItemBean, which use private fields with accessors; these expose public fields.
     */
    public class CourseWareInfo {
        public int height;
        public int width;
    }

    public class SeatInfo {
        public boolean microphone;
        public int points;
        public String totalWinPinYin;
        public String totalWinTitle;
        public String videoId;
    }

    public class PreviewInfo implements Serializable {
        public String previewType;//预览类型：Page/Video（课件预览/预览视频）
        public String previewUrl;//预览地址
    }

    /**
     * One activity on the video timeline, placed by fromOffset, stopOffset and finishOffset, all
     * longs; the JSON key protocolVersion fills version.
     */
    public class Attaches implements Serializable {
        public String id;// 活动id
        public int type;// 活动类型
        public String pageId;// 页面ID
        public String pageNo;
        /**
         * 互动类型
         */
        public String interactionType;
        public boolean isInteractDisplay;//是否展示
        public String sourceInteractionId;//互动id
        public String interactionName;// 互动名
        public String templateId;// 模版Id
        public String actId;// 活动Id
        @SerializedName("protocolVersion")
        public String version;

        /**
         * queIds stays null when the source leaves it out; no empty list is put in its place.
         */
        public List<String> queIds;// 题目id列表
        public int actTime;// 时长
        public int insertType;// 插入方式
        public long fromOffset;// 开始放这个活动的播放点
        public int index;
        public long duration;

        public String eventType;
        public Ext ext;

        public long stopOffset;
        public long finishOffset;// 当前活动结束的位置

        /**
         * ext appears as Object's default text, because Ext declares no toString.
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
     * Every option is a String, including times and yes/no settings, so any number or boolean
     * meaning has to be parsed from text.
     */
    public class Ext implements Serializable {
        public String timerMode;
        public String actMode;
        public String answerTime;// 答题时间
        public String pointNecessary;// 是否加积分
        public String analysisNecessary;// 是否显示答案
        public String queSource;//题目来源
    }

}
