/*
 * Describes a teacher by id, type, account type, employee number, name and two URLs, with every
 * field nullable and defaulting to null.
 */
package com.elbevio.classroom.mvp.room.model

data class Teacher(
	val teacherId: String? = null,
	val teacherType: Int? = null,
	val teacherTypeName: String? = null,
	val teacherAccountType: String? = null,
	val teacherEmpNo: String? = null,
	val teacherName: String? = null,
	val teacherUrl: String? = null,
	val homePageUrl: String? = null
)
