package com.garrora.xes.app.usercenter;

import android.content.Context;

/**
 * Keeps the signed-in user that the home screen sets; readers get the same object, so later
 * changes to it (the IM account) are seen by all. Null until set.
 */
public class UserInfoHelper {

    private static volatile UserInfo userInfo;

    public static void setUserInfo(Context context, UserInfo info) {
        userInfo = info;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }
}
