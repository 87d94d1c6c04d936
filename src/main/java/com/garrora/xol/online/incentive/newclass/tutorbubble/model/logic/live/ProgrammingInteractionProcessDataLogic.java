/*
 * Fills tutor bubble fields and the reward outcome for a programming interaction.
 * dealProgrammingInteraction sets vanishing strategy 1 and a 2.5 show time. It then routes a
 * right/wrong scene to dealRightAndWrong and gives an unanswered scene the shared no-answer text;
 * other scenes keep only the timing values. dealRightAndWrong gets a Result from
 * DynamicIntegration and writes either a titled praise line with the user name highlighted or a
 * plain retry line. It then copies the reward type and num into the result object.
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
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.ProgrammingInteractionBundle;

public class ProgrammingInteractionProcessDataLogic {

    public static void dealProgrammingInteraction(ProgrammingInteractionBundle programmingInteractionBundle, TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult){
        tutorBubbleShowBean.vanishingStrategy = 1;
        tutorBubbleShowBean.bubbleShowTime = 2.5F;
        switch (programmingInteractionBundle.mScene){
            case RIGHTANDWRONG_SCENE:
                dealRightAndWrong(programmingInteractionBundle,tutorBubbleShowBean,tutorBubbleResult);
                break;
            case UNANSWERED_SCENE:// 未答题
                // Unlike the unanswered path in the courseware handler, this branch writes no
                // reward fields to the result object.
                tutorBubbleShowBean.content = OnlineApplication.APPLICATION.getString(R.string.online_business_tutor_bubble_no_answer_text);
                break;
            default:
                break;
        }

    }

    private static void dealRightAndWrong(ProgrammingInteractionBundle programmingInteractionBundle, TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult){
        // The Result depends on both isVisited and isRight, and its word is embedded in either
        // message.
        Result result = DynamicIntegration.getRightModelResult(programmingInteractionBundle.isVisited, programmingInteractionBundle.isRight);
        if(programmingInteractionBundle.isRight){// 答对：标题“挑战成功”，高亮同学名字
            tutorBubbleShowBean.hasTitle = true;
            tutorBubbleShowBean.titleCopy = "挑战成功";
            tutorBubbleShowBean.titleStyle = 3;
            tutorBubbleShowBean.vanishingStrategy = 1;
            tutorBubbleShowBean.content = programmingInteractionBundle.userName + "表现不错哦！" + result.word;
            SpannableString ss = new SpannableString(tutorBubbleShowBean.content);
            int fontColor = WordColor.OUTSTANDING.getColor();
            // indexOf returns 0 because the content starts with the name, so the 16 dp,
            // OUTSTANDING-coloured spans cover exactly the name; userName must be non-null.
            int startIndex = tutorBubbleShowBean.content.indexOf(programmingInteractionBundle.userName);
            int length = programmingInteractionBundle.userName.length();
            if (startIndex >= 0) {
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
                ss.setSpan(ass, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(fontColor);
                ss.setSpan(foregroundColorSpan, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tutorBubbleShowBean.contentSpannableString = ss;
        }else{// 答错
            tutorBubbleShowBean.hasTitle = false;
            tutorBubbleShowBean.vanishingStrategy = 1;
            // A wrong answer gets no title and plain text only, and contentSpannableString is not
            // set here.
            tutorBubbleShowBean.content = "积极作答！" + result.word + "没关系，再仔细听一下吧！";
        }
        // num is copied in both branches; isPoint picks POINT or LIKE as the reward type.
        if(result.isPoint){
            tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
            tutorBubbleResult.num = result.num;
        }else{
            tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
            tutorBubbleResult.num = result.num;
        }
    }
}
