package com.garrora.xes.app.resource.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garrora.xes.app.resource.eyes.EyeProtection;

import java.util.List;

/**
 * The app's base dialog: its layout (getLayoutId), its window's width and height
 * (1 = match the screen, 0 = wrap the content; setHeightPercent above 0 gives that share of the
 * screen height), its gravity (getLayoutPosition) and window animations (getAnimations, 0 none).
 * The views of getEyeProtectionView take the eye-protection layer. initView runs once built.
 */
public abstract class BaseDialog extends Dialog {
    public static final int MATCH = 1;
    public static final int WRAP = 0;

    /** The context the dialog was built with (its subclasses build their views with it). */
    protected Context context;

    /** The dialog's content view, inflated from getLayoutId(). */
    private View view;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract int getLayoutWidth();

    protected abstract int getLayoutHeight();

    protected abstract int getLayoutPosition();

    protected abstract int getAnimations();

    /** The content view, once onCreate has set it. */
    public View getView() {
        return view;
    }

    /** The views eye-protection mode tints; null for none. */
    protected List<View> getEyeProtectionView() {
        return null;
    }

    /** A share (0..1) of the screen height for the dialog; 0 leaves getLayoutHeight in force. */
    protected float setHeightPercent() {
        return 0f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getLayoutWidth() == MATCH ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            float percent = setHeightPercent();
            if (percent > 0) {
                lp.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * percent);
            } else {
                lp.height = getLayoutHeight() == MATCH ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (getLayoutPosition() != 0) {
                lp.gravity = getLayoutPosition();
            }
            if (getAnimations() != 0) {
                lp.windowAnimations = getAnimations();
            }
            window.setAttributes(lp);
        }
        initView();
        List<View> views = getEyeProtectionView();
        if (views != null) {
            for (View v : views) {
                EyeProtection.trySetEyeProtectionColor(v);
            }
        }
    }
}
