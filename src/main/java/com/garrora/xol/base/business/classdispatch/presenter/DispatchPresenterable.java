package com.garrora.xol.base.business.classdispatch.presenter;

import android.content.Intent;

import com.garrora.xol.base.business.classdispatch.model.DispatchAuthMode;
import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
/** The class dispatch: reads the class from the start intent, checks it and sends the screen on. */
public interface DispatchPresenterable extends IBasePresenter {
    void start(Intent intent, boolean isRemote);

    void dispatchInitData();

    void dispatchFromPromptUpgrade(DispatchAuthMode dispatchAuthMode);

    void dispatch();

    void dispatchLive();

    void reconnectPomelo();
}
