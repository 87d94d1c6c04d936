package com.garrora.xes.app.resource.widget.badgeview;

import android.view.View;

/**
 * A badge (an unread count) bound to a target view; QBadgeView is the one the app shows.
 */
public interface Badge {

    /** The badge was let go where it started: it stays. */
    int STATE_CANCELED = 4;
    /** The badge was dragged off its target and let go: it is gone. */
    int STATE_SUCCEED = 5;

    /** Told when a drag of the badge ends, with STATE_CANCELED or STATE_SUCCEED. */
    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
