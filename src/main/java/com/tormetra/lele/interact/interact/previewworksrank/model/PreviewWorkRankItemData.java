/*
 * Holds one student's work entry for the ranking preview: identity, avatar, answer count and a
 * list of answers, plus a cursor into that list. The cursor workAnswerIndex picks which answer is
 * current. hasImageUrl and hasVoiceUrlNoImageUrl look only at that current answer to decide what
 * media it carries. Callers move the cursor with setWorkAnswerIndex before asking those questions.
 */
package com.tormetra.lele.interact.interact.previewworksrank.model;

import android.text.TextUtils;

import java.util.List;

/**
 *单个学生的作品数据
 */
public class PreviewWorkRankItemData {
    private int stuId;
    private String stuName;
    private String avatar;
    private int answerCount;
    private List<WorkAnswerData> answerList;
    /**
     * Position of the current answer in answerList; starts at the first entry.
     */
    private int workAnswerIndex = 0;
    private int viewType;
    private boolean voiceAnswerPlay = false;
    private String totalWinTitle;
    private String totalWinPinYin;

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this
     * object.
     */
    public List<WorkAnswerData> getList() {
        return answerList;
    }

    public void setList(List<WorkAnswerData> list) {
        this.answerList = list;
    }

    public int getWorkAnswerIndex() {
        return workAnswerIndex;
    }

    public void setWorkAnswerIndex(int workAnswerIndex) {
        this.workAnswerIndex = workAnswerIndex;
    }

    public boolean isVoiceAnswerPlay() {
        return voiceAnswerPlay;
    }

    public void setVoiceAnswerPlay(boolean voiceAnswerPlay) {
        this.voiceAnswerPlay = voiceAnswerPlay;
    }

    public WorkAnswerData getWorkAnswerDataWithWorkAnswerIndex() {
        WorkAnswerData workAnswerData = null;
        // A null or empty list yields null instead of an element; otherwise List.get throws
        // IndexOutOfBoundsException if workAnswerIndex is outside 0 to size minus one.
        if (answerList != null && !answerList.isEmpty()) {
            workAnswerData = answerList.get(workAnswerIndex);
        }
        return workAnswerData;
    }

    public boolean hasImageUrl() {
        boolean have = false;
        WorkAnswerData workAnswerDataWithWorkAnswerIndex = getWorkAnswerDataWithWorkAnswerIndex();
        if (workAnswerDataWithWorkAnswerIndex != null) {
            // Null and empty image URLs both count as absent, since TextUtils.isEmpty treats them
            // alike.
            have = !TextUtils.isEmpty(workAnswerDataWithWorkAnswerIndex.getImageUrl());
        }
        return have;
    }

    public boolean hasVoiceUrlNoImageUrl() {
        boolean have = false;
        WorkAnswerData workAnswerDataWithWorkAnswerIndex = getWorkAnswerDataWithWorkAnswerIndex();
        if (workAnswerDataWithWorkAnswerIndex != null) {
            // True only for audio-only answers: for example, audio set and image empty gives true,
            // while audio plus image gives false.
            have = !TextUtils.isEmpty(workAnswerDataWithWorkAnswerIndex.getAudioUrl()) && TextUtils.isEmpty(workAnswerDataWithWorkAnswerIndex.getImageUrl());
        }
        return have;
    }

    public String getTotalWinTitle() {
        return totalWinTitle;
    }

    public void setTotalWinTitle(String totalWinTitle) {
        this.totalWinTitle = totalWinTitle;
    }

    public String getTotalWinPinYin() {
        return totalWinPinYin;
    }

    public void setTotalWinPinYin(String totalWinPinYin) {
        this.totalWinPinYin = totalWinPinYin;
    }
}
