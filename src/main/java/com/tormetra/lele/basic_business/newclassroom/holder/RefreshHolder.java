/*
 * Lazily creates one shared holder for a refresh flag that starts as true. The flag is cleared
 * when an activity result arrives carrying the media projection request code.
 */
package com.tormetra.lele.basic_business.newclassroom.holder;

import com.tormetra.lele.basic_business.online.projection.MediaProjectionScaptureFragment;

public class RefreshHolder {

    private volatile static RefreshHolder instance;
    private boolean isRefresh = true;

    /**
     * Double-checked locking; the volatile field stops another thread from seeing a half-built
     * instance.
     */
    public static RefreshHolder getInstance(){
        if (instance==null){
            synchronized (RefreshHolder.class){
                if (instance == null){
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
    
    /**
     * Only the request code is checked, so a cancelled projection request also clears the flag.
     */
    public void activityResult(int requestCode, int resultCode){
        if (requestCode == MediaProjectionScaptureFragment.Companion.getREQUEST_MEDIA_PROJECTION())
            setRefresh(false);
    }
}
