/*
 * Renders a list of PlayBackSeatTopBean items as three kinds of cells, chosen by each bean's type
 * field. One shows a medal image resolved through TiredOutResUtils, one shows an icon with text,
 * and one loads an image straight from the bean's value. Every size, margin and text size is
 * computed from a width set through setWidth and scaled against 55, so cells follow the space the
 * host gives them. setData and setWidth both trigger a full rebind, and every cell forwards clicks
 * to the one shared fastClickListener.
 */
package com.garrora.xol.online.playback.common.accompany.seat

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrora.xol.base.business.global.PlayBackSeatTopBean
import com.garrora.xol.base.business.listener.FastClickListener
import com.garrora.xol.newclass.online.utility.TiredOutResUtils
import com.garrora.xol.online.playback.R

class PlaybackSeatAdapter(var items: List<PlayBackSeatTopBean>?, val ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var fastClickListener: FastClickListener? = null

    fun setData(data: List<PlayBackSeatTopBean>?) {
        this.items = data
        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_ONE = 1
        private const val VIEW_TYPE_TWO = 2
        private const val VIEW_TYPE_THREE = 3
    }

    /**
     * Base for all cell measurements. Until setWidth is called it is 0, so bound images get zero
     * width and height and the text size is 0.
     */
    private var width = 0

    fun setWidth(width: Int) {
        this.width = width
        notifyDataSetChanged()
    }

    /**
     * viewType comes from getItemViewType, which returns the bean's type. Any value other than 1,
     * 2 or 3 makes this throw IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ONE -> ViewHolderOne(LayoutInflater.from(parent.context).inflate(R.layout.item_layout_one, parent, false))
            VIEW_TYPE_TWO -> ViewHolderTwo(LayoutInflater.from(parent.context).inflate(R.layout.item_layout_two, parent, false))
            VIEW_TYPE_THREE -> ViewHolderThree(LayoutInflater.from(parent.context).inflate(R.layout.item_layout_three, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * A null list shows as empty, so getItemViewType and onBindViewHolder are never reached with a
     * null list.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ONE -> (holder as ViewHolderOne).bind(items?.get(position)!!.value)
            VIEW_TYPE_TWO -> (holder as ViewHolderTwo).bind(items?.get(position)!!.value)
            VIEW_TYPE_THREE -> (holder as ViewHolderThree).bind(items?.get(position)!!.value)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return this.items?.get(position)!!.type
    }

    inner class ViewHolderOne(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: String) {
            // The listener is set again on each bind and reads fastClickListener only when
            // clicked, so a listener assigned after binding is still used.
            itemView.setOnClickListener(object : FastClickListener() {
                override fun onViewClick() {
                    fastClickListener?.onViewClick()
                }
            })
            val currentTireRes = TiredOutResUtils.getCurrentTireRes(item)
            val leftImg = itemView.findViewById<ImageView>(R.id.iiv_playback_seat_left_medal)
            val params = leftImg.layoutParams as RelativeLayout.LayoutParams
            // Integer division rounds down. With width 110 the medal is 92 by 72 with a 24 end
            // margin. With width 50 it is 41 by 32.
            params.width = width * 46 / 55
            params.height = width * 36 / 55
            params.marginEnd = width * 12 / 55
            leftImg.layoutParams = params
            Glide.with(ctx)
                    .load(currentTireRes).centerCrop().dontAnimate().into(leftImg)
        }
    }

    inner class ViewHolderTwo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: String) {
            itemView.setOnClickListener(object : FastClickListener() {
                override fun onViewClick() {
                    fastClickListener?.onViewClick()
                }
            })
            val leftImg = itemView.findViewById<ImageView>(R.id.iv_point)
            val leftTv = itemView.findViewById<TextView>(R.id.tv_point)
            val params = leftImg.layoutParams as LinearLayout.LayoutParams
            params.width = width * 12 / 55
            params.height = width * 12 / 55
            params.marginEnd = width * 3 / 55
            leftImg.layoutParams = params
            val paramTv = leftTv.layoutParams as LinearLayout.LayoutParams
            paramTv.marginEnd = width * 6 / 55
            leftTv.layoutParams = paramTv
            // The sp size is width * 8 / 110, truncated before the float conversion, so width 110
            // gives 8sp and width 100 gives 7sp.
            leftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (width * 8 / 110).toFloat())
            leftTv.text = item
        }
    }

    inner class ViewHolderThree(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: String) {
            itemView.setOnClickListener(object : FastClickListener() {
                override fun onViewClick() {
                    fastClickListener?.onViewClick()
                }
            })
            val leftImg = itemView.findViewById<ImageView>(R.id.iiv_playback_seat_left_medal)
            val params = leftImg.layoutParams as RelativeLayout.LayoutParams
            params.width = width * 18 / 55
            params.height = width * 18 / 55
            params.marginEnd = width * 6 / 55
            params.marginStart = width * 6 / 55
            leftImg.layoutParams = params
            // Here the bean's value itself is the Glide model, and the error drawable is shown if
            // loading it fails.
            Glide.with(ctx)
                    .load(item).centerCrop().dontAnimate().error(R.drawable.online_phone_madel_error).into(leftImg)
        }
    }

}
