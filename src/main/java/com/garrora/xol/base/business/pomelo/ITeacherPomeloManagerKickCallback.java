package com.garrora.xol.base.business.pomelo;

/**
 * Description: 踢出或者禁言
 */
public interface ITeacherPomeloManagerKickCallback {
    /**
     * 踢出或者禁言。
     */
    void kickPomelo();
}
