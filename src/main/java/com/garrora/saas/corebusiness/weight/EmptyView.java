/*
 * Inflates one layout into itself, keeps handles to its four child views, and shows a state
 * through showEmptyViewNew, which sets the texts and switches each view on or off; the retry
 * listener is set separately and stays across those calls.
 */
package com.garrora.saas.corebusiness.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.saas.corebusiness.R;

/**
 * The core business' empty/error page: an optional picture, a title, a subtitle and a retry button.
 */
public class EmptyView extends LinearLayout {

    private final ImageView ivEmpty;
    private final TextView tvTitle;
    private final TextView tvSubTitle;
    private final TextView btnRetry;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflating with this view as parent attaches the layout's views under this vertical,
        // centred LinearLayout, so the finds below search those children.
        inflate(context, R.layout.cb_layout_empty_view, this);
        ivEmpty = findViewById(R.id.cb_empty_image);
        tvTitle = findViewById(R.id.cb_empty_title);
        tvSubTitle = findViewById(R.id.cb_empty_sub_title);
        btnRetry = findViewById(R.id.cb_empty_retry);
    }

    /**
     * Parameters chosen (the tree gives only the call): the picture (0: none), whether the retry button shows, its
     * background and its text colour (-1: the layout's own).
     */
    public void showEmptyViewNew(String title, String subTitle, boolean showButton, int imageRes,
                                 int buttonBackgroundRes, int buttonTextColor) {
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        // An empty or null subtitle hides the line instead of leaving a blank gap.
        tvSubTitle.setVisibility(subTitle == null || subTitle.isEmpty() ? GONE : VISIBLE);
        if (imageRes != 0) {
            ivEmpty.setImageResource(imageRes);
            ivEmpty.setVisibility(VISIBLE);
        } else {
            ivEmpty.setVisibility(GONE);
        }
        btnRetry.setVisibility(showButton ? VISIBLE : GONE);
        // A value of 0 or -1 keeps whatever background the button already had, including one set
        // by an earlier call.
        if (buttonBackgroundRes != 0 && buttonBackgroundRes != -1) {
            btnRetry.setBackgroundResource(buttonBackgroundRes);
        }
        // The check keeps the previous text colour; -1 is also the int of opaque white
        // (0xFFFFFFFF), so white cannot be picked through this parameter.
        if (buttonTextColor != -1) {
            btnRetry.setTextColor(buttonTextColor);
        }
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        btnRetry.setOnClickListener(listener);
    }
}
