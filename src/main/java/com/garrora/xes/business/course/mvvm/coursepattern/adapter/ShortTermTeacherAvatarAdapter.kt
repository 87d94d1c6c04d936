/*
 * Shows teacher avatars as a row of fixed-size images, one for each entry in the teachers list
 * given at construction. onCreateViewHolder builds each image view in code without a layout file.
 * onBindViewHolder loads the avatar URL of the teacher at that position into it through the shared
 * image loader.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.entity.Teacher

/**
 * 短期班推荐二级页授课老师头像布局适配器
 */
class ShortTermTeacherAvatarAdapter(val context: Context, val teachers: List<Teacher>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = ImageView(context)
        imageView.setBackgroundResource(R.drawable.common_ktx_shape_radius_f5f6f7)
        // Each avatar is 32dp square with a 10dp gap on its right. The second assignment keeps the
        // same LayoutParams object and only adds the margin.
        imageView.layoutParams = LinearLayout.LayoutParams(
            ScreenUtil.dip2px(context, 32f),
            ScreenUtil.dip2px(context, 32f)
        )
        imageView.layoutParams = (imageView.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(0, 0, ScreenUtil.dip2px(context, 10f), 0)
        }

        // An anonymous holder is enough because the view itself is the only thing binding touches.
        return object : RecyclerView.ViewHolder(imageView) {}
    }

    override fun getItemCount() = teachers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to ImageView holds because onCreateViewHolder always creates an ImageView as
        // the item view.
        ImageLoaderManager.getInstance()
            .loadCircleBorderTopImage(
                teachers[position].avatarUrl,
                0,
                holder.itemView as ImageView,
                0f,
                0
            )

    }
}
