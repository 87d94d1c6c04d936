/*
 * Carries extra display options for course screens: a check code, a scene id, and flags for
 * discount, class type, teacher and tutor teacher visibility, and old or new style. All are public
 * and set by the one constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

public class CourseOtherIntentBean implements Serializable {
    public String checkCode;
    public String scene_ID;
    public boolean isDiscount;
    public boolean isShowType;
    public boolean isShowTeacher;
    public boolean isShowTutorTeacher;
    // 新旧版本样式
    public boolean isOld;

    public CourseOtherIntentBean(String code, String scene_ID, boolean isDiscount, boolean isShowType, boolean isShowTeacher, boolean isShowTutorTeacher, boolean isOld) {
        checkCode = code;
        this.scene_ID = scene_ID;
        this.isDiscount = isDiscount;
        this.isShowType = isShowType;
        this.isShowTeacher = isShowTeacher;
        this.isShowTutorTeacher = isShowTutorTeacher;
        this.isOld = isOld;
    }
}
