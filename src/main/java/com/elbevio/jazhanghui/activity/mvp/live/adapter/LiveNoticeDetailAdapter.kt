/*
 * Fills one card per BroadcastBean with its name, teacher line and time, then shows either a
 * subscribe button or an animated living badge depending on liveStatus. Taps on the button are
 * throttled and passed to onLiveSubscribeClick, which LiveNoticeAdapter sets to forward to its own
 * listener.
 */
package com.elbevio.jazhanghui.activity.mvp.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding2.view.RxView
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

class LiveNoticeDetailAdapter(data: List<BroadcastBean>?) :
    BaseQuickAdapter<BroadcastBean, BaseViewHolder>(
        R.layout.item_live_notice_detail_layout,
        data
    ) {
    var onLiveSubscribeClick: OnLiveSubscribeClick? = null
    var dateTime: DateTime = DateTime()
    override fun convert(helper: BaseViewHolder, item: BroadcastBean?) {

        // A null item leaves the reused row showing whatever it was last bound with.
        if (item == null) {
            return
        }

        val tvNoticeName: TextView = helper.getView(R.id.tvNoticeName)
        val tvLiveTime: TextView = helper.getView(R.id.tvLiveTime)
        val tvLiveTeacher: TextView = helper.getView(R.id.tvLiveTeacher)
        val tvSubscribe: TextView = helper.getView(R.id.tvSubscribe)
        val rlLiving: RelativeLayout = helper.getView(R.id.rlLiving)
        val fslive: ImageView = helper.getView(R.id.fsLive)

        tvNoticeName.text = item.liveName
        // Joins the localized label and the name with a full-width colon, so label "A" and name
        // "B" give "A：B"; a null teacherName prints as "null".
        tvLiveTeacher.text =
            String
                .format("%s：%s", mContext.resources.getString(R.string.live_teacher), item.teacherName)
        tvLiveTime.text = item.liveTime

        // The selected state follows unSubscribe even when the button ends up hidden.
        tvSubscribe.isSelected = item.unSubscribe

        // liveStatus: 1 = living, 0 = not started yet, anything else hides both views
        if (item.liveStatus == 1) {
            tvSubscribe.visibility = View.GONE
            rlLiving.visibility = View.VISIBLE
            Glide.with(fslive).asGif().load(R.mipmap.xesapp_live_entrance_left_progress)
                .into(fslive)
        } else if (item.liveStatus == 0) {
            rlLiving.visibility = View.GONE
            tvSubscribe.visibility = View.VISIBLE
            if (item.unSubscribe) {
                tvSubscribe.text = mContext.getString(R.string.un_subscribe)
            } else {
                tvSubscribe.text = mContext.getString(R.string.subscribe)
            }
        } else {
            rlLiving.visibility = View.GONE
            tvSubscribe.visibility = View.GONE
        }

        // throttleFirst lets the first tap through and ignores further taps for one second; the
        // callback fires only while item.unSubscribe is true.
        RxView.clicks(tvSubscribe).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                if (item.unSubscribe) {
                    onLiveSubscribeClick?.onLiveSubscribe(item)
                }
            }
    }


    /**
     * Implemented by the host to act on a subscribe tap for the given broadcast.
     */
    interface OnLiveSubscribeClick {
        fun onLiveSubscribe(broadcastBean: BroadcastBean)
    }
}
