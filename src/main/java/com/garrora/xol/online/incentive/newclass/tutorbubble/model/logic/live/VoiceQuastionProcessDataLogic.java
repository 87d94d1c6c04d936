/*
 * Turns a voice-question answer into a tutor bubble. dealVoiceQuastion sets the display timing,
 * then picks message text and an objective encouragement amount from three inputs: the bundle's
 * finished flag, whether a judged result exists, and the answer status. Messages that include the
 * user name are styled by setSpannableString after content is written. getTargetEncouragementNum
 * is a separate pass-through to TargetEncouragement.getPoints.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.base.TargetEncouragement;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.VoiceBundle;

public class VoiceQuastionProcessDataLogic {

	public static void dealVoiceQuastion(VoiceBundle voiceBundle, TutorBubbleShowBean tutorBubbleShowBean,
			TutorBubbleResult tutorBubbleResult) {
		tutorBubbleShowBean.vanishingStrategy = 1;
		// Shown for 1.5, against 2.5 in the settlement, barrage and yes/no bubbles.
		tutorBubbleShowBean.bubbleShowTime = 1.5f;
		// 最终状态为答题未完成
		if (!voiceBundle.isFinished) {
			tutorBubbleShowBean.content = OnlineApplication.APPLICATION.getString(R.string.online_business_tutor_bubble_no_answer_text);
			// Amounts are 0.5 for an unfinished or wrong answer, 1 for a finished answer without a
			// result or a partly right one, and 2 for a fully right one.
			tutorBubbleResult.objectiveEncouragementNum = 0.5f;
		} else {
			// 最终状态为答题完成但无对错判断结果
			if (!voiceBundle.hasAnswerResult) {
				tutorBubbleShowBean.content = voiceBundle.userName + "很不错！";
				setSpannableString(voiceBundle, tutorBubbleShowBean);
				tutorBubbleResult.objectiveEncouragementNum = 1;
			} else {
				// 答对
				if (voiceBundle.answerStatus == 3) {
					tutorBubbleShowBean.content = voiceBundle.userName + "非常棒！";
					setSpannableString(voiceBundle, tutorBubbleShowBean);
					tutorBubbleResult.objectiveEncouragementNum = 2;
				}
				// 部分正确
				else if (voiceBundle.answerStatus == 2) {
					tutorBubbleShowBean.content = voiceBundle.userName + "很不错!";
					setSpannableString(voiceBundle, tutorBubbleShowBean);
					tutorBubbleResult.objectiveEncouragementNum = 1;
				}
				// 答错
				else if (voiceBundle.answerStatus == 1) {
					tutorBubbleShowBean.content = voiceBundle.userName + "加油，要多多练习哦！";
					setSpannableString(voiceBundle, tutorBubbleShowBean);
					tutorBubbleResult.objectiveEncouragementNum = 0.5f;
				}

			}
		}
	}

	/**
	 * Highlights the first match of userName in content at 16 dp in the OUTSTANDING colour. A
	 * three-character name at the start gives a span from 0 to 3. contentSpannableString is
	 * replaced even when no match is found.
	 */
	private static void setSpannableString(VoiceBundle voiceBundle, TutorBubbleShowBean tutorBubbleShowBean) {
		SpannableString targetStyle = new SpannableString(tutorBubbleShowBean.content);
		int textColor = WordColor.OUTSTANDING.getColor();
		int start = tutorBubbleShowBean.content.indexOf(voiceBundle.userName);
		int end = voiceBundle.userName.length();
		if (start >= 0) {
			AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(16, true);
			targetStyle.setSpan(spanSize, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			targetStyle.setSpan(new ForegroundColorSpan(textColor), start, start + end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tutorBubbleShowBean.contentSpannableString = targetStyle;
	}

	/**
	 * Reads the target encouragement points straight from TargetEncouragement and does not depend
	 * on any bundle.
	 */
	public static Result getTargetEncouragementNum() {
		return TargetEncouragement.getPoints();
	}
}
