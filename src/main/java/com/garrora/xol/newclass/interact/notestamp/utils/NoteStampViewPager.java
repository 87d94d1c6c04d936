package com.garrora.xol.newclass.interact.notestamp.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The note stamp's pager (my notes, classmates' notes, a note's pages): the views use it as a plain
 * ViewPager, turned by swipes and by their arrows' setCurrentItem.
 */
public class NoteStampViewPager extends ViewPager {

    public NoteStampViewPager(Context context) {
        super(context);
    }

    public NoteStampViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
