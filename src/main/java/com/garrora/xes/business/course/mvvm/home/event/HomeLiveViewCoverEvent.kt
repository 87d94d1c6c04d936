package com.garrora.xes.business.course.mvvm.home.event

/**
 * Asks the home's live view to put its live frame back into its cover.
 */
class HomeLiveViewCoverEvent
