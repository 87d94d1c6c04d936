package com.garrora.xol.newclass.business.countdown.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;

import com.garrora.xol.newclass.business.countdown.model.CountDown;

/**
 * The pre-class countdown page as its presenter sees it: the class name, the sign-in time, the six countdown digits,
 * the hand-over to sign-in when the time is up, a load error and the signed-in-elsewhere dialog.
 */
public interface CountdownViewable extends IBaseView {
    void setClassName(String className);

    void setSignTime(String signTime);

    void setCountDown(CountDown countDown);

    void gotoSignActivity();

    void loadError();

    void showKickPomeloDialog();
}
