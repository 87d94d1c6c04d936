/*
 * Gives the shared point-card view the phone card layout. getLayoutRes is the only override, and
 * the three constructors just pass through to the base.
 */
package com.garrora.online_new_phone.newclassroom.interact.epointcard.view.subvew;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.epointcard.view.subview.AbsPointCardView;

/**
 * One of the phone's E-point cards: its back and front on the phone's card layout.
 */
public class PointCardViewPhone extends AbsPointCardView {

    public PointCardViewPhone(Context context) {
        super(context);
    }

    public PointCardViewPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointCardViewPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        // A different layout id here changes the card's views for every phone card built from this
        // class.
        return R.layout.online_xolsc_epointcard_card_phone;
    }
}
