/*
 * Builds a loading dialog wholly in code, with no layout file. A vertical, centered panel holds a
 * ProgressBar and then a title TextView that starts hidden. The window background is made
 * transparent so only the white rounded panel shows. setTitle and setMessage both write the text
 * into that view and show it only when the text is non-empty.
 */
package com.garrora.xes.app.resource.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A light loading dialog: a spinner and a title in dark text on a white rounded panel. */
public class LoadingDialog extends Dialog {
    private final TextView titleView;

    public LoadingDialog(Context context) {
        // Theme id 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        // dp values are converted with the screen density and truncated by the cast: at density
        // 1.5 the padding is 30px and the corner radius 15px.
        int pad = (int) (20 * density);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        panel.setBackground(bg);
        panel.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        // The view stays hidden until a non-empty title arrives, so with no title the spinner sits
        // alone in the panel.
        titleView.setVisibility(View.GONE);
        panel.addView(titleView);
        setContentView(panel);
        // getWindow() can return null, so the background is replaced only when a window exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** The text under the spinner (the same as setTitle). */
    public void setMessage(CharSequence message) {
        setTitle(message);
    }

    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle is not called, so the window's own title is never set. Only this text
        // view changes.
        titleView.setText(title);
        // Null and the empty string both hide the view again, so a blank title can clear an
        // earlier one.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
