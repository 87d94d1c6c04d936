package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;

/**
 * What the person settlement page asks of its presenter: the page's tracking events.
 */
public interface PersonSettlementPresenterable extends IBasePresenter {
    void enterPage();

    void clickOpenBox(int point);

    void clickOk();
}
