/*
 * Holds a student's name, avatar, avatar frame and id for display, with isAnim starting as true
 * unless changed. toString lists every field except stuName, and quotes isAnim like a string.
 */
package com.tormetra.lele.basic_business.online.signal.model;

import java.io.Serializable;

public class XStudentInfoModel implements Serializable {

    public String stuName;
    public String avatar;
    public String avatarFrame;//需要一起显示进入课间
    public int stuId;
    public boolean isAnim = true; // 是否需要走特效入场效果

    @Override
    public String toString() {
        return "XStudentInfoModel{" +
                "avatar='" + avatar + '\'' +
                ", avatarFrame='" + avatarFrame + '\'' +
                ", stuId=" + stuId +
                ", isAnim='" + isAnim + '\'' +
                '}';
    }

}
