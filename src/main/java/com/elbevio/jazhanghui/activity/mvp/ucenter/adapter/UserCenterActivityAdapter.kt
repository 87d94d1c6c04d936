/*
 * Shows user-center sub-module cards in a RecyclerView. setData swaps in a new list and redraws
 * every row. onBindViewHolder fills each card's title, first subtitle, icon and background colour
 * from its SubModuleBean, and hides the divider on the last row. A row tap goes to the optional
 * onItemClickListener with the bean and the position it was bound at.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.ItemUserCenterActBitBinding
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean.SubModuleBean
import com.elbevio.jazhanghui.activity.utils.TrackUtil

class UserCenterActivityAdapter(var mContext: Context) :
    RecyclerView.Adapter<UserCenterActivityAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setData is called; setData replaces the whole list
     * rather than editing it.
     */
    private var list = listOf<SubModuleBean>()
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.item_user_center_act_bit, parent, false
        )
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.mBinding.tvTitle.text = bean.name
        // A null or empty subTitles list shows an empty string, and only the first entry is ever
        // shown.
        holder.mBinding.tvSubTitle.text = bean.subTitles?.firstOrNull() ?: ""
        ImageLoaderManager.getInstance().loadImage(bean.icon, holder.mBinding.imgIcon)
        // backgroundColor must be a color string that Color.parseColor accepts, such as "#RRGGBB".
        // Any other value leaves the card transparent.
        holder.mBinding.clCard.setBackgroundColor(
            runCatching { Color.parseColor(bean.backgroundColor) }.getOrDefault(Color.TRANSPARENT)
        )
        // Only the last row hides its divider: with 3 items, position 2 is GONE. Both branches set
        // visibility because holders are reused across positions.
        if (position == list.size - 1) {
            holder.mBinding.lines.visibility = View.GONE
        } else {
            holder.mBinding.lines.visibility = View.VISIBLE
        }

        // This fires on every bind of a type "11" item, so the view event is logged again each
        // time that item scrolls back into view.
        if (bean.type == "11") {
            TrackUtil.track("view", "view_p8CfBmWB", null)
        }

        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(bean, position)
        }
    }

    override fun getItemCount(): Int {
        // Both branches give list.size, so an empty list yields 0.
        return if (list.isNotEmpty()) list.size else 0
    }

    fun setData(list: List<SubModuleBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(ItemUserCenterActBitBinding::class.java)

    }

    interface OnItemClickListener {
        fun onItemClick(item: SubModuleBean, position: Int)
    }
}
