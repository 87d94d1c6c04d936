package com.garrora.xes.app.im.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Gives the UI kit the profiles (name, avatar) of IM users. */
public interface IUserInfoProvider {
    /** The user's profile, or null when it is not known. */
    UserInfo getUserInfo(String account);
}
