package com.garrora.xes.app.common.ktx.entity.event

/** The common type of the pages' bus events (city changes, refreshes): each event class extends it. */
open class BaseEvent
