/*
 * Holds one emblem's display data; isDegrade is mutable and defaults to false.
 */
package com.garrora.xol.online.incentive.newclass.emblem

data class EmblemModel(val name: String, val type: String, val level: Int,
                       val emblemUrl: String, var isDegrade: Boolean = false)
