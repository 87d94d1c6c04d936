package com.garrora.xol.base.business.global;

import java.io.Serializable;

/**
 * The companion-learning extra a class is opened with ("accompanyInfo" JSON).
 */
public class AccompanyInfoBean implements Serializable {
    public String accompanyId;
    public String accompanyTeacherId;
    public String accompanyTeacherName;
    /** "1" when the class is taken with a companion teacher. */
    public String isAccompany;
    public String teacherName;
    public String teacherAvatar;
    public String className;
    public String learningContent;
    public String videoType;

    public String getIsAccompany() {
        return isAccompany;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }
}
