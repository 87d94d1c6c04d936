/*
 * Tracks which items of an adapter annotated with TrackableAdapter are on screen, and which of
 * them show enough of their area, then calls back the holders that implement ItemVisibleObserver.
 * AspectJ advice runs after the adapter's constructor and its attach/detach callbacks. It creates
 * one VisibleTracker per adapter in the static trackerMap and forwards each callback to that
 * tracker. The tracker collects the scrollable RecyclerView, ViewPager and ScrollView ancestors,
 * listens to their scroll state, and posts a delayed visibility pass once they are idle. Each pass
 * compares the item keys it sees now with those of the previous pass to decide the transition
 * callbacks.
 */
package com.elbevio.business.recyclerview.track;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 *
 * RecyclerView 对应 Adapter 内显示的 items 的可见性检测和跟踪。
 * 用 最小可用面积百分比 衡量 item 是否真正可见（有效显示）。
 *
 *  回调：
 *  1、item 进入可视区域时回调 onVisible，从不可见变为可见时回调 onVisibleFromInvisible。
 *  2、item 可视面积达到最小面积百分比时回调 onValidVisible，从不可见或无效可见变为有效可见时回调 onValidVisibleFromInvisibleOrInvalidVisible。
 *
 *
 * 核心思路：
 *  顺着 RecyclerView 的父节点找出可滚动的 RecyclerView、ViewPager、ScrollView，
 *  监听它们的滚动状态，在滚动停止或页面切换后延迟触发可见性检测。
 *
 *
 * 由于监听了 RecyclerView 和 ViewPager ，注册 listener 后，回调会很频繁，要注意性能。
 */

@Aspect
public final class TrackAdapterAspect {

    /**
     * Maps each tracked adapter to its tracker; entries are added when the adapter first attaches
     * to a RecyclerView and removed on adapter detach or when the RecyclerView leaves the window.
     * Every advice method only acts on adapters found here.
     */
    static final Map<RecyclerView.Adapter, VisibleTracker> trackerMap = new HashMap<>();


    /**
     * 方法切点.
     * 通过 execution 标识符和方法签名定义.
     * 这个方法签名拦截了 RecyclerView.Adapter 的构造函数.
     */
    @Pointcut("execution(androidx.recyclerview.widget.RecyclerView.Adapter.new())")
    public void onNewPoint() {

    }
    /**
     * Runs after the RecyclerView.Adapter constructor body, so getThis() is the finished instance
     * of the concrete subclass. getAnnotation only reads the runtime class, and TrackableAdapter
     * is not marked inherited, so the annotation must sit on that exact class.
     */
    @After("onNewPoint()")
    public void afterNewPoint(final JoinPoint joinPoint) {
        if (joinPoint.getThis().getClass().getAnnotation(TrackableAdapter.class) != null) {
            RecyclerView.Adapter adapter = (RecyclerView.Adapter) joinPoint.getThis();
            // Stable ids are switched on here, before any RecyclerView has registered an observer,
            // which setHasStableIds requires; FragmentStateAdapter subclasses are skipped.
            if (!(adapter instanceof FragmentStateAdapter)) {
                adapter.setHasStableIds(true);  // itemId != NO_ID 时用 itemId 标识 item，否则使用 position 来表示。
            }
        }
    }


    @Pointcut("execution(void androidx.recyclerview.widget.RecyclerView.Adapter.onViewAttachedToWindow(..))")
    public void onViewAttachedToWindowPoint() {

    }
    /**
     * Forwards the holder that just attached to the adapter's tracker; adapters without a tracker
     * are ignored.
     */
    @After("onViewAttachedToWindowPoint()")
    public void afterViewAttachedToWindowPoint(final JoinPoint joinPoint) {
        if (trackerMap.containsKey(joinPoint.getThis())) {
            trackerMap.get(joinPoint.getThis()).afterViewAttachedToWindow((RecyclerView.ViewHolder) joinPoint.getArgs()[0]);
        }
    }


    @Pointcut("execution(void androidx.recyclerview.widget.RecyclerView.Adapter.onViewDetachedFromWindow(..))")
    public void onViewDetachedFromWindowPoint() {

    }
    /**
     * Drops the detached holder from the tracker's set so later visibility passes no longer
     * measure it.
     */
    @After("onViewDetachedFromWindowPoint()")
    public void afterViewDetachedFromWindowPoint(final JoinPoint joinPoint) {
        if (trackerMap.containsKey(joinPoint.getThis())) {
            trackerMap.get(joinPoint.getThis()).afterViewDetachedFromWindow((RecyclerView.ViewHolder) joinPoint.getArgs()[0]);
        }
    }


    @Pointcut("execution(void androidx.recyclerview.widget.RecyclerView.Adapter.onAttachedToRecyclerView(..))")
    public void onAttachedToRecyclerViewPoint() {

    }
    /**
     * Creates the tracker on the first attach, copying the annotation's threshold into it, and
     * registers it before wiring listeners so the advice above can find it.
     */
    @After("onAttachedToRecyclerViewPoint()")
    public void afterAttachedToRecyclerViewPoint(final JoinPoint joinPoint) {
        TrackableAdapter anno = joinPoint.getThis().getClass().getAnnotation(TrackableAdapter.class);
        if (anno != null) {
            // An attach while the adapter is still mapped is ignored, so one tracker follows only
            // the RecyclerView it was first attached to until the adapter detaches.
            if (!trackerMap.containsKey((RecyclerView.Adapter) joinPoint.getThis())) {
                VisibleTracker tracker = new VisibleTracker();
                tracker.percentOfSizeRegardAsValidVisible = anno.value();
                tracker.trackedAdapter = (RecyclerView.Adapter) joinPoint.getThis();
                trackerMap.put((RecyclerView.Adapter) joinPoint.getThis(), tracker);
                tracker.afterAttachedToRecyclerView((RecyclerView) joinPoint.getArgs()[0]);
            }
        }
    }


    @Pointcut("execution(void androidx.recyclerview.widget.RecyclerView.Adapter.onDetachedFromRecyclerView(..))")
    public void onDetachedFromRecyclerViewPoint() {

    }
    /**
     * Unregisters all listeners first and only then removes the map entry, so the next attach
     * starts with a new tracker whose item records are empty.
     */
    @After("onDetachedFromRecyclerViewPoint()")
    public void afterDetachedFromRecyclerViewPoint(final JoinPoint joinPoint) {
        if (trackerMap.containsKey(joinPoint.getThis())) {
            trackerMap.get(joinPoint.getThis()).afterDetachedFromRecyclerView(joinPoint.getArgs()[0]);
            trackerMap.remove((RecyclerView.Adapter) joinPoint.getThis());
        }
    }


    /**
     * Per-adapter state: the host RecyclerView, the scrollable ancestors found for it, the holders
     * that can receive callbacks, and one listener object that serves both RecyclerView scrolling
     * and ViewPager paging.
     */
    static class VisibleTracker {
        private static final String TAG = "VisibleTrackableAdapter";
        private float percentOfSizeRegardAsValidVisible = 0.5f;     // item 显示面积百分比（百分比 0 ~ 1），超过此百分比时，判定为有效显示（完美）。
        private RecyclerView attachedRecyclerView;
        private RecyclerView.Adapter trackedAdapter;
        ArrayList<View> targetScrollableViews;
        private View.OnAttachStateChangeListener attachStateChangeListener;
        /**
         * Holds only holders that implement ItemVisibleObserver and are currently attached; each
         * visibility pass iterates this set.
         */
        private final HashSet<RecyclerView.ViewHolder> attachedHolders = new HashSet<>();
        /**
         * A single instance is added to every tracked view, and each add is preceded by a remove
         * so the same view never holds it twice.
         */
        private final RecyclerViewScrollStateListener scrollListener = new RecyclerViewScrollStateListener();
        // 延迟触发回调。避免 RecyclerView 的 ScrollState 由于触屏和 UI 引起的即多次 ScrollState变化.
        private final Runnable delayTrigger = () -> scrollListener.triggerCallback(true);


        /**
         * When an item attaches and every tracked scroller is idle, a visibility pass is posted to
         * run 300 ms later, so items that appear without a scroll are still reported.
         */
        void afterViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            // The ancestor lookup is retried while the list is null or empty, so a tracker whose
            // earlier walk found nothing gets another try when items attach; a new non-empty list
            // resets all four record sets.
            if (targetScrollableViews == null || targetScrollableViews.size() == 0) {
                if (attachedRecyclerView != null) {
                    targetScrollableViews = getScrollableViews(attachedRecyclerView);
                    if (targetScrollableViews.size() > 0) {
                        scrollListener.lastVisibleItemIds.clear();
                        scrollListener.currentVisibleItemIds.clear();
                        scrollListener.lastValidVisibleItemIds.clear();
                        scrollListener.currentValidVisibleItemIds.clear();
                        for (View scrollView : targetScrollableViews) {
                            if (scrollView instanceof RecyclerView) {
                                RecyclerView r = (RecyclerView) scrollView;
                                r.removeOnScrollListener(scrollListener);
                                r.addOnScrollListener(scrollListener);
                            }
                            if (scrollView instanceof ViewPager) {
                                ViewPager v = (ViewPager) scrollView;
                                v.removeOnPageChangeListener(scrollListener);
                                v.addOnPageChangeListener(scrollListener);
                            }
                        }
                    }
                }
            }

            // A RecyclerView reports its own scroll state, and ViewPagers use the last state
            // stored by the listener. Any other view, such as a ScrollView, is looked up in
            // ScrollableViewTrackHelper under the string of its hash code. A view with no live
            // entry there counts as idle.
            if (targetScrollableViews != null) {
                boolean isScrollViewIdleState = true;
                for (View scrollView : targetScrollableViews) {
                    // TODO 待优化，由于滚动涉及到的次数过多，每次获取状态的方式可能不佳，可能会有性能消耗。
                    if (scrollView instanceof RecyclerView) {
                        if (((RecyclerView) scrollView).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                            isScrollViewIdleState = false;
                            break;
                        }
                    } else if (scrollView instanceof ViewPager) {
                        if (scrollListener.viewPagerScrollState != ViewPager.SCROLL_STATE_IDLE) {
                            isScrollViewIdleState = false;
                            break;
                        }
                    } else {
                        WeakReference<ScrollableViewTrackHelper.ScrollStateTracker> tracker = ScrollableViewTrackHelper.ScrollStateTrackerWeakRef.get("" + scrollView.hashCode());
                        if (tracker != null && tracker.get() != null) {
                            if (tracker.get().getScrollState() != ViewPager.SCROLL_STATE_IDLE) {
                                isScrollViewIdleState = false;
                                break;
                            }
                        }
                    }
                }
                // Removing before posting folds a burst of attaches, for example 8 items appearing
                // together, into a single pass 300 ms after the last one.
                if (isScrollViewIdleState) {
                    attachedRecyclerView.removeCallbacks(delayTrigger);
                    attachedRecyclerView.postDelayed(delayTrigger, 300);
                }
            }

            // The holder is added after the pass is posted, but the pass runs later on the main
            // thread, so this holder is already in the set when it runs.
            if (holder instanceof ItemVisibleObserver) {
                if (!attachedHolders.contains(holder)) {
                    attachedHolders.add(holder);
                }
            }
        }

        void afterViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof ItemVisibleObserver) {
                if (attachedHolders.contains(holder)) {
                    attachedHolders.remove(holder);
                }
            }
        }

        /**
         * Stores the RecyclerView and registers one window attach listener, created once per
         * tracker and reused on later calls. It then collects the scrollable ancestors and adds
         * the shared listener to each of them.
         */
        void afterAttachedToRecyclerView(RecyclerView recyclerView) {
            this.attachedRecyclerView = recyclerView;
            if (attachStateChangeListener == null) {
                attachStateChangeListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // A tracker whose adapter was detached or taken over while the
                        // RecyclerView was off the window unregisters itself here.
                        RecyclerView.Adapter current = attachedRecyclerView.getAdapter();
                        // The tracker counts as stale if the RecyclerView now holds a different
                        // adapter, or a different tracker is mapped to that adapter; in that case
                        // it tears itself down instead of re-registering.
                        VisibleTracker mapped = current == null ? null : trackerMap.get(current);
                        if (current != trackedAdapter || (mapped != null && mapped != VisibleTracker.this)) {
                            afterDetachedFromRecyclerView(current);
                            return;
                        }
                        // Reattaching to the window rebuilds the ancestor list and clears only the
                        // plain visible sets. Items therefore fire onVisibleFromInvisible again,
                        // while the valid-visible records from before the detach stay in place.
                        targetScrollableViews = getScrollableViews(attachedRecyclerView);
                        if (targetScrollableViews.size() > 0) {
                            scrollListener.lastVisibleItemIds.clear();
                            scrollListener.currentVisibleItemIds.clear();

                            // Listeners are re-added to every RecyclerView and ViewPager, and a
                            // pass 300 ms later is queued only if all scrollers read as idle.
                            boolean isScrollViewIdleState = true;
                            for (View scrollView : targetScrollableViews) {
                                if (scrollView instanceof RecyclerView) {
                                    RecyclerView r = (RecyclerView) scrollView;
                                    if (r.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                                        isScrollViewIdleState = false;
                                    }
                                    r.removeOnScrollListener(scrollListener);
                                    r.addOnScrollListener(scrollListener);
                                    continue;
                                }
                                if (scrollView instanceof ViewPager) {
                                    ViewPager pager = (ViewPager) scrollView;
                                    pager.removeOnPageChangeListener(scrollListener);
                                    pager.addOnPageChangeListener(scrollListener);
                                    if (scrollListener.viewPagerScrollState != ViewPager.SCROLL_STATE_IDLE) {
                                        isScrollViewIdleState = false;
                                    }
                                    continue;
                                }

                                // TODO 待优化，由于滚动涉及到的次数过多，每次获取状态的方式可能不佳，可能会有性能消耗。
                                WeakReference<ScrollableViewTrackHelper.ScrollStateTracker> tracker = ScrollableViewTrackHelper.ScrollStateTrackerWeakRef.get("" + scrollView.hashCode());
                                if (tracker == null || tracker.get() == null) {
                                    continue;
                                }
                                if (tracker.get().getScrollState() != ViewPager.SCROLL_STATE_IDLE) {
                                    isScrollViewIdleState = false;
                                    break;
                                }
                            }
                            if (isScrollViewIdleState) {
                                attachedRecyclerView.removeCallbacks(delayTrigger);
                                attachedRecyclerView.postDelayed(delayTrigger, 300);
                            }
                        }

                        // Puts the adapter back into trackerMap, because the window detach below
                        // removed it; without this the holder advice would stop reaching this
                        // tracker.
                        RecyclerView.Adapter adapter = attachedRecyclerView.getAdapter();
                        if (adapter != null) {
                            if (!trackerMap.containsKey(adapter)) {
                                trackerMap.put(adapter, VisibleTracker.this);
                            }
                        }
                    }
                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Leaving the window removes the scroll listeners and pending passes from
                        // each tracked view and unmaps the adapter, but keeps the attach listener
                        // so a later reattach can restore everything.
                        if (targetScrollableViews != null) {
                            for (View scrollView : targetScrollableViews) {
                                if (scrollView instanceof RecyclerView) {
                                    ((RecyclerView) scrollView).removeOnScrollListener(scrollListener);
                                }
                                if (scrollView instanceof ViewPager) {
                                    ((ViewPager) scrollView).removeOnPageChangeListener(scrollListener);
                                }
                                scrollView.removeCallbacks(delayTrigger);
                            }
                        }
                        trackerMap.remove(attachedRecyclerView.getAdapter());
                    }
                };
            }
            // Removing before adding keeps a single registration when the adapter is attached to
            // the same RecyclerView again.
            attachedRecyclerView.removeOnAttachStateChangeListener(attachStateChangeListener);
            attachedRecyclerView.addOnAttachStateChangeListener(attachStateChangeListener);

            /* 顺便添加监听 */
            targetScrollableViews = getScrollableViews(attachedRecyclerView);
            // Only the plain visible sets are reset here; the valid-visible sets keep what they
            // held.
            if (targetScrollableViews.size() > 0) {
                scrollListener.lastVisibleItemIds.clear();
                scrollListener.currentVisibleItemIds.clear();

                for (View scrollView : targetScrollableViews) {
                    if (scrollView instanceof RecyclerView) {
                        RecyclerView r = (RecyclerView) scrollView;
                        r.removeOnScrollListener(scrollListener);
                        r.addOnScrollListener(scrollListener);
                    }
                    if (scrollView instanceof ViewPager) {
                        ViewPager v = (ViewPager) scrollView;
                        v.removeOnPageChangeListener(scrollListener);
                        v.addOnPageChangeListener(scrollListener);
                    }
                }
            }
        }

        /**
         * Unregisters the window listener, pending passes and scroll listeners, clears the holders
         * and ancestor list, and releases the RecyclerView reference. Advice calls it on adapter
         * detach, and the window listener calls it when it finds the tracker stale.
         */
        void afterDetachedFromRecyclerView(Object adapterThis) {
            attachedRecyclerView.removeOnAttachStateChangeListener(attachStateChangeListener);
            attachedRecyclerView.removeCallbacks(delayTrigger);
            // Holders and the ancestor list are cleared only when the list was non-empty; an empty
            // list leaves the holder set as it was.
            if (targetScrollableViews.size() > 0) {
                for (View scrollView : targetScrollableViews) {
                    if (scrollView instanceof RecyclerView) {
                        ((RecyclerView) scrollView).removeOnScrollListener(scrollListener);
                    }
                    if (scrollView instanceof ViewPager) {
                        ((ViewPager) scrollView).removeOnPageChangeListener(scrollListener);
                    }
                    scrollView.removeCallbacks(delayTrigger);
                }
                attachedHolders.clear();
                targetScrollableViews.clear();
            }
            attachedRecyclerView = null;
        }


        /**
         * 条件触发一次滚动监听，如延迟一定时间去触发回调，解决快速滑动对回调频率和性能的影响。。
         */
        void tryTriggerTrack(View view) {
            // Only views in this tracker's ancestor list schedule a pass. The short 30 ms delay
            // still folds repeated calls into one, because each call cancels the pass posted
            // before it.
            if (targetScrollableViews.contains(view)) {
                attachedRecyclerView.removeCallbacks(delayTrigger);
                attachedRecyclerView.postDelayed(delayTrigger, 30);
            }
        }

        /**
         * 清空可见记录后，立即主动触发一次可见性回调。
         */
        public void triggerVisibleCallBackAgain(View view) {
            // With all four sets empty, every item passing the position check is treated as new,
            // so both transition callbacks fire again. The pass runs at once with the idle flag
            // false.
            if (targetScrollableViews != null) {
                if (targetScrollableViews.contains(view)) {
                    scrollListener.lastVisibleItemIds.clear();
                    scrollListener.currentVisibleItemIds.clear();
                    scrollListener.lastValidVisibleItemIds.clear();
                    scrollListener.currentValidVisibleItemIds.clear();
                    scrollListener.triggerCallback(false);
                }
            }
        }


        /**
         * 顺着 recyclerView.parent 往上找出可能影响滚动状态的 ViewPager、RecyclerView、ScrollView。
         */
        private ArrayList<View> getScrollableViews(RecyclerView view) {
            // The RecyclerView itself comes first if the helper accepts it, followed by accepted
            // ancestors from nearest to farthest. The first element therefore sets the rectangle
            // each pass measures against.
            ArrayList<View> tracks = new ArrayList<>();
            if (ScrollableViewTrackHelper.isTrackScrollView(view)) {
                tracks.add(view);
            }
            ViewParent tempParent = view.getParent();
            while (tempParent instanceof ViewGroup) {
                if (tempParent instanceof RecyclerView && ScrollableViewTrackHelper.isTrackScrollView((View) tempParent)) {
                    tracks.add((RecyclerView) tempParent);
                }
                // For a ViewPager2, the first RecyclerView child is recorded instead of the pager,
                // so its paging is observed through RecyclerView scroll states.
                if (tempParent instanceof ViewPager2 && ScrollableViewTrackHelper.isTrackScrollView((View) tempParent)) {
                    for (int i = 0; i < ((ViewPager2)tempParent).getChildCount(); i ++) {
                        if (((ViewPager2)tempParent).getChildAt(i) instanceof RecyclerView) {
                            tracks.add(((ViewPager2)tempParent).getChildAt(i));
                            break;
                        }
                    }
                }
                if (tempParent instanceof ViewPager && ScrollableViewTrackHelper.isTrackScrollView((View) tempParent)) {
                    tracks.add((View) tempParent);
                }
                // ScrollViews are recorded but get no listener; their state is read from
                // ScrollableViewTrackHelper during the idle checks.
                if (tempParent instanceof ScrollView && ScrollableViewTrackHelper.isTrackScrollView((View) tempParent)) {
                    tracks.add((View) tempParent);
                }
                tempParent = tempParent.getParent();
            }
            return tracks;
        }

        /**
         * Starts a visibility pass when any watched RecyclerView or ViewPager settles, and cancels
         * a queued pass when a drag begins. The pass results are kept as string keys so the next
         * pass can detect transitions.
         */
        private class RecyclerViewScrollStateListener extends RecyclerView.OnScrollListener implements ViewPager.OnPageChangeListener {
            private final Rect itemViewRect = new Rect();
            private final Rect recyclerViewRect = new Rect();
            /**
             * The last sets hold the keys found by the previous pass and the current sets those
             * found by the pass in progress; refreshRecord rotates current into last at the end of
             * each pass.
             */
            private final HashSet<String> lastVisibleItemIds = new HashSet<>();
            private final HashSet<String> currentVisibleItemIds = new HashSet<>();
            private final HashSet<String> lastValidVisibleItemIds = new HashSet<>();
            private final HashSet<String> currentValidVisibleItemIds = new HashSet<>();

            /**
             * One field holds the last state reported by any ViewPager this listener is registered
             * on.
             */
            private int viewPagerScrollState = ViewPager.SCROLL_STATE_IDLE;


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reaching idle runs a pass immediately; the start of a drag cancels a pass still
                // queued, so it cannot report items in the middle of a gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    triggerCallback(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (attachedRecyclerView != null) {
                        attachedRecyclerView.removeCallbacks(delayTrigger);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                // When the stored pager state is idle, a 50 ms pass is queued. During a drag or
                // settle, the later IDLE state in onPageScrollStateChanged runs the pass instead.
                if (viewPagerScrollState == ViewPager.SCROLL_STATE_IDLE) {
                    attachedRecyclerView.removeCallbacks(delayTrigger);
                    attachedRecyclerView.postDelayed(delayTrigger, 50);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The state is stored before acting on it, so the idle checks made when items
                // attach see the newest value.
                viewPagerScrollState = state;
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    triggerCallback(true);
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    if (attachedRecyclerView != null) {
                        attachedRecyclerView.removeCallbacks(delayTrigger);
                    }
                }
            }


            /**
             * After a pass with keys {A,B}, last becomes {A,B} and current becomes empty; the next
             * pass sees {A,C}, so only C counts as newly visible.
             */
            private void refreshRecord() {
                lastVisibleItemIds.clear();
                lastVisibleItemIds.addAll(currentVisibleItemIds);   // 记录上次回调展示的 item
                currentVisibleItemIds.clear();

                lastValidVisibleItemIds.clear();
                lastValidVisibleItemIds.addAll(currentValidVisibleItemIds);   // 记录上次回调有效展示的 item
                currentValidVisibleItemIds.clear();
            }

            /**
             * Runs one pass over the attached holders and reports each one as visible, newly
             * visible, validly visible, or newly validly visible. The flag is passed to every
             * callback so observers can tell whether the pass followed a settled scroll.
             */
            private void triggerCallback(final boolean isScrollableViewStateIdle) {
                // Off the window, the pass removes its scroll listeners and returns without
                // rotating the records, so the sets keep the previous pass.
                if (!attachedRecyclerView.isAttachedToWindow()) {
                    if (targetScrollableViews != null) {
                        for (View scrollView : targetScrollableViews) {
                            if (scrollView instanceof RecyclerView) {
                                ((RecyclerView) scrollView).removeOnScrollListener(scrollListener);
                            }
                            if (scrollView instanceof ViewPager) {
                                ((ViewPager) scrollView).removeOnPageChangeListener(scrollListener);
                            }
                        }
                    }
                    return;
                }

                // The bounds of the first tracked view act as the viewport; with an empty list,
                // the rectangle keeps the bounds from an earlier pass.
                if (targetScrollableViews != null && targetScrollableViews.size() > 0) {
                    targetScrollableViews.get(0).getGlobalVisibleRect(recyclerViewRect);    // 判定位置规则的 rect
                }
                for (RecyclerView.ViewHolder holder : attachedHolders) {
                    if (!holder.itemView.isAttachedToWindow()) {
                        continue;
                    }
                    if (!holder.itemView.getGlobalVisibleRect(itemViewRect)) {
                        continue;
                    }
                    // Only the item's top-left corner is checked; left and top are inclusive and
                    // right and bottom exclusive, so an item starting exactly at the right edge is
                    // skipped.
                    if (!recyclerViewRect.contains(itemViewRect.left, itemViewRect.top)) {
                        continue;
                    }

                    // The key is the item id when the adapter supplies one, otherwise the adapter
                    // position; for example, id 42 gives "42", and NO_ID at position 3 gives "3".
                    String holderKey = "" + holder.getAdapterPosition();
                    if (holder.getItemId() != RecyclerView.NO_ID) {     // 有 itemId 时用 itemId 作为标识，否则使用 position
                        holderKey = "" + holder.getItemId();
                    }
                    if (holder instanceof ItemVisibleObserver) {
                        ((ItemVisibleObserver) holder).onVisible(isScrollableViewStateIdle);
                    }
                    currentVisibleItemIds.add(holderKey);
                    // Newly visible means the key was absent from the previous pass.
                    if (!lastVisibleItemIds.contains(holderKey)) {
                        if (holder instanceof ItemVisibleObserver) {
                            ((ItemVisibleObserver) holder).onVisibleFromInvisible(isScrollableViewStateIdle);
                        }
                    }

                    // The threshold is clamped to 0..1, so a value of 1.5 acts as 1. With 0.5 and
                    // a 200×100 item, a visible part of 200×40 fails because 40 is below 50, while
                    // 100×50 passes.
                    float validVisibleWidth = Math.min(Math.max(percentOfSizeRegardAsValidVisible, 0), 1) * holder.itemView.getWidth();
                    float validVisibleHeight = Math.min(Math.max(percentOfSizeRegardAsValidVisible, 0), 1) * holder.itemView.getHeight();
                    // Both the width and the height must reach their share. Items that fail stay
                    // visible but not valid, so they are missing from the current valid set in the
                    // next comparison.
                    if (itemViewRect.right - itemViewRect.left < validVisibleWidth
                            || itemViewRect.bottom - itemViewRect.top < validVisibleHeight) {
                        continue;
                    }

                    // 可视区域满足占比时，回调有效展示通知。
                    if (holder instanceof ItemVisibleObserver) {
                        ((ItemVisibleObserver) holder).onValidVisible(isScrollableViewStateIdle);
                    }

                    // Newly valid covers both an item that was not visible at all and one that was
                    // visible but below the threshold in the previous pass.
                    currentValidVisibleItemIds.add(holderKey);
                    if (!lastValidVisibleItemIds.contains(holderKey)) {
                        if (holder instanceof ItemVisibleObserver) {
                            ((ItemVisibleObserver) holder).onValidVisibleFromInvisibleOrInvalidVisible(isScrollableViewStateIdle);
                        }
                    }
                }

                // Runs after the holder loop, so the next pass compares against exactly the keys
                // gathered here.
                refreshRecord();
            }

        }
    }
}
