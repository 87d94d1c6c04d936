/*
 * Keeps a state code and, for the non-content states, builds one extra full-size child, a centred
 * vertical panel, which it shows while hiding every other child; showContent does the reverse. The
 * shared show method sets each part of the panel on every call, so no state keeps the image, text
 * or button of an earlier one. The retry listener is read when an error is shown, not when the
 * button is tapped.
 */
package com.garrora.xes.app.resource.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content and shows one of its states in its place: the content, loading (a
 * spinner and a message), empty (a picture and a message) or error (a picture, a message and a
 * retry button). The retry button calls the listener given with the error, else the retry
 * listener.
 */
public class MultipleStatusLayout extends FrameLayout {
    /**
     * The values kept in viewStatus and returned by getViewStatus.
     */
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    /**
     * Starts as content; the panel is not built until a non-content state is shown.
     */
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener retryListener;
    private LinearLayout statusView;
    private ProgressBar progressBar;
    private ImageView statusImage;
    private TextView statusText;
    private Button statusButton;

    public MultipleStatusLayout(Context context) {
        super(context);
    }

    public MultipleStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRetryListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * Before any other state was shown the panel does not exist, so every child is made visible.
     */
    public void showContent() {
        viewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? GONE : VISIBLE);
        }
    }

    public void showLoading() {
        // No message: only the spinner shows.
        showLoading(null);
    }

    public void showLoading(String msg) {
        show(STATUS_LOADING, msg, 0, null, null, false);
    }

    public void showEmpty() {
        // No message and no image: the panel shows with nothing in it.
        showEmpty(null, 0);
    }

    public void showEmpty(String msg, int imageRes) {
        show(STATUS_EMPTY, msg, imageRes, null, null, false);
    }

    /**
     * Without its own listener the button uses the retry listener set at the time of this call;
     * one set afterwards takes effect only at the next error.
     */
    public void showError(String msg, int imageRes, String buttonText) {
        show(STATUS_ERROR, msg, imageRes, buttonText, null, false);
    }

    public void showError(String msg, int imageRes, String buttonText, OnClickListener listener) {
        show(STATUS_ERROR, msg, imageRes, buttonText, listener, false);
    }

    /** The error state with a white button (for dark backgrounds). */
    public void showErrorWhiteButton(String msg, int imageRes, String buttonText, OnClickListener listener) {
        show(STATUS_ERROR, msg, imageRes, buttonText, listener, true);
    }

    /**
     * Sets the state first, then builds the panel if needed, then hides each other child and shows
     * the panel.
     */
    private void show(int status, String msg, int imageRes, String buttonText, final OnClickListener listener, boolean whiteButton) {
        viewStatus = status;
        ensureStatusView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? VISIBLE : GONE);
        }
        progressBar.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        // 0 means no image, and the loading state never shows one even if given.
        if (imageRes != 0 && status != STATUS_LOADING) {
            statusImage.setImageResource(imageRes);
            statusImage.setVisibility(VISIBLE);
        } else {
            statusImage.setVisibility(GONE);
        }
        statusText.setText(msg);
        statusText.setVisibility(TextUtils.isEmpty(msg) ? GONE : VISIBLE);
        // The button appears only in the error state with non-empty text; otherwise its listener
        // is cleared so a hidden button keeps no old handler.
        if (status == STATUS_ERROR && !TextUtils.isEmpty(buttonText)) {
            statusButton.setText(buttonText);
            styleButton(whiteButton);
            statusButton.setVisibility(VISIBLE);
            statusButton.setOnClickListener(listener != null ? listener : retryListener);
        } else {
            statusButton.setVisibility(GONE);
            statusButton.setOnClickListener(null);
        }
        // Moves the panel to the end of the child order so it draws over the others.
        statusView.bringToFront();
    }

    /**
     * A new background each call; a 20dp radius on the 40dp-tall button makes fully round ends.
     * White uses a grey border and dark text, else orange with white text.
     */
    private void styleButton(boolean white) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(20 * density);
        if (white) {
            bg.setColor(Color.WHITE);
            // The border width is density cut to whole pixels: 2.75 gives 2 px.
            bg.setStroke((int) density, 0xFFCCCCCC);
            statusButton.setTextColor(0xFF333333);
        } else {
            bg.setColor(0xFFFF6A39);
            statusButton.setTextColor(Color.WHITE);
        }
        statusButton.setBackground(bg);
    }

    /**
     * Built once, on the first non-content state; later calls reuse it.
     */
    private void ensureStatusView() {
        if (statusView != null) {
            return;
        }
        Context c = getContext();
        float density = getResources().getDisplayMetrics().density;
        statusView = new LinearLayout(c);
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER);
        // Clickable, so taps anywhere on the panel stop here and do not reach views behind it.
        statusView.setClickable(true);
        progressBar = new ProgressBar(c);
        statusImage = new ImageView(c);
        statusText = new TextView(c);
        statusText.setGravity(Gravity.CENTER);
        statusText.setTextColor(0xFF666666);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (12 * density);
        statusText.setPadding(pad, pad, pad, pad);
        statusButton = new Button(c);
        statusButton.setAllCaps(false);
        statusView.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        statusView.addView(statusImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        statusView.addView(statusText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Fixed button size of 140x40 dp.
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams((int) (140 * density), (int) (40 * density));
        statusView.addView(statusButton, blp);
        // Added last and filling the layout, so it covers the whole area.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
