package com.elbevio.jazhanghui.activity.widget.clip;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The avatar clipper (a picture the user moves and zooms under a square frame; clip gives what is in the frame): the
 * photo picker's clip layout under the name the user center's clip screen gives it.
 */
public class ClipImageLayout extends com.garrora.xes.app.picker.photo.widget.ClipImageLayout {

    public ClipImageLayout(Context context) {
        super(context);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
