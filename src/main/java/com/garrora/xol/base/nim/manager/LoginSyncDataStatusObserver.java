package com.garrora.xol.base.nim.manager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

/**
 * Follows the IM login: the account's online status and the data sync that follows a login.
 * NimHelper registers it with its other observers and unregisters it at logout.
 */
public class LoginSyncDataStatusObserver {

    private static final class Holder {
        static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();
    }

    private volatile StatusCode userStatus = StatusCode.UNLOGIN;
    private volatile LoginSyncStatus syncStatus = LoginSyncStatus.NO_BEGIN;

    private final Observer<StatusCode> userStatusObserver = status -> userStatus = status;

    private final Observer<LoginSyncStatus> syncStatusObserver = status -> syncStatus = status;

    public static LoginSyncDataStatusObserver getInstance() {
        return Holder.INSTANCE;
    }

    /** Starts (true) or stops (false) following the account's online status. */
    public void registerUserStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    /** Starts (true) or stops (false) following the data sync after a login; stopping forgets it. */
    public void registerLoginSyncDataStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(syncStatusObserver, register);
        if (!register) {
            syncStatus = LoginSyncStatus.NO_BEGIN;
        }
    }

    public StatusCode getUserStatus() {
        return userStatus;
    }

    /** True once the data sync after the last login has completed. */
    public boolean isSyncCompleted() {
        return syncStatus == LoginSyncStatus.SYNC_COMPLETED;
    }
}
