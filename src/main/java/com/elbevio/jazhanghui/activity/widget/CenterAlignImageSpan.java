package com.elbevio.jazhanghui.activity.widget;

import android.graphics.drawable.Drawable;

/**
 * A picture in a line of text, centred on the text's height (the course title's tag): the classroom's span under the
 * name the app's views give it.
 */
public class CenterAlignImageSpan extends com.garrora.xol.newclass.online.ui.widget.CenterAlignImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }
}
