/*
 * Immutable per-group entry holding the group's id, name and excitation increment.
 */
package com.garrora.xol.online.incentive.newclass.messagebean

data class GroupExcitationModel(
    val groupId: Int,
    val groupName: String,
    val excitationIncrement: Int
)
