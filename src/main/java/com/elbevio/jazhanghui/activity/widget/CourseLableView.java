package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A course's label (subject or type tag before its name): the business module's label view under the name the app's
 * screens and lists bind.
 */
public class CourseLableView extends com.elbevio.business.widget.calendar.view.CourseLableView {

    public CourseLableView(Context context) {
        super(context);
    }

    public CourseLableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
