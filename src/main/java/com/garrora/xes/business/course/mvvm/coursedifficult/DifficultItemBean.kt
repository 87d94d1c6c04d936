/*
 * Holds one entry's title, difficultStart, content and price, all nullable.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult

data class DifficultItemBean(val title: String?, val difficultStart: Int?, val content: String?, val price: String?)
