package com.garrora.xes.business.course.mvvm.home.event

/**
 * The home page's visibility for its live view: type 0 when the page resumes, 1 when it pauses.
 */
class HomeLiveViewEvent(val type: Int)
