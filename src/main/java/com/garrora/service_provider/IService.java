/*
 * Contract every registered service meets: register, unregister and release its resources.
 */
package com.garrora.service_provider;

public interface IService {
    void install();

    void unInstall();

    /**
     * 释放资源
     */
    void release();

}
