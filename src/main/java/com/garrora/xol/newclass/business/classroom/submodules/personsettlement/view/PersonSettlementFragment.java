package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view;

import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.base.view.BaseMvpAdapterFragment;
import com.garrora.xol.newclass.business.classroom.model.SettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.presenter.PersonSettlementPresenter;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.presenter.PersonSettlementPresenterable;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.pad.PadPersonSettlementImpl;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.phone.PhonePersonSettlementImpl;

/**
 * The person settlement the class's settlement message opens (FragmentTag.PersonSettlement): the
 * learner's own settlement, in the phone or pad implementation. Like AllPersonSettlementFragment
 * it hands the data to the implementation and closes itself when the page is dismissed.
 */
public class PersonSettlementFragment extends BaseMvpAdapterFragment<PersonSettlementPresenterable> implements PersonSettlementViewable {
    AbstractPersonSettlement mFragmentImpl;

    /**
     * Where the points the learner opens go (the classroom forwards them to the incentive service).
     */
    public interface PiontCallBack {
        void addPoint(int points);
    }

    /**
     * Told when the settlement page is dismissed.
     */
    public interface SubCallBack {
        void close();
    }

    /**
     * Ignored until an implementation exists.
     */
    public void setData(SettlementBean bean) {
        if (mFragmentImpl != null) {
            mFragmentImpl.setData(bean);
            mFragmentImpl.setSubCallBack(this::removeFragment);
        }
    }

    @Override
    protected PersonSettlementPresenterable createPresenter() {
        return new PersonSettlementPresenter();
    }

    @Override
    public AbstractFragmentInf getFragmentPhoneImpl() {
        mFragmentImpl = new PhonePersonSettlementImpl();
        return mFragmentImpl;
    }

    @Override
    public AbstractFragmentInf getFragmentPadImpl() {
        mFragmentImpl = new PadPersonSettlementImpl();
        return mFragmentImpl;
    }

    @Override
    public void setPiontCallBack(PiontCallBack mPCallBack) {
        mFragmentImpl.setPiontCallBack(mPCallBack);
    }
}
