package com.garrora.xol.newclass.business.signin.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;

import java.util.List;

/**
 * The learner's head type for the sign-in tracking, by the head picker's rule (HeadPickFragment.getCurrentHeadType):
 * "0" with no avatar, "2" when the avatar is one of the configured avatars, "1" when it is another, "" with no config.
 */
public class HeadTypeLogic {

    public static String getCurrentHeadType() {
        String avatar;
        try {
            avatar = AppGlobal.getInstance().getUserInfo().avatar;
        } catch (NullPointerException e) {
            return "";
        }
        if (TextUtils.isEmpty(avatar)) {
            return "0";
        }
        try {
            List<String> imgList = AppGlobal.getInstance().getServerConfig().mClassConfig.appConfigAvatar.data;
            return imgList.contains(avatar) ? "2" : "1";
        } catch (NullPointerException e) {
            return "";
        }
    }
}
