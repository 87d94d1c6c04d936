package com.garrora.xes.app.common.ktx.entity.nps

/**
 * Asks the NPS service for the survey of the given occasions (the Occasion ids: after a class adjustment, a
 * transfer).
 */
data class NPSRequestBean(
    var occasionIds: ArrayList<Int>? = null
)
