/*
 * Copies the two module names and the text into a new AliyunLogModel and passes it to
 * AliyunLogManager.log; nothing is kept between calls.
 */
package com.tormetra.lele.lib_base.utility;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.model.AliyunLogModel;

/**
 * 通过阿里云日志上报
 */
public class ServerLog {
    public static void log(String mainModule, String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = mainModule;
        model.subModule = subModule;
        model.content = content;

        AliyunLogManager.log(model);
    }
}
