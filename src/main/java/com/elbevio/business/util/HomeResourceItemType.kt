package com.elbevio.business.util

/**
 * Module identifiers; each value equals its constant name.
 */
object HomeResourceItemType {
  /**每日一练: 模块标识**/
  const val PRACTICE_EVERY_DAY = "PRACTICE_EVERY_DAY"

  /**精准训练: 模块标识**/
  const val PRECISE_TRAINING = "PRECISE_TRAINING"
}
