/*
 * Shows live-notice groups as rows, each with a heading from a Live's title above a nested list of
 * that group's broadcasts. Binding a row builds a LiveNoticeDetailAdapter for the group and routes
 * its subscribe taps to liveSubscribeListener, so the host handles taps from every group through
 * one callback. Each row also registers impression tracking that sends a "view" event per visible
 * broadcast.
 */
package com.elbevio.jazhanghui.activity.mvp.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean
import com.elbevio.jazhanghui.activity.mvp.live.model.Live
import com.elbevio.jazhanghui.activity.utils.TrackUtil

/**
 * If liveNotice is null, the list shows no rows.
 */
class LiveNoticeAdapter(val context: Context, private val liveNotice: List<Live>?) :
    RecyclerView.Adapter<LiveNoticeAdapter.LiveNoticeViewHolder>() {
    /**
     * Assigned by the host; while it is null, subscribe taps are dropped.
     */
    var liveSubscribeListener: LiveNoticeDetailAdapter.OnLiveSubscribeClick? = null
    /**
     * Sent as page_name with every impression event, so it should be set before rows bind.
     */
    var pageName: String = ""
    var recyclerView: RecyclerView? = null
    /**
     * Shared scratch value overwritten on every bind, so it only holds the params of the row bound
     * last.
     */
    var layoutParams: ConstraintLayout.LayoutParams? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): LiveNoticeViewHolder {
        val rootView =
            LayoutInflater.from(context)
                .inflate(R.layout.item_live_notice_layout, viewGroup, false)
        return LiveNoticeViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return liveNotice?.size ?: 0
    }

    override fun onBindViewHolder(holder: LiveNoticeViewHolder, position: Int) {
        // The first row gets a 20dp top gap and later rows get 12dp; the params are assigned back
        // so the new margin takes effect.
        layoutParams = holder.tvLiveNoticeDate.layoutParams as ConstraintLayout.LayoutParams?
        if (position == 0) {
            layoutParams?.topMargin = ScreenUtil.dip2px(context, 20f)
        } else {
            layoutParams?.topMargin = ScreenUtil.dip2px(context, 12f)
        }
        holder.tvLiveNoticeDate.layoutParams = layoutParams

        val title = liveNotice?.get(position)?.title
        holder.tvLiveNoticeDate.text = title
        val list = liveNotice?.get(position)?.list
        // A new adapter and layout manager are made on each bind, so a recycled row does not keep
        // another group's broadcasts.
        val liveNoticeDetailAdapter = LiveNoticeDetailAdapter(list)
        holder.rvLiveNoticeDetail.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        holder.rvLiveNoticeDetail.adapter = liveNoticeDetailAdapter
        liveNoticeDetailAdapter.onLiveSubscribeClick = object : LiveNoticeDetailAdapter.OnLiveSubscribeClick {
            override fun onLiveSubscribe(broadcastBean: BroadcastBean) {
                liveSubscribeListener?.onLiveSubscribe(broadcastBean)
            }
        }

        holder.rvLiveNoticeDetail?.let {
            RecyclerTrackHelper.addRecyclerShowListener(
                recyclerView,
                it
            )
            {
                // The callback receives the nested list's visible adapter positions, and each one
                // is looked up in this row's broadcast list.
                try {
                    for (adapterPosition in it){
                        val live = liveNotice?.get(position)?.list

                        // Positions past the end are skipped; with three broadcasts, position 3
                        // sends nothing.
                        if(live != null && live.size > adapterPosition){
                            val map = HashMap<String, Any>()
                            map["live_id"] = live[adapterPosition].liveId ?: ""
                            map["channel_id"] = live[adapterPosition].channelId.toString()
                            map["page_name"] = pageName
                            TrackUtil.track(
                                "view",
                                "171-1379",
                                map
                            )
                        }
                    }

                } catch (e: Exception) {
                    // An exception ends the loop for the remaining positions in that batch, but it
                    // is only printed.
                    e.printStackTrace()
                }
            }

        }

    }


    /**
     * Looks up the row's heading and nested list once for each inflated row.
     */
    class LiveNoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLiveNoticeDate: TextView = itemView.findViewById(R.id.tvNoticeDate)
        val rvLiveNoticeDetail: RecyclerView = itemView.findViewById(R.id.rvItemNotice)

    }

}
