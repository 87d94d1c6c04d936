package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;

/**
 * The person settlement page as its presenter and host see it: the host hands in where the points
 * the learner opens go.
 */
public interface PersonSettlementViewable extends IBaseView {
    void setPiontCallBack(PersonSettlementFragment.PiontCallBack mPCallBack);
}
