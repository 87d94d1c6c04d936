/*
 * Supplies a shared PlayerManager that is set up with the application and the logged-in student's
 * id each time it is fetched. The class itself is a singleton built when the class loads.
 */
package com.elbevio.jazhanghui.activity.mvp.audioplay.player;

import com.garrora.xes.app.player.player.PlayerManager;
import com.garrora.xes.app.usercenter.UserInfo;
import com.garrora.xes.app.usercenter.UserInfoHelper;
import com.elbevio.jazhanghui.activity.app.XesAPP;

public class AudioPlayManager {

    private static int toCheckNet = 0;
    private static AudioPlayManager instance = new AudioPlayManager();

    public static AudioPlayManager getInstance() {
        return instance;
    }

    private static PlayerManager playerManager;

    public static PlayerManager getPlaymanager() {
        String userId = null;
        UserInfo userinfo = UserInfoHelper.getUserInfo();
        if (null != userinfo) {
            userId = userinfo.getStudentId();
        }
        // Init runs on every call, so the player gets the current student id, or null when there
        // is no user info.
        playerManager = PlayerManager.getInstance();
        playerManager.init(XesAPP.getApplicationInstance(), userId);
        return playerManager;
    }
}
