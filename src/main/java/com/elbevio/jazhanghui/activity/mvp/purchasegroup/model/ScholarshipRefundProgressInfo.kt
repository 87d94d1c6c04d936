package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model

import java.io.Serializable

/**
 *
 *  Describe: 学金恢复进度详情
 **/
data class ScholarshipRefundProgressInfo (
    val refundInfo: List<RefundInfo>?,
    val refundTransacs:List<RefundTransac>?,
    val totalRefundAmount:String?
): Serializable {

}
