/*
 * Declares toolbar, full-screen, video-stop and camera-permission operations that BaseHomeActivity
 * implements or inherits.
 */
package com.elbevio.jazhanghui.activity.base;

public interface BaseHomeInterface {
    void hideToolBar();

    void showToolBar();

    void setToolbarLineVisibility(int i);

    void setFullScreen(boolean z);

    void stopPlaybackVideo();

    void openPermissionCamera();
}
