package com.tormetra.lele.lib_base.model

/**
 * @progile 恢复数据信息
 */
data class GetRecoveryMessageResult(val status:Boolean,val classStateMessage: ClassStateMessage?)
