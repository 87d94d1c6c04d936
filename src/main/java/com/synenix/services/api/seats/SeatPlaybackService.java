/*
 * Adds playback seat calls; the four default methods have empty bodies, so implementers override
 * only the ones they need.
 */
package com.synenix.services.api.seats;

public interface SeatPlaybackService extends AbsSeatService {

	void handlePlayerStatus(boolean isPlaying);

	default void handleForceStageOff(String bizId) {
	}

	default void handleForceClosedTeacherCamera() {
	}

	String getSeatsData();

	default void handleForceClosedPrivateChat() {
	}

	default void handleSameGroupStageAlignment(boolean isStage) {

	}

}
