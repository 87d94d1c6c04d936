/*
 * Declares the single callback that TrackManager forwards track() calls to.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

public interface TrackInter {
    void track();
}
