/*
 * Presenter actions for the settlement screen: page entry, OK click, opening a box by position.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
public interface FinishSettlementPresentable extends IBasePresenter {

    void enterPage();

    void clickOk();

    void clickOpenBox(int position);
}
