/*
 * Serializable record of one log file's path and whether its name dates it to the current day.
 */
package com.garrora.xes.xesapm.logreport;

import java.io.Serializable;

/**
 * 缓存区日志Model
 */
public class LogModel implements Serializable {

    // 文件路径
    public String filePath;

    // 是否是今日日志
    public boolean isToday;

    public LogModel(String filePath, boolean isToday) {
        this.filePath = filePath;
        this.isToday = isToday;
    }
}
