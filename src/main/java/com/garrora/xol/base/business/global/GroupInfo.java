package com.garrora.xol.base.business.global;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupInfo implements Serializable {
    /**
     * stuId is an int here, while ImInfo.stuId is a String.
     */
    public static class Student implements Serializable {

        public int stuId;
        public String avatar = "";
        public boolean isPartner;
        public String stuName = "";
    }

    //自己所在组的学生
    @Deprecated()
    public List<GroupInfo.Student> mStudents = new ArrayList<>();
    public String mGroupId = "";
    public String mBigGroupId = "";
    public String mGroupName = "";
    /**
     * Stored as a string with default "0", not an int.
     */
    public String teamFlag = "0";
}
