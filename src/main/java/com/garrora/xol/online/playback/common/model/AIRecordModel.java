/*
 * Model of a recorded-lesson response. Top-level fields are public, while the nested Resource,
 * Attach and Definitions classes keep private fields bound to JSON keys by Gson's @SerializedName
 * and exposed through getters and setters. A record holds a list of resources. Each resource can
 * carry one Definitions with a URL list per resolution, a list of Attach entries, a list of branch
 * strings and a list of VideoAllResourceModel.VideoResource.
 */
package com.garrora.xol.online.playback.common.model;

import com.google.gson.annotations.SerializedName;
import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel;

import java.io.Serializable;
import java.util.List;

public class AIRecordModel implements Serializable {
    /**
     * 返回录播页面模板布局类型：1(固定布局，目前不返回)，2(动态布局，返回录播信息)
     */
    public int layout;

    /**
     * 首次进班上课标识  1:首次进班 0:不是首次进班
     */
    public int firstFinishClass;

    /**
     * 素材布局地址url
     */
    public String resourcesUrl;

    /**
     * 进入课堂时间戳(s)
     */
    public Long currentTime;

    /**
     * 进班时间和上课时间的时间差(s)
     */
    public Long offset;


    /**
     * 资源列表 并且是主动区资源需要返回
     */
    public List<Resource> resources;

    /**
     * Fields are bound by the annotation string, so the m prefix never reaches the JSON; changing
     * a key string changes which key is parsed. The boxed Integer and Long fields stay null when
     * their key is absent.
     */
    public static class Resource {
        /**
         * 资源类型1视频 2图片 11课前预习课件 12课前测验题目
         */
        @SerializedName("type")
        private Integer mType;
        /**
         * 视频时长(s)
         */
        @SerializedName("duration")
        private Long mDuration;
        /**
         * 视频横竖屏类型 1:横屏 2:竖屏
         */
        @SerializedName("play")
        private Integer mPlay;
        /**
         * 视频id
         */
        @SerializedName("videoId")
        private String mVideoId;
        /**
         * 视频或图片的id
         */
        @SerializedName("id")
        private String mId;
        /**
         * 视频url 地址
         */
        @SerializedName("definitions")
        private Definitions mDefinitions;
        @SerializedName("attaches")
        private List<Attach> mAttaches;
        @SerializedName("branches")
        private List<String> mBranches;
        /**
         * Elements are parsed as VideoAllResourceModel.VideoResource, a type declared in another
         * class.
         */
        @SerializedName("videoResource")
        private List<VideoAllResourceModel.VideoResource> mVideoResource;

        /**
         * Keeps the m in its name and has no matching setter, so outside code can read this list
         * but only Gson fills it.
         */
        public List<VideoAllResourceModel.VideoResource> getmVideoResource() {
            return mVideoResource;
        }

        /**
         * Declared after a method; Gson binds fields by annotation wherever they sit in the class.
         */
        @SerializedName("imgUrl")
        private String mImgUrl;

        public List<Attach> getAttaches() {
            return mAttaches;
        }

        public void setAttaches(List<Attach> attaches) {
            mAttaches = attaches;
        }

        public List<String> getBranches() {
            return mBranches;
        }

        public void setBranches(List<String> branches) {
            mBranches = branches;
        }

        public Definitions getDefinitions() {
            return mDefinitions;
        }

        public void setDefinitions(Definitions definitions) {
            mDefinitions = definitions;
        }

        public Long getDuration() {
            return mDuration;
        }

        public void setDuration(Long duration) {
            mDuration = duration;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public String getImgUrl() {
            return mImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            mImgUrl = imgUrl;
        }

        public Integer getPlay() {
            return mPlay;
        }

        public void setPlay(Integer play) {
            mPlay = play;
        }

        /**
         * Returns the boxed value; comparing it with an int literal unboxes it and throws
         * NullPointerException when the type key was absent.
         */
        public Integer getType() {
            return mType;
        }

        public void setType(Integer type) {
            mType = type;
        }

        public String getVideoId() {
            return mVideoId;
        }

        public void setVideoId(String videoId) {
            mVideoId = videoId;
        }

    }

    /**
     * One attachment entry of a resource. Keys such as "id", "type" and "duration" repeat those of
     * Resource but are parsed into this class's own fields.
     */
    public static class Attach {
        /**
         * 插件信息
         */
        @SerializedName("queIds")
        private List<String> mQueIds;
        /**
         * 插件id
         */
        @SerializedName("id")
        private String mId;
        /**
         * 插件的类型 1:App  2:H5 0:无插件，纯视频
         */
        @SerializedName("type")
        private Integer mType;
        /**
         * 版本:(目前App类型下有)  如"v1.0.0"
         */
        @SerializedName("version")
        private String mVersion;
        /**
         * 此交互题类型无实际作用，用于客户端与服务端沟通，类型有“video|graph|interact,交互题选消费的插件类型，
         */
        @SerializedName("interactType")
        private String mInteractType;
        /**
         * 此交互题名称无实际作用，用于客户端与服务端沟通，类型有“video|graph|interact”,交互题选消费的插件类型得名称，
         */
        @SerializedName("interactionName")
        private String mInteractionName;

        //外部拓展
        @SerializedName("ext")
        private PlayBackInteractionTimesModel.Ext mExt;

        /**
         * actId is a plain string that getActId and setActId pass through unchanged.
         */
        @SerializedName("actId")
        private String mActId;

        @SerializedName("fromOffset")
        private Long mFromOffset;

        @SerializedName("index")
        private Long mIndex;

        @SerializedName("toOffset")
        private Long mToOffset;

        @SerializedName("templateId")
        private String mTemplateId;

        /**
         * actTime, unlimited and pause are primitives, so they read 0, false and 0 when their keys
         * are missing. The boxed offsets, index and duration around them stay null instead.
         */
        @SerializedName("actTime")
        private int mActTime;

        @SerializedName("unlimited")
        private boolean mUnlimited;

        @SerializedName("pause")
        private int mPause;

        public String getActId() {
            return mActId;
        }

        public void setActId(String actId) {
            mActId = actId;
        }

        public int getActTime() {
            return mActTime;
        }

        public void setActTime(int actTime) {
            mActTime = actTime;
        }

        /**
         * Boolean rather than boolean: getDelete can return null, and using it directly in an if
         * test unboxes it and throws in that case.
         */
        @SerializedName("delete")
        private Boolean mDelete;



        @SerializedName("duration")
        private Long mDuration;

        public Boolean getDelete() {
            return mDelete;
        }

        public void setDelete(Boolean delete) {
            mDelete = delete;
        }

        public Long getDuration() {
            return mDuration;
        }

        public void setDuration(Long duration) {
            mDuration = duration;
        }

        public String getVersion() {
            return mVersion;
        }

        public void setVersion(String version) {
            mVersion = version;
        }

        public PlayBackInteractionTimesModel.Ext getExt() {
            return mExt;
        }

        public void setExt(PlayBackInteractionTimesModel.Ext ext) {
            mExt = ext;
        }

        public Long getFromOffset() {
            return mFromOffset;
        }

        public void setFromOffset(Long fromOffset) {
            mFromOffset = fromOffset;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public Long getIndex() {
            return mIndex;
        }

        public void setIndex(Long index) {
            mIndex = index;
        }

        public boolean getUnlimited() {
            return mUnlimited;
        }

        public void setUnlimited(boolean unlimited) {
            mUnlimited = unlimited;
        }

        public String getInteractType() {
            return mInteractType;
        }

        public void setInteractType(String interactType) {
            mInteractType = interactType;
        }

        public String getInteractionName() {
            return mInteractionName;
        }

        public void setInteractionName(String interactionName) {
            mInteractionName = interactionName;
        }

        public int getPause() {
            return mPause;
        }

        public void setPause(int pause) {
            mPause = pause;
        }

        public List<String> getQueIds() {
            return mQueIds;
        }

        public void setQueIds(List<String> queIds) {
            mQueIds = queIds;
        }

        public String getTemplateId() {
            return mTemplateId;
        }

        public void setTemplateId(String templateId) {
            mTemplateId = templateId;
        }

        public Long getToOffset() {
            return mToOffset;
        }

        public void setToOffset(Long toOffset) {
            mToOffset = toOffset;
        }

        public Integer getType() {
            return mType;
        }

        public void setType(Integer type) {
            mType = type;
        }

        private String status;

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }
    /**
     * Holds one URL list per resolution key. A list is null when its key is absent, so callers
     * must check it before reading an entry.
     */
    public static class Definitions {
        @SerializedName("line360")
        private List<String> mLine360;
        @SerializedName("line720")
        private List<String> mLine720;

        public List<String> getLine360() {
            return mLine360;
        }

        public void setLine360(List<String> line360) {
            mLine360 = line360;
        }

        public List<String> getLine720() {
            return mLine720;
        }

        public void setLine720(List<String> line720) {
            mLine720 = line720;
        }

    }
}
