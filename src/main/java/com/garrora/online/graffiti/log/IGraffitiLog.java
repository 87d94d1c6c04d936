/*
 * Logs info and errors by tag, with an info overload that also takes a mode.
 */
package com.garrora.online.graffiti.log;

/**
 * 涂鸦模块的日志打印器，由外部传入
 */
public interface IGraffitiLog {

    void logI(String tag, String message);

    void logE(String tag, String message);

    void logI(String tag, String mode, String message);
}
