/*
 * Declares tool calls for operate-view display, hand-up state, forbidden state by type, and
 * microphone mode.
 */
package com.synenix.services.api.tools;

import com.garrora.service_provider.IService;

public interface ToolsService extends IService {

	void handleOnOperateViewDisplay(boolean isEvaluated);

	void updateHandUpState(String userId);

	void setForbiddenState(int type, boolean isProhibit);

	void setMicStateMode(boolean isAudiolinkmicopen, String cmd);
}
