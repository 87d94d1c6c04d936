package com.garrora.xes.xesapm.logreport.xlog

/**
 * 写入模式
 */
enum class XLogModel(var model: Int) {
    /**
     * This value is passed to the appender as its mode; init describes Sync as unencrypted and
     * Async as encrypted.
     */
    Async(0), //异步写入
    Sync(1)   //实时写入 同步写入
}
