/*
 * Describes one published note in a list: note id, images, answer images, achievements, upload
 * time, the author's name, avatar and id, activity and live ids, and a sealed flag. Every field is
 * a plain get/set pair except the name. The name is stored as given and shortened on read by
 * dealStudentName.
 */
package com.garrora.xol.newclass.interact.notestamp.model;

import android.text.TextUtils;

import java.util.List;

public class NoteListItemData {

    private String  noteId;

    private String stuImg;

    private List<String> noteImgs; // 笔记图片

    private List<String> answerImgs;

    private List<String> achievements;  // 成绩

    private String  uploadTime; //发布笔记时间

    // 发布笔记的人
    private String stuName;

    private String stuHeader;

    private int stuId;

    private String actId;

    private String liveId;

    private boolean sealed;

    public boolean isSealed() {
        return sealed;
    }

    public void setSealed(boolean sealed) {
        this.sealed = sealed;
    }

    public List<String> getAnswerImgs() {
        return answerImgs;
    }

    public void setAnswerImgs(List<String> answerImgs) {
        this.answerImgs = answerImgs;
    }

    public String getStuImg() {
        return stuImg;
    }

    public void setStuImg(String stuImg) {
        this.stuImg = stuImg;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public List<String> getNoteImgs() {
        return noteImgs;
    }

    public void setNoteImgs(List<String> noteImgs) {
        this.noteImgs = noteImgs;
    }

    public List<String> getAchievements() {
        return achievements;
    }

    public void setAchievements(List<String> achievements) {
        this.achievements = achievements;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * Returns the shortened display form, so callers never get the raw name. A null or empty name
     * gives "".
     */
    public String getStuName() {
        return dealStudentName(stuName);
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuHeader() {
        return stuHeader;
    }

    public void setStuHeader(String stuHeader) {
        this.stuHeader = stuHeader;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    // Chinese characters count as width 2; names wider than 12 are cut and suffixed with "..."
    public String dealStudentName(String originName) {
        String resultName = "";
        if (!TextUtils.isEmpty(originName)) {
            char[] arr = originName.toCharArray();
            boolean flag;
            int i;
            int tagLen = 0;
            int tagLenIndex = 0;
            // The loop also records in tagLenIndex the index of the first character at which the
            // running width reaches 10. One character adds at most 2, so that index is at least 4,
            // and zero can safely mean "not yet reached".
            for ( i = 0; i < arr.length; i++) {
                String temp = String.valueOf(arr[i]);
                flag = temp.matches("[\u4e00-\u9fa5]");
                if (flag) {
                    tagLen+=2;
                } else {
                    tagLen++;
                }
                if (tagLenIndex == 0) {
                    if (tagLen >= 10) {
                        tagLenIndex = i;
                    }
                }
            }
            // The cut falls just before the character that first reached width 10. Seven CJK
            // characters reach 10 at index 4 and total 14, so the result is the first four
            // characters plus "...". Thirteen Latin letters reach 10 at index 9, giving nine
            // letters plus "...". Six CJK characters total exactly 12 and stay whole.
            if (tagLen > 12) {
                resultName = originName.substring(0,tagLenIndex) + "...";
            }else {
                resultName = originName;
            }
        }
        return resultName;
    }

}
