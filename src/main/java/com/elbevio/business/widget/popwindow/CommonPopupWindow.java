/*
 * Builder gathers the popup's settings, and create() inflates the layout unless a ready view was
 * given, builds the window from them, and only then passes the view to the listener. Both show
 * methods lower the alpha of the host Activity's window to the chosen level before showing, and
 * dismiss() sets it back to 1 afterwards. That host is found by unwrapping the Context kept from
 * the Builder. When that Context leads to no Activity, the popup still shows, but nothing behind
 * it changes.
 */
package com.elbevio.business.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout: Builder sets the layout, size, how much the screen behind
 * dims while it shows (setBackGroundLevel: 1 no dimming, lower darker), whether a touch outside
 * closes it and its animation; ViewOnclickListener gets the inflated view to set it up.
 */
public class CommonPopupWindow extends PopupWindow {

    /** Sets up the popup's view once it is inflated; layoutResId is the layout it came from. */
    public interface ViewOnclickListener {
        /**
         * For a popup built from a ready View, layoutResId arrives as 0, because setView(View)
         * clears it.
         */
        void getChildView(View view, int layoutResId);
    }

    /** The same, under the name the Kotlin callers use. */
    public interface ViewClickListener extends ViewOnclickListener {
    }

    /**
     * Kept only to find the host Activity whose window is dimmed.
     */
    private final Context context;
    /**
     * The window alpha applied while the popup shows; 1 leaves the screen behind unchanged.
     */
    private final float backGroundLevel;

    private CommonPopupWindow(Builder builder, View contentView) {
        // The last argument makes the popup focusable, so it takes key and touch focus while it
        // shows.
        super(contentView, builder.width, builder.height, true);
        this.context = builder.context;
        this.backGroundLevel = builder.backGroundLevel;
        // A transparent background drawable keeps the popup from drawing its own background behind
        // the layout.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
        setTouchable(true);
        // -1 is the Builder's default and means no animation style was chosen, so the platform
        // default stays in place.
        if (builder.animationStyle != -1) {
            setAnimationStyle(builder.animationStyle);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The dim is set before the window appears, so the popup never shows over an undimmed
        // screen.
        setWindowAlpha(backGroundLevel);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(backGroundLevel);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Any dismissal that goes through this method restores the host window, whatever triggered
        // it.
        super.dismiss();
        setWindowAlpha(1f);
    }

    /**
     * A level of 0.5 sets the host window's alpha to 0.5 and adds FLAG_DIM_BEHIND; dismiss passes
     * 1, which restores the alpha and clears the flag.
     */
    private void setWindowAlpha(float alpha) {
        Activity activity = findActivity(context);
        if (activity == null) {
            // No Activity was found, so no window is dimmed and the popup shows over an unchanged
            // screen.
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to the LayoutParams only take effect once they are passed back to the window.
        window.setAttributes(lp);
    }

    /**
     * Walks the chain of base contexts, so a theme wrapper around an Activity still resolves to
     * that Activity; an Application context ends at a non-wrapper base and yields null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private View view;
        /**
         * WRAP_CONTENT for both sides unless setWidthAndHeight is called.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1f;
        private boolean outsideTouchable = true;
        private int animationStyle = -1;
        private ViewOnclickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The two setView overloads clear each other, so whichever is called last decides the
         * content.
         */
        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            this.view = null;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            this.layoutResId = 0;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Values below 1 darken the screen behind the popup; 1, the default, leaves it unchanged.
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewOnclickListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            // A given View is used as it is; otherwise the layout is inflated with no parent.
            View contentView = view != null ? view : LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow window = new CommonPopupWindow(this, contentView);
            if (listener != null) {
                // Called after the window is built, so the listener sees the view already attached
                // as the popup's content.
                listener.getChildView(contentView, layoutResId);
            }
            return window;
        }
    }
}
