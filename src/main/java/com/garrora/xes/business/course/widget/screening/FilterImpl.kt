/*
 * Gives both IFilter callbacks empty bodies, so subclasses override only those they need.
 */
package com.garrora.xes.business.course.widget.screening

abstract class FilterImpl : IFilter {
    override fun subjectClick(subjectModel: Subject) {
    }

    override fun typeClick(classMode: ClassMode) {
    }
}
