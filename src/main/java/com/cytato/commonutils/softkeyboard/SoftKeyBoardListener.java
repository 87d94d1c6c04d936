/*
 * Watches the decor view's visible frame on each global layout. A shrink of more than 200 px is
 * reported as the keyboard showing, and a growth of more than 200 px as it hiding, with the change
 * as the height. The watched view and its layout listener are held statically, so setting a
 * listener first removes the previous one.
 */
package com.cytato.commonutils.softkeyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells when the soft keyboard opens or closes in an activity, from the change of its visible height. One activity
 * is watched at a time.
 */
public class SoftKeyBoardListener {
    /** A visible height change smaller than this is a bar, not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT_PX = 200;

    private static View rootView;
    private static ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(AppCompatActivity activity, final OnSoftKeyBoardChangeListener listener) {
        // Drops the watcher of any earlier activity, so at most one layout listener stays
        // registered.
        removeListener();
        final View root = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int visibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout only records the starting height, and nothing is reported for
                // it. For example, heights of 1800 and then 1100 give a drop of 700 px, so
                // keyBoardShow(700) is called and 1100 becomes the baseline.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // A change of 200 px or less keeps the old height as the baseline, so small
                // changes are compared against it again on later layouts.
                if (visibleHeight - height > MIN_KEYBOARD_HEIGHT_PX) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT_PX) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        rootView = root;
    }

    public static void removeListener() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        rootView = null;
        layoutListener = null;
    }
}
