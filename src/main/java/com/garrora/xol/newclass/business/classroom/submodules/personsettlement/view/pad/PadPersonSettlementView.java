/*
 * Pad variant of the settlement panel: it gives the base AbsPersonSettlementView its pad
 * resources, namely the whole-panel layout, an adapter built on the pad row layout and a
 * separately inflated header view for the list.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.pad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.adapter.AbsPersonSettleAdapter;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.AbsPersonSettlementView;

public class PadPersonSettlementView extends AbsPersonSettlementView {

    public PadPersonSettlementView(@NonNull Context context) {
        super(context);
    }

    public PadPersonSettlementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PadPersonSettlementView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.online_xolsc_layout_person_settlement_pad;
    }

    @Override
    protected AbsPersonSettleAdapter getPersonSettleAdapter() {
        // An empty anonymous subclass is enough here; the row layout id passed to the constructor
        // is the only part that differs from the phone variant.
        return new AbsPersonSettleAdapter(R.layout.online_xolsc_settlement_body_item_pad) {
        };
    }

    @Override
    protected View getRecyclerHeadView() {
        // Inflated with a null parent, so no layout params from a container are applied; the
        // caller decides where the header is attached.
        return View.inflate(getContext(), R.layout.online_xolsc_settlement_head_item_pad, null);
    }
}
