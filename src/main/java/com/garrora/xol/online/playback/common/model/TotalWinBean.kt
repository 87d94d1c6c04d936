/*
 * Immutable holder of seven strings: title and nextTitle, each paired with a pinYin field, plus
 * word, subWord and stepToLevelUp.
 */
package com.garrora.xol.online.playback.common.model

data class TotalWinBean(val title: String,
                        val pinYin: String,
                        val nextTitle: String,
                        val nextPinYin: String,
                        val word: String,
                        val subWord: String,
                        val stepToLevelUp: String)
