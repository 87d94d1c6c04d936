package com.garrora.xes.app.message.mvvm.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrora.xes.app.message.custom.CardGroupListProvider
import com.garrora.xes.app.message.model.RecentContactBean
import com.garrora.xes.plugin.classgroup.R
import com.garrora.xes.plugin.classgroup.databinding.MessageListItemBinding

/**
 * Rows of the message list: a chat or a message card, with its icon, name, last message, time and unread count. A
 * card's name, icon and pin come from its card group when the row lacks them.
 */
class MessageListAdapter(
    private val onItemClick: (RecentContactBean, Int) -> Unit,
    private val onDelete: (RecentContactBean, Int) -> Unit
) : RecyclerView.Adapter<MessageListAdapter.Holder>() {

    val data: MutableList<RecentContactBean> = mutableListOf()

    class Holder(val binding: MessageListItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setList(list: List<RecentContactBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun remove(bean: RecentContactBean) {
        val index = data.indexOfFirst { it === bean }
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(MessageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = data[position]
        val b = holder.binding
        val cardGroup = CardGroupListProvider.getInstance().cardGroupMap[bean.cardGroupAccid]
        b.tvNickname.text = if (!TextUtils.isEmpty(bean.cardGroupName)) bean.cardGroupName else cardGroup?.name ?: ""
        b.tvMessage.text = bean.shortContent ?: ""
        b.tvDateTime.text = bean.time ?: ""
        b.ivTopTag.visibility = if (cardGroup?.topType ?: 0 != 0) View.VISIBLE else View.GONE
        b.badgeView.visibility = if (bean.unreadCount > 0) View.VISIBLE else View.GONE
        b.badgeView.text = bean.unreadCount.toString()
        val icon = if (!TextUtils.isEmpty(bean.icon)) bean.icon else cardGroup?.icon
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(b.ivHead).load(icon).into(b.ivHead)
        } else {
            b.ivHead.setImageResource(R.drawable.xesmsglist_head)
        }
        b.msglistRootviewSwipemenulayout.quickClose()
        b.contentLayout.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onItemClick(data[at], at)
        }
        b.msgRecentContactIntimacyDeleteTv.setOnClickListener {
            b.msglistRootviewSwipemenulayout.quickClose()
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onDelete(data[at], at)
        }
    }
}
