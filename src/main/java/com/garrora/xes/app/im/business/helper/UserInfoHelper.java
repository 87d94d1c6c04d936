package com.garrora.xes.app.im.business.helper;

import android.text.TextUtils;

import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.api.model.user.UserInfoObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Names of chat partners as the chat screens show them, and the watch on profile changes. */
public class UserInfoHelper {

    private static final List<UserInfoObserver> OBSERVERS = new CopyOnWriteArrayList<>();

    private static final Observer<List<NimUserInfo>> PROFILE_UPDATES = users -> {
        List<String> accounts = new ArrayList<>();
        for (NimUserInfo user : users) {
            accounts.add(user.getAccount());
        }
        for (UserInfoObserver observer : OBSERVERS) {
            observer.onUserInfoChanged(accounts);
        }
    };

    /**
     * The title of a session: for a one-to-one chat the contact's alias, else the user's name, else
     * the account; for a team its name, else its id.
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(id);
            return team == null || TextUtils.isEmpty(team.getName()) ? id : team.getName();
        }
        String alias = NimUIKit.getContactProvider().getAlias(id);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(id);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return id;
    }

    /** Tells observer of every profile change until it is unregistered. */
    public static void registerObserver(UserInfoObserver observer) {
        if (observer == null || OBSERVERS.contains(observer)) {
            return;
        }
        OBSERVERS.add(observer);
        if (OBSERVERS.size() == 1) {
            NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(PROFILE_UPDATES, true);
        }
    }

    public static void unregisterObserver(UserInfoObserver observer) {
        if (OBSERVERS.remove(observer) && OBSERVERS.isEmpty()) {
            NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(PROFILE_UPDATES, false);
        }
    }
}
