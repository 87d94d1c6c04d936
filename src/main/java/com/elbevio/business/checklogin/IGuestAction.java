package com.elbevio.business.checklogin;

import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess;

/**
 * 游客需要实现
 */
public interface IGuestAction {

    /**
     * 注册订阅事件
     */
    void onGetLoginSuccSubscriber( EventLoginSuccess eventLoginSuccess );

    /**
     * 设置游客展示
     */
    void showGuestView();

}
