/*
 * Holds only an activity id and an event type, both nullable.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

class HalfActData(
	val mActId: String?,
	val interactEventType: String?
)
