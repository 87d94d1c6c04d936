package com.elbevio.cloudlearning.basewebview.bean

/** One NPS survey address given to a user: for which task, its address, the address' MD5 and when it was kept. */
class NpsCacheBean {
    var uid: String? = null
    var taskId: String? = null
    var npsUrl: String? = null
    var md5Key: String? = null
    var insertTime: String? = null
}
