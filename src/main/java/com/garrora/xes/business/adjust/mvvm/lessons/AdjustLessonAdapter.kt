/*
 * Shows a course's lessons in a RecyclerView. setData stores the course and copies its lesson list
 * into the adapter's own list, then redraws every row. Each bound row gets both the shared course
 * and its own lesson. A click on a row, passed through onNoDoubleClick, hands that row's lesson to
 * the registered listener.
 */
package com.garrora.xes.business.adjust.mvvm.lessons

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseLessonListItemLayoutBinding
import com.garrora.xes.business.adjust.entity.Lesson
import com.garrora.xes.business.adjust.entity.LessonsSelectCourse

class AdjustLessonAdapter : RecyclerView.Adapter<AdjustLessonAdapter.VH>() {
    /**
     * Holds its own copy of the lessons, so later changes to the caller's list do not show until
     * setData runs again.
     */
    private val data: MutableList<Lesson> = ArrayList()
    private var course: LessonsSelectCourse? = null
    private var onItemClickListener: OnItemClickListener? = null

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AjcourseLessonListItemLayoutBinding by ViewHolderViewBinding(
            AjcourseLessonListItemLayoutBinding::class.java
        )
    }

    interface OnItemClickListener {
        fun onItemClick(lesson: Lesson)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ajcourse_lesson_list_item_layout, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val lesson = data[position]
        holder.binding.ajLessonsCard.setCurrentCourse(course)
        holder.binding.ajLessonsCard.setLessonData(lesson)

        // The listener is read when the click happens, so a listener set after binding still gets
        // clicks; with no listener the click is dropped.
        holder.itemView.onNoDoubleClick {
            onItemClickListener?.onItemClick(lesson)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(course: LessonsSelectCourse) {
        this.course = course
        // A null lessons list leaves the old rows and triggers no refresh, while the stored course
        // is already replaced.
        course.lessons?.let {
            setLessonsData(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setLessonsData(data: List<Lesson>) {
        this.data.clear()
        this.data.addAll(data)
        // Every row rebinds, so visible cards also pick up the new course.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
