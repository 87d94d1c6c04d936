package com.luck.lib.camerax.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the PictureSelector camerax module's tap-to-focus indicator: shown centred on the
 * touched point while focusing, hidden when focus ends if it is set to disappear.
 */
public class FocusImageView extends ImageView {
    private static final long HIDE_DELAY_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disappear = true;

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setDisappear(boolean disappear) {
        this.disappear = disappear;
    }

    public void startFocus(Point point) {
        handler.removeCallbacksAndMessages(null);
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = params != null && params.width > 0 ? params.width : getWidth();
        int height = params != null && params.height > 0 ? params.height : getHeight();
        setTranslationX(point.x - width / 2f - getLeft());
        setTranslationY(point.y - height / 2f - getTop());
        setVisibility(View.VISIBLE);
    }

    public void onFocusSuccess() {
        if (disappear) {
            handler.postDelayed(() -> setVisibility(View.GONE), HIDE_DELAY_MS);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        setVisibility(View.GONE);
    }
}
