package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model

import java.io.Serializable

/**
 *
 *  Describe: 学金恢复退款进度详情model
 **/
data class RefundInfo (
    val actualAmount:String?,   //退款金额
    val applyRefundTimeV2:String?,  //申请退款时间
    val refundDoneTime:String?, //退款到账时间
    val refundType:String?, //退款状态
    val refundWay:String?,  //退款方式 
    val submitBankTime:String?  //预计到账时间
): Serializable {

}
