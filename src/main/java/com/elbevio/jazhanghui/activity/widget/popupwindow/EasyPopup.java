/*
 * Wraps a PopupWindow behind a chain of setters that only record layout, size, focus and dim
 * settings. createPopup turns those settings into the window, inflating the layout if no view was
 * given. Each show method does nothing until createPopup has run; otherwise it applies the dim and
 * then shows. Dimming adds a translucent colour drawable to the overlay of the dim view or of the
 * activity's root view. The object registers itself as the window's dismiss listener, removes that
 * drawable on dismiss, then passes the event on to the caller's listener.
 */
package com.elbevio.jazhanghui.activity.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * The app's pop-up window, set up in a chain: its layout and size, whether it dims what lies behind it (the whole
 * window, or one view given by setDimView) and whether a touch outside closes it, then createPopup() before it is
 * shown. Subclasses reach the inflated layout through mContentView and the window through mPopupWindow.
 */
public class EasyPopup implements PopupWindow.OnDismissListener {

    /** Where showAtAnchorView puts the pop-up against its anchor, vertically. */
    public static final int VERTICAL_CENTER = 0;
    /**
     * ABOVE puts the pop-up's bottom at the anchor's top and BELOW puts its top at the anchor's
     * bottom; ALIGN_TOP and ALIGN_BOTTOM line up the matching edges.
     */
    public static final int VERTICAL_ABOVE = 1;
    public static final int VERTICAL_BELOW = 2;
    public static final int VERTICAL_ALIGN_TOP = 3;
    public static final int VERTICAL_ALIGN_BOTTOM = 4;
    /** Where showAtAnchorView puts the pop-up against its anchor, horizontally. */
    public static final int HORIZONTAL_CENTER = 0;
    /**
     * LEFT and RIGHT place the pop-up wholly outside the anchor on that side; ALIGN_LEFT and
     * ALIGN_RIGHT line up the matching edges.
     */
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    protected PopupWindow mPopupWindow;
    protected View mContentView;
    private final Context mContext;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Defaults: the pop-up takes focus and closes on an outside touch, dimming is off, and when
     * dimming is on it is black at 0.7.
     */
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.7f;
    private int mDimColor = Color.BLACK;
    private ViewGroup mDimView;
    /**
     * Non-null exactly while a dim layer is in an overlay. applyDim checks it so that showing
     * again does not stack a second layer.
     */
    private Drawable mDimDrawable;
    private PopupWindow.OnDismissListener mOnDismissListener;

    public EasyPopup(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public EasyPopup setContentView(int layoutId) {
        mLayoutId = layoutId;
        // Dropping any earlier view makes createPopup inflate this layout afresh.
        mContentView = null;
        return this;
    }

    public EasyPopup setContentView(int layoutId, int width, int height) {
        mWidth = width;
        mHeight = height;
        return setContentView(layoutId);
    }

    public EasyPopup setContentView(View view) {
        mContentView = view;
        // A zero layout id makes createPopup use this view as given.
        mLayoutId = 0;
        return this;
    }

    /** Whether the pop-up takes focus and a touch outside it (or back) closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return this;
    }

    /** How dark the dimming is, from 0 (none) to 1 (the dim colour at full strength). */
    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        mDimColor = color;
        return this;
    }

    /** Dims just this view instead of the whole window. */
    public EasyPopup setDimView(ViewGroup dimView) {
        mDimView = dimView;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    /** Inflates the layout and makes the window; call it once the chain above is set. */
    public EasyPopup createPopup() {
        if (mContentView == null && mLayoutId != 0) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        // Each call builds a new PopupWindow from the settings recorded so far, so a setter called
        // afterwards takes effect only at the next createPopup.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because this object is the dismiss listener, clearDim runs on every dismissal, whether
        // through dismiss(), back or an outside touch.
        mPopupWindow.setOnDismissListener(this);
        return this;
    }

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return mContentView == null ? null : (T) mContentView.findViewById(viewId);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow == null) {
            return;
        }
        applyDim();
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow == null) {
            return;
        }
        applyDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /** Shows the pop-up beside its anchor, placed by the VERTICAL_ and HORIZONTAL_ constants. */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        if (mPopupWindow == null) {
            return;
        }
        // Measured without limits to get the content's natural size, since before its first show
        // the content has not been laid out.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A positive window size is an explicit pixel size and wins. WRAP_CONTENT and MATCH_PARENT
        // are negative, so the measured size is used for them.
        int width = mPopupWindow.getWidth() > 0 ? mPopupWindow.getWidth() : mContentView.getMeasuredWidth();
        int height = mPopupWindow.getHeight() > 0 ? mPopupWindow.getHeight() : mContentView.getMeasuredHeight();
        // x is measured from the anchor's left edge. For an anchor 100 px wide and a pop-up 60 px
        // wide, the centre gives 20, LEFT -60, RIGHT 100 and ALIGN_RIGHT 40.
        int x;
        switch (horizGravity) {
            case HORIZONTAL_LEFT:
                x = -width;
                break;
            case HORIZONTAL_RIGHT:
                x = anchor.getWidth();
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                x = anchor.getWidth() - width;
                break;
            case HORIZONTAL_ALIGN_LEFT:
                x = 0;
                break;
            default:
                x = (anchor.getWidth() - width) / 2;
                break;
        }
        // showAsDropDown measures from the anchor's bottom edge.
        int y;
        switch (vertGravity) {
            case VERTICAL_ABOVE:
                y = -(anchor.getHeight() + height);
                break;
            case VERTICAL_ALIGN_TOP:
                y = -anchor.getHeight();
                break;
            case VERTICAL_ALIGN_BOTTOM:
                y = -height;
                break;
            case VERTICAL_BELOW:
                y = 0;
                break;
            default:
                // For an anchor 40 px high and a pop-up 100 px high this gives -70. The pop-up's
                // top then sits 30 px above the anchor's top, so the two middles line up.
                y = -(anchor.getHeight() + height) / 2;
                break;
        }
        applyDim();
        mPopupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // The dim is removed before the caller's listener runs.
        clearDim();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    private ViewGroup dimTarget() {
        if (mDimView != null) {
            return mDimView;
        }
        if (mContext instanceof Activity) {
            // With no dim view set, the whole activity window is dimmed; a context that is not an
            // activity gets no dimming unless a dim view is given.
            return (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
        }
        return null;
    }

    private void applyDim() {
        ViewGroup target = dimTarget();
        if (!mBackgroundDimEnable || target == null || mDimDrawable != null) {
            return;
        }
        mDimDrawable = new ColorDrawable(mDimColor);
        // Sized to the target as it is when shown. The alpha is 255 times the dim value, so the
        // default 0.7 gives 178.
        mDimDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        ViewGroupOverlay overlay = target.getOverlay();
        overlay.add(mDimDrawable);
    }

    private void clearDim() {
        ViewGroup target = dimTarget();
        if (mDimDrawable != null && target != null) {
            target.getOverlay().remove(mDimDrawable);
        }
        // Reset even when no target is found, so the next show can dim again.
        mDimDrawable = null;
    }
}
