/*
 * Runs a carousel on the seat list: each cycle waits the adapter's loop time and then moves one
 * child. startLoopSeatItem posts loopRb after that delay, and loopRb calls scrollNextItem, which
 * asks the list to move a child. When the move completes, isLoop is cleared and checkCarousel
 * starts the next cycle. checkCarousel is the entry point: it requires at least the adapter's
 * maximum number of visible children, and it restarts the loop when the adapter's loop time no
 * longer matches the running one.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.os.Handler;
import android.view.View;

import com.garrora.xol.newclass.newclassroom.seat.view.list.IMoveChildAnimation;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatItemsPoolManager;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatsListView;

public class ListLoopManager {
    private static final String TAG = "ListLoopManager";
    /**
     * Handler() binds to the looper of the constructing thread, so loopRb runs on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * True from a successful start until a stop or a completed move; the callbacks check it to
     * ignore work that arrives after a stop.
     */
    public boolean isLoop = false;
    /**
     * Delay used at the last successful start; isMatchLoopTime compares it with the adapter's
     * current value.
     */
    public long curLoopTime = 0;
    SeatsListView rlvStudents;
    private final Runnable loopRb = new Runnable() {
        @Override
        public void run() {
            scrollNextItem();
        }
    };

    public ListLoopManager(SeatsListView rlvNormalStudents) {
        this.rlvStudents = rlvNormalStudents;
    }

    private void scrollNextItem() {
        // Ends the cycle here when the list no longer qualifies or the loop was stopped during the
        // wait.
        if (!isCarousel() || !isLoop) {
            isLoop = false;
            return;
        }
        if (rlvStudents != null) {
            rlvStudents.moveChild(new IMoveChildAnimation.MoveAnimationListener() {
                @Override
                public void onMoveAnimationEnd(View child, int childIndex) {
                    // Skips the end handling if the loop was stopped while the child was moving.
                    if (isLoop && rlvStudents != null) {
                        rlvStudents.animationEnd(child, childIndex);
                    }
                }

                @Override
                public void onMoveCompleted() {
                    if (!isLoop) return;
                    // isLoop must be false before checkCarousel, or a matching loop time would
                    // make it return without posting the next cycle.
                    isLoop = false;
                    checkCarousel();
                }
            });
        }
    }

    //停止轮播
    public void stopLoopSeatItem() {
        SeatItemsPoolManager.Companion.log(TAG, "停止轮播");
        mHandler.removeCallbacks(loopRb);
        isLoop = false;
    }

    //开始轮播
    public void startLoopSeatItem() {
        long delayTime = getLoopTime();
        // A delay of zero or less, including the case where the adapter is missing, disables the
        // carousel.
        if (delayTime > 0) {
            SeatItemsPoolManager.Companion.log(TAG, "开始轮播 delayTime:" + delayTime);
            isLoop = true;
            curLoopTime = delayTime;
            // Removing before posting leaves at most one pending cycle.
            mHandler.removeCallbacks(loopRb);
            mHandler.postDelayed(loopRb, delayTime);
        } else {
            SeatItemsPoolManager.Companion.log(TAG, "开始轮播失败 delayTime: " + delayTime);
            isLoop = false;
            mHandler.removeCallbacks(loopRb);
        }
    }

    public void clear() {
        stopLoopSeatItem();
    }

    /**
     * 是否满足轮播条件
     * 大于最大显示座位 也就是有滑动
     */
    private boolean isCarousel() {
        // Example: with a limit of 6, a list with 6 or more children loops and one with 5 does
        // not.
        return null != rlvStudents && rlvStudents.getAdapter() != null &&
                rlvStudents.getChildCount() >= rlvStudents.getAdapter().getViewsMaxLimit();
    }

    /**
     * 检查轮播条件
     */
    public void checkCarousel() {
        if (!isCarousel()) {
            SeatItemsPoolManager.Companion.log(TAG, "当前不符合轮播条件");
            return;
        }

        // A running loop with an unchanged delay is left alone; a changed delay stops it so the
        // start below can repost with the new value.
        if (isLoop) {

            if (isMatchLoopTime()) {
                // 时间相匹配
                return;
            } else {
                // 时间不再匹配, 停止轮播
                stopLoopSeatItem();
            }
        }

        if (isCarousel() && !isLoop) {
            //当满足条件且没有轮播时
            startLoopSeatItem();
        }
    }

    private boolean isMatchLoopTime() {
        return getLoopTime() == curLoopTime;
    }

    /**
     * 获取轮播时间
     */
    private long getLoopTime() {
        return rlvStudents.getAdapter() != null ? rlvStudents.getAdapter().getLoopTime() : 0;
    }
}
