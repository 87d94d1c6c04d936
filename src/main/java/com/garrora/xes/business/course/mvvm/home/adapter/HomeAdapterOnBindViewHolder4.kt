/*
 * Glide target that, once a drawable is ready, sets it as the background of lineResource2 in the
 * banner row bound to this holder.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class HomeAdapterOnBindViewHolder4(val holder: RecyclerView.ViewHolder) : SimpleTarget<Drawable>(){
    /**
     * The cast throws ClassCastException if the holder is not an ItemBannerNewViewHolder.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        (holder as HomeAdapter.ItemBannerNewViewHolder).mBinding.lineResource2.background = resource
    }
}
