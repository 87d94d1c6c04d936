/*
 * Supplies the current time in milliseconds through its single method.
 */
package com.garrora.online.graffiti.holder;

/**
 * 提供当前时间（毫秒），如与服务器同步的时间
 */
public interface ICurrentTimeProvider {

    long getCurrentMillTimer();
}
