/*
 * Supplies user info and notifier display names to the NIM SDK from local caches. getUserInfo
 * returns the cached user; on a miss it requests that user from remote and returns null for this
 * call. getDisplayNameForMessageNotifier tries the team nickname first for team sessions and falls
 * back to the cached user name. An empty result becomes null. The avatar method always returns
 * null.
 */
package com.garrora.xes.plugin.classgroup.imbuild.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.garrora.xes.app.im.impl.cache.NimUserInfoCache;
import com.garrora.xes.app.im.impl.cache.TeamDataCache;

/**
 * DefalutUserInfoProvider  用户信息缓存提供者
 */
public class DefalutUserInfoProvider implements UserInfoProvider {

    public DefalutUserInfoProvider(Context mContext) {

    }

    @Override
    public UserInfo getUserInfo(String account) {
        NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);
        if (user == null) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
        }
        return user;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        String nick = null;
        // Session types other than P2P and Team skip both lookups, so nick stays null.
        if (sessionType == SessionTypeEnum.P2P) {
            nick = NimUserInfoCache.getInstance().getUserName(account);
        } else if (sessionType == SessionTypeEnum.Team) {
            nick = TeamDataCache.getInstance().getTeamNick(sessionId, account);
            if (TextUtils.isEmpty(nick)) {
                nick = NimUserInfoCache.getInstance().getUserName(account);
            }
        }

        // 返回null，交给sdk处理。如果对方有设置nick，sdk会显示nick
        if (TextUtils.isEmpty(nick)) {
            return null;
        }

        return nick;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionTypeEnum, String s) {
        return null;
    }
}
