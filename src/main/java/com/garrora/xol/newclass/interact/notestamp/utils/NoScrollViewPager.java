package com.garrora.xol.newclass.interact.notestamp.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The note stamp's pager whose swiping can be turned off (the big screen's notes turn only as the class shows them).
 * The tree's twin is the photo module's {@code com.garrora.photo.util.NoScrollViewPager}; this is that pager under
 * the note stamp's name, with its switch in the form the note stamp calls it.
 */
public class NoScrollViewPager extends com.garrora.photo.util.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setScroll(false) keeps the user from swiping between pages. */
    public void setScroll(boolean scroll) {
        setNoScroll(!scroll);
    }
}
