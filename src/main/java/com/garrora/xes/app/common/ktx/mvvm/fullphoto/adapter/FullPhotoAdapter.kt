/*
 * Shows each MediaBean as one page, inflating an image item and loading the bean's url into it
 * through ImageLoaderManager with a default icon resource. The list is fixed at construction, and
 * its size is the page count.
 */
package com.garrora.xes.app.common.ktx.mvvm.fullphoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.entity.MediaBean
import com.garrora.xes.app.resource.glide.ImageLoaderManager

class FullPhotoAdapter(private val pics: List<MediaBean>) :
    RecyclerView.Adapter<FullPhotoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.common_ktx_item_full_photo,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null url is passed as an empty string, so the loader runs for every position.
        ImageLoaderManager.getInstance().loadImage(
            pics[position].url ?: "",
            R.mipmap.common_ktx_icon_photo_default,
            holder.ivPic
        )
    }

    override fun getItemCount(): Int {
        return pics.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so each rebind reuses this view instead of searching again.
         */
        val ivPic: AppCompatImageView = itemView.findViewById(R.id.ivPic)
    }

}
