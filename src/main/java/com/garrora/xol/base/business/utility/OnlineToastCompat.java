/*
 * makeText builds a real platform toast, and this subclass passes each overridden call on to it;
 * only show adds behavior, by catching BadTokenException. The toast made by super(context) is
 * never shown. Toast methods not overridden here, such as setMargin, act on that unused object and
 * not on the visible one, so configure the visible toast through these methods or through
 * getBaseToast.
 */
package com.garrora.xol.base.business.utility;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * A Toast that wraps a platform toast and shows it without letting a stale window token (BadTokenException, seen
 * when the toast outlives its page) crash the app.
 */
public class OnlineToastCompat extends Toast {
    private static final String TAG = "OnlineToastCompat";
    private final Toast baseToast;

    /**
     * Private, so instances come only from makeText, which always supplies a non-null baseToast.
     */
    private OnlineToastCompat(Context context, Toast baseToast) {
        super(context);
        this.baseToast = baseToast;
    }

    public static OnlineToastCompat makeText(Context context, CharSequence text, int duration) {
        return new OnlineToastCompat(context, Toast.makeText(context, text, duration));
    }

    public Toast getBaseToast() {
        return baseToast;
    }

    @Override
    public void show() {
        // Only BadTokenException is caught and logged; other runtime exceptions still reach the
        // caller.
        try {
            baseToast.show();
        } catch (WindowManager.BadTokenException e) {
            LogUtil.e(TAG, () -> "show: " + e);
        }
    }

    @Override
    public void cancel() {
        baseToast.cancel();
    }

    @Override
    public void setView(View view) {
        baseToast.setView(view);
    }

    @Override
    public View getView() {
        return baseToast.getView();
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        baseToast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public int getGravity() {
        return baseToast.getGravity();
    }

    @Override
    public int getXOffset() {
        return baseToast.getXOffset();
    }

    @Override
    public int getYOffset() {
        return baseToast.getYOffset();
    }

    @Override
    public void setText(int resId) {
        baseToast.setText(resId);
    }

    @Override
    public void setText(CharSequence s) {
        baseToast.setText(s);
    }

    @Override
    public void setDuration(int duration) {
        baseToast.setDuration(duration);
    }

    @Override
    public int getDuration() {
        return baseToast.getDuration();
    }
}
