/*
 * Shows a fixed list of teachers passed in at construction, each with an avatar, a name and a type
 * name. Avatars load through ImageLoaderManager from teacherUrl, with a default avatar resource
 * passed along. Because there is no way to replace the data, ExperienceAdapter makes a new
 * instance for each row it binds.
 */
package com.elbevio.classroom.mvp.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.classroom.R
import com.elbevio.classroom.mvp.room.model.Teacher

class ExperienceTeacherAdapter(private val data: List<Teacher>) : RecyclerView.Adapter<ExperienceTeacherAdapter.VHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): VHolder {
        return VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.classroom_item_study_course_teacher, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val teacher = data[position]
        ImageLoaderManager.getInstance()
            .loadCircleBorderTopImage(teacher.teacherUrl, R.mipmap.common_ktx_teacher_defalut_avatar, holder.ivTeacherAvatar, 0f, 0)
        holder.tvTeacherName.text = teacher.teacherName
        // Name and type are hidden on their own; for example, a null teacherTypeName with a
        // non-empty teacherName shows only the name line.
        holder.tvTeacherName.visibility = if (teacher.teacherName.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.tvTeacherType.text = teacher.teacherTypeName
        holder.tvTeacherType.visibility = if (teacher.teacherTypeName.isNullOrEmpty()) View.GONE else View.VISIBLE

    }

    /**
     * Looks up the three row views once when the holder is created, so binding only sets values on
     * them.
     */
    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivTeacherAvatar: ImageView = itemView.findViewById(R.id.ivTeacherAvatar)
        val tvTeacherName: TextView = itemView.findViewById(R.id.tvTeacherName)
        val tvTeacherType: TextView = itemView.findViewById(R.id.tvTeacherType)

    }


}
