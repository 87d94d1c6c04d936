package com.synenix.services.api.system;

import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

/**
 * Top navigation. handleRefresh and handleOutDemotionMode default to no-ops, so implementers
 * override them only when needed.
 */
public interface NavService extends IService ,ICommon {

	void handleTopNavigationVisible();

	void handlePop();

	void handleOnInteractStatusChanged(boolean isInteract);

	default void handleRefresh(){

	}

	default void handleOutDemotionMode(boolean isOpen){}

	/**
	 * 处理积分变化 奖励积分 ,当前积分
	 *
	 * @param add          新增积分
	 * @param total        总积分
	 * @param advanceTimes 提前上课次数：0-当前倍速，1-下节课倍速
	 */
	void handleUpdatePoints(int add, int total, int advanceTimes);
}
