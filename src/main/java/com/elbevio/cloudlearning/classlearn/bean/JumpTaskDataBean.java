/*
 * Gson-mapped data for a jump task, where each field is bound by @SerializedName to a JSON key. It
 * carries nested payloads for the different targets a task can open (course, class, intelligent
 * assessment, behaviour answer, Chinese picture, coding landing page), plus flags for open state,
 * platform support and required update. Getters and setters are plain except getCurriculumId and
 * the CodingBean string getters, which return "" instead of null. The outer class and both nested
 * classes are Serializable, so every referenced type must be serializable too for Java
 * serialization of a full instance to succeed.
 */
package com.elbevio.cloudlearning.classlearn.bean;

import com.google.gson.annotations.SerializedName;
import com.elbevio.cloudlearning.bcmpt.bean.BehaviorTaskDataBean;
import com.elbevio.cloudlearning.bcmpt.bean.ClassBean;
import com.elbevio.cloudlearning.bcmpt.bean.CourseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 跳转任务中的DataBean
 */
public class JumpTaskDataBean implements Serializable {
    /**
     * Nested ids for the course, chapter and curriculum; it is separate from the top-level
     * curriculumId field and is not null-guarded.
     */
    @SerializedName("curriculumExtendDto")
    private CurriculumExtendDto curriculumExtendDto;
    @SerializedName("itemName")
    private String itemName;
    /**
     * Gson leaves this null when the key is absent, so callers must check for null before
     * iterating.
     */
    @SerializedName("moreContentDetail")
    private List<BehaviorData> moreContentDetail;
    @SerializedName("resourceId")
    private String resourceId;
    /**
     * Reads as 0 when the key is absent, so 0 cannot be told apart from a missing value.
     */
    @SerializedName("curriculumNo")
    private int curriculumNo;
    @SerializedName("courseJumpToMap")
    private CourseBean courseJumpToMap;//课程模块数据实体
    @SerializedName("classJumpToMap")
    private ClassBean classJumpToMap;//课堂模块数据实体
    /**
     * The Java name differs from the JSON key "jumpToIntelligence"; renaming the field is
     * harmless, but changing the annotation changes which key is parsed.
     */
    @SerializedName("jumpToIntelligence")
    private JumpToIntelligenceBean jumpToIntelligenceBean; // 智能测评
    /**
     * Bound to the key "taskJumpToAnswer" despite its field name; the annotation, not the field
     * name, decides the mapping.
     */
    @SerializedName("taskJumpToAnswer")
    private BehaviorTaskDataBean behaviorData;
    /**
     * A missing key leaves this false, the primitive default, so an absent flag behaves as closed.
     */
    @SerializedName("isOpen")
    private boolean isOpen;
    /**
     * A long that defaults to 0 when the JSON omits it.
     */
    @SerializedName("enableTime")
    private long enableTime;//任务的开始时间
    /**
     * Like isOpen and isNeedUpdate, this defaults to false when the key is missing.
     */
    @SerializedName("isPlatSupport")
    private boolean isPlatSupport;
    @SerializedName("contentDetailURL")
    private String contentDetailURL;
    @SerializedName("isNeedUpdate")
    private boolean isNeedUpdate;
    @SerializedName("needUpdateMessage")
    private String needUpdateMessage;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @SerializedName("contentDetailName")
    private String contentDetailName;
    @SerializedName("contentDetailId")
    private String contentDetailId;
    /**
     * Typed as Object, so Gson fills it with generic structures (a map for a JSON object, a list
     * for an array, a Double for a number, or a String), and callers must convert it themselves.
     * The JSON key is matched exactly as spelled in the annotation.
     */
    @SerializedName("vedioAndGameParam")
    private Object videoAndGameParamBean;
    /**
     * Read it through getCurriculumId, which replaces null with an empty string.
     */
    @SerializedName("curriculumId")
    private String curriculumId;
    @SerializedName("jumpToChinesePicture")
    private JumpToChinesePicture jumpToChinesePicture;
    /**
     * Landing-page data whose string getters never return null.
     */
    @SerializedName("coding")
    private CodingBean coding;//码丁相关信息（落地页信息）

    public long getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(long enableTime) {
        this.enableTime = enableTime;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<BehaviorData> getMoreContentDetail() {
        return moreContentDetail;
    }

    public void setMoreContentDetail(List<BehaviorData> moreContentDetail) {
        this.moreContentDetail = moreContentDetail;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getCurriculumNo() {
        return curriculumNo;
    }

    public void setCurriculumNo(int curriculumNo) {
        this.curriculumNo = curriculumNo;
    }

    public CurriculumExtendDto getCurriculumExtendDto() {
        return curriculumExtendDto;
    }

    public void setCurriculumExtendDto(CurriculumExtendDto curriculumExtendDto) {
        this.curriculumExtendDto = curriculumExtendDto;
    }


    public CourseBean getCourseJumpToMap() {
        return courseJumpToMap;
    }

    public void setCourseJumpToMap(CourseBean courseJumpToMap) {
        this.courseJumpToMap = courseJumpToMap;
    }

    public ClassBean getClassJumpToMap() {
        return classJumpToMap;
    }

    public void setClassJumpToMap(ClassBean classJumpToMap) {
        this.classJumpToMap = classJumpToMap;
    }

    public BehaviorTaskDataBean getBehaviorData() {
        return behaviorData;
    }

    public void setBehaviorData(BehaviorTaskDataBean behaviorData) {
        this.behaviorData = behaviorData;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getContentDetailURL() {
        return contentDetailURL;
    }

    public void setContentDetailURL(String contentDetailURL) {
        this.contentDetailURL = contentDetailURL;
    }

    public String getContentDetailName() {
        return contentDetailName;
    }

    public void setContentDetailName(String contentDetailName) {
        this.contentDetailName = contentDetailName;
    }

    public String getContentDetailId() {
        return contentDetailId;
    }

    public void setContentDetailId(String contentDetailId) {
        this.contentDetailId = contentDetailId;
    }

    public boolean getIsPlatSupport() {
        return isPlatSupport;
    }

    public void setIsPlatSupport(boolean isPlatSupport) {
        this.isPlatSupport = isPlatSupport;
    }

    public JumpToIntelligenceBean getJumpToIntelligenceBean() {
        return jumpToIntelligenceBean;
    }

    public void setJumpToIntelligenceBean(
            JumpToIntelligenceBean jumpToIntelligenceBean) {
        this.jumpToIntelligenceBean = jumpToIntelligenceBean;
    }

    public Object getVideoAndGameParamBean() {
        return videoAndGameParamBean;
    }

    public void setVideoAndGameParamBean(Object videoAndGameParamBean) {
        this.videoAndGameParamBean = videoAndGameParamBean;
    }

    public boolean getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public String getNeedUpdateMessage() {
        return needUpdateMessage;
    }

    public void setNeedUpdateMessage(String needUpdateMessage) {
        this.needUpdateMessage = needUpdateMessage;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public JumpToChinesePicture getJumpToChinesePicture() {
        return jumpToChinesePicture;
    }

    public void setJumpToChinesePicture(JumpToChinesePicture jumpToChinesePicture) {
        this.jumpToChinesePicture = jumpToChinesePicture;
    }

    /**
     * Returns "" when the key was missing or null, so callers can compare or concatenate without a
     * null check. For example, a payload without "curriculumId" leaves the field null, and this
     * method returns "". The raw null still appears in toString.
     */
    public String getCurriculumId() {
        if (curriculumId == null) return "";
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public CodingBean getCoding() {
        return coding;
    }

    public void setCoding(CodingBean coding) {
        this.coding = coding;
    }

    /**
     * Prints raw field values, so nulls appear as the text null. itemName and moreContentDetail
     * are not included in the output.
     */
    @Override
    public String toString() {
        return "JumpTaskDataBean{" +
                "courseJumpToMap=" + courseJumpToMap +
                ", classJumpToMap=" + classJumpToMap +
                ", jumpToIntelligenceBean=" + jumpToIntelligenceBean +
                ", behaviorData=" + behaviorData +
                ", isOpen=" + isOpen +
                ", enableTime=" + enableTime +
                ", isPlatSupport=" + isPlatSupport +
                ", contentDetailURL='" + contentDetailURL + '\'' +
                ", isNeedUpdate=" + isNeedUpdate +
                ", needUpdateMessage='" + needUpdateMessage + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", contentDetailName='" + contentDetailName + '\'' +
                ", contentDetailId='" + contentDetailId + '\'' +
                ", videoAndGameParamBean=" + videoAndGameParamBean +
                ", curriculumId='" + curriculumId + '\'' +
                ", jumpToChinesePicture=" + jumpToChinesePicture +
                ", coding=" + coding +
                ", resourceId='" + resourceId + '\'' +
                ", curriculumNo=" + curriculumNo +
                ", curriculumExtendDto=" + curriculumExtendDto +
                '}';
    }


    /**
     * Plain holder for three ids; its getters return the raw values, which may be null.
     */
    public static class CurriculumExtendDto implements Serializable {
        @SerializedName("courseId")
        private String courseId;
        @SerializedName("chapterId")
        private String chapterId;
        @SerializedName("curriculumId")
        private String curriculumId;


        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public void setCurriculumId(String curriculumId) {
            this.curriculumId = curriculumId;
        }

        @Override
        public String toString() {
            return "CurriculumExtendDto{" +
                    "courseId='" + courseId + '\'' +
                    ", chapterId='" + chapterId + '\'' +
                    ", curriculumId='" + curriculumId + '\'' +
                    '}';
        }
    }

    /**
     * 码丁落地页信息
     */
    public static class CodingBean implements Serializable {
        @SerializedName("jumpUrl")
        private String jumpUrl;
        @SerializedName("message")
        private String message;
        /**
         * Kept as the raw string from the JSON; nothing here parses it as a time.
         */
        @SerializedName("expire")
        private String expire;
        /**
         * 是否支持跳转
         */
        @SerializedName("support")
        private boolean support;

        /**
         * Substitutes "" for null, so a missing "jumpUrl" yields an empty string rather than null.
         */
        public String getJumpUrl() {

            return jumpUrl == null ? "" : jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getMessage() {
            return message == null ? "" : message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getExpire() {
            return expire == null ? "" : expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public boolean isSupport() {
            return support;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }

        /**
         * Prints the raw fields rather than the getters, so a missing value shows as null here
         * while its getter returns "".
         */
        @Override
        public String toString() {
            return "CodingBean{" +
                    "jumpUrl='" + jumpUrl + '\'' +
                    ", message='" + message + '\'' +
                    ", expire='" + expire + '\'' +
                    ", support=" + support +
                    '}';
        }

    }
}
