/*
 * Holds the settlement result of a finished task, filled from JSON by Gson through the
 * @SerializedName keys, with the response code and msg inherited from CommonData. Nested static
 * classes model the reward item, the next practice, ability entries, tips, video data and teacher
 * voice clips, each as a plain bean read with the same key mapping. No field is validated or
 * computed here. Reference-typed fields stay null when their key is absent, so callers must
 * null-check before unboxing. toString joins the top-level fields into one line for logging.
 */
package com.tormetra.lele.ai.expression.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Extending CommonData lets one Gson parse fill both the code/msg envelope and these settlement
 * fields on the same object.
 */
public class AiSettlementEntity extends CommonData {


    /**
     * answerId : 课堂id
     * taskGroupId : 课程组id
     * taskId : 课程id
     * usedTime : 耗时
     * rate : 跟读 正确率
     * finishCount : 完成课程的人数
     * pointCoin : 本次总金币
     * rewardItem : 获奖信息
     * nextPractice : 下一个ai课堂信息
     * coinShowStatus : 是否显示金币特效
     * itemShowStatus : 是否显示道具
     */

    @SerializedName("answerId")
    private String answerId;
    /**
     * Wrapper Integer rather than int, so a missing or JSON-null key yields null instead of 0. The
     * same holds for every Integer, Long and Boolean field in this class.
     */
    @SerializedName("taskGroupId")
    private Integer taskGroupId;
    @SerializedName("taskId")
    private Integer taskId;
    @SerializedName("taskName")
    private String taskName;
    @SerializedName("label")
    private String label;
    @SerializedName("usedTime")
    private Integer usedTime;
    /**
     * Kept as the server's string and not parsed to a number, so any numeric handling or
     * formatting is left to the caller.
     */
    @SerializedName("rate")
    private String rate;
    @SerializedName("finishCount")
    private Integer finishCount;
    /**
     * An Integer flag, not a Boolean, so callers compare it against the server's numeric values
     * and must allow for null.
     */
    @SerializedName("isShare")
    private Integer isShare;
    @SerializedName("shareCoin")
    private Integer shareCoin;
    @SerializedName("pointCoin")
    private Integer pointCoin;
    /**
     * Null when the response carries no rewardItem object. The nested fields are read only when
     * the object is present.
     */
    @SerializedName("rewardItem")
    private RewardItemDTO rewardItem;
    /**
     * Null when the response has no nextPractice object, which is separate from that object's own
     * hasNextPractice flag being false.
     */
    @SerializedName("nextPractice")
    private NextPracticeDTO nextPractice;
    /**
     * The JSON key itself begins with "set", which is why its accessors read
     * getSetRandomEvaluation and setSetRandomEvaluation.
     */
    @SerializedName("setRandomEvaluation")
    private String setRandomEvaluation;
    /**
     * A missing key leaves null, while an empty JSON array gives an empty list, so null and empty
     * reach callers as different values.
     */
    @SerializedName("abilityList")
    private List<AbilityListDTO> abilityList;
    @SerializedName("tips")
    private List<TipItemDTO> tips;
    /**
     * Null unless the response includes a videoInfo object.
     */
    @SerializedName("videoInfo")
    private VideoInfoDTO videoInfo;
    /**
     * Held as a string, not a Boolean, so its meaning depends on the values the server sends.
     */
    @SerializedName("teacherTested")
    private String teacherTested;
    /**
     * A Boolean that may be null, so writing if (getCoinShowStatus()) unboxes it and throws
     * NullPointerException when the key was absent. itemShowStatus and showTipStatus behave the
     * same way.
     */
    @SerializedName("coinShowStatus")
    private Boolean coinShowStatus;
    @SerializedName("itemShowStatus")
    private Boolean itemShowStatus;
    @SerializedName("teacherId")
    private String teacherId;
    @SerializedName("teacherName")
    private String teacherName;
    @SerializedName("teacherPic")
    private String teacherPic;
    @SerializedName("teacherStarRatingEvaluation")
    private Integer teacherStarRatingEvaluation;
    @SerializedName("textComment")
    private String textComment;
    /**
     * A Long, so values beyond the int range fit. Like the other wrapper fields, it is null when
     * absent.
     */
    @SerializedName("teacherTestTime")
    private Long teacherTestTime;

    @SerializedName("showTipStatus")
    private Boolean showTipStatus;
    /**
     * Declared last but printed right after setRandomEvaluation in toString.
     */
    @SerializedName("teacherVoiceList")
    private List<VoiceDTO> teacherVoiceList;

    /**
     * Returns the held list itself, not a copy, so changes the caller makes to it alter this
     * entity. The same applies to getAbilityList and getTeacherVoiceList.
     */
    public List<TipItemDTO> getTips() {
        return tips;
    }

    public void setTips(List<TipItemDTO> tips) {
        this.tips = tips;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public Integer getTaskGroupId() {
        return taskGroupId;
    }

    public void setTaskGroupId(Integer taskGroupId) {
        this.taskGroupId = taskGroupId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(Integer usedTime) {
        this.usedTime = usedTime;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Integer getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(Integer finishCount) {
        this.finishCount = finishCount;
    }

    public Integer getIsShare() {
        return isShare;
    }

    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    public Integer getShareCoin() {
        return shareCoin;
    }

    public void setShareCoin(Integer shareCoin) {
        this.shareCoin = shareCoin;
    }

    public Integer getPointCoin() {
        return pointCoin;
    }

    public void setPointCoin(Integer pointCoin) {
        this.pointCoin = pointCoin;
    }

    public RewardItemDTO getRewardItem() {
        return rewardItem;
    }

    public void setRewardItem(RewardItemDTO rewardItem) {
        this.rewardItem = rewardItem;
    }

    public NextPracticeDTO getNextPractice() {
        return nextPractice;
    }

    public void setNextPractice(NextPracticeDTO nextPractice) {
        this.nextPractice = nextPractice;
    }

    public String getSetRandomEvaluation() {
        return setRandomEvaluation;
    }

    public void setSetRandomEvaluation(String setRandomEvaluation) {
        this.setRandomEvaluation = setRandomEvaluation;
    }

    public List<AbilityListDTO> getAbilityList() {
        return abilityList;
    }

    public void setAbilityList(List<AbilityListDTO> abilityList) {
        this.abilityList = abilityList;
    }

    public VideoInfoDTO getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfoDTO videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getTeacherTested() {
        return teacherTested;
    }

    public void setTeacherTested(String teacherTested) {
        this.teacherTested = teacherTested;
    }

    public Boolean getCoinShowStatus() {
        return coinShowStatus;
    }

    public void setCoinShowStatus(Boolean coinShowStatus) {
        this.coinShowStatus = coinShowStatus;
    }

    public Boolean getItemShowStatus() {
        return itemShowStatus;
    }

    public void setItemShowStatus(Boolean itemShowStatus) {
        this.itemShowStatus = itemShowStatus;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public void setTeacherPic(String teacherPic) {
        this.teacherPic = teacherPic;
    }

    public Integer getTeacherStarRatingEvaluation() {
        return teacherStarRatingEvaluation;
    }

    public void setTeacherStarRatingEvaluation(Integer teacherStarRatingEvaluation) {
        this.teacherStarRatingEvaluation = teacherStarRatingEvaluation;
    }

    public String getTextComment() {
        return textComment;
    }

    public void setTextComment(String textComment) {
        this.textComment = textComment;
    }

    public Long getTeacherTestTime() {
        return teacherTestTime;
    }

    public void setTeacherTestTime(Long teacherTestTime) {
        this.teacherTestTime = teacherTestTime;
    }

    public Boolean getShowTipStatus() {
        return showTipStatus;
    }

    public void setShowTipStatus(Boolean showTipStatus) {
        this.showTipStatus = showTipStatus;
    }

    public List<VoiceDTO> getTeacherVoiceList() {
        return teacherVoiceList;
    }

    public void setTeacherVoiceList(List<VoiceDTO> teacherVoiceList) {
        this.teacherVoiceList = teacherVoiceList;
    }

    /**
     * Concatenates the fields in an order that differs from the declarations. String fields are
     * quoted except teacherId, and a null prints as the word null, so a taskId of 7 with no
     * taskName gives "taskId=7, taskName='null'". The nested DTOs shown here do not override
     * toString, so rewardItem, nextPractice and the list elements print as Object's default class
     * name and hash.
     */
    @Override
    public String toString() {
        return "AiSettlementEntity{" +
                "answerId='" + answerId + '\'' +
                ", taskGroupId=" + taskGroupId +
                ", taskId=" + taskId +
                ", taskName='" + taskName + '\'' +
                ", label='" + label + '\'' +
                ", usedTime=" + usedTime +
                ", rate='" + rate + '\'' +
                ", finishCount=" + finishCount +
                ", isShare=" + isShare +
                ", shareCoin=" + shareCoin +
                ", pointCoin=" + pointCoin +
                ", rewardItem=" + rewardItem +
                ", nextPractice=" + nextPractice +
                ", setRandomEvaluation='" + setRandomEvaluation + '\'' +
                ", teacherVoiceList=" + teacherVoiceList +
                ", abilityList=" + abilityList +
                ", tips=" + tips +
                ", videoInfo=" + videoInfo +
                ", teacherTested='" + teacherTested + '\'' +
                ", coinShowStatus=" + coinShowStatus +
                ", itemShowStatus=" + itemShowStatus +
                ", teacherId=" + teacherId +
                ", teacherName='" + teacherName + '\'' +
                ", teacherPic='" + teacherPic + '\'' +
                ", teacherStarRatingEvaluation=" + teacherStarRatingEvaluation +
                ", textComment='" + textComment + '\'' +
                ", teacherTestTime=" + teacherTestTime +
                ", showTipStatus=" + showTipStatus +
                '}';
    }

    /**
     * Describes the reward item: identifiers, name and description, a description audio URL, a
     * star level, and four picture URLs in small or large and normal or gray variants. No accessor
     * picks between the normal and gray pictures.
     */
    public static class RewardItemDTO {

        @SerializedName("id")
        private Integer id;
        @SerializedName("seasonId")
        private Integer seasonId;
        @SerializedName("pavilionId")
        private Integer pavilionId;
        @SerializedName("itemName")
        private String itemName;
        @SerializedName("itemDescription")
        private String itemDescription;
        @SerializedName("descriptionAudioUrl")
        private String descriptionAudioUrl;
        /**
         * Integer, so it is null rather than 0 when the key is missing.
         */
        @SerializedName("starLevel")
        private Integer starLevel;
        @SerializedName("smallPictureUrl")
        private String smallPictureUrl;
        @SerializedName("largePictureUrl")
        private String largePictureUrl;
        @SerializedName("smallGrayPictureUrl")
        private String smallGrayPictureUrl;
        @SerializedName("largeGrayPictureUrl")
        private String largeGrayPictureUrl;
        /**
         * Kept as the raw string from the response, with no mapping to fixed states in this class.
         */
        @SerializedName("status")
        private String status;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(Integer seasonId) {
            this.seasonId = seasonId;
        }

        public Integer getPavilionId() {
            return pavilionId;
        }

        public void setPavilionId(Integer pavilionId) {
            this.pavilionId = pavilionId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemDescription() {
            return itemDescription;
        }

        public void setItemDescription(String itemDescription) {
            this.itemDescription = itemDescription;
        }

        public String getDescriptionAudioUrl() {
            return descriptionAudioUrl;
        }

        public void setDescriptionAudioUrl(String descriptionAudioUrl) {
            this.descriptionAudioUrl = descriptionAudioUrl;
        }

        public Integer getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(Integer starLevel) {
            this.starLevel = starLevel;
        }

        public String getSmallPictureUrl() {
            return smallPictureUrl;
        }

        public void setSmallPictureUrl(String smallPictureUrl) {
            this.smallPictureUrl = smallPictureUrl;
        }

        public String getLargePictureUrl() {
            return largePictureUrl;
        }

        public void setLargePictureUrl(String largePictureUrl) {
            this.largePictureUrl = largePictureUrl;
        }

        public String getSmallGrayPictureUrl() {
            return smallGrayPictureUrl;
        }

        public void setSmallGrayPictureUrl(String smallGrayPictureUrl) {
            this.smallGrayPictureUrl = smallGrayPictureUrl;
        }

        public String getLargeGrayPictureUrl() {
            return largeGrayPictureUrl;
        }

        public void setLargeGrayPictureUrl(String largeGrayPictureUrl) {
            this.largeGrayPictureUrl = largeGrayPictureUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Identifies the practice to offer after this one. Its accessors are not grouped by field, and
     * hasNextPractice has two readers.
     */
    public static class NextPracticeDTO {

        @SerializedName("childPracticeType")
        private String childPracticeType;
        @SerializedName("hasNextPractice")
        private Boolean hasNextPractice;
        @SerializedName("level")
        private Integer level;
        @SerializedName("practiceType")
        private String practiceType;
        /**
         * slideId is a string while slideVersion is an Integer, so the two are read and compared
         * with different types.
         */
        @SerializedName("slideId")
        private String slideId;
        @SerializedName("slideVersion")
        private Integer slideVersion;
        /**
         * These use the same JSON keys as the outer entity's taskGroupId and taskId but are read
         * from the nested nextPractice object, so they hold that object's values.
         */
        @SerializedName("taskGroupId")
        private Integer taskGroupId;
        @SerializedName("taskId")
        private Integer taskId;
        @SerializedName("title")
        private String title;

        public String getChildPracticeType() {
            return childPracticeType;
        }

        public void setChildPracticeType(String childPracticeType) {
            this.childPracticeType = childPracticeType;
        }

        /**
         * Returns the same field as getHasNextPractice as a Boolean that may be null. Using it
         * directly in a condition throws NullPointerException when the key was absent.
         */
        public Boolean isHasNextPractice() {
            return hasNextPractice;
        }

        public String getPracticeType() {
            return practiceType;
        }

        public void setPracticeType(String practiceType) {
            this.practiceType = practiceType;
        }

        public Integer getTaskGroupId() {
            return taskGroupId;
        }

        public void setTaskGroupId(Integer taskGroupId) {
            this.taskGroupId = taskGroupId;
        }

        public Integer getTaskId() {
            return taskId;
        }

        public void setTaskId(Integer taskId) {
            this.taskId = taskId;
        }

        public Integer getSlideVersion() {
            return slideVersion;
        }

        public void setSlideVersion(Integer slideVersion) {
            this.slideVersion = slideVersion;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Reads the same hasNextPractice field as isHasNextPractice and gives the same result.
         */
        public Boolean getHasNextPractice() {
            return hasNextPractice;
        }

        public void setHasNextPractice(Boolean hasNextPractice) {
            this.hasNextPractice = hasNextPractice;
        }

        public void setSlideId(String slideId) {
            this.slideId = slideId;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public String getSlideId() {
            return slideId;
        }

        public Integer getLevel() {
            return level;
        }
    }

    /**
     * One ability entry with an id, a name and two Integer values, abilityValue and
     * totalAbilityValue. Nothing here bounds one by the other or computes from them.
     */
    public static class AbilityListDTO {

        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("totalAbilityValue")
        private Integer totalAbilityValue;
        @SerializedName("abilityValue")
        private Integer abilityValue;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getTotalAbilityValue() {
            return totalAbilityValue;
        }

        public void setTotalAbilityValue(Integer totalAbilityValue) {
            this.totalAbilityValue = totalAbilityValue;
        }

        public Integer getAbilityValue() {
            return abilityValue;
        }

        public void setAbilityValue(Integer abilityValue) {
            this.abilityValue = abilityValue;
        }
    }

    /**
     * A tip pairing description text with an audio URL. Either is null when its key is missing.
     */
    public static class TipItemDTO {

        @SerializedName("desc")
        private String desc;
        @SerializedName("audioUrl")
        private String audioUrl;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }
    }

    /**
     * Groups video data: a game id and data URL, plain video, audio, transcoded and playback URLs,
     * a cloudType string and a duration. No method chooses among the URLs, so callers pick which
     * one to use.
     */
    public static class VideoInfoDTO {
        @SerializedName("gameId")
        private String gameId;

        @SerializedName("gameDataUrl")
        private String gameDataUrl;
        /**视频地址*/
        @SerializedName("videoUrl")
        private String videoUrl;

        @SerializedName("audioUrl")
        private String audioUrl;

        @SerializedName("cloudType")
        private String cloudType;
        @SerializedName("transcodeVideoUrl")
        private String transcodeVideoUrl;
        @SerializedName("playbackUrl")
        private String playbackUrl;
        /**
         * An Integer whose unit is not fixed by this class. It is null when absent.
         */
        @SerializedName("videoDuration")
        private Integer videoDuration;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameDataUrl() {
            return gameDataUrl;
        }

        public void setGameDataUrl(String gameDataUrl) {
            this.gameDataUrl = gameDataUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getCloudType() {
            return cloudType;
        }

        public void setCloudType(String cloudType) {
            this.cloudType = cloudType;
        }

        public String getTranscodeVideoUrl() {
            return transcodeVideoUrl;
        }

        public void setTranscodeVideoUrl(String transcodeVideoUrl) {
            this.transcodeVideoUrl = transcodeVideoUrl;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public void setPlaybackUrl(String playbackUrl) {
            this.playbackUrl = playbackUrl;
        }

        public Integer getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(Integer videoDuration) {
            this.videoDuration = videoDuration;
        }
    }

    /**
     * Unlike the rest of the entity, voiceOrder and voiceTime are primitive ints. Gson leaves them
     * at 0 when the key is missing or null, so 0 cannot be told apart from an absent value.
     */
    public static class VoiceDTO {

        /**
         * Stored only. The list is not sorted by this value here, so elements keep the order of
         * the JSON array.
         */
        @SerializedName("voiceOrder")
        private int voiceOrder;
        @SerializedName("voiceTime")
        private int voiceTime;
        @SerializedName("voiceUrl")
        private String voiceUrl;

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public int getVoiceOrder() {
            return voiceOrder;
        }

        public void setVoiceOrder(int voiceOrder) {
            this.voiceOrder = voiceOrder;
        }

        public int getVoiceTime() {
            return voiceTime;
        }

        public void setVoiceTime(int voiceTime) {
            this.voiceTime = voiceTime;
        }
    }
}
