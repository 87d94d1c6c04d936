/*
 * Swaps the snap helper inside a ViewPager2 for this subclass by reflection, so vertical paging
 * snaps by drag distance and fling direction. init builds one instance, and the constructor does
 * the swap and attaches to the pager's inner RecyclerView. From then on the RecyclerView calls
 * findSnapView and findTargetSnapPosition, which share findTargetView and a cached vertical
 * OrientationHelper.
 */
package com.elbevio.jazhanghui.activity.mvp.live.widget;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 让 ViewPager2 支持上下滑动切换
 */
public class ViewPager2SnapHelper extends PagerSnapHelper {

    private static final String TAG = "ViewPager2SnapHelper";

    private ViewPager2 viewPager;
    private OrientationHelper mVerticalHelper;

    private ViewPager2SnapHelper(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        initViewPager();
    }

    public static void init(ViewPager2 viewPager) {
        new ViewPager2SnapHelper(viewPager);
    }

    /**
     * 把内部的 PagerSnapHelper 置换成自己的
     */
    private void initViewPager() {
        try {
            Field pagerSnapHelperField = viewPager.getClass().getDeclaredField("mPagerSnapHelper");
            Method destroyCallbacksMethod =
                    Class.forName("androidx.recyclerview.widget.SnapHelper").getDeclaredMethod("destroyCallbacks");
            Field recyclerViewField = viewPager.getClass().getDeclaredField("mRecyclerView");
            if (pagerSnapHelperField != null && destroyCallbacksMethod != null && recyclerViewField != null) {
                pagerSnapHelperField.setAccessible(true);
                PagerSnapHelper pagerSnapHelper = (PagerSnapHelper) pagerSnapHelperField.get(viewPager);
                destroyCallbacksMethod.setAccessible(true);
                // Clears the old helper's scroll and fling listeners before this one attaches, so
                // two helpers never snap the same list.
                destroyCallbacksMethod.invoke(pagerSnapHelper);
                pagerSnapHelperField.set(viewPager, this);

                recyclerViewField.setAccessible(true);
                RecyclerView mRecyclerView = (RecyclerView) recyclerViewField.get(viewPager);
                attachToRecyclerView(mRecyclerView);
            } else {
                throw new RuntimeException("reflect ViewPager2.PagerSnapHelper error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 使 ViewPager2 支持上下滑动
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (viewPager.isFakeDragging()) {
            // 模拟拖拽时不吸附
            return null;
        }
        // While the user is dragging a vertical list, the parent's closest-to-centre choice gives
        // way to findTargetView with zero velocity.
        if (viewPager.getScrollState() == ViewPager2.SCROLL_STATE_DRAGGING &&
                layoutManager.canScrollVertically()) {
            return findTargetView(layoutManager, getVerticalHelper(layoutManager), 0);
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    /**
     * 使 ViewPager2 支持上下滑动
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View targetView = findTargetView(layoutManager, getVerticalHelper(layoutManager), velocityY);
        if (targetView == null) {
            return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        }
        return layoutManager.getPosition(targetView);
    }

    private View findTargetView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int velocityY) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        if (childCount == 1) {
            return layoutManager.getChildAt(0);
        }
        // Compares only the first two laid-out children. minDistance is the midpoint of the
        // visible area, and each distance is how far a child's centre sits from it. Example: with
        // 1000px of space and no padding, the midpoint is 500. A child that starts at -300 with
        // height 1000 has its centre at 200, a distance of 300, giving a ratio of 300/1000 = 0.3,
        // which is over 0.25.
        int minDistance = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        View currentView = layoutManager.getChildAt(0);
        int currentDistance = Math.abs(helper.getDecoratedStart(currentView) +
                helper.getDecoratedMeasurement(currentView) / 2 - minDistance);
        View nextView = layoutManager.getChildAt(1);
        int nextDistance = Math.abs(helper.getDecoratedStart(nextView) +
                helper.getDecoratedMeasurement(nextView) / 2 - minDistance);
        // Forward means the first visible child is the current item. Going forward, the page snaps
        // to the next child past a quarter of travel or with any positive velocity. Going back, it
        // picks the second child only if that child is within a quarter and the velocity is not
        // negative.
        boolean isScrollingForward = viewPager.getCurrentItem() == layoutManager.getPosition(currentView);
        boolean needSnapToNext = isScrollingForward ?
                ((1.0F * currentDistance / (minDistance * 2)) > 0.25F || velocityY > 0) :
                !((1.0F * nextDistance / (minDistance * 2)) > 0.25F) && velocityY >= 0;
        return needSnapToNext ? nextView : currentView;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilds the helper only when none exists or the layout manager has changed.
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

}
