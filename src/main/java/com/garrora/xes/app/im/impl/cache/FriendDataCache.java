/*
 * Keeps a map of the account's friends up to date from the IM SDK's friend-change notices. The map
 * starts empty and fills only from notices that arrive while the observer is registered.
 */
package com.garrora.xes.app.im.impl.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The logged-in account's friends the chat screens know, kept by account while a screen observes the IM SDK's
 * friend changes (registerObservers).
 */
public class FriendDataCache {

    private static final FriendDataCache INSTANCE = new FriendDataCache();

    /**
     * Keyed by account, so a later notice for the same account replaces the earlier Friend.
     */
    private final Map<String, Friend> friends = new ConcurrentHashMap<>();

    private final Observer<FriendChangedNotify> friendChangedObserver = new Observer<FriendChangedNotify>() {
        @Override
        public void onEvent(FriendChangedNotify notify) {
            // Either list may be null, since a notice may carry only additions or only deletions.
            if (notify.getAddedOrUpdatedFriends() != null) {
                for (Friend friend : notify.getAddedOrUpdatedFriends()) {
                    friends.put(friend.getAccount(), friend);
                }
            }
            // Deletions run after additions, so an account listed in both parts of one notice ends
            // up removed.
            if (notify.getDeletedFriends() != null) {
                for (String account : notify.getDeletedFriends()) {
                    friends.remove(account);
                }
            }
        }
    };

    public static FriendDataCache getInstance() {
        return INSTANCE;
    }

    /**
     * The same observer instance is passed each time, so false removes exactly what true added;
     * stopping does not clear the map.
     */
    public void registerObservers(boolean register) {
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChangedObserver, register);
    }
}
