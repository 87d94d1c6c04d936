/*
 * Keeps one lazily built, process-wide holder that owns a single stream live manager, created in
 * its constructor and returned by liveManager().
 */
package com.tormetra.lele.basic_business.online.live;

public class GroupLiveManager {

    @Deprecated
    public static String CONSTANT_INSTITUTION_ID_DEBUG = "1062";

    @Deprecated
    public static String CONSTANT_INSTITUTION_ID_RELEASE = "1134";

    private IStreamLiveManager mIStreamLiveManager;

    private static volatile GroupLiveManager instance = null;

    private GroupLiveManager() {
        mIStreamLiveManager = new StreamLiveManager();
    }

    public static GroupLiveManager getInstance() {
        if (instance == null) {
            synchronized (GroupLiveManager.class) {
                // Rechecked under the lock so two threads that both saw null build only one
                // instance.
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
     * 内存释放
     */
    public static void RELEASE() {
        // The next getInstance call then builds a new holder with a new manager.
        instance = null;
    }
}
