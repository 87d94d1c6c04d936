/*
 * Pairs the recovery lookup status with its optional class state message.
 */
package com.garrora.xol.newclass.online.model

data class GetRecoveryMessageResult(
  val status: Boolean, // 消息返回状态：true：有消息；false：无消息
  val classStateMessage: ClassStateMessage?
)
