package com.garrora.xol.base.nim.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Tells whether the soft keyboard is open from the activity's content view tree: the window's
 * visible frame shrinks by the keyboard's height while it is shown. A shrink of more than a
 * quarter of the window's height counts as the keyboard.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final WeakReference<View> rootViewRef;
    private SoftKeyboardStateListener listener;
    private boolean keyboardOpen;

    private KeyboardWatcher(Activity activity) {
        View rootView = activity.findViewById(android.R.id.content);
        rootViewRef = new WeakReference<>(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public KeyboardWatcher setListener(SoftKeyboardStateListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        View rootView = rootViewRef.get();
        if (rootView == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int fullHeight = rootView.getRootView().getHeight();
        int keyboardHeight = fullHeight - visible.bottom;
        boolean open = fullHeight > 0 && keyboardHeight > fullHeight / 4;
        if (open == keyboardOpen) {
            return;
        }
        keyboardOpen = open;
        if (listener == null) {
            return;
        }
        if (open) {
            listener.onSoftKeyboardOpened(keyboardHeight);
        } else {
            listener.onSoftKeyboardClosed();
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
