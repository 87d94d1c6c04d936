/*
 * Phone variant of the settlement panel: the base AbsPersonSettlementView takes from it the phone
 * panel layout, an adapter bound to the phone row layout and a header view for the list, while
 * setData and the rest of the behaviour come from the base class.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.adapter.AbsPersonSettleAdapter;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.AbsPersonSettlementView;

public class PhonePersonSettlementView extends AbsPersonSettlementView {

    public PhonePersonSettlementView(@NonNull Context context) {
        super(context);
    }

    public PhonePersonSettlementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhonePersonSettlementView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.online_xolsc_layout_person_settlement_phone;
    }

    @Override
    protected AbsPersonSettleAdapter getPersonSettleAdapter() {
        // The anonymous subclass adds nothing; the phone row layout id passed in is the only
        // difference from the pad adapter.
        return new AbsPersonSettleAdapter(R.layout.online_xolsc_settlement_body_item_phone) {
        };
    }

    @Override
    protected View getRecyclerHeadView() {
        // No parent is given, so the header is inflated without container layout params.
        return View.inflate(getContext(), R.layout.online_xolsc_settlement_head_item_phone, null);
    }
}
