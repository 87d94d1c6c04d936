/*
 * Holds an activity's id, analysis flag and answer time; commit-all and event type can be read
 * from outside but are set only by the longer constructors.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

class ActData(
	val mActId: String?,
	val enableAnalysis: Boolean,
	val mAnswerTime: Long
) {
	/**
	 * Stays false unless the four- or five-argument constructor sets it.
	 */
	var isCommitAll: Boolean = false
		private set

	var interactEventType: String? = null
		private set

	constructor(
		mActId: String?,
		enableAnalysis: Boolean,
		mAnswerTime: Long,
		isCommitAll: Boolean
	) : this(mActId, enableAnalysis, mAnswerTime) {
		this.isCommitAll = isCommitAll
	}

	constructor(
		mActId: String?,
		enableAnalysis: Boolean,
		mAnswerTime: Long,
		isCommitAll: Boolean,
		interactEventType: String
	) : this(mActId, enableAnalysis, mAnswerTime, isCommitAll) {
		this.interactEventType = interactEventType
	}
}
