/*
 * Shows a class's teachers as rows of avatar, name and type. The list is fixed when the adapter is
 * built and is never replaced, so the item count is its size. Binding loads each avatar through
 * the shared image loader, using a default avatar as the placeholder. Each text field is hidden
 * when its value is null or empty.
 */
package com.elbevio.classroom.mvp.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.classroom.R
import com.elbevio.classroom.mvp.room.model.ClassBean

class ClassRoomCourseTeacherAdapter(private val datas: List<ClassBean.TeacherBean>) :

        RecyclerView.Adapter<ClassRoomCourseTeacherAdapter.VHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): VHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.classroom_item_study_course_teacher, parent, false)
        return VHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        // Visibility is set in both branches because rows are recycled: a row that hid an empty
        // name must show the next teacher's name again.
        datas[position].let {
            ImageLoaderManager.getInstance()
                .loadCircleBorderTopImage(it.teacherPictureUrl, R.mipmap.common_ktx_teacher_defalut_avatar,holder.ivTeacherAvatar,0F,0)

            holder.tvTeacherName.text = it.teacherName
            if(it.teacherName.isNullOrEmpty()) holder.tvTeacherName.visibility = View.GONE else holder.tvTeacherName.visibility = View.VISIBLE
            holder.tvTeacherType.text = it.teacherTypeName
            if(it.teacherTypeName.isNullOrEmpty()) holder.tvTeacherType.visibility = View.GONE else holder.tvTeacherType.visibility = View.VISIBLE
        }
    }

    private val isLSchool: Boolean
        get() {
            return "L" == PreferenceUtil.getStr("school_level")
        }

    /**
     * The views are found once per holder, so binding only sets values on them.
     */
    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivTeacherAvatar: ImageView = itemView.findViewById(R.id.ivTeacherAvatar)
        val tvTeacherName: TextView = itemView.findViewById(R.id.tvTeacherName)
        val tvTeacherType: TextView = itemView.findViewById(R.id.tvTeacherType)
    }

}
