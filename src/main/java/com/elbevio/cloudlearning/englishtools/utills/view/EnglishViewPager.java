/*
 * A plain ViewPager subclass that adds no behaviour; the two-argument constructor is the one that
 * lets XML layouts inflate it.
 */
package com.elbevio.cloudlearning.englishtools.utills.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The English pages' view pager.
 */
public class EnglishViewPager extends ViewPager {
    public EnglishViewPager(Context context) {
        super(context);
    }

    public EnglishViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
