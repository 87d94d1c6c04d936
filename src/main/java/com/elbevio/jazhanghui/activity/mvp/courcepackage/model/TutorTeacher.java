/*
 * Plain holder for a tutor teacher option in a class: identity, avatar, remaining seats as text,
 * and the click and selection flags.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

public class TutorTeacher {
    /** 班号 */
    public String classId;
    /** 辅导老师编号 */
    public String tutorTeacherEmpNo;
    /** 辅导老师姓名 */
    public String tutorTeacherName;
    /** 辅导老师头像 */
    public String tutorTeacherAvatar;
    /** 剩余名额数量 */
    public String remainNumber;
    /** 是否可点击 */
    public boolean enableClick;

    /** 多选是否是在“全部”添加 */
    public boolean isSelect;
}
