package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.widget.badgeview.QBadgeView
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity
import com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity
import com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity
import com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity
import com.elbevio.jazhanghui.activity.mvp.ucenter.helper.MessageListMsgHelper
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageListTopBean
import com.elbevio.jazhanghui.activity.utils.TrackUtil

/**
 * @desc 消息列表头部栏目适配器
 * <p>
 */
class MessageListTopColumnAdapter(context: Context) :
    RecyclerView.Adapter<MessageListTopColumnAdapter.MessageListTopColumnViewHoler>() {
    /**
     * Rows appear in the same order setData received them. Each call replaces all rows.
     */
    private val mDatas: MutableList<MessageListTopBean> =
        ArrayList()
    /**
     * Used for inflating rows, dp conversion, colors and starting the notice pages.
     */
    private val _mContext = context

    fun setData(data: List<MessageListTopBean>) {
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageListTopColumnViewHoler {
        return MessageListTopColumnViewHoler(
            LayoutInflater.from(_mContext).inflate(
                R.layout.message_list_top_column_item_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: MessageListTopColumnViewHoler, position: Int) {
        holder.itemTv.text = mDatas[position].name
        ImageLoaderManager.getInstance().loadImage(
            mDatas[position].icon,
            holder.itemImg
        )
        // MethodAgent is always told of the click first. While trackSwitch is on, the click does
        // nothing else: no unread reset, no navigation, no tracking.
        holder.itemView.setOnClickListener { view ->
            MethodAgent.onViewClicked(view)
            MethodAgent.visualizedOnViewClicked(view)
            if (MethodAgent.trackSwitch) {
                return@setOnClickListener
            }
            // The order is: clear the P2P unread count in NIM, reset the local top count, open the
            // page, then send the tracking event.
            val sessionId = mDatas[position].sessionId
            //当消息栏点击的时候 顶部未读气泡数也移除
            NIMClient.getService(MsgService::class.java).clearUnreadCount(sessionId, SessionTypeEnum.P2P)
            //业务通知不在这里重置顶部未读数
            if (sessionId != "admin_notice") {
                // Every session except admin_notice shows zero at once, without waiting for a new
                // count.
                MessageListMsgHelper.INSTANCE.setMessageListTopUnReadCount(sessionId, 0)
            }
            startNoticeActivity(
                mDatas[position].sessionId,
                mDatas[position].bizType, mDatas[position].name
            )
            //点击埋点
            val params: MutableMap<String, String?> = HashMap()
            params["type"] = sessionId
            val title = mDatas[position].name
            // A null or empty name is tracked as an empty title.
            params["title"] = if (title.isNullOrEmpty()) "" else title
            TrackUtil.track("click", "129-1925", params)
        }

        // The badge shows only for a positive count, and null or zero hides it. Visibility is set
        // in both branches because rows are recycled.
        val count = MessageListMsgHelper.INSTANCE.getUnReadCountForSessionID(mDatas[position].sessionId)
        if (count != null && count > 0) {
            holder.unReadView.visibility = View.VISIBLE
            val unReadFl = holder.unReadView.layoutParams
            unReadFl.height = ScreenUtil.dip2px(_mContext, 16f)
            // The badge area is fixed at 27 by 16 dp, with the number at the end and centered
            // vertically.
            unReadFl.width = ScreenUtil.dip2px(_mContext, 27f)
            val badge = holder.unReadView.setBadgeNumber(count).setBadgeGravity(Gravity.END or Gravity.CENTER_VERTICAL).setBadgeTextSize(10f, true).setBadgeBackgroundColor(_mContext.resources.getColor(R.color.COLOR_FE4D4E)).setBadgePadding(2f, true)
            badge.setShowShadow(false)
        } else {
            holder.unReadView.visibility = View.GONE
        }
    }

    class MessageListTopColumnViewHoler(itemview: View) :
        RecyclerView.ViewHolder(itemview) {
        var itemImg: ImageView = itemview.findViewById(R.id.message_list_top_column_item_iv)
        var itemTv: TextView = itemview.findViewById(R.id.message_list_top_column_item_tv)
        var unReadView: QBadgeView = itemview.findViewById(R.id.message_list_top_column_item_qbadgeview)
    }

    /**
     * admin_notice and admin_reminder open the same page. Any other unlisted session id opens
     * ContactsActivity. Every page receives bizType as "type" and the name as "pageTitle".
     */
    private fun startNoticeActivity(sessionID: String, bizType: Int, pageTitle: String) {
        val intent2: Intent
        when (sessionID) {
            //系统消息
            "admin_system_notice" -> intent2 = Intent(_mContext, SystemNoticeActivity::class.java)
            //业务通知
            "admin_notice" -> intent2 = Intent(_mContext, BusinessNoticeActivity::class.java)
            //提醒消息
            "admin_reminder" -> intent2 = Intent(_mContext, BusinessNoticeActivity::class.java)
            //动态
            "admin_trend" -> intent2 = Intent(_mContext, DynamicActivity::class.java)
            //回复我的
            "admin_reply_to_me" -> intent2 = Intent(_mContext, ReplyMeActivity::class.java)
            //通讯录
            else -> intent2 = Intent(_mContext, ContactsActivity::class.java)
        }
        intent2.putExtra("type", bizType)
        intent2.putExtra("pageTitle", pageTitle)
        _mContext.startActivity(intent2)
    }

    /**
     * 点击列表
     * @param position
     */
    private fun tracktopList(position: Int) {
        // The position indexes the helper's top list, not mDatas, so both lists must hold the same
        // order.
        val map = HashMap<String, String?>()
        val mList = MessageListMsgHelper.INSTANCE.getMessageListTopData()
        map["type"] = if (TextUtils.isEmpty(mList[position].sessionId)) "" else mList[position].sessionId
        map["title"] =
            if (TextUtils.isEmpty(mList[position].name)) "" else mList[position].name
        TrackUtil.track("click", "129-1925", map)
    }
}
