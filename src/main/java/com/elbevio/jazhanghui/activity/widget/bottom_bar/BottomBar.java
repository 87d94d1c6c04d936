/*
 * Lays the tabs out as equal-width columns of a horizontal bar and keeps one index as the current
 * tab. addItem numbers each tab by the order it was added and wires its click to select. Every
 * change of highlight and every listener call goes through select: setCurrentItem calls the
 * listener, while setCurrentPosition moves the highlight without a callback. remove empties the
 * bar and resets the position to 0, so tabs must be added again before anything can be selected.
 */
package com.elbevio.jazhanghui.activity.widget.bottom_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's bottom bar: its tabs side by side, one selected; a tap selects a tab and tells the listener
 * (selected with the one before, or reselected).
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The position is fixed when the tab is added and captured by its click handler, so tabs
        // are never renumbered. A width of zero with weight 1 gives every tab an equal share of
        // the bar.
        final int position = tabs.size();
        tab.setTabPosition(position);
        tab.setOnClickListener(v -> select(position, true));
        tabs.add(tab);
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        addView(tab, lp);
        // Only the tab at currentPosition starts selected, which is the first tab added after
        // construction or after remove.
        tab.setSelected(position == currentPosition);
        return this;
    }

    /** Takes every tab away. */
    public void remove() {
        removeAllViews();
        tabs.clear();
        currentPosition = 0;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getTabNum() {
        return tabs.size();
    }

    public BottomBarTab getItem(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    /** Selects the tab as a tap does (the listener is told). */
    public void setCurrentItem(int position) {
        select(position, true);
    }

    /** Marks the tab as the current one without telling the listener. */
    public void setCurrentPosition(int position) {
        select(position, false);
    }

    private void select(int position, boolean tell) {
        // A position out of range is ignored without any callback, and so is every position while
        // the bar is empty.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int pre = currentPosition;
        if (position == pre) {
            tabs.get(position).setSelected(true);
            if (tell && listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        currentPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        // The listener hears onTabSelected with the new and previous positions first, then
        // onTabUnselected for the previous one. Going from 0 to 2 gives onTabSelected(2, 0), then
        // onTabUnselected(0).
        if (tell && listener != null) {
            listener.onTabSelected(position, pre);
            listener.onTabUnselected(pre);
        }
    }
}
