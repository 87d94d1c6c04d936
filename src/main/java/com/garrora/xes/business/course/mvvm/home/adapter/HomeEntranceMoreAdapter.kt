/*
 * Shows the overflow entrance entries inside the more dialog, one cell per bean. Each cell is 84dp
 * tall and a quarter as wide as the screen left after a 20dp margin on both sides. Binding reports
 * exposure at once, and a click routes the href, posts HomeEntranceDismissEvent and reports the
 * click.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.garrora.xes.business.course.mvvm.home.event.HomeEntranceDismissEvent

import org.greenrobot.eventbus.EventBus

/**
 * @description:首页金刚区更多Adapter
 */
class HomeEntranceMoreAdapter(val context: Context, private val entranceItems: List<HomeEntranceItemBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemW = 0
    private var itemH = 0

    init {
        // Example: a 1080px screen at 3x density loses 120px to the margins, giving (1080 - 120) /
        // 4 = 240px per cell.
        itemW = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 20f) * 2) / 4
        itemH = ScreenUtil.dip2px(context, 84f)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(View.inflate(context, R.layout.course_item_home_entrance, null).apply {
            layoutParams = ViewGroup.LayoutParams(itemW, itemH)
        }) {}
    }

    override fun getItemCount(): Int {
        return entranceItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Exposure is reported at bind time, not on visibility. hasTracked is set before event
        // 129-3239 is sent with the iconKey, or "" if it is null.
        if (entranceItems[position].needTrack()){
            entranceItems[position].hasTracked = true
            TrackAgent.getInstance().track("view", "129-3239", mapOf("function_ID" to (entranceItems[position].iconKey?:"")))
        }
        ImageLoaderManager.getInstance().loadImage(entranceItems[position].nameImg, R.mipmap.ns_course_home_entrance_default, holder.itemView.findViewById<ImageView>(R.id.ivItemHomeEntrance))
        holder.itemView.findViewById<TextView>(R.id.tvItemHomeEntrance).text = entranceItems[position].name
        holder.itemView.setOnClickListener {
            // Only xes_url is passed to the router, without iconKey, and the dismiss event is
            // posted right after navigation is requested.
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", entranceItems[position].href).navigation(context)
            EventBus.getDefault().post(HomeEntranceDismissEvent())
            TrackAgent.getInstance().track("129-3238", mapOf("function_ID" to entranceItems[position].iconKey))
        }
    }

}
