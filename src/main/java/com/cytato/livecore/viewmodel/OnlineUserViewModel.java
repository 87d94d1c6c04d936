package com.cytato.livecore.viewmodel;

import com.cytato.livecore.model.WcrUser;
import com.cytato.msgchannel.IChannelService;

/**
 * Who is in the room, from the signalling channel's join and leave messages, and the listeners told of users
 * joining, leaving and changing status, and of the count online.
 */
public interface OnlineUserViewModel extends ViewModel {
    void setChannelService(IChannelService channelService);

    void addListener(Listener listener);

    /** Users joining and leaving the room, a user's status changing, the number online. */
    interface Listener {
        void onUserJoined(WcrUser user);

        void onUserLeft(WcrUser user);

        void onUserStatusChanged(WcrUser user, int status);

        void onlineCountChanged(int size);
    }

    /** A Listener that ignores what it is not overridden for. */
    class SimpleListener implements Listener {
        @Override
        public void onUserJoined(WcrUser user) {
        }

        @Override
        public void onUserLeft(WcrUser user) {
        }

        @Override
        public void onUserStatusChanged(WcrUser user, int status) {
        }

        @Override
        public void onlineCountChanged(int size) {
        }
    }
}
