package com.garrora.xol.newclass.online.live;

/**
 * Holds the class's stream manager (one live room at a time) until the room is released.
 */
public class GroupLiveManager {

    private static volatile GroupLiveManager instance;

    private final IStreamLiveManager mIStreamLiveManager;

    private GroupLiveManager() {
        mIStreamLiveManager = new StreamLiveManager();
    }

    public static GroupLiveManager getInstance() {
        if (instance == null) {
            synchronized (GroupLiveManager.class) {
                if (instance == null) {
                    instance = new GroupLiveManager();
                }
            }
        }
        return instance;
    }

    public IStreamLiveManager liveManager() {
        return mIStreamLiveManager;
    }

    /**
     * 内存释放: the next getInstance makes a new stream manager.
     */
    public static void RELEASE() {
        instance = null;
    }
}
