package com.garrora.xes.business.course.mvvm.coursepattern.adapter

/**
 * The long-term course list's card adapter, which the home's long-term group uses outside the new home strategy:
 * the same cards, list and click listener as [LongTermClassSecondAdapterNew].
 */
typealias LongTermClassSecondAdapter = LongTermClassSecondAdapterNew
