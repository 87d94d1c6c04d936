package com.garrora.online_new_phone.newclassroom.interact.epointcard.view.subvew;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.epointcard.view.subview.AbsEPointCardView;

/**
 * The phone's E-point card board (the four cards, the dispatch, hints and the rare-card list) on its phone layout.
 */
public class EPointCardViewPhone extends AbsEPointCardView {

    public EPointCardViewPhone(Context context) {
        super(context);
    }

    public EPointCardViewPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EPointCardViewPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.online_xolsc_epointcard_view_phone;
    }
}
