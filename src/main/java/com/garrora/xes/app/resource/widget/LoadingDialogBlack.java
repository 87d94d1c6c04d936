/*
 * Builds the dialog's view in code: a centred vertical panel holding a spinner over a message
 * line, on a rounded dark background, in a window made transparent so only the panel shows. The
 * message line is hidden while empty. setMessage, notifyDialogMessageNow and setTitle all write to
 * that one line.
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

/** The loading dialog: a spinner and a message in white on a dark rounded panel. */
public class LoadingDialogBlack extends Dialog {
    private final TextView messageView;

    public LoadingDialogBlack(Context context) {
        // Theme 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public LoadingDialogBlack(Context context, int themeResId) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        panel.setPadding(pad, pad, pad, pad);
        // The 120dp minimum keeps the panel from shrinking to the spinner's width when there is no
        // message.
        panel.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        // Black at about 80% opacity.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * density);
        panel.setBackground(bg);
        panel.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, (int) (10 * density), 0, 0);
        messageView.setVisibility(View.GONE);
        panel.addView(messageView);
        setContentView(panel);
        // Clearing the window background removes the default dialog frame, so the panel's rounded
        // corners are what shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside do not close it; the back key still can, as cancelability is left as it is.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // A null or empty message hides the line, so the panel shrinks back to the spinner alone.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** Changes the message of the dialog on screen now. */
    public void notifyDialogMessageNow(CharSequence message) {
        setMessage(message);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }

    @Override
    public void setTitle(CharSequence title) {
        // A title goes into the message line; the dialog has no separate title.
        setMessage(title);
    }
}
