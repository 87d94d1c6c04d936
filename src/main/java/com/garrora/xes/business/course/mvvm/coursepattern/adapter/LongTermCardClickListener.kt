package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard

/**
 * Told when a long-term course card of the list is tapped.
 */
interface LongTermCardClickListener {
    fun onClick(courseCard: CourseCard)
}
