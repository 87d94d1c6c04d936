package com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.adapter;

import android.content.Context;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.ui.samescreen.adapter.AbstractStuListAdapter;
import com.garrora.xol.newclass.interact.ui.samescreen.adapter.AbstractStuListViewHolder;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.HistogramBean;

import java.util.List;

/**
 * Phone variant of the shared student list adapter (the students who chose an option). It supplies only
 * the row layout and its holder.
 */
public class StuListAdapterPhoneImpl extends AbstractStuListAdapter {

    public StuListAdapterPhoneImpl(List<HistogramBean.StuInfo> list, Context context) {
        super(list, context);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_item_same_screen_head;
    }

    @Override
    protected AbstractStuListViewHolder createViewHolder(View view) {
        // The holder looks up the ids of the layout returned above.
        return new StuListViewHolderPhoneImpl(view);
    }
}
