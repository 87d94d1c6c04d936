/*
 * Describes the sign-in group list: the groups with their students, plus group-count limits and
 * enrollment and arrival totals. Each GroupInfoModel finds a student by stuId with a linear scan
 * of its own students list.
 */
package com.tormetra.lele.basic_business.online.signal.model;

import java.io.Serializable;
import java.util.List;

public class SignInGroupListModel implements Serializable {

    public List<GroupInfoModel> groups;
    public Integer maxGroupNum;
    public Integer minGroupNum;
    public Integer enrollNum;
    public Integer arriveNum;

    public static class GroupInfoModel implements Serializable {

        public int groupId;
        public String groupName; // 韬光养晦组
        public String groupIcon;
        public String groupSmallIcon;
        public List<StudentInfoModel> students;

        public boolean isSelected;  //需自己设置

        /**
         * Returns true at the first student whose stuId matches; students must be non-null, or the
         * loop throws NullPointerException.
         */
        public boolean selfIsIn(int stuId) {
            for (StudentInfoModel student : this.students) {
                if (student.stuId == stuId) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the matching student's avatar, which may itself be null, or an empty string when
         * no student in the group matches.
         */
        public String getStudentHeader(int stuId) {
            for (StudentInfoModel student : this.students) {
                if (student.stuId == stuId) {
                    return student.avatar;
                }
            }
            return "";
        }
    }

    public static class StudentInfoModel implements Serializable {

        public String avatar;
        public String tutorId;
        public int stuId;
        public String stuName;
        public int order;
    }

}
