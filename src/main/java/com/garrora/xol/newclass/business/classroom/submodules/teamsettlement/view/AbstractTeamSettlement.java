/*
 * Shared base for the phone and pad team-settlement views: it fixes the presenter type, adds
 * setCallBack and setData to the view contract, and holds the SubCallBack through which an
 * implementation asks its host fragment to close.
 */
package com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.view;

import com.garrora.xol.newclass.business.base.view.AbstractFragmentInf;
import com.garrora.xol.newclass.business.classroom.model.SettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.presenter.TeamSettlementPresenter;

public abstract class AbstractTeamSettlement extends AbstractFragmentInf<TeamSettlementPresenter> implements TeamSettlementViewable{

    /**
     * Package-private and null until the host's setData installs it; the pad implementation
     * null-checks it before calling close.
     */
    TeamSettlementFragment.SubCallBack mSubCallBack;

    public void setSubCallBack(TeamSettlementFragment.SubCallBack subCallBack) {
        mSubCallBack = subCallBack;
    }

    public abstract void setCallBack(TeamSettlementFragment.CallBack mCallBack);

    public abstract void setData(SettlementBean data);
}
