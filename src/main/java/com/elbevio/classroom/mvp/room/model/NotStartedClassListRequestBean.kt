/*
 * Groups three nullable, mutable string fields, each of which may independently stay null.
 */
package com.elbevio.classroom.mvp.room.model

data class NotStartedClassListRequestBean(
    var subjectId: String?,
    var courseTermType: String?,
    var year: String?,
)
