/*
 * Holds the signed-in learner's profile fields and session token for the class. The token is
 * refreshed on every read: getToken first copies the token of the shared ClUserInfo instance
 * whenever that token is non-empty, so a value given to setToken is replaced as soon as that
 * instance holds one.
 */
package com.garrora.xol.base.business.global;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

public class UserInfo {
    public String userName = "";
    public int stuId;
    private String token = "";
    public String avatar = "";
    public String male = "";
    public int winNum = 0;
    public String tireOutTitle = "";
    public String tireOutTitlePinYin = "";
    public String playbackTireOutTitlePinYin = "";
    public int totalWinStepSize = 0;
    public int groupId;

    public String getToken() {
        updateToken();
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Any Exception or NoClassDefFoundError, as when ClUserInfo cannot be loaded, is caught and
     * logged, so getToken never throws from here and returns the last stored token.
     */
    private void updateToken() {
        try {
            String sessionId = "";
            ClUserInfo userInfo = ClUserInfo.getInstance();
            // A null instance leaves the token unchanged and logs nothing; an empty token also
            // keeps the old value but is logged as "empty".
            if (userInfo != null) {
                sessionId = userInfo.getToken();
                if (!TextUtils.isEmpty(sessionId)) {
                    token = sessionId;
                } else {
                    AliyunLogManager.logger().addMainModule("UserInfo").addSubModule("updateToken")
                            .addObjContent("empty").log();
                }
            }
        }catch (Exception | NoClassDefFoundError e){
            AliyunLogManager.logger().addMainModule("UserInfo").addSubModule("updateToken:Err")
                    .addObjContent(e.getMessage()).log();
        }
    }

    @Override
    public String toString() {
        // Reads the token field directly without calling updateToken, so it shows the last
        // refreshed value.
        return "UserInfo{" +
                "userName='" + userName + '\'' +
                ", stuId=" + stuId +
                ", token='" + token + '\'' +
                ", avatar='" + avatar + '\'' +
                ", male='" + male + '\'' +
                ", winNum=" + winNum +
                ", tireOutTitle='" + tireOutTitle + '\'' +
                ", tireOutTitlePinYin='" + tireOutTitlePinYin + '\'' +
                ", totalWinStepSize=" + totalWinStepSize +
                ", groupId=" + groupId +
                '}';
    }
}
