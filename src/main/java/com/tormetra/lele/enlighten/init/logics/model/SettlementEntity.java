/*
 * Holds counts, coin figures, a reward item, next-practice targets, ability values and tips that
 * Gson fills from JSON. Each field takes the value of the key named in its SerializedName
 * annotation, and nested objects and arrays fill the static DTO classes below. Nothing here
 * computes, checks or links values: getters return fields and setters replace them one to one, so
 * any rule between fields comes from the data source. Every field is a reference type, so a key
 * missing from the JSON leaves it null, and unboxing such a value into int or boolean throws
 * NullPointerException.
 */
package com.tormetra.lele.enlighten.init.logics.model;

import com.google.gson.annotations.SerializedName;
import com.tormetra.lele.enlighten.base.model.CommonData;

import java.util.List;

/**
 * The class declares no constructor, so it is built through the implicit no-arg one and each field
 * stays null until a JSON key or a setter assigns it.
 */
public class SettlementEntity extends CommonData {

    /**
     * The annotation string, not the Java field name, is the JSON key. Renaming a field leaves
     * parsing unchanged, while editing the string changes which key is read. This holds for every
     * annotated field in this file.
     */
    @SerializedName("level")
    private Integer level;
    @SerializedName("levelName")
    private String levelName;
    @SerializedName("title")
    private String title;
    /**
     * rightQueNum, wrongQueNum and totalQueNum are stored independently. No code here checks that
     * right plus wrong equals total, so a response with 3, 1 and 5 is kept exactly as given.
     */
    @SerializedName("rightQueNum")
    private Integer rightQueNum;
    @SerializedName("wrongQueNum")
    private Integer wrongQueNum;
    @SerializedName("totalQueNum")
    private Integer totalQueNum;
    @SerializedName("coinNum")
    private Integer coinNum;
    /**
     * incrCoinNum and pendingCoinNum come from keys separate from coinNum, and this class offers
     * no sum or difference of them.
     */
    @SerializedName("incrCoinNum")
    private Integer incrCoinNum;
    @SerializedName("pendingCoinNum")
    private Integer pendingCoinNum;
    /**
     * rightRate is not derived from the question counts. It holds only what the JSON or
     * setRightRate supplied, or null.
     */
    @SerializedName("rightRate")
    private Integer rightRate;
    @SerializedName("answerTime")
    private Integer answerTime;
    /**
     * rewardItem and nextPractice each hold one nested JSON object. If the key is absent or null,
     * the reference is null, so check it before reading its fields.
     */
    @SerializedName("rewardItem")
    private RewardItemDTO rewardItem;
    @SerializedName("nextPractice")
    private NextPracticeDTO nextPractice;
    /**
     * abilityList and tips map JSON arrays. An absent key leaves null rather than an empty list.
     */
    @SerializedName("abilityList")
    private List<AbilityListDTO> abilityList;
    @SerializedName("tips")
    private List<TipItemDTO> tips;
    /**
     * These three flags are Boolean, so they have three states: true, false, and null when the key
     * is missing. Boolean.TRUE.equals(getCoinShowStatus()) treats null as false without unboxing.
     */
    @SerializedName("coinShowStatus")
    private Boolean coinShowStatus;
    @SerializedName("itemShowStatus")
    private Boolean itemShowStatus;
    @SerializedName("showTipStatus")
    private Boolean showTipStatus;
    /**
     * allPractice reuses NextPracticeDTO, so it is parsed with the same keys as nextPractice, such
     * as taskId and hasNextPractice, but it is a separate object.
     */
    @SerializedName("allPractice")
    private NextPracticeDTO allPractice;

    /**
     * Each accessor pair in this file returns the stored reference or overwrites it with no check,
     * so null and out-of-range numbers are accepted.
     */
    public Integer getIncrCoinNum() {
        return incrCoinNum;
    }

    public void setIncrCoinNum(Integer incrCoinNum) {
        this.incrCoinNum = incrCoinNum;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getRightQueNum() {
        return rightQueNum;
    }

    public void setRightQueNum(Integer rightQueNum) {
        this.rightQueNum = rightQueNum;
    }

    public Integer getWrongQueNum() {
        return wrongQueNum;
    }

    public void setWrongQueNum(Integer wrongQueNum) {
        this.wrongQueNum = wrongQueNum;
    }

    public Integer getTotalQueNum() {
        return totalQueNum;
    }

    public void setTotalQueNum(Integer totalQueNum) {
        this.totalQueNum = totalQueNum;
    }

    public Integer getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(Integer coinNum) {
        this.coinNum = coinNum;
    }

    public Integer getPendingCoinNum() {
        return pendingCoinNum;
    }

    public void setPendingCoinNum(Integer pendingCoinNum) {
        this.pendingCoinNum = pendingCoinNum;
    }

    public Integer getRightRate() {
        return rightRate;
    }

    public void setRightRate(Integer rightRate) {
        this.rightRate = rightRate;
    }

    public Integer getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(Integer answerTime) {
        this.answerTime = answerTime;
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

    public List<AbilityListDTO> getAbilityList() {
        return abilityList;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy, so later edits to that list
     * show through getAbilityList. setTips works the same way.
     */
    public void setAbilityList(List<AbilityListDTO> abilityList) {
        this.abilityList = abilityList;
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

    public Boolean getShowTipStatus() {
        return showTipStatus;
    }

    public void setShowTipStatus(Boolean showTipStatus) {
        this.showTipStatus = showTipStatus;
    }

    public void setTips(List<TipItemDTO> tips) {
        this.tips = tips;
    }

    public List<TipItemDTO> getTips() {
        return tips;
    }


    /**
     * Maps the rewardItem object. The picture fields come as four separate strings, small and
     * large in plain and gray forms, and no code here chooses among them.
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
         * status is a String rather than an enum, so any value sent is stored, and comparisons
         * must use equals on the exact text.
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
     * Maps both nextPractice and allPractice. slideId is a String while taskId and taskGroupId are
     * Integer, so the JSON values for these keys must fit those types.
     */
    public static class NextPracticeDTO {

        @SerializedName("childPracticeType")
        private String childPracticeType;
        @SerializedName("hasNextPractice")
        private Boolean hasNextPractice;
        @SerializedName("practiceType")
        private String practiceType;
        @SerializedName("taskGroupId")
        private Integer taskGroupId;
        @SerializedName("taskId")
        private Integer taskId;
        @SerializedName("slideVersion")
        private Integer slideVersion;
        @SerializedName("title")
        private String title;
        @SerializedName("slideId")
        private String slideId;
        @SerializedName("level")
        private Integer level;

        public String getChildPracticeType() {
            return childPracticeType;
        }

        public void setChildPracticeType(String childPracticeType) {
            this.childPracticeType = childPracticeType;
        }

        /**
         * isHasNextPractice and getHasNextPractice below both return the same hasNextPractice
         * field, so either name gives the same value, which can be null.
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

        public Boolean getHasNextPractice() {
            return hasNextPractice;
        }

        public void setHasNextPractice(Boolean hasNextPractice) {
            this.hasNextPractice = hasNextPractice;
        }

        public void setSlideId(String slideId) {
            this.slideId = slideId;
        }

        /**
         * This level, like title, is a field of this DTO distinct from the outer SettlementEntity
         * field of the same name, even though both read a key named level at their own nesting
         * depth.
         */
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
     * Maps one element of abilityList. abilityValue and totalAbilityValue are stored side by side,
     * and nothing here compares them or computes a ratio.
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
     * Maps one element of tips, pairing a text with an audio URL string. Either one can be null on
     * its own.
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

    public NextPracticeDTO getAllPractice() {
        return allPractice;
    }

    public void setAllPractice(NextPracticeDTO allPractice) {
        this.allPractice = allPractice;
    }

    /**
     * Lists only the fields declared in this class, not those of CommonData, because it does not
     * call super.toString(). The nested DTO classes do not override toString, so rewardItem,
     * nextPractice, allPractice and the list elements print as class name plus hash code, and null
     * fields print as null.
     */
    @Override
    public String toString() {
        return "SettlementEntity{" +
                "level=" + level +
                ", levelName='" + levelName + '\'' +
                ", title='" + title + '\'' +
                ", rightQueNum=" + rightQueNum +
                ", wrongQueNum=" + wrongQueNum +
                ", totalQueNum=" + totalQueNum +
                ", coinNum=" + coinNum +
                ", incrCoinNum=" + incrCoinNum +
                ", pendingCoinNum=" + pendingCoinNum +
                ", rightRate=" + rightRate +
                ", answerTime=" + answerTime +
                ", rewardItem=" + rewardItem +
                ", nextPractice=" + nextPractice +
                ", abilityList=" + abilityList +
                ", tips=" + tips +
                ", coinShowStatus=" + coinShowStatus +
                ", itemShowStatus=" + itemShowStatus +
                ", showTipStatus=" + showTipStatus +
                ", allPractice=" + allPractice +
                '}';
    }
}
