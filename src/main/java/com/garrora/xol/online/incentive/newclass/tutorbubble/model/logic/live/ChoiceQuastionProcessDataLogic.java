/*
 * Fills the tutor bubble's display bean and reward result for a choice question, from the bundle's
 * finished, right and grouping flags. An unfinished answer gets only a stock no-answer text. A
 * finished one is scored by MedalDistributionStrategy in group form or by DynamicIntegration in X
 * form, and both paths build the same praise or correction text. The method writes into the
 * caller's showBean and bubbleResult and returns nothing, so both objects must exist before the
 * call. Any other grouping type leaves only the display timing set.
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
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.ChooseQuestionBundle;

/**
 * Stateless holder: the single entry point is static and keeps nothing between calls.
 */
public class ChoiceQuastionProcessDataLogic {
    public ChoiceQuastionProcessDataLogic() {
    }

    /**
     * Sets the timing first so every outcome, including the no-answer one, shows for 2.5 with
     * vanishing strategy 1; later branches only add text, title, spans and reward.
     */
    public static void dealChoiceQuastion(ChooseQuestionBundle bubbleBundle, TutorBubbleShowBean showBean, TutorBubbleResult bubbleResult) {
        showBean.vanishingStrategy = 1;
        showBean.bubbleShowTime = 2.5F;
        int color;
        SpannableString spannable;
        int start;
        int length;
        AbsoluteSizeSpan sizeSpan;
        int end;
        // Unfinished answers get plain text only: contentSpannableString and bubbleResult stay as
        // the caller passed them, so no reward is recorded.
        if(!bubbleBundle.isFinished) {
            showBean.content = OnlineApplication.APPLICATION.getString(R.string.online_business_tutor_bubble_no_answer_text);
        } else {
            // Group form rewards medals and X form rewards points or likes; a finished answer with
            // any other grouping type gets no content at all.
            if(bubbleBundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_GROUP) {
                // The medal result supplies both the reward word placed in the text and the count
                // stored in bubbleResult below.
                Result jiangZhangNum = MedalDistributionStrategy.getJiangZhangNum(bubbleBundle.isFinished, bubbleBundle.isRight);
                if(bubbleBundle.isRight) {
                    showBean.hasTitle = true;
                    showBean.titleCopy = "答对了";
                    showBean.titleStyle = 3;
                    showBean.content = bubbleBundle.userName + "非常棒！" + jiangZhangNum.word;
                    spannable = new SpannableString(showBean.content);
                    color = WordColor.OUTSTANDING.getColor();
                    // The name is the first part of content, so start is 0; for a name "Li" the
                    // span covers 0 to 2, sized 16 dip and coloured OUTSTANDING. Flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
                    // absorbed.
                    start = showBean.content.indexOf(bubbleBundle.userName);
                    length = bubbleBundle.userName.length();
                    if(start >= 0) {
                        sizeSpan = new AbsoluteSizeSpan(16, true);
                        end = length + start;
                        spannable.setSpan(sizeSpan, start, end, 33);
                        spannable.setSpan(new ForegroundColorSpan(color), start, end, 33);
                    }

                    showBean.contentSpannableString = spannable;
                } else {
                    // content and the builder below must spell the same text: content is the plain
                    // copy, the builder carries the colours. Changing a phrase in one without the
                    // other makes the two disagree.
                    showBean.content = "别灰心，要认真听哦！" + jiangZhangNum.word + "\n正确答案：" + bubbleBundle.rightAnswer + "\n你的答案：" + bubbleBundle.yourAnswer;
                    String prefix = "别灰心，要认真听哦！" + jiangZhangNum.word + "\n正确答案：";
                    String rightAnswer = bubbleBundle.rightAnswer;
                    String yourAnswer = bubbleBundle.yourAnswer;
                    SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
                    // Each span start is the builder length before the append, so offsets stay
                    // right whatever the reward word's length; with a prefix of 20 chars and
                    // answer "B" the SUCCESS span is 20 to 21.
                    start = builder.length();
                    builder.append(rightAnswer);
                    color = WordColor.SUCCESS.getColor();
                    builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), 33);
                    builder.append("\n");
                    builder.append("你的答案：");
                    start = builder.length();
                    builder.append(yourAnswer);
                    color = WordColor.WARNING.getColor();
                    builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), 33);
                    showBean.contentSpannableString = builder;
                }

                // Group form always records a medal, for right and wrong answers alike, with count
                // and word from the same result used in the text.
                bubbleResult.encourageType = TutorBubbleResult.EncourageType.MEDLA;
                bubbleResult.num = jiangZhangNum.num;
                bubbleResult.word = jiangZhangNum.word;
            } else if(bubbleBundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_X) {
                // Same text layout as the group branch, but the reward comes from
                // DynamicIntegration, whose isPoint flag decides the reward type below.
                Result rightModelResult = DynamicIntegration.getRightModelResult(bubbleBundle.isFinished, bubbleBundle.isRight);
                if(bubbleBundle.isRight) {
                    showBean.hasTitle = true;
                    showBean.titleCopy = "答对了";
                    showBean.titleStyle = 3;
                    showBean.content = bubbleBundle.userName + "非常棒！" + rightModelResult.word;
                    spannable = new SpannableString(showBean.content);
                    color = WordColor.OUTSTANDING.getColor();
                    start = showBean.content.indexOf(bubbleBundle.userName);
                    length = bubbleBundle.userName.length();
                    if(start >= 0) {
                        sizeSpan = new AbsoluteSizeSpan(16, true);
                        end = length + start;
                        spannable.setSpan(sizeSpan, start, end, 33);
                        spannable.setSpan(new ForegroundColorSpan(color), start, end, 33);
                    }

                    showBean.contentSpannableString = spannable;
                } else {
                    showBean.content = "别灰心，要认真听哦！" + rightModelResult.word + "\n正确答案：" + bubbleBundle.rightAnswer + "\n你的答案：" + bubbleBundle.yourAnswer;
                    String prefix = "别灰心，要认真听哦！" + rightModelResult.word + "\n正确答案：";
                    String rightAnswer = bubbleBundle.rightAnswer;
                    String yourAnswer = bubbleBundle.yourAnswer;
                    SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
                    start = builder.length();
                    builder.append(rightAnswer);
                    color = WordColor.SUCCESS.getColor();
                    builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), 33);
                    builder.append("\n");
                    builder.append("你的答案：");
                    start = builder.length();
                    builder.append(yourAnswer);
                    color = WordColor.WARNING.getColor();
                    builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), 33);
                    showBean.contentSpannableString = builder;
                }

                // POINT and LIKE both take num from the same result; only the type differs.
                if(rightModelResult.isPoint) {
                    bubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
                    bubbleResult.num = rightModelResult.num;
                } else {
                    bubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
                    bubbleResult.num = rightModelResult.num;
                }

                bubbleResult.word = rightModelResult.word;
            }

        }
    }
}
