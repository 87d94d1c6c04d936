/*
 * Singleton holding a refresh flag, true at start, that callers read and set; activityResult
 * clears it when a returned request code equals the media projection request code.
 */
package com.garrora.xol.newclass.newclassroom.common.holder;

import com.garrora.xol.newclass.utility.projection.MediaProjectionScaptureFragment;

public class RefreshHolder {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile RefreshHolder instance;

    private boolean isRefresh = true;


    public static RefreshHolder getInstance() {
        if (instance == null) {
            synchronized (RefreshHolder.class) {
                if (instance == null) {
                    instance = new RefreshHolder();
                }
            }
        }
        return instance;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void activityResult(int requestCode, int resultCode) {
        // Other request codes leave the flag as it is.
        if (requestCode == MediaProjectionScaptureFragment.Companion.getREQUEST_MEDIA_PROJECTION()) {
            setRefresh(false);
        }
    }
}
