/*
 * Wraps a list of DifficultListBean groups; the list may be null.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult

data class DifficultList(val beans: MutableList<DifficultListBean>?)
