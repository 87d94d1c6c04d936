/*
 * Builds the tutor bubble's display bean and reward result for a fill-in question. dealFillIn sets
 * the timing, then routes by who raised the bubble (lecturer or tutor) and by scene to one of four
 * private helpers or to the stock no-answer text. The helpers write straight into the caller's
 * showBean and bubbleResult. Some leave bubbleResult untouched, some set a reward type and count,
 * and only some build a styled spannable next to the plain content. Rewards come from
 * DynamicIntegration or MedalDistributionStrategy, keyed on the bundle's isVisited and isRight
 * flags.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.base.DynamicIntegration;
import com.garrora.xol.online.incentive.base.MedalDistributionStrategy;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleGroupingFormType;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.FillInBundle;

public class FillInProcessDataLogic {
    public FillInProcessDataLogic() {
    }

    /**
     * Timing is set before dispatch, so it holds even for scenes no case handles, which get no
     * content.
     */
    public static void dealFillIn(FillInBundle fillInBundle, TutorBubbleShowBean showBean, TutorBubbleResult bubbleResult) {
        showBean.vanishingStrategy = 1;
        showBean.bubbleShowTime = 2.5F;
        // Lecturer bubbles handle four scene groups; tutor bubbles only the unanswered and active
        // ones, so a right/wrong or participation scene from a tutor yields only timing.
        switch(fillInBundle.mPromoter) {
            case LECTURER:
                switch(fillInBundle.mScene) {
                    // Plain text only: no spannable, no reward.
                    case UNANSWERED_SCENE:
                        showBean.content = OnlineApplication.APPLICATION.getString(R.string.online_business_tutor_bubble_no_answer_text);
                        break;
                    case ACTIVE_ENGAGEMENT_SCENE:
                    case ACTIVE_COMMIT_SCENE:
                        // The lecturer's active scenes use dealActive, which shows the name and
                        // answer but grants nothing; the tutor's go to dealActiveTutor, which adds
                        // a reward.
                        dealActive(fillInBundle, showBean, bubbleResult);
                        break;
                    case RIGHTANDWRONG_SCENE:
                        dealRightAndWrong(fillInBundle, showBean, bubbleResult);
                        break;
                    // As the last case it needs no break; a new case added after it would need
                    // one.
                    case PARTICIPATION_MOTIVATION_SCENE:
                        dealParticipationMotivation(fillInBundle, showBean, bubbleResult);
                }
                break;
            case TOTUR:
                switch (fillInBundle.mScene) {
                    case UNANSWERED_SCENE :
                        showBean.content = OnlineApplication.APPLICATION.getString(R.string.online_business_tutor_bubble_no_answer_text);
                        break;
                    case ACTIVE_ENGAGEMENT_SCENE:
                    case ACTIVE_COMMIT_SCENE:
                        dealActiveTutor(fillInBundle, showBean, bubbleResult);
                }
        }

    }

    private static void dealActiveTutor(FillInBundle bubbleBundle, TutorBubbleShowBean showBean, TutorBubbleResult bubbleResult) {
        // The reward depends only on isVisited, not on whether the answer is right.
        Result finishModelResult = DynamicIntegration.getFinishModelResult(bubbleBundle.isVisited);
        // The reward word sits between the praise and the answer line. The name leads the text, so
        // indexOf finds it at 0 and gets the 16 dip OUTSTANDING styling.
        showBean.content = bubbleBundle.userName + "，积极作答，很棒哦~" + finishModelResult.word + "\n你的答案：" + bubbleBundle.yourAnswer;
        SpannableString spannable = new SpannableString(showBean.content);
        int color = WordColor.OUTSTANDING.getColor();
        int index = showBean.content.indexOf(bubbleBundle.userName);
        int len = bubbleBundle.userName.length();
        if (index >= 0) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
            spannable.setSpan(absoluteSizeSpan, index, index + len, 33);
            spannable.setSpan(new ForegroundColorSpan(color), index, index + len, 33);
        }
        color = WordColor.SUCCESS.getColor();
        // content ends with the answer, so the last match is the answer itself even if the same
        // text also occurs in the name, the fixed phrase or the reward word.
        index = showBean.content.lastIndexOf(bubbleBundle.yourAnswer);
        len = bubbleBundle.yourAnswer.length();
        if (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + len, 33);
        }

        showBean.contentSpannableString = spannable;
        // Sets encourageType and num only; bubbleResult.word is not written in this path.
        if(finishModelResult.isPoint) {
            bubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
            bubbleResult.num = finishModelResult.num;
        } else {
            bubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
            bubbleResult.num = finishModelResult.num;
        }

    }

    /**
     * Plain content only: contentSpannableString is not set, so the bubble relies on content
     * alone.
     */
    private static void dealParticipationMotivation(FillInBundle bubbleBundle, TutorBubbleShowBean showBean, TutorBubbleResult bubbleResult) {
        Result finishModelResult = DynamicIntegration.getFinishModelResult(bubbleBundle.isVisited);
        showBean.content = "表现不错！" + finishModelResult.word;
        // The reward type follows isPoint; num comes from the same finish result either way.
        if(finishModelResult.isPoint) {
            bubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
            bubbleResult.num = finishModelResult.num;
        } else {
            bubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
            bubbleResult.num = finishModelResult.num;
        }

    }

    /**
     * Display only: no reward lookup, so bubbleResult stays as passed in and the text has no
     * reward word.
     */
    private static void dealActive(FillInBundle fillInBundle, TutorBubbleShowBean showBean, TutorBubbleResult bubbleResult) {
        showBean.content = fillInBundle.userName + "，积极作答，很棒哦~\n你的答案：" + fillInBundle.yourAnswer;
        SpannableString spannable = new SpannableString(showBean.content);
        int color = WordColor.OUTSTANDING.getColor();
        int index = showBean.content.indexOf(fillInBundle.userName);
        int len = fillInBundle.userName.length();
        if (index >= 0) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
            spannable.setSpan(absoluteSizeSpan, index, index + len, 33);
            spannable.setSpan(new ForegroundColorSpan(color), index, index + len, 33);
        }
        color = WordColor.SUCCESS.getColor();
        // Last match: content ends with the answer, so text repeated in the name or the fixed
        // phrase is skipped.
        index = showBean.content.lastIndexOf(fillInBundle.yourAnswer);
        len = fillInBundle.yourAnswer.length();
        if (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + len, 33);
        }

        showBean.contentSpannableString = spannable;
    }

    /**
     * Mirrors the choice-question scoring, but it uses isVisited where that one uses isFinished,
     * and it also sets hasTitle and vanishingStrategy in each branch.
     */
    private static void dealRightAndWrong(FillInBundle bubbleBundle, TutorBubbleShowBean showBean, TutorBubbleResult bubbleResult) {
        int len;
        int index;
        SpannableString spannable;
        if(bubbleBundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_GROUP) {
            // The medal result feeds both the reward word in the text and the count in
            // bubbleResult; bubbleResult.word is not set here.
            Result jiangZhangNum = MedalDistributionStrategy.getJiangZhangNum(bubbleBundle.isVisited, bubbleBundle.isRight);
            if(bubbleBundle.isRight) {
                showBean.hasTitle = true;
                showBean.titleCopy = "答对了";
                showBean.titleStyle = 3;
                showBean.vanishingStrategy = 1;
                // Only the answer is coloured SUCCESS on a right answer, found from the end so
                // that the reward word cannot match first.
                showBean.content = "哇哦，真棒！" + jiangZhangNum.word + "\n你的答案：" + bubbleBundle.yourAnswer;
                spannable = new SpannableString(showBean.content);
                int color = WordColor.SUCCESS.getColor();
                index = showBean.content.lastIndexOf(bubbleBundle.yourAnswer);
                len = bubbleBundle.yourAnswer.length();
                if (index >= 0) {
                    spannable.setSpan(new ForegroundColorSpan(color), index, index + len, 33);
                }

                showBean.contentSpannableString = spannable;
            } else {
                // hasTitle is cleared on a wrong answer, so a wrong bubble shows no title.
                showBean.hasTitle = false;
                showBean.vanishingStrategy = 1;
                // As in the choice logic, the plain content and the builder must spell the same
                // text, or the shown string and the styled one diverge.
                showBean.content = "积极作答！" + jiangZhangNum.word + "别灰心，下次继续努力！\n正确答案：" + bubbleBundle.rightAnswer + "\n你的答案：" + bubbleBundle.yourAnswer;
                String prefix = "积极作答！" + jiangZhangNum.word + "别灰心，下次继续努力！\n正确答案：";
                String rightAnswer = bubbleBundle.rightAnswer;
                String yourAnswer = bubbleBundle.yourAnswer;
                SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
                // Here len holds the span start, taken before each append. With a prefix of 30
                // chars and right answer "12", the SUCCESS span covers 30 to 32, and the WARNING
                // span starts after the line break and the label.
                len = builder.length();
                builder.append(rightAnswer);
                int color = WordColor.SUCCESS.getColor();
                builder.setSpan(new ForegroundColorSpan(color), len, builder.length(), 33);
                builder.append("\n");
                builder.append("你的答案：");
                len = builder.length();
                builder.append(yourAnswer);
                color = WordColor.WARNING.getColor();
                builder.setSpan(new ForegroundColorSpan(color), len, builder.length(), 33);
                showBean.contentSpannableString = builder;
            }

            bubbleResult.encourageType = TutorBubbleResult.EncourageType.MEDLA;
            bubbleResult.num = jiangZhangNum.num;
        } else if(bubbleBundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_X) {
            Result rightModelResult = DynamicIntegration.getRightModelResult(bubbleBundle.isVisited, bubbleBundle.isRight);
            if(bubbleBundle.isRight) {
                showBean.hasTitle = true;
                showBean.titleCopy = "答对了";
                showBean.titleStyle = 3;
                showBean.vanishingStrategy = 1;
                showBean.content = "哇哦，真棒！" + rightModelResult.word + "\n你的答案：" + bubbleBundle.yourAnswer;
                spannable = new SpannableString(showBean.content);
                int color = WordColor.SUCCESS.getColor();
                index = showBean.content.lastIndexOf(bubbleBundle.yourAnswer);
                len = bubbleBundle.yourAnswer.length();
                if (index >= 0) {
                    spannable.setSpan(new ForegroundColorSpan(color), index, index + len, 33);
                }

                showBean.contentSpannableString = spannable;
            } else {
                showBean.hasTitle = false;
                showBean.vanishingStrategy = 1;
                showBean.content = "积极作答！" + rightModelResult.word + "别灰心，下次继续努力！\n正确答案：" + bubbleBundle.rightAnswer + "\n你的答案：" + bubbleBundle.yourAnswer;
                String prefix = "积极作答！" + rightModelResult.word + "别灰心，下次继续努力！\n正确答案：";
                String rightAnswer = bubbleBundle.rightAnswer;
                String yourAnswer = bubbleBundle.yourAnswer;
                SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
                len = builder.length();
                builder.append(rightAnswer);
                int color = WordColor.SUCCESS.getColor();
                builder.setSpan(new ForegroundColorSpan(color), len, builder.length(), 33);
                builder.append("\n");
                builder.append("你的答案：");
                len = builder.length();
                builder.append(yourAnswer);
                color = WordColor.WARNING.getColor();
                builder.setSpan(new ForegroundColorSpan(color), len, builder.length(), 33);
                showBean.contentSpannableString = builder;
            }

            // POINT or LIKE follows isPoint, with num from the same result; any grouping type
            // other than group or X sets neither text nor reward.
            if(rightModelResult.isPoint) {
                bubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
                bubbleResult.num = rightModelResult.num;
            } else {
                bubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
                bubbleResult.num = rightModelResult.num;
            }
        }

    }
}
