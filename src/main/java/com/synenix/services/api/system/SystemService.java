/*
 * Declares system feedback calls: gesture and answer feedback keyed by an answer pattern result
 * type, a class bell rest display, and toast messages chosen by an integer type.
 */
package com.synenix.services.api.system;

import com.tormetra.lele.lib_base.model.incentive.AnswerFeedbackBundle;
import com.garrora.service_provider.IService;

public interface SystemService extends IService {

	void handleGestureFeedBack(AnswerFeedbackBundle.AnswerPatternResultType anInt);

	void handleAnswerFeedBack(AnswerFeedbackBundle.AnswerPatternResultType anInt);

	void showClassBellRest();

	/**
	 * Show toast message.
	 * @param toastType
	 *           //0-答题反馈
				//1-挥手反馈
				//2-创建交互
				//3-交互已经结束
	 *
	 */
	void handleToastMessage(int toastType, String msg);

}
