/*
 * Shows service features in one of two row layouts, chosen for the whole list by the constructor's
 * type. "0" gives the course style, with a title and a description that can hide. Any other value,
 * null included, gives the exclusive style, with two titles and an icon. setData refills the
 * ArrayList passed to the constructor, so the caller's list object changes too.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemExclusiveServiceFeatureBinding
import com.garrora.xes.business.course.databinding.CourseItemServiceFeatureBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

/**
 * 服务特色：type 为 "0" 时使用课程样式，否则使用专属服务样式
 */
internal class DetailServiceFeatureAdapter(
    private val list:ArrayList<ClassDetailBean.FeaturesItem>,
    val type:String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returned by getItemViewType. onCreateViewHolder checks type itself rather than reading
     * viewType, so both methods must decide the same way.
     */
    private var TYPE_OLD = 0
    private val TYPE_NEW = 1


     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (type == "0") {
            return CourseViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.course_item_service_feature, parent, false)
            )
        } else {
            return ExclusiveViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.course_item_exclusive_service_feature, parent, false)
            )
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val data = list[position] ?: return
        // Checked by holder class, so each layout is only filled with its own binding.
        if (holder is CourseViewHolder) {
            holder.mBinding.tvTitle.text = data.label
            val spName = data.description
            // A null or empty description hides tvDes instead of leaving a blank gap.
            if (TextUtils.isEmpty(spName)){
                holder.mBinding.tvDes.visibility = View.GONE
            }else {
                holder.mBinding.tvDes.visibility = View.VISIBLE
                holder.mBinding.tvDes.text = spName
            }
            // Sets the text again, with null as an empty string. The visibility chosen above stays
            // as it is.
            holder.mBinding.tvDes.text = data.description ?:""
            // Lets clickable spans in the description respond to taps.
            holder.mBinding.tvDes.movementMethod = LinkMovementMethod.getInstance()

        }else if (holder is ExclusiveViewHolder){
            holder.mBinding.tvTopTitle.text = data.label
            holder.mBinding.tvBotTitle.text = data.description
            ImageLoaderManager.getInstance().loadImage(data.icon,holder.mBinding.imgServce)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A null list leaves the current rows as they are. The other adapters clear their rows on
     * null.
     */
    fun setData(datas: List<ClassDetailBean.FeaturesItem>?) {

        if (datas != null) {
            // If datas is the same object as list, clearing it first leaves nothing to add back,
            // and the list ends up empty.
            list.clear()
            list.addAll(datas)
            notifyDataSetChanged()
        }
    }

    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mBinding: CourseItemServiceFeatureBinding by ViewHolderViewBinding(CourseItemServiceFeatureBinding::class.java)
    }
    class ExclusiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mBinding: CourseItemExclusiveServiceFeatureBinding by ViewHolderViewBinding(CourseItemExclusiveServiceFeatureBinding::class.java)
    }

    override fun getItemViewType(position: Int): Int {
        if (type == "0") {
            return TYPE_OLD
        } else {
            return TYPE_NEW
        }
    }
}
