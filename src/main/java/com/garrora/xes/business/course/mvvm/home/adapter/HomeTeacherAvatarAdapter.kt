/*
 * Shows each teacher's avatar as a 32dp square ImageView with an 8dp end margin, built in code
 * without a layout file. Binding sets a rounded background shape and loads the avatar URL through
 * ImageLoaderManager, with a default avatar resource passed along.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.TeacherBean

/**
 * 老师头像
 */
class HomeTeacherAvatarAdapter(val context: Context, val teachers : List<TeacherBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = ImageView(context)
        val layoutParams = LinearLayout.LayoutParams(
            ScreenUtil.dip2px(context,32f),
            ScreenUtil.dip2px(context,32f)
        )
        layoutParams.marginEnd = ScreenUtil.dip2px(context,8f)
        imageView.layoutParams = layoutParams
        // The view itself is all that gets bound, so an anonymous holder suffices. The casts in
        // onBindViewHolder rely on this view being an ImageView.
        return object : RecyclerView.ViewHolder(imageView){}
    }

    override fun getItemCount(): Int {
        // The list is fixed at construction, and an empty list shows no avatars.
        return teachers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).setBackgroundResource(R.drawable.common_ktx_shape_radius_f5f6f7)
        ImageLoaderManager.getInstance().loadCircleBorderTopImage(teachers[position].avatarUrl,R.mipmap.common_ktx_teacher_defalut_avatar,holder.itemView as ImageView, 0f,0)
    }

}
