package com.garrora.xes.business.course.mvvm.home.event

/**
 * Tells the home's parent page that a tab page has loaded its content: it ends the pull-to-refresh.
 */
class HomeRefreshNewEvent
