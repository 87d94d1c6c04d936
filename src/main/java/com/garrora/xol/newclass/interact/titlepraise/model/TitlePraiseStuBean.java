/*
 * A serializable student entry, used by all three of the bundle's lists; every field is a nullable
 * string read and written through plain accessors with no validation.
 */
package com.garrora.xol.newclass.interact.titlepraise.model;

import java.io.Serializable;

/**
 * A student on the title praise: name, avatar, ids and the pinyin of the title won (e.g. xueba).
 */
public class TitlePraiseStuBean implements Serializable {
    private String name;
    /**
     * tutorId and stuId are separate ids; neither is checked for presence or format.
     */
    private String tutorId;
    private String avatar;
    private String stuId;
    /**
     * Stored as the raw pinyin string; nothing here maps it to a title or checks it.
     */
    private String totalWinPinYin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTutorId() {
        return tutorId;
    }

    public void setTutorId(String tutorId) {
        this.tutorId = tutorId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getTotalWinPinYin() {
        return totalWinPinYin;
    }

    public void setTotalWinPinYin(String totalWinPinYin) {
        this.totalWinPinYin = totalWinPinYin;
    }
}
