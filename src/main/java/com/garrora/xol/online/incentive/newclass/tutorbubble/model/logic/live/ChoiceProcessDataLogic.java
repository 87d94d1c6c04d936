/*
 * Builds the tutor bubble shown for a multiple-choice question. It writes the text, styled text,
 * title and timing onto a caller-owned TutorBubbleShowBean, and the reward kind and count onto a
 * TutorBubbleResult. dealChoice sets the common timing and dispatches on the bundle's scene. For
 * right-or-wrong feedback it dispatches again on who started the question, and the lecturer path
 * then also branches on grouping form. Rewards come from DynamicIntegration as points or likes, or
 * in group form from MedalDistributionStrategy as medals. Answers are colored with WordColor
 * values through Android text spans.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.ChooseBundle;

/**
 * 选择题
 */

public class ChoiceProcessDataLogic {

    /**
     * Only the participation and right-or-wrong scenes write to result. The submitted and
     * unanswered scenes change only the bean, and an unmatched scene leaves both with just the
     * timing set here.
     */
    public static void dealChoice(ChooseBundle chooseBundle, TutorBubbleShowBean showBean, TutorBubbleResult result) {
        showBean.vanishingStrategy = 1;
        showBean.bubbleShowTime = 2.5F;
        // mScene must be non-null, because a switch on a null enum throws NullPointerException.
        switch (chooseBundle.mScene) {
            case PARTICIPATIONMOTIVATION_SCENE: {
                dealChoiceTypeOfC(chooseBundle, showBean, result);
            }
            break;
            case RIGHTANDWRONG_SCENE: {
                // A promoter other than LECTURER or TOTUR falls through with no text and no
                // reward.
                if (chooseBundle.mPromoter == ChooseBundle.Promoter.LECTURER) {
                    dealChoiceTypeOfB(chooseBundle, showBean, result);
                } else if (chooseBundle.mPromoter == ChooseBundle.Promoter.TOTUR) {
                    dealChoiceTotur(chooseBundle, showBean, result);
                }
            }
            break;
            case COMMITTEDSUCCEED_SCENE: {
                // userName and yourAnswer must be non-null. Concatenation would only print them as
                // "null", but the indexOf and lastIndexOf calls below would throw
                // NullPointerException.
                showBean.content = chooseBundle.userName + "，积极作答，很棒哦~\n你的答案：" + chooseBundle.yourAnswer;
                SpannableString spanableInfo = new SpannableString(showBean.content);
                int color1 = WordColor.OUTSTANDING.getColor();
                // The name opens the content, so a non-empty name is found at index 0, and
                // endWordShow holds its length rather than an end index. Example: the name "Amy"
                // gets a 16dp size span and the highlight color over indices 0 to 3.
                int startWordShow = showBean.content.indexOf(chooseBundle.userName);   //获取一个标识
                int endWordShow = chooseBundle.userName.length();
                if (startWordShow >= 0) {
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16,true);
                    spanableInfo.setSpan(absoluteSizeSpan, startWordShow, startWordShow + endWordShow, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanableInfo.setSpan(new ForegroundColorSpan(color1), startWordShow, startWordShow + endWordShow, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                int color2 = WordColor.SUCCESS.getColor();
                // content ends with the answer, so the last match is the answer itself even if the
                // same text also occurs in the name.
                int startWordShow1 = showBean.content.lastIndexOf(chooseBundle.yourAnswer);   //获取一个标识
                int endWordShow1 = chooseBundle.yourAnswer.length();
                if (startWordShow1 >= 0) {
                    spanableInfo.setSpan(new ForegroundColorSpan(color2), startWordShow1, startWordShow1 + endWordShow1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                showBean.contentSpannableString = spanableInfo;

            }
            break;
            case UNANSWERED_SCENE: {
                // Plain text is loaded from a string resource through the application instance.
                // contentSpannableString is not touched here, so it keeps whatever the bean
                // already held.
                showBean.content = OnlineApplication.APPLICATION.getString(R.string.online_business_tutor_bubble_no_answer_text);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Handles right-or-wrong feedback started by the tutor. The reward word from
     * getRightModelResult is embedded in the text; its isPoint flag picks POINT or LIKE, and num
     * is copied either way.
     */
    private static void dealChoiceTotur(ChooseBundle chooseBundle, TutorBubbleShowBean showBean, TutorBubbleResult result) {
        Result rwResult = DynamicIntegration.getRightModelResult(chooseBundle.isVisited, chooseBundle.isRight);
        if (chooseBundle.isRight) {
            showBean.hasTitle = true;
            showBean.titleCopy = "答对了";
            showBean.titleStyle = 3;
            showBean.vanishingStrategy = 1;
            showBean.content = "哇哦，真棒！" + rwResult.word + "\n你的答案：" + chooseBundle.yourAnswer;
            SpannableString spanableInfo = new SpannableString(showBean.content);
            int color2 = WordColor.SUCCESS.getColor();
            // The answer ends the content, so the last match is the answer itself even if the
            // reward word contains the same text.
            int startWordShow1 = showBean.content.lastIndexOf(chooseBundle.yourAnswer);   //获取一个标识
            int endWordShow1 = chooseBundle.yourAnswer.length();
            if (startWordShow1 >= 0) {
                spanableInfo.setSpan(new ForegroundColorSpan(color2), startWordShow1, startWordShow1 + endWordShow1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            showBean.contentSpannableString = spanableInfo;
        } else {
            showBean.hasTitle = false;
            showBean.vanishingStrategy = 1;
            // content keeps the plain text, while the builder below rebuilds the same text piece
            // by piece. Each span's offsets therefore come from builder.length() at append time
            // rather than from a text search, which could match the wrong answer when one answer
            // occurs inside the other.
            showBean.content = "积极作答！" + rwResult.word + "别灰心，下次继续努力！\n正确答案：" + chooseBundle.rightAnswer + "\n你的答案：" + chooseBundle.yourAnswer;
            String s = "积极作答！" + rwResult.word + "别灰心，下次继续努力！\n正确答案：";
            String rightAnswer = chooseBundle.rightAnswer;
            String yourAnswer = chooseBundle.yourAnswer;
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            int start = builder.length();
            builder.append(rightAnswer);
            int color = WordColor.SUCCESS.getColor();
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(color);
            builder.setSpan(blueSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("\n");
            builder.append("你的答案：");
            // The chosen answer starts after the newline and label and gets the warning color,
            // which sets it apart from the correct answer above.
            int start1 = builder.length();
            builder.append(yourAnswer);
            int color1 = WordColor.WARNING.getColor();
            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(color1);
            builder.setSpan(yellowSpan, start1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showBean.contentSpannableString = builder;
        }
        if (rwResult.isPoint) {
            result.encourageType = TutorBubbleResult.EncourageType.POINT;
            result.num = rwResult.num;
        } else {
            result.encourageType = TutorBubbleResult.EncourageType.LIKE;
            result.num = rwResult.num;
        }

    }

    /**
     * Participation scene: the reward depends only on isVisited, and the text is the praise prefix
     * plus the reward word. No styled text is built, so contentSpannableString keeps whatever the
     * bean already held.
     */
    private static void dealChoiceTypeOfC(ChooseBundle chooseBundle, TutorBubbleShowBean showBean, TutorBubbleResult result) {
        Result cResult = DynamicIntegration.getFinishModelResult(chooseBundle.isVisited);
        showBean.content = "表现不错！" + cResult.word;
        if (cResult.isPoint) {
            result.encourageType = TutorBubbleResult.EncourageType.POINT;
            result.num = cResult.num;
        } else {
            result.encourageType = TutorBubbleResult.EncourageType.LIKE;
            result.num = cResult.num;
        }
    }

    /**
     * Handles right-or-wrong feedback started by the lecturer. Group form uses
     * MedalDistributionStrategy and always records medals, while X form uses getRightModelResult
     * and builds the same bubble as dealChoiceTotur. Any other grouping form writes nothing beyond
     * the timing set by dealChoice.
     */
    private static void dealChoiceTypeOfB(ChooseBundle chooseBundle, TutorBubbleShowBean showBean, TutorBubbleResult result) {
        if (chooseBundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_GROUP) {
            // The medal count depends on isVisited and isRight; this branch does not consult the
            // Result's isPoint flag.
            Result jzResult = MedalDistributionStrategy.getJiangZhangNum(chooseBundle.isVisited, chooseBundle.isRight);
            if (chooseBundle.isRight) {
                showBean.hasTitle = true;
                showBean.titleCopy = "答对了";
                showBean.titleStyle = 3;
                showBean.vanishingStrategy = 1;
                showBean.content = "哇哦，真棒！" + jzResult.word + "\n你的答案：" + chooseBundle.yourAnswer;
                SpannableString spanableInfo = new SpannableString(showBean.content);
                int color2 = WordColor.SUCCESS.getColor();
                // lastIndexOf again finds the trailing answer rather than a match inside
                // jzResult.word.
                int startWordShow1 = showBean.content.lastIndexOf(chooseBundle.yourAnswer);   //获取一个标识
                int endWordShow1 = chooseBundle.yourAnswer.length();
                if (startWordShow1 >= 0) {
                    spanableInfo.setSpan(new ForegroundColorSpan(color2), startWordShow1, startWordShow1 + endWordShow1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                showBean.contentSpannableString = spanableInfo;
            } else {
                showBean.hasTitle = false;
                showBean.vanishingStrategy = 1;
                // Uses the same two-step build as dealChoiceTotur: plain content, plus a builder
                // whose spans are placed by tracked offsets rather than by searching.
                showBean.content = "积极作答！" + jzResult.word + "别灰心，下次继续努力！\n正确答案：" + chooseBundle.rightAnswer + "\n你的答案：" + chooseBundle.yourAnswer;
                String s = "积极作答！" + jzResult.word + "别灰心，下次继续努力！\n正确答案：";
                String rightAnswer = chooseBundle.rightAnswer;
                String yourAnswer = chooseBundle.yourAnswer;
                SpannableStringBuilder builder = new SpannableStringBuilder(s);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                int start = builder.length();
                builder.append(rightAnswer);
                int color = WordColor.SUCCESS.getColor();
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(color);
                builder.setSpan(blueSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("\n");
                builder.append("你的答案：");
                int start1 = builder.length();
                builder.append(yourAnswer);
                int color1 = WordColor.WARNING.getColor();
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(color1);
                builder.setSpan(yellowSpan, start1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showBean.contentSpannableString = builder;
            }
            // These lines sit after both branches, so right and wrong answers alike record a medal
            // reward of jzResult.num.
            result.encourageType = TutorBubbleResult.EncourageType.MEDLA;
            result.num = jzResult.num;
        } else if (chooseBundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_X) {
            // From here the steps match dealChoiceTotur, including the lastIndexOf highlight for a
            // right answer and the offset-tracked spans for a wrong one.
            Result rwResult = DynamicIntegration.getRightModelResult(chooseBundle.isVisited, chooseBundle.isRight);
            if (chooseBundle.isRight) {
                showBean.hasTitle = true;
                showBean.titleCopy = "答对了";
                showBean.titleStyle = 3;
                showBean.vanishingStrategy = 1;
                showBean.content = "哇哦，真棒！" + rwResult.word + "\n你的答案：" + chooseBundle.yourAnswer;
                SpannableString spanableInfo = new SpannableString(showBean.content);
                int color2 = WordColor.SUCCESS.getColor();
                int startWordShow1 = showBean.content.lastIndexOf(chooseBundle.yourAnswer);   //获取一个标识
                int endWordShow1 = chooseBundle.yourAnswer.length();
                if (startWordShow1 >= 0) {
                    spanableInfo.setSpan(new ForegroundColorSpan(color2), startWordShow1, startWordShow1 + endWordShow1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                showBean.contentSpannableString = spanableInfo;
            } else {
                showBean.hasTitle = false;
                showBean.vanishingStrategy = 1;
                showBean.content = "积极作答！" + rwResult.word + "别灰心，下次继续努力！\n正确答案：" + chooseBundle.rightAnswer + "\n你的答案：" + chooseBundle.yourAnswer;
                String s = "积极作答！" + rwResult.word + "别灰心，下次继续努力！\n正确答案：";
                String rightAnswer = chooseBundle.rightAnswer;
                String yourAnswer = chooseBundle.yourAnswer;
                SpannableStringBuilder builder = new SpannableStringBuilder(s);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                int start = builder.length();
                builder.append(rightAnswer);
                int color = WordColor.SUCCESS.getColor();
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(color);
                builder.setSpan(blueSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("\n");
                builder.append("你的答案：");
                int start1 = builder.length();
                builder.append(yourAnswer);
                int color1 = WordColor.WARNING.getColor();
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(color1);
                builder.setSpan(yellowSpan, start1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showBean.contentSpannableString = builder;
            }
            // isPoint decides only the reward kind; the count is copied unchanged into result.
            if (rwResult.isPoint) {
                result.encourageType = TutorBubbleResult.EncourageType.POINT;
                result.num = rwResult.num;
            } else {
                result.encourageType = TutorBubbleResult.EncourageType.LIKE;
                result.num = rwResult.num;
            }
        }
    }

}
