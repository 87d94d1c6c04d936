/*
 * Carries one mutable, nullable class id string, which is null unless set.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

class ClassAdapterClickBean(var classId: String? = null)
