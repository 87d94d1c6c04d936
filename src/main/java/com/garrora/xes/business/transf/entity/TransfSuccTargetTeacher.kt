/*
 * Holds two integer codes and five nullable strings, with data-class equality and copy.
 */
package com.garrora.xes.business.transf.entity

data class TransfSuccTargetTeacher (
    val accountType: Int,
    val type: Int,
    val wxNumber: String?,
    val wxJumpUrl: String?,
    val miniProgramType: String?,
    val miniProgramId: String?,
    val wxBindStatus: String?
)
