package com.garrora.xol.newclass.interact.handwriting.model.bean

import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle

/**
 * 互动题型手写题的数据
 */
data class HandwritingData(
	val actData: ActData,
	val questionData: List<BaseQuestionBundle>
)
