package com.elbevio.cloudlearning.basewebview.bean

/**
 *
 * @Description:    NPS回调bean
 */

data class NpsCallbackBean(val npsStatus: Int)
