package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * The student cards' swipe row (the unbind button revealed to the right of a card): the swipe menu layout, opened
 * with smoothExpand and closed with smoothClose (the layout's own) while the cards are edited.
 */
public class SwipeMenu extends SwipeMenuLayout {

    public SwipeMenu(Context context) {
        super(context);
    }

    public SwipeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
