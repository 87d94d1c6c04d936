package com.garrora.xes.business.course.widget.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An AppBarLayout offset listener for the course list pages: each offset change is handed on with the state it puts
 * the bar in (expanded at offset 0, collapsed at the full scroll range, idle between) and how far it has collapsed
 * (0 to 1); a change of state is told once.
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
        int range = appBarLayout.getTotalScrollRange();
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (range > 0 && Math.abs(verticalOffset) >= range) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        float percent = range > 0 ? Math.min(1f, Math.abs(verticalOffset) / (float) range) : 0f;
        onOffsetChanged(state, percent, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onOffsetChanged(State state, float offsetPercent, int verticalOffset);
}
