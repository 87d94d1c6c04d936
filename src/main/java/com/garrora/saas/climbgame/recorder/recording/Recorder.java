/*
 * Lifecycle contract for a recorder: start, stop, pause and resume recording.
 */
package com.garrora.saas.climbgame.recorder.recording;

public interface Recorder {

	void startRecording();

	void stopRecording();

	void pauseRecording();

	void resumeRecording();

}
