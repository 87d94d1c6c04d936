/*
 * Fills a tutor bubble and its reward result for a blank question in a live class.
 * dealBlankQuastion always sets the vanishing strategy and a bubbleShowTime of 2.5. It then picks
 * the text from whether the question was finished, whether the answer was right, and the grouping
 * form. The group form takes its reward from MedalDistributionStrategy and form X from
 * DynamicIntegration. Both beans are changed in place and nothing is returned.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.live;

import android.text.Spannable;
import android.text.SpannableString;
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
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.BlankBundle;

/**
 * 直播 挖空题 过程数据处理
 */
public class BlankQuastionProcessDataLogic {


    public static void dealBlankQuastion(BlankBundle bundle, TutorBubbleShowBean bubbleShowBean, TutorBubbleResult tutorBubbleResult) {
        bubbleShowBean.vanishingStrategy = 1;
        bubbleShowBean.bubbleShowTime = 2.5f;
        //超时未答
        if (!bundle.isFinished) {
            // An unfinished question only sets the no-answer text; tutorBubbleResult is left
            // unchanged and no spannable is built.
            bubbleShowBean.content = OnlineApplication.APPLICATION.getString(R.string.online_business_tutor_bubble_no_answer_text);
        }
        //答题弹幕
        else {
            //判断是班级答题还个人答题
            if (bundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_GROUP) {
                // In the group form the count and word depend only on the finished and right
                // flags, and the result is always typed MEDLA.
                Result result = MedalDistributionStrategy.getJiangZhangNum(bundle.isFinished,
                        bundle.isRight);
                if (bundle.isRight) {
                    bubbleShowBean.hasTitle = true;
                    bubbleShowBean.titleCopy = "答对了";
                    bubbleShowBean.titleStyle = 3;
                    //样式需要设置颜色区分
                    bubbleShowBean.content = bundle.userName + "非常棒！" + result.word;
                    // content starts with userName, so indexOf finds it at 0 and the spans cover
                    // only the name. For a three-character userName the range is [0, 3).
                    SpannableString spannableString = new SpannableString(bubbleShowBean.content);
                    //突出颜色
                    int color = WordColor.OUTSTANDING.getColor();
                    int index = bubbleShowBean.content.indexOf(bundle.userName);
                    int length = bundle.userName.length();
                    if (index >= 0) {
                        // 14 + 2 with dip set to true sizes the name at 16 dp, and the OUTSTANDING
                        // color is applied to the same range. EXCLUSIVE_EXCLUSIVE keeps both spans
                        // from growing when text is inserted at either edge.
                        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14 + 2, true);
                        spannableString.setSpan(span, index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                        spannableString.setSpan(colorSpan, index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    bubbleShowBean.contentSpannableString = spannableString;
                } else {
                    // A wrong answer gets plain text only, and contentSpannableString is not
                    // assigned on this path.
                    bubbleShowBean.content = "别灰心，要认真听哦！" + result.word;
                }
                tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.MEDLA;
                tutorBubbleResult.num = result.num;
                tutorBubbleResult.word = result.word;
            } else if (bundle.mGroupingFormType == TutorBubbleGroupingFormType.TUTOR_BUBBLE_GROUPING_FORM_TYPE_X) {
                // Form X builds the same bubble text but takes its result from DynamicIntegration,
                // whose isPoint flag selects POINT or LIKE. Any other grouping form leaves content
                // and the result untouched.
                Result result = DynamicIntegration.getRightModelResult(bundle.isFinished,
                        bundle.isRight);
                if (bundle.isRight) {
                    bubbleShowBean.hasTitle = true;
                    bubbleShowBean.titleCopy = "答对了";
                    bubbleShowBean.titleStyle = 3;
                    //样式需要设置颜色区分
                    bubbleShowBean.content = bundle.userName + "非常棒！" + result.word;
                    SpannableString spannableString = new SpannableString(bubbleShowBean.content);
                    //突出颜色
                    int color = WordColor.OUTSTANDING.getColor();
                    int index = bubbleShowBean.content.indexOf(bundle.userName);
                    int length = bundle.userName.length();
                    if (index >= 0) {
                        AbsoluteSizeSpan span =
                                new AbsoluteSizeSpan(14 + 2, true);
                        spannableString.setSpan(span, index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                        spannableString.setSpan(colorSpan, index, index + length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    bubbleShowBean.contentSpannableString = spannableString;
                } else {
                    bubbleShowBean.content = "别灰心，要认真听哦！" + result.word;
                }
                if (result.isPoint){
                    tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
                    tutorBubbleResult.num = result.num;
                }else {
                    tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
                    tutorBubbleResult.num = result.num;
                }
                tutorBubbleResult.word = result.word;

            }

        }
    }
}
