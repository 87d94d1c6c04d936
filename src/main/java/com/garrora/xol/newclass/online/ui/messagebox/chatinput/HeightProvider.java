package com.garrora.xol.newclass.online.ui.messagebox.chatinput;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard's height while the host window does not resize: a zero-width popup
 * as tall as the window that does resize with the keyboard; the height it loses is the keyboard's.
 * The listener hears each change (0 when the keyboard closes).
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity mActivity;
    private final View mRootView;
    private HeightListener mListener;
    private int mHeightMax;
    private int mLastHeight = -1;

    public HeightProvider(Activity activity) {
        super(activity);
        mActivity = activity;
        mRootView = new View(activity);
        setContentView(mRootView);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    /**
     * Shows the measuring popup once the host window is attached.
     */
    public HeightProvider init() {
        if (!isShowing()) {
            final View decorView = mActivity.getWindow().getDecorView();
            decorView.post(() -> {
                if (!isShowing() && decorView.getWindowToken() != null && !mActivity.isFinishing()) {
                    showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                }
            });
        }
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        if (rect.bottom > mHeightMax) {
            mHeightMax = rect.bottom;
        }
        int keyboardHeight = mHeightMax - rect.bottom;
        if (keyboardHeight != mLastHeight) {
            mLastHeight = keyboardHeight;
            if (mListener != null) {
                mListener.onHeightChanged(keyboardHeight);
            }
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
