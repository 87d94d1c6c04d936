package com.synenix.services.api.seats;

import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

/**
 * Seat contract shared by SeatService and SeatPlaybackService. Incentive points, titles, MVP and
 * same-group stage events arrive here for both.
 */
public interface AbsSeatService extends IService ,ICommon {

	/**
	 * Sets the two seat mode flags. A pointType other than 0 in the points handler means the popup
	 * is not shown.
	 */
	void setSeatConfig(boolean isRSMode, boolean isSelfGroup);

	/**
	 * 获取引导 积分或成就
	 *
	 * @param totalPoint 当前总积分
	 * @param currPoint  当前积分
	 * @param msg        提示语
	 * @param userIcon   头像
	 * @param pointType  积分变化的类型/不展示弹框的类型:0-无(正常情况)，1-音量恢复,2-物品归位，3-私聊关闭，4-头像按钮位置切换
	 * @param isAllFull  积分是否满了
	 */
	void handleFromIncentivePointsInfo(int totalPoint, int currPoint, String msg, String userIcon, int pointType, boolean isAllFull);

	/**
	 * "成就引导展示时也需要调这个接口
	 *
	 * @param nickName       称号
	 * @param SmallHeadImg   头像
	 * @param awardType      影响积分增长的 大类型，如图章具体类型：211
	 * @param isFirstProgress 是否第一次，0 - 不是进度  1- 是第一次进度
	 */
	void handleFromIncentiveStudentTitleLevel(String nickName, String SmallHeadImg, int awardType, int isFirstProgress);

	/**
	 * 处理mvp 接口
	 *
	 * @param userId
	 */
	void handleSeatsMvpStatus(String userId);

	/**
	 * （直播）处理同组上台
	 *
	 * @param isMe
	 * @param groupId
	 */
	void handleSameGroupStage(boolean isMe, String groupId);
}
