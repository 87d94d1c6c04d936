package com.garrora.xol.newclass.online.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text line of one chat message: a name, the content and image spans (status and title
 * marks) in one spanned text.
 */
public class AnimateSpanTextView extends AppCompatTextView {
    public AnimateSpanTextView(Context context) {
        super(context);
    }

    public AnimateSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
