package com.garrora.xol.newclass.interact.handwriting.model.bean

import com.garrora.xol.base.business.global.InteractionTemplateInfo

/**
 * 互动题型手写题配置信息
 */
data class HandwritingConfigData(
	val queBody: InteractionTemplateInfo.QueBodyModel,
	val queType: String,
	val sourceType: String
)
