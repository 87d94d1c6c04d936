/*
 * Declares the Retrofit service for the message module. It has four suspending POST calls: fetch
 * system card groups, fetch the recent chat list, delete a chat message and mark messages read.
 * Each takes a string map as its body, returns the reply wrapped in BaseResponse, and must be
 * called from a coroutine.
 */
package com.garrora.xes.app.message.api

import com.garrora.xes.app.message.model.CardGroup
import com.garrora.xes.app.message.model.RecentContactBean
import com.garrora.xes.app.netbusiness.model.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface API {

    /**
     * 获取系统消息卡片信息
     */
    @POST("/backstage/sharks/im/v1/card/cardGroupList")
    suspend fun getCardGroupList(@Body map: Map<String, String>): BaseResponse<List<CardGroup>>

    /**
     * 获取最近消息列表
     */
    @POST("/backstage/sharks/v1/im/chat/msg/list")
    suspend fun getRecentContactList(@Body map: Map<String, String>): BaseResponse<List<RecentContactBean>>

    /**
     * 删除消息
     */
    @POST("/backstage/sharks/v1/im/chat/msg/delete")
    suspend fun delContact(@Body map: Map<String, String>): BaseResponse<String>

    /**
     * 消费消息（清除未读）
     */
    @POST("/backstage/sharks/v1/im/chat/msg/unreadStatusChange")
    suspend fun clearUnreadCount(@Body map: Map<String, String>): BaseResponse<String>


}
