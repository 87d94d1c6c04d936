/*
 * Base adapter for course-card lists whose subclasses receive their cards and a request id only
 * through setData, which accepts a null list.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard

/**
 *
 * @ClassName:AbstractLongTermClassSecondAdapter
 */
abstract class AbstractLongTermClassSecondAdapter<T: RecyclerView.ViewHolder>: RecyclerView.Adapter<T>() {

    abstract fun setData(list: List<CourseCard>?, requestId: String?)
}
