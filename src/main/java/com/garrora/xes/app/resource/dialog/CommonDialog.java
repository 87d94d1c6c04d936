/*
 * Builds a confirm dialog entirely in code, with no layout file: a white rounded column holding a
 * title, a message, a thin rule and a row of two buttons split by a divider. Both constructors run
 * init, so every view exists before any setter is called, and the setters only change text,
 * colour, size and visibility. The title and both buttons start hidden and appear once given text,
 * and setButton keeps the divider shown only while both buttons are visible. The window is made
 * transparent so the rounded background shows, and is sized to 80% of the screen width.
 */
package com.garrora.xes.app.resource.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's confirm dialog: a title, a message and one or two buttons (negative on the left,
 * positive on the right). Touching either button runs its listener, if any, and then closes the dialog.
 */
public class CommonDialog extends Dialog {
    /**
     * All five views are created once in init and never replaced, so every getter and setter works
     * on the same instances.
     */
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mBtnNegative;
    private TextView mBtnPositive;
    private View mButtonDivider;

    public CommonDialog(Context context) {
        super(context);
        init();
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Converts dp to whole pixels for this screen, truncating the fraction; for example, 12 dp at
     * density 2.75 gives 33.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }

    private void init() {
        // Must come before setContentView, because the framework refuses window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        // The GradientDrawable gives the column its white fill and 12 dp corners; the transparent
        // window background set below lets those corners show as rounded.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        mTvTitle = new TextView(c);
        mTvTitle.setTextColor(0xFF212E33);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(dp(20), dp(20), dp(20), 0);
        // Stays hidden until setTitle gets non-empty text.
        mTvTitle.setVisibility(View.GONE);
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvContent = new TextView(c);
        mTvContent.setTextColor(0xFF555869);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvContent.setGravity(Gravity.CENTER);
        mTvContent.setPadding(dp(20), dp(16), dp(20), dp(20));
        root.addView(mTvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(c);
        line.setBackgroundColor(0xFFE4E4E4);
        // A 1-pixel (not 1 dp) grey rule between the message and the buttons.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mBtnNegative = button(c, 0xFF565D66);
        mBtnPositive = button(c, 0xFFFF4B4B);
        mButtonDivider = new View(c);
        mButtonDivider.setBackgroundColor(0xFFE4E4E4);
        // Width 0 with weight 1 on each button splits the row evenly around the 1-pixel divider;
        // when one button is GONE, the other takes the whole row.
        buttons.addView(mBtnNegative, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(mButtonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mBtnPositive, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both buttons and the divider start hidden; setButton shows each button as it is given
        // text.
        mBtnNegative.setVisibility(View.GONE);
        mBtnPositive.setVisibility(View.GONE);
        mButtonDivider.setVisibility(View.GONE);

        setContentView(root);
        Window w = getWindow();
        if (w != null) {
            // Transparent so the window does not draw a square background behind the rounded
            // corners.
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80% of the screen width in pixels, read when the dialog is built; for
            // example, 1080 px gives 864 px. The height follows the content.
            w.setLayout((int) (c.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(Context c, int color) {
        TextView b = new TextView(c);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setTextColor(color);
        return b;
    }

    @Override
    public void setTitle(CharSequence title) {
        // An empty or null title hides the title view, so no blank padded gap is left above the
        // message.
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    public void setContent(CharSequence content) {
        mTvContent.setText(content);
    }

    /** Applies a span (colour, size...) to part of the message. */
    public void setSpan(Object what, int start, int end, int flags) {
        // The current message is copied into a new SpannableString, so spans already on it are
        // kept and each call adds one more; start and end index the current text, so set the
        // message before calling this.
        SpannableString s = new SpannableString(mTvContent.getText());
        s.setSpan(what, start, end, flags);
        mTvContent.setText(s);
    }

    public void setMessageTextSize(float sp) {
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleTextSize(float sp) {
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * A long message scrolls inside the dialog, and the links in it (clickable spans) answer taps;
     * false gives the plain message back.
     */
    public void setMessageTextScroll(boolean scroll) {
        // LinkMovementMethod both scrolls the text and sends taps to clickable spans; null removes
        // both.
        mTvContent.setMovementMethod(scroll ? LinkMovementMethod.getInstance() : null);
        // Capping the message at 12 lines gives it a fixed box to scroll in; Integer.MAX_VALUE
        // lifts the cap again.
        mTvContent.setMaxLines(scroll ? 12 : Integer.MAX_VALUE); // lines chosen
        mTvContent.setVerticalScrollBarEnabled(scroll);
    }

    public void setMessageTextGravity(int gravity) {
        mTvContent.setGravity(gravity);
    }

    public void setContentColor(int color) {
        mTvContent.setTextColor(color);
    }

    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /** A colour resource id or a colour value. */
    public void setNegButtonColor(int color) {
        mBtnNegative.setTextColor(resolveColor(color));
    }

    /** A colour resource id or a colour value. */
    public void setPosButtonColor(int color) {
        mBtnPositive.setTextColor(resolveColor(color));
    }

    /**
     * getColor first treats the int as a resource id. A plain colour such as 0xFF565D66 is no
     * valid id, so the lookup throws NotFoundException and the int is used as the colour itself.
     */
    private int resolveColor(int value) {
        try {
            return getContext().getResources().getColor(value, getContext().getTheme());
        } catch (Resources.NotFoundException e) {
            return value;
        }
    }

    public void setPositiveButton(CharSequence text) {
        setPositiveButton(text, null);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        setButton(mBtnPositive, text, listener);
    }

    public void setNegativeButton(CharSequence text) {
        setNegativeButton(text, null);
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        setButton(mBtnNegative, text, listener);
    }

    /** The left button (the negative one). */
    public TextView getLeftBtnView() {
        return mBtnNegative;
    }

    /** The right button (the positive one). */
    public TextView getRightBtnView() {
        return mBtnPositive;
    }

    /** A single button in place of the two. */
    public void setOneButton(CharSequence text, View.OnClickListener listener) {
        // The negative button is hidden before setButton checks visibility, so the divider is
        // hidden and the positive button fills the row.
        mBtnNegative.setVisibility(View.GONE);
        setButton(mBtnPositive, text, listener);
    }

    private void setButton(TextView button, CharSequence text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // The listener runs first and the dialog is dismissed after it, even when listener is
        // null; calling this again replaces the previous click handler.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        // Recomputed on each call, so the divider appears only once both buttons have been made
        // visible.
        boolean both = mBtnNegative.getVisibility() == View.VISIBLE && mBtnPositive.getVisibility() == View.VISIBLE;
        mButtonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
