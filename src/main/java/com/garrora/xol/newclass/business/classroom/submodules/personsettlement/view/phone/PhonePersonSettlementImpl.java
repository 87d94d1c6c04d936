/*
 * Phone version of the personal settlement screen body: onCreateView builds a
 * PhonePersonSettlementView and returns it, and the setters pass the settlement data and the point
 * callback, as an addPoint method reference, on to that view.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garrora.xol.newclass.business.classroom.model.SettlementAmount;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.AbstractPersonSettlement;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.PersonSettlementFragment;

public class PhonePersonSettlementImpl extends AbstractPersonSettlement {

    /**
     * Set only in onCreateView and null before that, so calling setSettlementAmount or
     * setPiontCallBack earlier throws NullPointerException.
     */
    private PhonePersonSettlementView mPersonSettlementView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mPersonSettlementView = new PhonePersonSettlementView(getContext());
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
