/*
 * Detects the soft keyboard opening and closing by tracking the height of the window's visible
 * display frame on each global layout pass of an activity's decor view. A single static instance
 * keeps the last accepted height. It reports drops of more than 200 pixels through keyBoardShow
 * and rises of more than 200 through keyBoardHide. setListener creates the instance on first use,
 * and removeListener unregisters it and clears it.
 */
package com.garrora.xol.newclass.online.softkeyboardlistener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garrora.xol.base.business.utility.LogUtil;

import java.lang.ref.WeakReference;

public class SoftKeyBoardListener {
    private static final String TAG = "SoftKeyBoardListener";
    private static SoftKeyBoardListener instance;
    /**
     * Zero means no baseline has been recorded yet. Only changes larger than 200 pixels replace
     * the baseline, so small layout jitters never move it.
     */
    private int rootViewVisibleHeight;//纪录根视图的显示高度
    private WeakReference<View> rootViewRef;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        if (activity != null) {
            //获取activity的根视图
            View rootView = activity.getWindow().getDecorView();
            rootViewRef = new WeakReference<>(rootView);
            if (rootViewRef.get() != null) {
                // layoutListener is already assigned at this point, even though it is declared
                // below, because Java runs field initializers before the constructor body.
                rootViewRef.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            LogUtil.e(TAG, () -> "onGlobalLayout");
            if (rootViewRef != null && rootViewRef.get() != null) {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                rootViewRef.get().getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first pass only records the baseline, so no callback fires even if the
                // keyboard is already open at that moment.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度没有变化，可以不看此次变化
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                //根视图显示高度变小超过200，可以看作是软键盘显示了
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // Example: a baseline of 2000 and a visible height of 1200 give a drop of 800,
                    // so keyBoardShow(800) runs and the baseline becomes 1200. A drop of 150 fails
                    // both checks and leaves the baseline at 2000.
                    if (onSoftKeyBoardChangeListener != null) {
                        LogUtil.e(TAG, () -> "keyBoardShow " + (rootViewVisibleHeight - visibleHeight));
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // The baseline moves even when no callback is set, so a later hide is still
                    // measured from the keyboard-up height.
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度变大超过200，可以看作是软键盘隐藏了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    // Continuing the example, a return from 1200 to 2000 reports keyBoardHide(800)
                    // and restores the baseline to 2000.
                    if (onSoftKeyBoardChangeListener != null) {
                        LogUtil.e(TAG, () -> "keyBoardHide " + (visibleHeight - rootViewVisibleHeight));
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        }
    };

    //设置软键盘显示状态监听回调
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }


    /**
     * 软键盘显示状态变化的监听器
     */
    public interface OnSoftKeyBoardChangeListener {
        /**
         * 键盘弹起显示
         */
        void keyBoardShow(int height);

        /**
         * 键盘隐藏
         */
        void keyBoardHide(int height);
    }

    /**
     * An existing instance is reused, so the activity argument matters only on the first call or
     * after removeListener. The new callback replaces any earlier one.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        LogUtil.e(TAG, () -> "setListener");
        if (instance == null) {
            instance = new SoftKeyBoardListener(activity);
        }
        instance.setOnSoftKeyBoardChangeListener(listener);
    }

    public static void removeListener() {
        LogUtil.e(TAG, () -> "removeListener");
        if (instance != null) {
            //清除回调
            instance.setOnSoftKeyBoardChangeListener(null);

            //移除view tree 观察者
            View rootView = instance.rootViewRef != null ? instance.rootViewRef.get() : null;
            if (rootView != null) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(instance.layoutListener);
            }
            if (instance.rootViewRef != null) {
                instance.rootViewRef.clear();
            }
            // Nulling the instance makes the next setListener register a fresh layout listener on
            // that call's activity.
            instance = null;
        }
    }
}
