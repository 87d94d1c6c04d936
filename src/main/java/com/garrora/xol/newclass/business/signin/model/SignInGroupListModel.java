package com.garrora.xol.newclass.business.signin.model;

import java.util.List;
import java.util.Map;

/**
 * The sign-in page's groups as the group list answers them: how the class was grouped ("preGroup" when the groups
 * were set before class) and each group with its students. Keys as the fields are named (the pushed student
 * entries carry the same keys: terminal, stuName, arriveStatus, partnerId, avatar, stuId).
 */
public class SignInGroupListModel {
    public String groupMode;
    public List<GroupInfoModel> groupList;

    public static class GroupInfoModel {
        public int groupId;
        public String groupName;
        //组口号
        public String groupMotto;
        //组旗，从1起
        public int teamFlag;
        public List<StudentInfoModel> stuList;
        //配对关系：partnerId -> 结对的学生
        public Map<String, Object> partnersInfo;
    }

    public static class StudentInfoModel {
        public String terminal;
        public String stuName;
        //"signed"/"unsigned"
        public String arriveStatus;
        //"0": 没有配对
        public String partnerId;
        public String avatar;
        public int stuId;
    }
}
