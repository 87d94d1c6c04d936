/*
 * Supplies the phone row layout and the phone view holder to the shared histogram adapter, so the
 * base class can inflate each row from the phone resource and bind it through ViewHolderPhoneImpl.
 */
package com.garrora.online_new_phone.newclassroom.interact.ui.samescreen.adapter;

import android.content.Context;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.ui.samescreen.adapter.AbstractHistogramAdapter;
import com.garrora.xol.newclass.interact.ui.samescreen.adapter.AbstractViewHolder;
import com.garrora.xol.newclass.interact.ui.samescreen.bean.HistogramBean;

import java.util.List;

public class HistogramAdapterPhoneImpl extends AbstractHistogramAdapter {
    /**
     * histogram_width is passed on unchanged. The two phone views below pass 146 and 292.
     */
    public HistogramAdapterPhoneImpl(List<HistogramBean> data, Context context, int histogram_width) {
        super(data,context, histogram_width);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_view_histogram;
    }

    @Override
    protected AbstractViewHolder createViewHolder(View inflate) {
        return new ViewHolderPhoneImpl(inflate);
    }
}
