package com.elbevio.cloudlearning.viewtools.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.cloudlearning.viewtools.R;

/**
 * A list page's full-screen error: the message and a retry button, which tells the listener the error's type
 * (SYSTEM_ERROR: the data could not be had).
 */
public class EmptyView extends LinearLayout {
    public static final int SYSTEM_ERROR = 2;

    private final TextView errorText;
    private final TextView clickText;
    private int errorType;

    public EmptyView(Context context, final ErrorClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Consumes taps on the empty area so they don't reach the list underneath.
        setClickable(true);
        inflate(context, R.layout.viewtools_layout_empty_view, this);
        errorText = findViewById(R.id.viewtools_error_text);
        clickText = findViewById(R.id.viewtools_click_text);
        clickText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onErrorClick(errorType);
                }
            }
        });
    }

    /** The data could not be had: the message (or the general one) and the reload button. */
    public View getSystemErrorView(String message) {
        errorType = SYSTEM_ERROR;
        errorText.setText(message == null || message.isEmpty() ? getContext().getString(R.string.viewtools_data_error) : message);
        clickText.setText(R.string.viewtools_reload);
        setVisibility(VISIBLE);
        return this;
    }

    public interface ErrorClickListener {
        void onErrorClick(int errorType);
    }
}
