/*
 * Fills a TutorBubbleShowBean for a playback prompt asking whether to skip an interaction that
 * playback cannot run. dealWhetherOrNot sets the fixed display fields, the button labels "skip"
 * and "don't skip", and a message that differs only in whether the student took part.
 * setSpannableString builds a styled copy of that content, with the activity name enlarged and
 * colored OUTSTANDING.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBWhetherOrNotBundle;

public class PBWhetherOrNotProcessDataLogic {
    public static void dealWhetherOrNot(PBWhetherOrNotBundle bubbleBundle, TutorBubbleShowBean showBean) {
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "跳过";
        showBean.Button2Text = "不跳过";
        // Any other scene leaves content unchanged. This branch says the student took part, and
        // the next branch says they did not.
        if (bubbleBundle.mSceneType == PBWhetherOrNotBundle.Scene.ENGAGEMENT_SCENE) {
            showBean.content = "老师发起了" + bubbleBundle.activityName + "，你已参与\n回放不支持此互动，是否跳过？\n";
        } else if (bubbleBundle.mSceneType == PBWhetherOrNotBundle.Scene.UNENGAGEMENT_SCENE) {
            showBean.content = "老师发起了" + bubbleBundle.activityName + "，你未参与\n回放不支持此互动，是否跳过？\n";

        }

    }

    /**
     * This reads showBean.content, so content must already be set. Only the first match of
     * activityName gets the 16 dp size and the fixed color. With no match, the plain text is
     * stored as the spannable.
     */
    private static void setSpannableString(PBWhetherOrNotBundle bubbleBundle, TutorBubbleShowBean showBean) {
        SpannableString spannableString = new SpannableString(showBean.content);
        int textColor = WordColor.OUTSTANDING.getColor();
        int start = showBean.content.indexOf(bubbleBundle.activityName);
        int length = bubbleBundle.activityName.length();
        if (start >=0) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
            spannableString.setSpan(sizeSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
            spannableString.setSpan(colorSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spannableString;
    }
}
