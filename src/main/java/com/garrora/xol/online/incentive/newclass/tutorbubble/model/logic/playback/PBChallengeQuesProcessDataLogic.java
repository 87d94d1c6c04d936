/*
 * Fills a TutorBubbleShowBean for a playback challenge-question prompt from a
 * PBChallengeQuesBundle. dealChallengeQues sets fixed display fields and the participate and skip
 * labels, then picks the message text by the bundle's scene type. Only the participation scene
 * goes on to setSpannableString, which reads the content just written and stores a styled copy
 * with the accuracy number highlighted. The bean is changed in place and nothing is returned.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBChallengeQuesBundle;

public class PBChallengeQuesProcessDataLogic {
    public static void dealChallengeQues(PBChallengeQuesBundle bubbleBundle, TutorBubbleShowBean showBean) {
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "参与";
        showBean.Button2Text = "跳过";
        // Scene types other than the two handled leave content as it was. The unparticipation case
        // also leaves contentSpannableString untouched, because no spannable is built there.
        switch (bubbleBundle.mSceneType) {
            case PARTICIPATION_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你的答题正确率：" + bubbleBundle.stuAccuracy +
                        "\n是否参与此互动？" + "\n";
                // Must run after content is assigned, because setSpannableString builds its spans
                // from showBean.content.
                setSpannableString(bubbleBundle, showBean);
                break;
            case UNPARTICIPATION_SCENE:
                showBean.content = "老师发起了" + bubbleBundle.activityName +
                        "，你未参与" + "\n是否参与此互动？" + "\n";
                break;
            default:
                break;
        }
    }

    /**
     * 设置内容，高亮正确率
     */
    private static void setSpannableString(PBChallengeQuesBundle bubbleBundle, TutorBubbleShowBean showBean) {
        SpannableString spanStr = new SpannableString(showBean.content);
        int color;//正确率颜色
        // An accuracy of 0 gets WARNING and exactly 100 gets SUCCESS; any other value, such as 85,
        // falls through to REMIND.
        if (bubbleBundle.stuAccuracy == 0) {
            color = WordColor.WARNING.getColor();
        } else if (bubbleBundle.stuAccuracy == 100) {
            color = WordColor.SUCCESS.getColor();
        } else {
            color = WordColor.REMIND.getColor();
        }
        //设置拥有的正确率
        int acc = showBean.content.lastIndexOf(String.valueOf(bubbleBundle.stuAccuracy));
        // The span ends at the start plus the digit count, so for 85 found at index i the span
        // covers i to i+2.
        int accLen = String.valueOf(bubbleBundle.stuAccuracy).length();//占位的长度
        // lastIndexOf takes the last match, so digits inside activityName are skipped. It returns
        // -1 when the text is absent, and setSpan would reject a negative start.
        if (acc >= 0) {
            spanStr.setSpan(new AbsoluteSizeSpan(16, true), acc, acc + accLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(color), acc, acc + accLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spanStr;
    }
}
