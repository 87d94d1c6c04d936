/*
 * Fills a tutor bubble's display fields and its reward outcome for an interactive courseware
 * event. dealInteractiveCourseware is the only public entry point. It writes the timing fields and
 * then dispatches on the bundle's scene: to a right/wrong handler, to a participation handler, or
 * straight to the shared no-answer text. Both handlers ask DynamicIntegration for a Result, build
 * a message from the user name plus the Result's word, and highlight the name with spans. They
 * then copy isPoint and num into the result object. The show bean and the result are changed in
 * place and nothing is returned.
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
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.live.InteractiveCoursewareBundle;

public class InteractiveCoursewareProcessDataLogic {

    public static void dealInteractiveCourseware(InteractiveCoursewareBundle interactiveCoursewareBundle, TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult){
        // These two values are written before the switch, so every scene, including any that falls
        // to the default branch, leaves the bean with vanishing strategy 1 and a 2.5 show time.
        tutorBubbleShowBean.vanishingStrategy = 1;
        tutorBubbleShowBean.bubbleShowTime = 2.5F;
        switch (interactiveCoursewareBundle.mScene){
            case RIGHTANDWRONG_SCENE:
                dealRightAndWrong(interactiveCoursewareBundle,tutorBubbleShowBean,tutorBubbleResult);
                break;
            case PARTICIPATION_MOTIVATION_SCENE:
                dealParticipationMotivation(interactiveCoursewareBundle,tutorBubbleShowBean,tutorBubbleResult);
                break;
            case UNANSWERED_SCENE:// 未答题
                // The unanswered scene sets the reward type to POINT but writes no num, so the
                // result keeps whatever count it already held.
                tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
                tutorBubbleShowBean.content = OnlineApplication.APPLICATION.getString(R.string.online_business_tutor_bubble_no_answer_text);
                break;
            default:
                break;
        }

    }

    private static void dealRightAndWrong(InteractiveCoursewareBundle interactiveCoursewareBundle, TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult){
        // The Result is fetched before branching because both the right and the wrong messages
        // embed its word, and the reward fields at the end use its isPoint and num.
        Result result = DynamicIntegration.getRightModelResult(interactiveCoursewareBundle.isVisited, interactiveCoursewareBundle.isRight);
        if(interactiveCoursewareBundle.isRight){// 答对：标题“挑战成功”，高亮同学名字
            tutorBubbleShowBean.hasTitle = true;
            tutorBubbleShowBean.titleCopy = "挑战成功";
            tutorBubbleShowBean.titleStyle = 3;
            tutorBubbleShowBean.vanishingStrategy = 1;
            // The name is the prefix of the content, so indexOf below returns 0 and the spans
            // cover [0, name length); for a three-character name that is [0, 3). userName must be
            // non-null, since it is searched for and its length is read.
            tutorBubbleShowBean.content = interactiveCoursewareBundle.userName + "表现不错哦！" + result.word;
            SpannableString ss = new SpannableString(tutorBubbleShowBean.content);
            int fontColor = WordColor.OUTSTANDING.getColor();
            int startIndex = tutorBubbleShowBean.content.indexOf(interactiveCoursewareBundle.userName);
            int length = interactiveCoursewareBundle.userName.length();
            if (startIndex >= 0) {
                // The true flag makes 16 a density-independent size; together with the OUTSTANDING
                // colour, this styles only the name, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge from taking the style.
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
                ss.setSpan(ass, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(fontColor);
                ss.setSpan(foregroundColorSpan, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tutorBubbleShowBean.contentSpannableString = ss;
        }else{// 答错
            tutorBubbleShowBean.hasTitle = false;
            tutorBubbleShowBean.vanishingStrategy = 1;
            // The wrong-answer path sets only plain content and no title text, and leaves
            // contentSpannableString untouched.
            tutorBubbleShowBean.content = "积极作答！" + result.word + "没关系，再仔细听一下吧！";
        }
        // Both branches copy num; only the reward type differs, POINT when the Result reports
        // points and LIKE otherwise.
        if(result.isPoint){
            tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
            tutorBubbleResult.num = result.num;
        }else{
            tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
            tutorBubbleResult.num = result.num;
        }
    }

    private static void dealParticipationMotivation(InteractiveCoursewareBundle interactiveCoursewareBundle, TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleResult tutorBubbleResult){
        // Here the Result depends only on isVisited, and no title fields are set, unlike the
        // right/wrong path.
        Result result = DynamicIntegration.getFinishModelResult(interactiveCoursewareBundle.isVisited);
        tutorBubbleShowBean.content = interactiveCoursewareBundle.userName + "，积极作答，真棒！" + result.word;
        SpannableString ss = new SpannableString(tutorBubbleShowBean.content);
        int fontColor = WordColor.OUTSTANDING.getColor();
        // As in the right-answer path, the content starts with the name, so startIndex is 0 and
        // both spans cover exactly the name.
        int startIndex = tutorBubbleShowBean.content.indexOf(interactiveCoursewareBundle.userName);
        int length = interactiveCoursewareBundle.userName.length();
        if (startIndex >= 0) {
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
            ss.setSpan(ass, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(fontColor);
            ss.setSpan(foregroundColorSpan, startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tutorBubbleShowBean.contentSpannableString = ss;
        if(result.isPoint){
            tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.POINT;
            tutorBubbleResult.num = result.num;
        }else{
            tutorBubbleResult.encourageType = TutorBubbleResult.EncourageType.LIKE;
            tutorBubbleResult.num = result.num;
        }
    }

}
