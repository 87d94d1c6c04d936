/*
 * Shows up to three teacher avatars, each cut to a circle with a default head image while it
 * loads. setData copies the given list into the adapter's own list and redraws every row. A null
 * list gives no rows. Glide loads each image with the memory and disk caches turned off.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.transformation.GlideCircleTransform
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDetailTeacherBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

internal class DetailTeacherAdapter(
) : RecyclerView.Adapter<DetailTeacherAdapter.ViewHolder>() {

    private val teacherList:ArrayList<ClassDetailBean.TeacherItem> = arrayListOf()
    private lateinit var mContext:Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.course_item_detail_teacher, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = teacherList[position] ?: return

        Glide.with(holder.mBinding.imgTeacherIcon.context)
            .load(data.pictureUrl ?: "")
            .placeholder(R.mipmap.common_ktx_teacher_head_img_def)
            .transform(GlideCircleTransform(holder.mBinding.imgTeacherIcon.context)) // a plain circle (no border)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(holder.mBinding.imgTeacherIcon)
    }

    override fun getItemCount(): Int {
        // With five teachers only positions 0 to 2 are bound. With two teachers both are bound.
        return Math.min(teacherList.size, 3)
    }

    fun setData(list: List<ClassDetailBean.TeacherItem>?) {

        // Cleared before the null check, so setData(null) empties the avatars.
        teacherList.clear()

        if(list != null) {
            teacherList.addAll(list)
        }

        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mBinding: CourseItemDetailTeacherBinding by ViewHolderViewBinding(CourseItemDetailTeacherBinding::class.java)
    }
}
