package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model

import java.io.Serializable

/**
 *
 *  Describe: 学金恢复详情model
 **/
data class RefundTransac(
    val actualPayableAmount:String?
): Serializable {

}
