/*
 * Grade id and name pair; the two-argument constructor sets isDefault to false.
 */
package com.garrora.xes.app.common.utils

data class XesGradeBean constructor(
    val grade_id: String,
    val grade_name: String,
    val isDefault: Boolean
) {
    constructor(grade_id: String,
                grade_name: String) : this(grade_id, grade_name,false)
}
