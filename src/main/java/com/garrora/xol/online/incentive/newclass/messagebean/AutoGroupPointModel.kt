/*
 * Carries an excitation icon with per-group increments; only isDegrade is mutable, defaulting to
 * false.
 */
package com.garrora.xol.online.incentive.newclass.messagebean

data class AutoGroupPointModel(
    val excitationType: String,
    val icon: String,
    val iconName: String,
    val groups: List<GroupExcitationModel>,
    var isDegrade: Boolean = false
)
