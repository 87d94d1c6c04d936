package com.garrora.xol.newclass.business.countdown.presenter;

import android.content.res.Resources;
import android.os.Bundle;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;

/**
 * What the pre-class countdown page asks of its presenter: start (with the saved service-local time), the texts'
 * resources, the time kept across a restart, and the class channels' kick-out and reconnect.
 */
public interface CountdownPresenterable extends IBasePresenter {
    void start(Bundle savedData);

    void kickPomelo();

    void setResource(Resources resources);

    long getServiceLocalTime();

    void reconnectPomelo();
}
