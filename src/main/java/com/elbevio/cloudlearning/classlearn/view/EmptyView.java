package com.elbevio.cloudlearning.classlearn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elbevio.cloudlearning.classlearn.R;

/**
 * 课程学习的空页面：图片（errorIv）、文字（errorText）和按钮（clickText）。Each state call changes this one view and returns
 * it; the button runs the listener set by setRetryClickListener.
 */
public class EmptyView extends LinearLayout {
    private final ImageView errorIv;
    private final TextView errorText;
    private final TextView clickText;
    private View.OnClickListener retryListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Consumes taps on the empty area so they don't reach the views underneath.
        setClickable(true);
        inflate(context, R.layout.classlearn_layout_empty_view, this);
        errorIv = findViewById(R.id.errorIv);
        errorText = findViewById(R.id.errorText);
        clickText = findViewById(R.id.clickText);
        clickText.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    /** The page with a picture, a text and, when showButton, a button of the given background and text colour. */
    public View getEmptyViewNew(String text, String buttonText, boolean showButton, int imageRes, int buttonBackgroundRes,
                                int buttonTextColorRes) {
        errorIv.setImageResource(imageRes);
        errorText.setText(text);
        clickText.setText(buttonText);
        clickText.setBackgroundResource(buttonBackgroundRes);
        clickText.setTextColor(ContextCompat.getColor(getContext(), buttonTextColorRes));
        clickText.setVisibility(showButton ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        return this;
    }

    /** 无网络 */
    public View getNoNetView() {
        return getEmptyViewNew(getContext().getString(R.string.classlearn_net_error), getContext().getString(R.string.classlearn_refresh),
                true, R.drawable.classlearn_error, R.drawable.classlearn_shape_empty_button_bg, R.color.classlearn_color_ffffff);
    }

    /** 数据错误 */
    public View getSystemErrorView() {
        return getEmptyViewNew(getContext().getString(R.string.classlearn_data_error_and_refresh), getContext().getString(R.string.classlearn_reload),
                true, R.drawable.classlearn_error, R.drawable.classlearn_shape_empty_button_bg, R.color.classlearn_color_ffffff);
    }

    /** The pad's list pane: the error text without a button. */
    public View getPadSystemErrorView(String text) {
        return getEmptyViewNew(text, "", false, R.drawable.classlearn_error, R.drawable.classlearn_shape_empty_button_bg,
                R.color.classlearn_color_ffffff);
    }
}
