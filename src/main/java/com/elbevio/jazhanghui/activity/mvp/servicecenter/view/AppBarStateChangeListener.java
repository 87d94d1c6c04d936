package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An AppBarLayout offset listener for the app's pages with a collapsing header (service center, course packages,
 * teacher detail): it tells the state the bar is in (expanded at offset 0, collapsed at the full scroll range, idle
 * between), once per change of state.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
