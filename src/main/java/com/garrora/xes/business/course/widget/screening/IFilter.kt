/*
 * Listener with one callback per filter option type: ClassMode and Subject.
 */
package com.garrora.xes.business.course.widget.screening

interface IFilter {
    fun typeClick(classMode: ClassMode)

    fun subjectClick(subjectModel: Subject)
}
