/*
 * Shows at most three exclusive-service features, each with a label, a one-line description and an
 * icon loaded through ImageLoaderManager. The adapter reads the list handed to its constructor
 * directly and has no setData. So if the caller changes that list, the caller must also notify the
 * adapter.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemExclusiveServiceFeatureBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

/**
 * 专属服务
 */
internal class DetailServiceAdapter(
    private val list:ArrayList<ClassDetailBean.FeaturesItem>
) : RecyclerView.Adapter<DetailServiceAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.course_item_exclusive_service_feature, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = list[position] ?: return

        holder.mBinding.tvTopTitle.text = data.label
        holder.mBinding.tvBotTitle.text = data.description
        // Set on every bind, so each recycled row shows one line ending in an ellipsis, whatever
        // the layout file sets.
        holder.mBinding.tvBotTitle.maxLines = 1
        holder.mBinding.tvBotTitle.ellipsize = TextUtils.TruncateAt.END
        ImageLoaderManager.getInstance().loadImage(data.icon, holder.mBinding.imgServce)
    }


    override fun getItemCount(): Int {
        // Caps the row count at three. A list of five shows positions 0 to 2, and a list of two
        // shows both.
        return if(list.size<=3) list.size else 3
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: CourseItemExclusiveServiceFeatureBinding by ViewHolderViewBinding(CourseItemExclusiveServiceFeatureBinding::class.java)
    }

}
