/*
 * Keeps one static TrackInter and forwards track() to it.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

public class TrackManager {
    public static TrackInter mTrackInter;

    public static void setCallBack(TrackInter trackInter) {
        mTrackInter = trackInter;
    }

    public static void track(){
        // Throws NullPointerException if no callback has been set.
        mTrackInter.track();
    }
}
