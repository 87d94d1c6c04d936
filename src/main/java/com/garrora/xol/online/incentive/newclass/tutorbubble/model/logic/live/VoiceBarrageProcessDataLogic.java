/*
 * Builds the tutor bubble for a voice bullet-comment answer. dealVoiceBarrage reads the answer
 * state from a VoiceBarrageBundle, writes message text and styling into the TutorBubbleShowBean,
 * and writes the reward kind, amount and word into the TutorBubbleResult. The reward comes from
 * DynamicIntegration, and its word is appended to the message. The private setSpannableString must
 * run after content is set, because it styles the user name found inside that content. Branches
 * are tried in order: system-strike finish first, then right/wrong, then plain finish.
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
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.VoiceBarrageBundle;

public class VoiceBarrageProcessDataLogic {

	public static void dealVoiceBarrage(VoiceBarrageBundle voiceBarrageBundle, TutorBubbleShowBean tutorBubbleShowBean,
			TutorBubbleResult tutorBubbleResult) {
		tutorBubbleShowBean.vanishingStrategy = 1;
		tutorBubbleShowBean.bubbleShowTime = 2.5f;
		// Replacing null with an empty string stops the concatenations below from inserting the
		// text "null", and stops setSpannableString from throwing on userName.length().
		if (voiceBarrageBundle.userName == null) {
			voiceBarrageBundle.userName = "";
		}
		// A system strike in finish mode passes isFinished straight to getFinishModelResult and
		// always writes a reward. The plain finish branch below writes one only for finished
		// answers.
		if (voiceBarrageBundle.isSystemStrike
				&& (voiceBarrageBundle.mModelType == TutorBubblemModelType.TUTOR_BUBBLE_Model_TYPE_FINISH)) {
			Result result = DynamicIntegration.getFinishModelResult(voiceBarrageBundle.isFinished);
			tutorBubbleShowBean.content = voiceBarrageBundle.userName + "积极作答，" + result.word;
			setSpannableString(voiceBarrageBundle, tutorBubbleShowBean);
			// result.isPoint picks POINT or LIKE; num is copied either way.
			if (result.isPoint) {
				tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
				tutorBubbleResult.num = result.num;
			} else {
				tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
				tutorBubbleResult.num = result.num;
			}
			tutorBubbleResult.word = result.word;
		} else if (voiceBarrageBundle.mModelType == TutorBubblemModelType.TUTOR_BUBBLE_Model_TYPE_RIGHT) {
			Result result = DynamicIntegration.getRightModelResult(voiceBarrageBundle.isFinished,
					voiceBarrageBundle.isRight);
			if (voiceBarrageBundle.isRight) {
				tutorBubbleShowBean.hasTitle = true;
				tutorBubbleShowBean.titleCopy = "答对了";
				tutorBubbleShowBean.titleStyle = 3;
				tutorBubbleShowBean.content = voiceBarrageBundle.userName + "非常棒！，" + result.word;
				setSpannableString(voiceBarrageBundle, tutorBubbleShowBean);
			} else {
				tutorBubbleShowBean.content = voiceBarrageBundle.userName + "很不错，" + result.word;
				setSpannableString(voiceBarrageBundle, tutorBubbleShowBean);
			}
			if (result.isPoint) {
				tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
				tutorBubbleResult.num = result.num;
			} else {
				tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
				tutorBubbleResult.num = result.num;
			}
			tutorBubbleResult.word = result.word;
		} else if (voiceBarrageBundle.mModelType == TutorBubblemModelType.TUTOR_BUBBLE_Model_TYPE_FINISH) {
			// An unfinished answer gets the shared no-answer text with no span and no change to
			// tutorBubbleResult.
			if (!voiceBarrageBundle.isFinished) {
				tutorBubbleShowBean.content = OnlineApplication.APPLICATION
						.getString(R.string.online_business_tutor_bubble_no_answer_text);
			} else {
				Result result = DynamicIntegration.getFinishModelResult(true);
				if (voiceBarrageBundle.isFinished) {
					tutorBubbleShowBean.content = voiceBarrageBundle.userName + "积极作答，" + result.word;
					setSpannableString(voiceBarrageBundle, tutorBubbleShowBean);
				}
				if (result.isPoint) {
					tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
					tutorBubbleResult.num = result.num;
				} else {
					tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
					tutorBubbleResult.num = result.num;
				}
				tutorBubbleResult.word = result.word;
			}
		}
	}

	/**
	 * Highlights the first occurrence of the user name in content at 16 dp in the OUTSTANDING
	 * colour. Every caller puts the name first, so a two-character name yields a span from 0 to 2.
	 * The exclusive-exclusive flags keep the span from growing if text is inserted at its edges.
	 * contentSpannableString is set even when the name is not found.
	 */
	private static void setSpannableString(VoiceBarrageBundle voiceBarrageBundle, TutorBubbleShowBean tutorBubbleShowBean) {
		SpannableString targetStyle = new SpannableString(tutorBubbleShowBean.content);
		int textColor = WordColor.OUTSTANDING.getColor();
		int start = tutorBubbleShowBean.content.indexOf(voiceBarrageBundle.userName);
		int end = voiceBarrageBundle.userName.length();
		if (start >= 0) {
			AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(16, true);
			targetStyle.setSpan(spanSize, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			targetStyle.setSpan(new ForegroundColorSpan(textColor), start, start + end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tutorBubbleShowBean.contentSpannableString = targetStyle;
	}

	/**
	 * Selects the branch in dealVoiceBarrage. A null type matches no branch, so the method then
	 * sets only the timing fields and the userName default.
	 */
	public enum TutorBubblemModelType {
		// 积极作答
		TUTOR_BUBBLE_Model_TYPE_FINISH,
		// 对错
		TUTOR_BUBBLE_Model_TYPE_RIGHT;
	}

}
