package com.tormetra.lele.lib_base.model

/**
 * 初始化结果
 */
data class InitResult(val status:Boolean)
