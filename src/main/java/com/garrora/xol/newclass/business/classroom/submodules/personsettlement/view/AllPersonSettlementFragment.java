/*
 * Host fragment that picks a phone or pad implementation and creates PersonSettlementPresenter. It
 * forwards settlement data and the point callback to whichever implementation was created last;
 * mFragmentImpl is set only inside the two implementation factory methods.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view;

import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.base.view.BaseMvpAdapterFragment;
import com.garrora.xol.newclass.business.classroom.model.SettlementAmount;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.presenter.PersonSettlementPresenter;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.presenter.PersonSettlementPresenterable;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.pad.PadPersonSettlementImpl;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.phone.PhonePersonSettlementImpl;

public class AllPersonSettlementFragment extends BaseMvpAdapterFragment<PersonSettlementPresenterable> implements PersonSettlementViewable {
    AbstractPersonSettlement mFragmentImpl;

    public void setData(SettlementAmount bean) {
        // Data passed before an implementation exists is dropped. The close callback set here
        // removes this fragment when the overlay is dismissed.
        if (mFragmentImpl != null) {
            mFragmentImpl.setSettlementAmount(bean);
            mFragmentImpl.setSubCallBack(() -> {
                removeFragment();
            });
        }
    }

    @Override
    protected PersonSettlementPresenterable createPresenter() {
        return new PersonSettlementPresenter();
    }

    @Override
    public AbstractFragmentInf getFragmentPhoneImpl() {
        // Stored so that later setData and setPiontCallBack calls reach this same instance; the
        // pad factory overwrites it the same way.
        mFragmentImpl = new PhonePersonSettlementImpl();
        return mFragmentImpl;
    }

    @Override
    public AbstractFragmentInf getFragmentPadImpl() {
        mFragmentImpl = new PadPersonSettlementImpl();
        return mFragmentImpl;
    }

    @Override
    public void setPiontCallBack(PersonSettlementFragment.PiontCallBack mPCallBack) {
        mFragmentImpl.setPiontCallBack(mPCallBack);
    }

}
