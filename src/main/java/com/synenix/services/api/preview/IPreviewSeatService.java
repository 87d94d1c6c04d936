/*
 * Declares preview seat calls: RTC room setup, a foreground flag for app status changes, and start
 * and stop handlers for speech, which take JSON payloads, and for aigc.
 */
package com.synenix.services.api.preview;

import com.garrora.service_provider.IService;

import org.json.JSONObject;

public interface IPreviewSeatService extends IService {

	void initRtcRoom();

	void handleAppStatusChanged(boolean isForeground);

	void handleStartSpeech(JSONObject jsonObject);

	void handleStartAigc();

	void handleDiscontinueSpeech(JSONObject jsonObject);

	void handleEndSpeech(JSONObject jsonObject);

	void handleStopAigc();




}
