/*
 * Fills a tutor bubble for the end-of-session team settlement screen. One static method reads the
 * scene and the team counts from a SettleAccountsBundle and writes display fields into the
 * caller's TutorBubbleShowBean. Each call first fixes the shared display settings, then picks a
 * message by scene. When a scene's count test fails, content and contentSpannableString keep
 * whatever the bean already held. The two outcome-feedback messages that embed a name also build a
 * span that highlights that name.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.SettleAccountsBundle;

public class SettleAccountsProcessDataLogic {

	public static void dealSettleAccounts(SettleAccountsBundle settleAccountsBundle, TutorBubbleShowBean tutorBubbleShowBean,
			TutorBubbleResult tutorBubbleResult) {
		tutorBubbleShowBean.hasTitle = false;
		tutorBubbleShowBean.vanishingStrategy = 1;
		tutorBubbleShowBean.bubbleShowTime = 2.5f;
		// Each case sets content only when its count test passes. For example, memberCount 4 with
		// groupCount 4 matches FullTeamFormation_Scene but would not match CadetsTeam_Scene, which
		// needs groupCount below memberCount.
		switch (settleAccountsBundle.mScene) {
		case GuidePartner_Scene:
			if (settleAccountsBundle.memberCount > 1) {
				tutorBubbleShowBean.content = "点击“再次组队”，下次学习就可以和这次的伙伴一起啦";
			}
			break;
		case OutcomeFeedback_Scene:
			// This groupCount > 1 test and the groupCount == 1 tests below cannot both hold, so at
			// most one outcome message is written per call.
			if (settleAccountsBundle.groupCount > 1 && settleAccountsBundle.memberCount > settleAccountsBundle.groupCount) {
				tutorBubbleShowBean.content = settleAccountsBundle.allName + "组队成功,下次还会在" + "同一组学习~";
				SpannableString targetStyle = new SpannableString(tutorBubbleShowBean.content);
				int textColor = WordColor.SUCCESS.getColor();
				// The name is the first text in content, so indexOf normally returns 0; for a
				// two-character allName the span covers characters 0 to 2. The end variable holds
				// a length, not an end index.
				int start = tutorBubbleShowBean.content.indexOf(settleAccountsBundle.allName);
				int end = settleAccountsBundle.allName.length();
				if (start >= 0) {
					AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(16, true);
					targetStyle.setSpan(spanSize, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					targetStyle.setSpan(new ForegroundColorSpan(textColor), start, start + end,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				tutorBubbleShowBean.contentSpannableString = targetStyle;
			}

			if (settleAccountsBundle.groupCount == 1 && settleAccountsBundle.isSelfGroup == false) {
				tutorBubbleShowBean.content = settleAccountsBundle.oneName + "想和大家一起学习，可惜没有成功";
				SpannableString targetStyle = new SpannableString(tutorBubbleShowBean.content);
				int textColor = WordColor.SUCCESS.getColor();
				// Same highlighting as above, applied to oneName with the SUCCESS colour at 16 dp.
				int start = tutorBubbleShowBean.content.indexOf(settleAccountsBundle.oneName);
				int end = settleAccountsBundle.oneName.length();
				if (start >= 0) {
					AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(16, true);
					targetStyle.setSpan(spanSize, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					targetStyle.setSpan(new ForegroundColorSpan(textColor), start, start + end,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				tutorBubbleShowBean.contentSpannableString = targetStyle;
			}
			if (settleAccountsBundle.groupCount == 1 && settleAccountsBundle.isSelfGroup == true) {
				tutorBubbleShowBean.content = "下次早点到，加入自己喜欢的队伍吧";
			}
			break;
		case CadetsTeam_Scene:
			if (settleAccountsBundle.memberCount > 1 && settleAccountsBundle.groupCount < settleAccountsBundle.memberCount) {
				tutorBubbleShowBean.content = "你已经加入了队伍，再等等其他伙伴吧";
			}
			break;
		case FullTeamFormation_Scene:
			if (settleAccountsBundle.memberCount > 1 && settleAccountsBundle.groupCount == settleAccountsBundle.memberCount) {
				tutorBubbleShowBean.content = "你们太团结了，下次大家就能一起学习了~";
			}
			break;
		case RankingIncentive_Scene:
			if (settleAccountsBundle.ranking >= 0) {
				// Ranks 1 to 3 get the praise message, while rank 0 and ranks above 3 get the
				// keep-trying message. A negative rank leaves content untouched.
				if (settleAccountsBundle.ranking <= 3 && settleAccountsBundle.ranking > 0) {
					tutorBubbleShowBean.content = "你们的表现非常出色，老师为你们骄傲";
				} else {
					tutorBubbleShowBean.content = "继续努力，老师相信你们能有更出色的表现";
				}
			}
			break;
		default:
			break;
		}
	}
}
