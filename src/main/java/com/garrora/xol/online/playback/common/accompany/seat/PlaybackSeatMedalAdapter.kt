/*
 * Shows each badge string in the iv_medal view of an inflated item, loading it through
 * ImageManager with an error drawable as fallback. The list is fixed at construction, and its size
 * is the item count.
 */
package com.garrora.xol.online.playback.common.accompany.seat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xol.newclass.online.img.ImageManager
import com.garrora.xol.online.playback.R

class PlaybackSeatMedalAdapter(private val items:List<String>) : RecyclerView.Adapter<PlaybackSeatMedalAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.online_phone_playback_medal_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: String) {
            // iv_medal is looked up by id on every bind rather than cached in the holder.
            ImageManager.getInstance(itemView.context).showImage(itemView.findViewById<ImageView>(R.id.iv_medal), item,R.drawable.online_phone_madel_error)
        }
    }
}
