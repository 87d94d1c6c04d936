package com.elbevio.cloudlearning.basewebview.bean

import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader
import java.io.Serializable

/**
 * client_id 默认取手机端或平板端的客户端 id
 */
data class ExtendInfo(
    val getItemBehaviorData: GetItemBehaviorData? = null,
    val client_id: String = if (ClConfig.isXesPhone) HttpCommonHeader.getClientId()
    else HttpCommonHeader.getPadClientId()
) : Serializable
