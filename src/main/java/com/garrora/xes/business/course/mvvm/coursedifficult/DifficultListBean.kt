/*
 * Groups DifficultItemBean entries under a nullable title; the list is non-null.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult

data class DifficultListBean(val title: String?, val beans: MutableList<DifficultItemBean>)
