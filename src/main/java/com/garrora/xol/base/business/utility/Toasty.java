/*
 * Shows one custom toast at a time, positioned against the courseware and safety-area rectangles
 * from LayerSizeAdapterUtil. The public methods work out gravity and offsets and pass them to
 * custom. custom cancels the previous toast and its pending auto-cancel, inflates the toast
 * layout, fills in the icon and text, and schedules a cancel on a main-looper handler. The static
 * fields currentToast and mCancelRunnable carry this state from one call to the next, and
 * destroyView clears both.
 */
package com.garrora.xol.base.business.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.R;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;

public class Toasty {

    /**
     * The toast last built by custom, or null once it has been cancelled. Its view is inflated
     * from a context derived from the application context, not from the caller's context.
     */
    @SuppressLint("StaticFieldLeak")
    static OnlineToastCompat currentToast;
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The runnable reads currentToast only when it runs. If it were left queued, it would cancel
     * whichever toast is current at that moment. So custom and destroyView remove it first.
     */
    private static Runnable mCancelRunnable;

    private Toasty() {
    }


    /**
     * Called off the main thread or with empty text, the toast is dropped and nothing is posted.
     * Duration 0 is Toast.LENGTH_SHORT.
     */
    public static void showToastCenter(Context context, CharSequence text, @DrawableRes int resId) {
        if (TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) return;
        int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        int bottom = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().bottom;
        int top = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().top;
        // This puts the toast's top a quarter of the courseware height above its bottom. With top
        // 100 and bottom 900: 900 - 800/4 = 700.
        int yOffset = bottom - ((bottom - top) / 4);
        int xOffset = -1;
        // Outside attend mode the toast shifts by half the width difference. Courseware 1200 and
        // safety area 1000 give 100. Otherwise -1 keeps the toast's default x offset.
        if (!AppGlobal.getInstance().isAttendMode()) {
            int width = (int) LayerSizeAdapterUtil.getInstance().getSafetyAreaRectF().width();
            int width1 = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
            xOffset = (width1 - width) / 2;
        }
        custom(context, text, resId, gravity, xOffset, yOffset, 0).show();
    }

    /**
     * Uses the same vertical placement as showToastCenter, but keeps the default horizontal offset
     * and lets the caller choose the duration.
     */
    public static void showToastDefault(Context context, CharSequence text, int duration, @DrawableRes int resId) {
        if (TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) return;
        int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        int bottom = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().bottom;
        int top = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().top;
        int yOffset = bottom - (bottom - top) / 4;
        custom(context, text, resId, gravity, -1, yOffset, duration).show();
    }

    public static void showToastTopCenter(Context context, CharSequence text, @DrawableRes int resId) {
        if (TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) return;
        int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        float bottom = LayerSizeAdapterUtil.getInstance().getCourseWareRectF().bottom;
        int top = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().top;
        // This is three quarters of the courseware top, so the toast sits in the band above the
        // courseware. Top 200 gives 150.
        int yOffset = top - (top / 4);
        int xOffset = -1;
        // The horizontal shift applies in playback without playback attention, and in live mode
        // when not attending.
        if ((AppGlobal.getInstance().isPlayBack() && !AppGlobal.getInstance().isPlaybackAttention())
                || (!AppGlobal.getInstance().isPlayBack() && !AppGlobal.getInstance().isAttendMode())) {
            int width = (int) LayerSizeAdapterUtil.getInstance().getSafetyAreaRectF().width();
            int width1 = (int) LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
            xOffset = (width1 - width) / 2;
        }
        custom(context, text, resId, gravity, xOffset, yOffset, 0).show();
    }


    /**
     * The overloads without a duration end in showToastDefault with LENGTH_SHORT. Those without a
     * drawable pass -1, which hides the icon.
     */
    public static void showToast(Context context, @StringRes int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, -1);
    }

    public static void showToastCenter(Context context, CharSequence text) {
        showToastCenter(context, text, -1);
    }

    public static void showToastTopCenter(Context context, CharSequence text) {
        showToastTopCenter(context, text, -1);
    }

    public static void showToast(Context context, @StringRes int resId, @DrawableRes int drawableId) {
        showToast(context, context.getString(resId), drawableId);
    }

    public static void showToast(Context context, CharSequence text, @DrawableRes int drawableId) {
        showToastDefault(context, text, Toast.LENGTH_SHORT, drawableId);
    }

    public static void showToastLong(Context context, @StringRes int resId) {
        showToastLong(context, context.getString(resId));
    }

    public static void showToastLong(Context context, CharSequence text) {
        showToastDefault(context, text, Toast.LENGTH_LONG, -1);
    }

    /**
     * All -1 arguments keep custom's defaults. positionToastBelow then replaces the gravity and
     * offsets.
     */
    private static void showToastBelow(Context context, CharSequence text, View anchorView, Window window, int xOffset, int yOffset) {
        if (TextUtils.isEmpty(text)) return;

        Toast toast = custom(context, text, -1, -1, -1, -1, Toast.LENGTH_SHORT);

        positionToastBelow(toast, anchorView, window, xOffset, yOffset);

        toast.show();
    }

    /**
     * For iconRes, gravity, xOffset and yOffset, -1 means keep the default. The returned toast is
     * also stored in currentToast, which the scheduled cancel relies on.
     */
    private static Toast custom(Context context, CharSequence text, int iconRes, int gravity, int xOffset, int yOffset, int duration) {
        if (mCancelRunnable != null) {
            mHandler.removeCallbacks(mCancelRunnable);
            mCancelRunnable = null;
        }
        if (currentToast != null) {
            currentToast.getBaseToast().cancel();
            currentToast = null;
        }
        Configuration configuration = new Configuration();
        Context appContext = OnlineApplication.APPLICATION.getApplicationContext().createConfigurationContext(configuration);
        // The text is empty because the inflated view replaces the default text view.
        currentToast = OnlineToastCompat.makeText(appContext, "", duration);
        View view = LayoutInflater.from(appContext).inflate(R.layout.online_xolsc_toast_layout, null);

        currentToast.setView(view);
        ImageView iconImageView = (ImageView) currentToast.getView().findViewById(R.id.toast_icon);
        TextView toastTextView = (TextView) currentToast.getView().findViewById(R.id.toast_text);
        if (iconRes != -1) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(iconRes);
        } else {
            iconImageView.setVisibility(View.GONE);
        }
        toastTextView.setText(text);
        // Each -1 falls back to the toast's current value separately, so a caller may override
        // only some of the three.
        currentToast.setGravity(gravity == -1 ? currentToast.getGravity() : gravity,
                xOffset == -1 ? currentToast.getXOffset() : xOffset,
                yOffset == -1 ? currentToast.getYOffset() : yOffset
        );

        // Cancel the toast automatically after two seconds
        mCancelRunnable = new Runnable() {
            @Override
            public void run() {
                if (currentToast != null && currentToast.getBaseToast() != null) {
                    currentToast.getBaseToast().cancel();
                    currentToast = null;
                }
                mCancelRunnable = null;
            }
        };

        // The delay applies whatever the duration, so LENGTH_LONG toasts also end after this
        // delay.
        mHandler.postDelayed(mCancelRunnable, 2000L);

        return currentToast;

    }

    /**
     * The anchor's window position minus the visible frame's left and top gives its place inside
     * that frame. The toast is then centred under it. With anchorX 100, anchor width 200 and toast
     * width 120: 100 + 40 + xOffset.
     */
    private static void positionToastBelow(Toast toast, View anchorView, Window window, int xOffset, int yOffset) {
        Rect appRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(appRect);
        int[] locationOnScreen = new int[2];
        anchorView.getLocationInWindow(locationOnScreen);

        int anchorX = locationOnScreen[0] - appRect.left;
        int anchorY = locationOnScreen[1] - appRect.top;

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.UNSPECIFIED);
        // The view has not been laid out yet, so it must be measured before getMeasuredWidth
        // returns its width.
        toast.getView().measure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = toast.getView().getMeasuredWidth();

        int toastX = anchorX + (anchorView.getWidth() - measuredWidth) / 2 + xOffset;
        int toastY = anchorY + anchorView.getHeight() + yOffset;

        toast.setGravity(Gravity.TOP | Gravity.LEFT, toastX, toastY);
    }

    /**
     * Performs the same reset that custom does before building a toast, leaving both static fields
     * null.
     */
    public static void destroyView() {
        if (mCancelRunnable != null) {
            mHandler.removeCallbacks(mCancelRunnable);
            mCancelRunnable = null;
        }
        if (currentToast != null) {
            currentToast.getBaseToast().cancel();
            currentToast = null;
        }
    }
}
