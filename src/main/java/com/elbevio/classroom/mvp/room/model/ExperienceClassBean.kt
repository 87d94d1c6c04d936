/*
 * Groups a grade name and two titles with a nullable list of ClassInfo entries.
 */
package com.elbevio.classroom.mvp.room.model

data class ExperienceClassBean(
    val gradeName: String?,
    val title:  String?,
    val titleNew:  String?,
    val classList: List<ClassInfo>?
)
