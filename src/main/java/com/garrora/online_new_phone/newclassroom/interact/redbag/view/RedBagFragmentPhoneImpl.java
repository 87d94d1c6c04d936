package com.garrora.online_new_phone.newclassroom.interact.redbag.view;

import com.garrora.online_new_phone.newclassroom.interact.redbag.subview.RedBagQuickViewPhoneImpl;
import com.garrora.xol.newclass.interact.redbag.view.AbstractRedBagFragment;

/**
 * The phone's red bag: the quick red-bag view (open the bag, see the points won) in the red-bag fragment.
 */
public class RedBagFragmentPhoneImpl extends AbstractRedBagFragment {

    @Override
    protected void dealRedBagView() {
        mRedBagView = new RedBagQuickViewPhoneImpl(getContext());
    }
}
