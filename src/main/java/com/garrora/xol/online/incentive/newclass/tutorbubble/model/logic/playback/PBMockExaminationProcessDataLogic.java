/*
 * Builds the text of a playback prompt for a mock exam activity into a TutorBubbleShowBean.
 * dealMockExamination sets the fixed button labels and strategy fields, then picks the message by
 * the bundle's scene type. Only the participated scene goes on to setSpannableString, which reads
 * the content just written and stores a styled copy in contentSpannableString. The score's color
 * comes from the band it falls in. The not-participated and default scenes leave
 * contentSpannableString as the bean already held it.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBMockExaminationBundle;

/**
 * 进行业务数据处理
 * 模考 业务类
 **/
public class PBMockExaminationProcessDataLogic {

    /**
     * 处理模考场景下的数据
     */
    public static void dealMockExamination(PBMockExaminationBundle bubbleBundle,TutorBubbleShowBean showBean){
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "参与";
        showBean.Button2Text = "跳过";
        switch(bubbleBundle.mSceneType){
            case PARTICIPATION_SCENE: //参与
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你的分数：" + bubbleBundle.stuPoints + "\n是否参与此互动？\n";
                // This call must follow the content assignment above, because setSpannableString
                // wraps showBean.content as it stands at the call.
                setSpannableString(bubbleBundle,showBean);
                break;
            case UNPARTICIPATION_SCENE://未参与
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你未参与\n是否参与此互动？\n";
                break;
            default:
                break;
        }


    }

    private static void setSpannableString(PBMockExaminationBundle bubbleBundle,TutorBubbleShowBean showBean) {
        SpannableString spannableString = new SpannableString(showBean.content);
        int colorService = WordColor.NORMAL.getColor();
        // Bands are checked from the top down, so 95 gives SUCCESS, 75 gives REMIND and 40 gives
        // WARNING. Only a negative score keeps the NORMAL color set above.
        if (bubbleBundle.stuPoints >= 90){
            colorService = WordColor.SUCCESS.getColor();
        }else if(bubbleBundle.stuPoints >= 60){
            colorService = WordColor.REMIND.getColor();
        }else if(bubbleBundle.stuPoints >= 0){
            colorService = WordColor.WARNING.getColor();
        }
        // lastIndexOf marks the last match, so digits that also appear inside activityName do not
        // pull the span onto the name.
        int marketServiceStart = showBean.content.lastIndexOf(String.valueOf(bubbleBundle.stuPoints));
        int marketServiceLength = String.valueOf(bubbleBundle.stuPoints).length();
        if (marketServiceStart >= 0) {
            // Both spans cover the same range. The size is 16 in dip units because the second
            // argument is true, and exclusive-exclusive bounds keep text inserted at either edge
            // outside the span.
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(colorService), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spannableString;
    }
}
