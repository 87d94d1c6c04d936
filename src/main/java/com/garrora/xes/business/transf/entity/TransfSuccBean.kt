/*
 * Pairs an optional TransfSuccTargetTeacher with an optional tips text.
 */
package com.garrora.xes.business.transf.entity

data class TransfSuccBean(
        val targetTeacher: TransfSuccTargetTeacher?,
        val tips: String?
)
