/*
 * Builds the tutor bubble for a yes/no question. dealWhetherOrNot sets the display timing, then
 * switches on the bundle's scene. The unanswered scene shows the shared no-answer text. The
 * participation scene calls dealParticipationMotivation, which fetches a reward from
 * DynamicIntegration, writes a name-highlighted message and records the reward kind and amount.
 * Other scenes change nothing beyond timing.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.base.DynamicIntegration;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.WhetherOrNotBundle;

public class WhetherOrNotProcessDataLogic {

	public static void dealWhetherOrNot(WhetherOrNotBundle whetherOrNotBundle, TutorBubbleShowBean tutorBubbleShowBean,
			TutorBubbleResult tutorBubbleResult) {
		tutorBubbleShowBean.vanishingStrategy = 1;
		tutorBubbleShowBean.bubbleShowTime = 2.5f;
		// tutorBubbleResult is written only in the participation scene.
		switch (whetherOrNotBundle.mScene) {
		case UNANSWERED_SCENE:
			tutorBubbleShowBean.content = OnlineApplication.APPLICATION
					.getString(R.string.online_business_tutor_bubble_no_answer_text);
			break;
		case PARTICIPATION_MOTIVATION_SCENE:
			dealParticipationMotivation(whetherOrNotBundle, tutorBubbleShowBean, tutorBubbleResult);
			break;
		default:
			break;
		}
	}

//参与鼓励
	private static void dealParticipationMotivation(WhetherOrNotBundle whetherOrNotBundle,
			TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult) {

		// isVisited drives the reward lookup here. result.word is appended to the message, but
		// only encourageType and num are written to tutorBubbleResult.
		Result result = DynamicIntegration.getFinishModelResult(whetherOrNotBundle.isVisited);

		tutorBubbleShowBean.content = whetherOrNotBundle.userName + "，积极作答，很棒哦~" + result.word;
		SpannableString targetStyle = new SpannableString(tutorBubbleShowBean.content);
		int textColor = WordColor.OUTSTANDING.getColor();
		// The comma after the name falls outside the span. For a two-character name at the start,
		// the span covers 0 to 2 in the OUTSTANDING colour at 16 dp.
		int start = tutorBubbleShowBean.content.indexOf(whetherOrNotBundle.userName);
		int end = whetherOrNotBundle.userName.length();
		if (start >= 0) {
			AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(16, true);
			targetStyle.setSpan(spanSize, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			targetStyle.setSpan(new ForegroundColorSpan(textColor), start, start + end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tutorBubbleShowBean.contentSpannableString = targetStyle;
		// POINT or LIKE follows result.isPoint; num is copied in both cases.
		if (result.isPoint) {
			tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
			tutorBubbleResult.num = result.num;
		} else {
			tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
			tutorBubbleResult.num = result.num;
		}
	}
}
