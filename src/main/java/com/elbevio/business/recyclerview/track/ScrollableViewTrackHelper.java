/*
 * Keeps static registries of scrollable containers and ScrollView scroll trackers. Both are held
 * by weak reference under the view's hash code as a string, and collected entries are purged on
 * each registration. A ScrollStateTracker derives idle, dragging and settling from the touch and
 * scroll events fed to it. Once a settling ScrollView holds still for 50 ms, it asks every tracker
 * in TrackAdapterAspect.trackerMap to re-check that view.
 */
package com.elbevio.business.recyclerview.track;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * <可滚动容器上的跟踪代理相关管理>
 **/

public final class ScrollableViewTrackHelper {

	/**
	 * The RecyclerView, ViewPager2 and ViewPager overloads only register the view; they return no
	 * tracker.
	 */
	public static void trackViewScroll(RecyclerView view) {
		trackViewScroll((View) view);
	}

    public static void trackViewScroll(ViewPager2 view) {
        trackViewScroll((View) view);
    }

    public static void trackViewScroll(ViewPager view) {
        trackViewScroll((View) view);
    }

	/**
	 * Registers the view, then builds a fresh tracker that replaces any earlier one for the same
	 * view, cancelling that tracker's pending check; the new tracker changes state only through
	 * its trackViewTouch and trackViewScroll.
	 */
	public static ScrollStateTracker trackViewScroll(ScrollView view) {
		trackViewScroll((View) view);
		ScrollStateTracker tracker = new ScrollStateTracker(view);
		if (view != null) {
			if (ScrollStateTrackerWeakRef.containsKey(view.hashCode() + "")) {
				ScrollStateTracker scrollStateTracker = ScrollStateTrackerWeakRef.get(view.hashCode() + "").get();
				if (scrollStateTracker != null) {
					view.removeCallbacks(scrollStateTracker.tryTriggerTrack);
				}
			}
			ScrollStateTrackerWeakRef.put(view.hashCode() + "", new WeakReference<>(tracker));
		}
		// Drops entries whose tracker has been collected; this runs on every call, even when view
		// is null.
		for (Iterator<String> iterator = ScrollStateTrackerWeakRef.keySet().iterator(); iterator.hasNext(); ) {
			String key = iterator.next();
			WeakReference<ScrollStateTracker> weakReference = ScrollStateTrackerWeakRef.get(key);
			if (weakReference != null && weakReference.get() == null) {
				iterator.remove();
			}
		}
		return tracker;
	}

	private static void trackViewScroll(View view) {
		if (view != null) {
			// A view already present under the same hash key is left as is, so repeated calls do
			// not grow the map.
			if (!TrackableViewWeakRef.containsKey(view.hashCode() + "")) {
				TrackableViewWeakRef.put(view.hashCode() + "", new WeakReference<>(view));
			}
		}
		for (Iterator<String> iterator = TrackableViewWeakRef.keySet().iterator(); iterator.hasNext(); ) {
			String key = iterator.next();
			WeakReference<View> weakReference = TrackableViewWeakRef.get(key);
			if (weakReference != null && weakReference.get() == null) {
				iterator.remove();
			}
		}
	}

	/**
	 * 让所有可见性跟踪器针对指定View重新触发可见性回调
	 *
	 * @param triggerByView 触发的View
	 */
	public static void triggerAllVisibleTrackCallBackInView(View triggerByView) {
		for (TrackAdapterAspect.VisibleTracker tracker : TrackAdapterAspect.trackerMap.values()) {
			tracker.triggerVisibleCallBackAgain(triggerByView);
		}
	}


	/**
	 * Linear scan comparing with equals against each live registered view; null input or a
	 * collected reference yields false.
	 */
	static boolean isTrackScrollView(View viewGroup) {
		if (viewGroup != null) {
			for (WeakReference<View> weakReference : TrackableViewWeakRef.values()) {
				if (weakReference != null) {
					if (viewGroup.equals(weakReference.get())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 所有可滚动容器监听 只在此Map中
	 */
	private static final HashMap<String, WeakReference<View>> TrackableViewWeakRef = new HashMap<>();

	static final HashMap<String, WeakReference<ScrollStateTracker>> ScrollStateTrackerWeakRef = new HashMap<>();

    public static class ScrollStateTracker implements ScrollableViewScrollState {

        private final ScrollView                                                    scrollView;
        private       int                                                           lastScrollX;
        /**
         * Both coordinates at or above zero means a scroll was recorded since the last idle;
         * lastScrollY starting at -1 makes a fresh tracker count as not scrolled.
         */
        private       int                                                           lastScrollY    = -1;
        private       int                                                           scrollState    = SCROLL_STATE_IDLE;
        private final Runnable                                                      tryTriggerTrack = new Runnable() {
            @Override
            public void run() {
                if (!scrollView.isAttachedToWindow()) return;
                // Fires only while settling and only if the position equals the last recorded one;
                // for example, a fling whose last scroll recorded y = 480 and still reads 480
                // after 50 ms becomes idle.
                if (scrollState == SCROLL_STATE_SETTLING && scrollView.getScrollY() == lastScrollY && scrollView.getScrollX() == lastScrollX) {
                    scrollState = SCROLL_STATE_IDLE;
                    lastScrollY = -1;
                    lastScrollX = -1;
                    for (TrackAdapterAspect.VisibleTracker tracker : TrackAdapterAspect.trackerMap.values()) {
                        tracker.tryTriggerTrack(scrollView);
                    }
                }
            }
        };

        ScrollStateTracker(ScrollView scrollView) {
            this.scrollView = scrollView;
        }

        public void trackViewTouch(MotionEvent event) {
            if (lastScrollX >= 0 && lastScrollY >= 0) {
                //视图滑动状态中，终止滑动状态判断
                scrollView.removeCallbacks(tryTriggerTrack);
            }
            // Lifting or cancelling the touch settles only if a scroll was recorded; a tap without
            // scrolling goes straight to idle, and any other action counts as dragging.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (lastScrollX >= 0 && lastScrollY >= 0) {
                    //视图滑动状态中，抛出事件，准备触发滑入状态
                    scrollView.postDelayed(tryTriggerTrack, 50);
                    scrollState = SCROLL_STATE_SETTLING;
                } else {
                    scrollState = SCROLL_STATE_IDLE;
                }
            } else {
                scrollState = SCROLL_STATE_DRAGGING;
            }
        }

        /**
         * Each scroll event cancels and reposts the check, so it runs only 50 ms after the last
         * scroll; while dragging it runs but does nothing, since the state is not settling.
         */
        public void trackViewScroll() {
            scrollView.removeCallbacks(tryTriggerTrack);
            scrollView.postDelayed(tryTriggerTrack, 50);
            lastScrollX = scrollView.getScrollX();
            lastScrollY = scrollView.getScrollY();
        }

        @Override
        public int getScrollState() {
            return scrollState;
        }
    }

	public interface ScrollableViewScrollState {
		/**
		 * Indicates that the view is in a steady state.
		 */
		int SCROLL_STATE_IDLE = 0;

		/**
		 * Indicates that a touch-initiated scroll is occurring.
		 */
		int SCROLL_STATE_DRAGGING = 1;

		/**
		 * Indicates that the view is settling after the touch ended.
		 */
		int SCROLL_STATE_SETTLING = 2;

		/**
		 * 当前滚动状态 在 SCROLL_STATE_IDLE SCROLL_STATE_DRAGGING  SCROLL_STATE_SETTLING 中
		 */
		int getScrollState();
	}

}
