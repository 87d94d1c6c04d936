/*
 * A serializable result of a class-conflict check: a flag, a reminder text, a date and the ids of
 * the conflicting classes.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import java.io.Serializable

class ClassConflictBean : Serializable {
    /**
     * Defaults to 0 when the field is not set.
     */
    var conflictFlag: Int = 0
    var conflictRemind: String? = null
    var conflictDate: String? = null
    var conflictClassIdList: List<String>? = null

    /**
     * The string fields are wrapped in single quotes, so a null value prints as 'null'. The list
     * uses its own toString, so it prints as, for example, [a, b].
     */
    override fun toString(): String {
        return "ClassConflictBean{" +
                "conflictFlag=" + conflictFlag +
                ", conflictRemind='" + conflictRemind + '\'' +
                ", conflictDate='" + conflictDate + '\'' +
                ", conflictClassIdList=" + conflictClassIdList +
                '}'
    }
}
