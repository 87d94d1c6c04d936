package com.garrora.xol.base.business.global;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImInfo implements Serializable {
    public String stuId;
    public Netease netease;
    public String accompanyId;
    /**
     * lecturerAccid and lecturerImStatus map to JSON keys teacherAccid and teacherImStatus;
     * renaming the fields keeps the JSON keys.
     */
    public static class Netease {
        public String appKey;
        public String accid;
        public String token;
        public String tokenType;
        public String chatroomId;
        //聊天室地址
        public List<String> chatroomAddress;

        //讲师ID
        @SerializedName("teacherAccid")
        public String lecturerAccid;

        //讲师IM状态
        @SerializedName("teacherImStatus")
        public String lecturerImStatus;
    }
}
