/*
 * Data holder for a student's NetEase IM appKey, token and token type, nested under
 * imInfo.netease.
 */
package com.garrora.xol.base.nim.model;

public class StudentImInfoModel {

    public ImInfoBean imInfo;

    public class ImInfoBean {
        public NeteaseBean netease;

        public class NeteaseBean {
            public String appKey;
            public String token;
            public int tokenType;
        }
    }
}
