/*
 * Immutable coin data: a count plus two text values, compared field by field.
 */
package com.garrora.xol.online.playback.common.model

data class CoinInfoBean(
    val coinCount: Int,
    val word: String,
    val subWord: String
)
