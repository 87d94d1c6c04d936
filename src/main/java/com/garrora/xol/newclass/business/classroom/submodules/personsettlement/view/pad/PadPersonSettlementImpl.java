/*
 * Pad version of the personal settlement screen body: onCreateView builds a
 * PadPersonSettlementView, stores it in the inherited mPersonSettlementView and returns it as the
 * fragment's view. The setters pass settlement data, and the point callback as an addPoint method
 * reference, to that view, so they rely on onCreateView having run first.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.pad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garrora.xol.newclass.business.classroom.model.SettlementAmount;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.AbstractPersonSettlement;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.PersonSettlementFragment;

public class PadPersonSettlementImpl extends AbstractPersonSettlement {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mPersonSettlementView = new PadPersonSettlementView(getContext());
        return mPersonSettlementView;
    }

    @Override
    public void setSettlementAmount(SettlementAmount bean) {
        mPersonSettlementView.setData(bean);
    }

    @Override
    public void setPiontCallBack(PersonSettlementFragment.PiontCallBack mPCallBack) {
        mPersonSettlementView.setPointCallBack(mPCallBack::addPoint);
    }

}
