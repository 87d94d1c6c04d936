/*
 * Host fragment that forwards every settlement view call to a phone or pad implementation held in
 * mFragmentImpl. Whichever of the two factory methods runs last creates that delegate; until one
 * has run, the field is null and each forwarded call is silently dropped. setData also installs a
 * SubCallBack whose close removes this fragment, so the delegate's skip or timeout ends the host
 * too. The presenter is built with this fragment as its view, so its calls reach the delegate
 * through the forwarding methods.
 */
package com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.view;

import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.base.view.BaseMvpAdapterFragment;
import com.garrora.xol.newclass.business.classroom.model.SettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.presenter.TeamSettlementPresenter;

public class TeamSettlementFragment extends BaseMvpAdapterFragment<TeamSettlementPresenter>
        implements TeamSettlementViewable {
    private AbstractTeamSettlement mFragmentImpl;

    public void setCallBack(CallBack callBack) {
        if (mFragmentImpl != null) {
            mFragmentImpl.setCallBack(callBack);
        }
    }

    /**
     * Passes the bean first, then installs the close hook, so the delegate can end the host only
     * after it has data.
     */
    public void setData(SettlementBean data) {
        if (mFragmentImpl != null) {
            mFragmentImpl.setData(data);
            mFragmentImpl.setSubCallBack(new SubCallBack() {
                @Override
                public void close() {
                    removeFragment();
                }
            });
        }
    }

    @Override
    public void onPartnerSuccess() {
        if (mFragmentImpl != null) {
            mFragmentImpl.onPartnerSuccess();
        }
    }

    @Override
    public void onPartnerErr(String message) {
        if (mFragmentImpl != null) {
            mFragmentImpl.onPartnerErr(message);
        }
    }

    @Override
    public void setPartnerStatus(int stuId, int partnerCount) {
        if (mFragmentImpl != null) {
            mFragmentImpl.setPartnerStatus(stuId, partnerCount);
        }
    }

    /**
     * Replaces any earlier delegate, so calls forwarded later go to this new phone instance.
     */
    @Override
    public AbstractFragmentInf getFragmentPhoneImpl() {
        mFragmentImpl = new TeamSettlementPhoneImpl();
        return mFragmentImpl;
    }

    @Override
    public AbstractFragmentInf getFragmentPadImpl() {
        mFragmentImpl = new TeamSettlementPadImpl();
        return mFragmentImpl;
    }

    @Override
    protected TeamSettlementPresenter createPresenter() {
        return new TeamSettlementPresenter(this);
    }

    /**
     * Receives the settlement bean when the screen is skipped or its countdown ends.
     */
    public interface CallBack{
        void onOpenSettlement(SettlementBean data);
    }

    /**
     * Lets the delegate request removal of the host fragment.
     */
    public interface SubCallBack {
        void close();
    }
}
