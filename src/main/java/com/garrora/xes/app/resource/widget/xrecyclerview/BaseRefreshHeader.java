package com.garrora.xes.app.resource.widget.xrecyclerview;

/** A pull-to-refresh header: it grows with the pull and refreshes when released far enough. */
public interface BaseRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void onMove(float delta);

    /** True when the release starts a refresh. */
    boolean releaseAction();

    void refreshComplete();
}
