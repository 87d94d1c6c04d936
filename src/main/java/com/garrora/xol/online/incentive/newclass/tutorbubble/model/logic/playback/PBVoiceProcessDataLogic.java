/*
 * Fills a TutorBubbleShowBean for a playback voice-interaction prompt from a PBVoiceBundle.
 * dealChoiceNew sets the fixed display fields and both button labels, then builds the message text
 * according to the scene type. For the four answered or no-result scenes it then calls
 * setSpannableString, which reads that text back and highlights the activity name in a color
 * chosen by the scene.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBVoiceBundle;

public class PBVoiceProcessDataLogic {
    /**
     * The button labels read "participate" and "skip". Scene types not listed in the switch leave
     * content as it was before the call. The unanswered scene sets plain content only and builds
     * no styled copy.
     */
    public static void dealChoiceNew(PBVoiceBundle bubbleBundle, TutorBubbleShowBean showBean) {
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "参与";
        showBean.Button2Text = "跳过";
        switch (bubbleBundle.mSceneType) {
            case ANSWER_EXCELLENT_SCENE:
            case ANSWER_NORMAL_SCENE:
            case ANSWER_BAD_SCENE:
            case NO_RESULTS_RETURNED_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你的作答结果：" + bubbleBundle.answer + "\n是否参与此互动？\n";
                // This must run after content is assigned, because the spannable is built from
                // showBean.content.
                setSpannableString(bubbleBundle,showBean);
                break;
            case UNANSWER_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你未参与\n是否参与此互动？\n";
                break;
        }
    }
    /**
     * Only the first occurrence of activityName in content is styled. With activityName "Quiz",
     * the fixed prefix is five characters, so start is 5 and both spans cover [5, 9).
     */
    private static void setSpannableString(PBVoiceBundle bubbleBundle, TutorBubbleShowBean showBean) {
        SpannableString spannableString = new SpannableString(showBean.content);
        // NORMAL is the fallback for any scene type the switch does not name. Each scene that
        // dealChoiceNew routes here has its own case.
        int textColor = WordColor.NORMAL.getColor();
        switch (bubbleBundle.mSceneType) {
            case ANSWER_EXCELLENT_SCENE:
                textColor = WordColor.SUCCESS.getColor();
                break;
            case ANSWER_NORMAL_SCENE:
            case NO_RESULTS_RETURNED_SCENE:
                textColor = WordColor.REMIND.getColor();
                break;
            case ANSWER_BAD_SCENE:
                textColor = WordColor.WARNING.getColor();
                break;
        }
        int start = showBean.content.indexOf(bubbleBundle.activityName);
        int length = bubbleBundle.activityName.length();
        // indexOf returns -1 when the name is absent, and then the text is stored without styling.
        if (start >=0) {
            // The size is in density-independent pixels because the second argument is true.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
            spannableString.setSpan(sizeSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
            spannableString.setSpan(colorSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spannableString;
    }
}
