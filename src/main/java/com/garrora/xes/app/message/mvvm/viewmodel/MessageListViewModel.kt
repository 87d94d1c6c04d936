package com.garrora.xes.app.message.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.message.api.API
import com.garrora.xes.app.message.model.CardGroup
import com.garrora.xes.app.message.model.RecentContactBean
import com.garrora.xes.app.message.net.MessageNetManager

/**
 * The message list's requests: the message card groups, the recent chats, deleting a chat and clearing its unread
 * count. Each posts a string map naming the user by the stored student id.
 */
class MessageListViewModel : BaseViewModel() {
    private val api: API = MessageNetManager.api

    val cardGroupData: MutableLiveData<BaseMvvmUiState<List<CardGroup>>> = MutableLiveData()

    val recentContactData: MutableLiveData<BaseMvvmUiState<List<RecentContactBean>>> = MutableLiveData()

    /** The chat a delete was asked for: success when the server deleted it. */
    val deleteData: MutableLiveData<BaseMvvmUiState<RecentContactBean>> = MutableLiveData()

    /** The chat whose unread count the server cleared. */
    val clearUnreadData: MutableLiveData<RecentContactBean> = MutableLiveData()

    // Keys chosen: the tree names no keys for these bodies; "userid" as the sharks IM requests of the app name the user
    private fun userMap(): Map<String, String> = mapOf("userid" to PreferenceUtil.getStr("student_id"))

    // the chat's keys as the message detail's clear-unread request sends them (chatid, card_group_accid, userid)
    private fun chatMap(bean: RecentContactBean): Map<String, String> = mapOf(
        "chatid" to (bean.chatid ?: ""),
        "card_group_accid" to (bean.cardGroupAccid ?: ""),
        "userid" to PreferenceUtil.getStr("student_id")
    )

    fun getCardGroupList() {
        request({ api.getCardGroupList(userMap()) }, cardGroupData)
    }

    fun getRecentContactList() {
        request({ api.getRecentContactList(userMap()) }, recentContactData)
    }

    fun delContact(bean: RecentContactBean) {
        // Keys chosen: a delete names its chat as the clear-unread request does
        request({ api.delContact(chatMap(bean)) }, {
            deleteData.value = BaseMvvmUiState(true, data = bean)
        }, {
            deleteData.value = BaseMvvmUiState(false, it.status ?: "", bean, it.msg)
        })
    }

    fun clearUnreadCount(bean: RecentContactBean) {
        request({ api.clearUnreadCount(chatMap(bean)) }, {
            clearUnreadData.value = bean
        })
    }
}
