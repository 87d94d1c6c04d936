/*
 * Tracks whether the user has an avatar and a nickname, along with their values.
 */
package com.garrora.xol.newclass.business.courseready.bean;

public class UserInfoResult {

    public boolean hasAvatar;
    public boolean hasNickName;

    public String avatar;
    public String nickname;

    public boolean isPass(){
        return hasAvatar && hasNickName;
    }

    /**
     * True only when both are missing. With exactly one present, both isPass and isAllNotPass are
     * false.
     */
    public boolean isAllNotPass(){
        return !hasAvatar && !hasNickName;
    }

}
