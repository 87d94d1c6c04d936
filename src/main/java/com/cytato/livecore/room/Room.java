package com.cytato.livecore.room;

import com.cytato.livecore.WcrContext;
import com.cytato.livecore.listener.CompleteListener;
import com.cytato.livecore.listener.ILogReporterInterceptor;
import com.cytato.livecore.listener.IPermissionsRequester;
import com.cytato.livecore.listener.WCRCommonListener;
import com.cytato.livecore.model.WcrClassJoinInfo;
import com.cytato.livecore.viewmodel.ViewModel;

/**
 * A live class room: entered and left (with a listener told the result), its parts asked for by type
 * (getViewModel), its state and context, and the listeners told of entering, leaving and stream-service changes.
 * Made by {@link RoomBuilder}.
 */
public interface Room {
    void enter();

    void leave();

    void enter(CompleteListener listener);

    void leave(WCRCommonListener.LeaveRoomListener leaveRoomListener);

    void registerListener(Listener listener);

    void removeListener(Listener listener);

    <T extends ViewModel> T getViewModel(Class<T> type);

    boolean inRoom();

    RoomState getRoomState();

    WcrContext getWcrContext();

    String getCurrentStreamType();

    /**
     * 重载流媒体引擎 (after a device error): the current SDK's engine is left and destroyed and a new one of the same
     * SDK joins again; the local preview and stream come back as they were set. Only a room in the class with
     * streams has an engine to reload.
     */
    void reloadEngine();

    /** The room's life: entering, entered, leaving (0 user left, 1 kicked out), left, and stream-service changes. */
    interface Listener {
        void beforeEnter(WcrClassJoinInfo joinInfo);

        void entered();

        void beforeLeave(int leaveType);

        void leaved(int result, String msg);

        void onBeginChangeStream(String from, String to);

        void onChangeStreamCompleted(String from, String to);

        void onChangeStreamFail(int reason);
    }

    /** A Listener that ignores what it is not overridden for. */
    class SimpleListener implements Listener {
        @Override
        public void beforeEnter(WcrClassJoinInfo joinInfo) {
        }

        @Override
        public void entered() {
        }

        @Override
        public void beforeLeave(int leaveType) {
        }

        @Override
        public void leaved(int result, String msg) {
        }

        @Override
        public void onBeginChangeStream(String from, String to) {
        }

        @Override
        public void onChangeStreamCompleted(String from, String to) {
        }

        @Override
        public void onChangeStreamFail(int reason) {
        }
    }

    /**
     * What a room is made with: the join info (required), the permission check, the log reporter, the server
     * time (to align report times), whether the user is on the 51 plan, and whether the room uses streams at all.
     */
    class RoomBuilder {
        WcrClassJoinInfo joinInfo;
        IPermissionsRequester mPermissionsRequester;
        ILogReporterInterceptor mlogReporterInterceptor;
        long curUnixTime;
        boolean is51plan;
        boolean streamModule = true;
        boolean noneModule;

        public RoomBuilder setJoinInfo(WcrClassJoinInfo joinInfo) {
            this.joinInfo = joinInfo;
            return this;
        }

        public RoomBuilder setPermissionsRequester(IPermissionsRequester requester) {
            this.mPermissionsRequester = requester;
            return this;
        }

        public RoomBuilder setLogReporterInterceptor(ILogReporterInterceptor interceptor) {
            this.mlogReporterInterceptor = interceptor;
            return this;
        }

        public RoomBuilder setCurUnixTime(long curUnixTime) {
            this.curUnixTime = curUnixTime;
            return this;
        }

        public RoomBuilder setIs51plan(boolean is51plan) {
            this.is51plan = is51plan;
            return this;
        }

        public Room build() {
            return new WcrLiveRoom(this);
        }
    }
}
