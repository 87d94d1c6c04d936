/*
 * Phone rare-card view. It gives the base class its layout and an adapter that uses the phone item
 * layout. The three constructors forward to the base class, so the view can be built in code or
 * from XML.
 */
package com.garrora.online_new_phone.newclassroom.interact.epointcard.rare;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.epointcard.view.rare.AbsRareCardAdapter;
import com.garrora.xol.newclass.interact.epointcard.view.rare.AbsRareCardView;

public class PhoneRareCardView extends AbsRareCardView {

    public PhoneRareCardView(Context context) {
        super(context);
    }

    public PhoneRareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneRareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.online_xolsc_layout_rarecard_view;
    }

    @Override
    protected AbsRareCardAdapter getRareCardAdapter() {
        // The empty braces make an anonymous subclass with no overrides. Each call returns a new
        // adapter bound to the phone item layout.
        return new AbsRareCardAdapter(R.layout.online_xolsc_epointcard_rare_item) {
        };
    }
}
