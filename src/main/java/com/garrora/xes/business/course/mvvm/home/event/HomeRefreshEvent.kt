package com.garrora.xes.business.course.mvvm.home.event

/**
 * Asks the home page to load its content again (an error row's retry).
 */
class HomeRefreshEvent
