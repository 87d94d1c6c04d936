/*
 * Sends Lottie log calls to two places: d and e each send the name as sub-module and the message
 * as content to the Aliyun logger under main module "Lottie", then echo "name -> msg" to LogUtil
 * at the matching level. onError writes no log; it tracks one event with the type as badge_type
 * and the message as fail_reason.
 */
package com.garrora.xol.newclass.online.notice.log

import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.track.TrackManager
import com.garrora.xol.base.business.utility.LogUtil

/**
 * lottie 日志记录
 */
class LottieLogWatcher : LogWatcher {

  override fun d(name: String, msg: String) {
    AliyunLogManager.logger()
        .addMainModule("Lottie")
        .addSubModule(name)
        .addContent(msg)
        .log()
    LogUtil.d("Lottie") { "$name -> $msg" }
  }

  override fun e(name: String, msg: String) {
    AliyunLogManager.logger()
        .addMainModule("Lottie")
        .addSubModule(name)
        .addContent(msg)
        .log()
    LogUtil.e("Lottie") { "$name -> $msg" }
  }

  override fun onError(type: String, msg: String) {
    val params = HashMap<String, String>()
    params["badge_type"] = type
    params["fail_reason"] = msg
    TrackManager.track("show_DDIKRprd", params)
  }
}
