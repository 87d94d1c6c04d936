/*
 * Tracks online users from channel_notify messages. setChannelService registers a handler that
 * reads each message's api field; a join adds a WcrUser under its actor id and a leave removes it.
 * Each change then posts onUserJoined or onUserLeft, followed by onlineCountChanged, to every
 * listener on the main thread. The count is read before posting, so listeners receive the size as
 * it was right after that change.
 */
package com.cytato.livecore.viewmodel.impl;

import android.text.TextUtils;

import com.cytato.commonutils.MainThreadExecutor;
import com.cytato.commonutils.json.JSONUtils;
import com.cytato.livecore.model.LeaveMsg;
import com.cytato.livecore.model.StreamJoin;
import com.cytato.livecore.model.WcrUser;
import com.cytato.livecore.viewmodel.AbstractViewModel;
import com.cytato.livecore.viewmodel.OnlineUserViewModel;
import com.cytato.msgchannel.IChannelService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps who is in the room from the channel's "join" and "leave" messages (by actor id) and tells the listeners,
 * on the main thread, of each user joining or leaving and of the new count. A user joining again is not counted
 * twice.
 */
public class OnlineUserViewModelImpl extends AbstractViewModel implements OnlineUserViewModel {
    private final Map<String, WcrUser> online = new ConcurrentHashMap<>();
    /**
     * Copy-on-write list, so the posted loop iterates a snapshot and an addListener call during
     * notification cannot cause ConcurrentModificationException.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void setChannelService(IChannelService channelService) {
        // The channel is dereferenced at once, so it must not be null. Only messages that arrive
        // after this registration are counted.
        channelService.registerEventListener("channel_notify", this::onChannelMessage);
    }

    @Override
    public void addListener(Listener listener) {
        // null and repeated listeners are ignored, so a listener added twice still hears each
        // event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void onChannelMessage(String message) {
        String api;
        try {
            api = new JSONObject(message).optString("api");
        } catch (JSONException e) {
            loge("online users: bad message %s", message);
            return;
        }
        if ("join".equals(api)) {
            StreamJoin join = JSONUtils.toObject(message, StreamJoin.class);
            // A join whose actor id is already present is dropped: two joins for actor A leave one
            // entry and trigger a single onUserJoined.
            if (join == null || TextUtils.isEmpty(join.getActorId()) || online.containsKey(join.getActorId())) {
                return;
            }
            WcrUser user = new WcrUser();
            user.setUserId(join.getActorId());
            user.setUserName(join.getActorName());
            user.setActorType(join.getActorType());
            online.put(join.getActorId(), user);
            notify(user, true);
        } else if ("leave".equals(api)) {
            LeaveMsg leave = JSONUtils.toObject(message, LeaveMsg.class);
            // remove returns null for an actor id that is not online, so a leave for an unknown or
            // already-gone user notifies no one.
            WcrUser user = leave == null || leave.getActorId() == null ? null : online.remove(leave.getActorId());
            if (user != null) {
                notify(user, false);
            }
        }
    }

    private void notify(WcrUser user, boolean joined) {
        // The size is taken at call time: after joins of A and B and then a leave of A, the posted
        // counts are 1, 2 and 1.
        int count = online.size();
        MainThreadExecutor.getInstance().execute(() -> {
            for (Listener l : listeners) {
                if (joined) {
                    l.onUserJoined(user);
                } else {
                    l.onUserLeft(user);
                }
                l.onlineCountChanged(count);
            }
        });
    }
}
