package com.garrora.xes.app.message.mvvm.activity

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.message.NimHelper
import com.garrora.xes.app.message.custom.CardGroupListProvider
import com.garrora.xes.app.message.event.RefreshUnreadMessage
import com.garrora.xes.app.message.model.CardGroup
import com.garrora.xes.app.message.model.RecentContactBean
import com.garrora.xes.app.message.mvvm.adapter.MessageListAdapter
import com.garrora.xes.app.message.mvvm.viewmodel.MessageListViewModel
import com.garrora.xes.app.message.utils.MessageValueMap
import com.garrora.xes.plugin.classgroup.R
import com.garrora.xes.plugin.classgroup.databinding.MessageActivityListLayoutBinding
import org.greenrobot.eventbus.EventBus

/**
 * The message list (route /classgroup/message/MessageListActivity): the user's chats and message cards from the
 * server. A chat opens through NimHelper and its unread count is cleared; a message card opens its cards; a row
 * swiped open can be deleted. A notice shows while the app's notifications are off.
 */
class NewMessageListActivity : BaseMvvmActivity<MessageActivityListLayoutBinding, MessageListViewModel>() {

    private val adapter = MessageListAdapter(::onItemClick, ::onDelete)

    override fun initView() {
        setTitle(getString(R.string.xesmsglist_title))
        mBinding.rvMsgList.layoutManager = LinearLayoutManager(this)
        mBinding.rvMsgList.adapter = adapter
        mBinding.emptyViewMsgList.clickListener = object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                mViewModel.getCardGroupList()
            }
        }
        observe(mViewModel.cardGroupData, ::onCardGroups)
        observe(mViewModel.recentContactData, ::onRecentContacts)
        observe(mViewModel.deleteData, ::onDeleted)
        mViewModel.clearUnreadData.observe(this) { onUnreadCleared(it) }
        showNotice()
        mViewModel.getCardGroupList()
    }

    override fun setListener() {
        mBinding.tvMsgListNoticeOpen.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName))
        }
        mBinding.ivMsgListNoticeClose.setOnClickListener {
            mBinding.clMsgListNotice.visibility = View.GONE
        }
    }

    override fun onRestart() {
        super.onRestart()
        // back from a chat or the cards: their unread counts may have changed
        showNotice()
        mViewModel.getRecentContactList()
    }

    private fun showNotice() {
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        mBinding.clMsgListNotice.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /** The card groups name the message cards among the chats; the chats are asked for after them either way. */
    private fun onCardGroups(state: BaseMvvmUiState<List<CardGroup>>) {
        if (state.isSuccess) {
            CardGroupListProvider.getInstance().setCardGroups(state.data)
        }
        mViewModel.getRecentContactList()
    }

    private fun onRecentContacts(state: BaseMvvmUiState<List<RecentContactBean>>) {
        if (!state.isSuccess) {
            mBinding.rvMsgList.visibility = View.GONE
            mBinding.emptyViewMsgList.systemErrorView
            return
        }
        adapter.setList(state.data ?: emptyList())
        showListOrEmpty()
        postUnreadTotal()
    }

    private fun showListOrEmpty() {
        if (adapter.data.isEmpty()) {
            mBinding.rvMsgList.visibility = View.GONE
            mBinding.emptyViewMsgList.noDataView
        } else {
            mBinding.emptyViewMsgList.visibility = View.GONE
            mBinding.rvMsgList.visibility = View.VISIBLE
        }
    }

    /** Tells the screens that show the unread total (the user centre) the list's total. */
    private fun postUnreadTotal() {
        EventBus.getDefault().post(RefreshUnreadMessage(adapter.data.sumOf { it.unreadCount }))
    }

    private fun onItemClick(bean: RecentContactBean, position: Int) {
        val cardGroup = CardGroupListProvider.getInstance().cardGroupMap[bean.cardGroupAccid]
        if (cardGroup != null) {
            // a message card: its cards' screen clears the unread count itself
            ARouter.getInstance().build(MessageValueMap.MESSAGE_DETAIL_ACTIVITY)
                .withString(MessageValueMap.MSG_TITLE_NAME, bean.cardGroupName ?: cardGroup.name)
                .withString(MessageValueMap.MSG_GROUP_CARD_TYPE, bean.cardGroupType ?: cardGroup.cardGroupType?.toString())
                .withString(MessageValueMap.MSG_ACCID, bean.cardGroupAccid)
                .withInt(MessageValueMap.MSG_UNREAD_COUNT, bean.unreadCount)
                .navigation(this)
            return
        }
        // a chat: the teacher's account is the row's cardGroupAccid
        NimHelper.startP2PSession(this, bean.cardGroupAccid, null)
        if (bean.unreadCount > 0) {
            mViewModel.clearUnreadCount(bean)
        }
    }

    private fun onDelete(bean: RecentContactBean, position: Int) {
        mViewModel.delContact(bean)
    }

    private fun onDeleted(state: BaseMvvmUiState<RecentContactBean>) {
        val bean = state.data ?: return
        if (!state.isSuccess) {
            ToastUtil.show(this, getString(R.string.xesmsglist_delete_failed))
            return
        }
        adapter.remove(bean)
        showListOrEmpty()
        postUnreadTotal()
    }

    private fun onUnreadCleared(bean: RecentContactBean) {
        bean.unreadCount = 0
        val index = adapter.data.indexOfFirst { it === bean }
        if (index >= 0) adapter.notifyItemChanged(index)
        postUnreadTotal()
    }
}
