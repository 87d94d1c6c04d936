/*
 * Extends the base seat contract with live seat calls for attention reminders, robot entry, camera
 * and hand-up changes, answer state, microphone commands and preview visibility; getSeatStuInfo
 * returns the seated students as a linked list of user info.
 */
package com.synenix.services.api.seats;

import com.tormetra.lele.lib_base.business.global.UserInfo;

import java.util.LinkedList;

public interface SeatService extends AbsSeatService {

	void setAttentionRemind(boolean isAgainAttentionClass);

	void updateAttentionIntervalTime();

	void handleRobotEnterAnimation();

	void handleCameraChanged(int videoSource);

	void handleHandleUp(String userId);

	void handleAnswerState(boolean state);

	LinkedList<UserInfo> getSeatStuInfo();

	/**
	 * 控制我的预览区域在首次被触发时，需要加载远端视频时所展位是否可见
	 * @param isVideoForbidden true,发了类型15或者当前禁止自己视频 false 关闭
	 */
    void handleVisibleMyPreview(boolean isVideoForbidden);

	void handleStuMic(boolean isGoodsHiding, String sigType, String cmd);
}
