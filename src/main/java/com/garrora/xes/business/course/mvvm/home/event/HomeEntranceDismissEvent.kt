package com.garrora.xes.business.course.mvvm.home.event

/**
 * Closes the home's "more entrances" sheet (posted when one of its entrances is tapped).
 */
class HomeEntranceDismissEvent
