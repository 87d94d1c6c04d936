/*
 * Sends each message both to the Aliyun remote logger and to the local log under the tag Lottie.
 */
package com.tormetra.lele.basic_business.online.notice.log

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager
import com.tormetra.lele.lib_base.business.utility.LogUtil

/**
 *@desc : 输出 log 信息
 */
class LottieLogWatcher : LogWatcher {
    override fun d(name: String, msg: String) {
        AliyunLogManager.logger().addMainModule("Lottie").addSubModule(name)
            .addContent(msg).log()
        LogUtil.d("Lottie", "$name -> $msg")
    }

    override fun e(name: String, msg: String) {
        // The remote entry is built exactly as for debug, with the name as submodule; only the
        // local call uses the error level.
        AliyunLogManager.logger().addMainModule("Lottie").addSubModule(name)
            .addContent(msg).log()
        LogUtil.e("Lottie", "$name -> $msg")
    }
}
