/*
 * Tracks exposure by keeping, for each attached list, the set of adapter positions visible at its
 * last report. A report reads the visible positions, hands the listener those missing from that
 * set in ascending order, then replaces the set with the current positions, so an item that leaves
 * the screen and comes back is reported again. Reports run when the list's scroll comes to rest,
 * once after the first layout that has children, and for nested lists also when the outer list
 * comes to rest.
 */
package com.garrora.xes.app.resource.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Exposure tracking of a list: after the list is first laid out and whenever a scroll comes to
 * rest, the listener gets the adapter positions that have come into view since the last report.
 */
public class RecyclerTrackHelper {

    public interface OnShowListener {
        void onShow(List<Integer> positions);
    }

    /** OnShowListener under the name its list-exposure callers implement. */
    public interface OnRecyclerShowListener extends OnShowListener {
    }

    /** OnShowListener for callers that name the callback onRecyclerItemShow. */
    public abstract static class RecyclerShowListener implements OnShowListener {
        /**
         * Subclasses implement this; onShow is final and only forwards to it.
         */
        public abstract void onRecyclerItemShow(List<Integer> positions);

        @Override
        public final void onShow(List<Integer> positions) {
            onRecyclerItemShow(positions);
        }
    }

    public static void addRecyclerShowListener(final RecyclerView recyclerView, final OnShowListener listener) {
        attach(recyclerView, listener);
    }

    /**
     * For a list inside another scrolling list (a row of cards in a page's list): the inner list's new positions are
     * also reported when the outer list comes to rest.
     */
    public static void addRecyclerShowListener(RecyclerView parent, final RecyclerView recyclerView,
                                               OnShowListener listener) {
        // attach returns null when the list or listener is null, and then the outer list is not
        // hooked. The outer trigger runs the same report as the inner one, so both share one set
        // of seen positions.
        final Runnable report = attach(recyclerView, listener);
        if (parent == null || report == null) {
            return;
        }
        parent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    report.run();
                }
            }
        });
    }

    /**
     * Returns the report runnable, or null for a null list or listener. Each call makes its own
     * seen set, so attaching twice to one list gives two independent trackers that both report.
     */
    private static Runnable attach(final RecyclerView recyclerView, final OnShowListener listener) {
        if (recyclerView == null || listener == null) {
            return null;
        }
        final Set<Integer> shown = new HashSet<>();
        final Runnable report = () -> {
            List<Integer> fresh = new ArrayList<>();
            Set<Integer> now = new HashSet<>(visiblePositions(recyclerView));
            // Sorted so the listener gets ascending positions. Example: visible {3,4,5,6} with
            // seen {1,2,3,4} gives [5,6], and seen becomes {3,4,5,6}.
            for (Integer p : sorted(now)) {
                if (!shown.contains(p)) {
                    fresh.add(p);
                }
            }
            shown.clear();
            shown.addAll(now);
            // An empty result is never delivered.
            if (!fresh.isEmpty()) {
                listener.onShow(fresh);
            }
        };
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    report.run();
                }
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A layout with no children (nothing loaded yet) is skipped; after the first one
                // with children the listener removes itself, so later reports come only from
                // scrolling.
                if (recyclerView.getChildCount() > 0) {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    report.run();
                }
            }
        });
        return report;
    }

    private static List<Integer> sorted(Set<Integer> set) {
        List<Integer> list = new ArrayList<>(set);
        java.util.Collections.sort(list);
        return list;
    }

    /** Adapter positions of the items at least partly on screen. */
    static List<Integer> visiblePositions(RecyclerView rv) {
        List<Integer> out = new ArrayList<>();
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // -1 stands for no visible item; the layout managers report it the same way when nothing
        // is shown.
        int first = -1;
        int last = -1;
        if (lm instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager s = (StaggeredGridLayoutManager) lm;
            // One entry per span; spans with nothing visible give -1, which is skipped for the
            // minimum. Example: first [4,-1] and last [9,7] give the range 4 to 9. If every span
            // gives -1, first stays MAX_VALUE and the range check below yields nothing.
            int[] f = s.findFirstVisibleItemPositions(null);
            int[] l = s.findLastVisibleItemPositions(null);
            first = Integer.MAX_VALUE;
            for (int v : f) {
                if (v >= 0) {
                    first = Math.min(first, v);
                }
            }
            for (int v : l) {
                last = Math.max(last, v);
            }
        } else if (lm != null) {
            // Other layout managers: the adapter position of each attached child, in child order,
            // skipping children without one. The result is not sorted here; the report sorts it.
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                int p = rv.getChildAdapterPosition(child);
                if (p != RecyclerView.NO_POSITION) {
                    out.add(p);
                }
            }
            return out;
        }
        // Fills the whole range first to last; an empty or inverted range yields an empty list.
        if (first >= 0 && last >= first) {
            for (int i = first; i <= last; i++) {
                out.add(i);
            }
        }
        return out;
    }
}
