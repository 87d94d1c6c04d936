package com.garrora.xol.newclass.business.signin.presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;

/** The sign-in page: arrival, the groups (and changing group), the X class's partners, and going to class. */
public interface SignInPresenterable extends IBasePresenter {
    void processPomelo();

    void arrive();

    void gotoClass(boolean currentStart);

    void changeGroup(int sourceGroup, int targetGroup, boolean isPartner);

    void getGroupsList();

    void getXClassInfoList();

    void removePomeloCallBack();

    void reconnectPomelo();

    void reportSelfShield();
}
