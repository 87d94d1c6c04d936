/*
 * Profile completeness. isPass needs both avatar and nickname, and isAllNotPass needs both to be
 * missing, so having just one of them makes both methods return false.
 */
package com.tormetra.lele.classbefore.prepare.model;

/**
 * <B>描述：</B>待补全信息结果<br>
 */
public class UserInfoResult {
    public boolean hasAvatar;
    public String avatar;
    public String nickname;
    public boolean hasNickName;

    public boolean isPass(){
        return hasAvatar && hasNickName;
    }

    public boolean isAllNotPass(){
        return !hasAvatar && !hasNickName;
    }
}
