package com.garrora.xes.app.im.api.model.user;

import java.util.List;

/** Told when IM users' profiles change. */
public interface UserInfoObserver {
    /** accounts: the users whose profile changed. */
    void onUserInfoChanged(List<String> accounts);
}
