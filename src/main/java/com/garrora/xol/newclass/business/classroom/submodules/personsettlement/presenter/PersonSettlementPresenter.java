/*
 * Stateless presenter for the personal settlement screen. It turns each view event (page entered,
 * box opened, OK clicked) into the matching tracking call in PersonSettlementTrackLogic.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.presenter;

import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.model.logics.PersonSettlementTrackLogic;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.PersonSettlementViewable;

public class PersonSettlementPresenter extends BasePresenter<PersonSettlementViewable> implements PersonSettlementPresenterable {

    @Override
    public void enterPage() {
        PersonSettlementTrackLogic.enterPage();
    }

    @Override
    public void clickOpenBox(int point) {
        // The point count is passed on unchanged as the event parameter.
        PersonSettlementTrackLogic.clickOpenBox(point);
    }

    @Override
    public void clickOk() {
        PersonSettlementTrackLogic.clickOk();
    }
}
