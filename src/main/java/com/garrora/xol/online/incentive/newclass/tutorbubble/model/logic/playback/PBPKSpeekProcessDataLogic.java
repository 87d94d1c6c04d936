/*
 * Fills a TutorBubbleShowBean with the playback prompt for a speaking PK activity. dealPKSpeek
 * fixes the button labels and strategy fields, then writes content by scene. The participated text
 * shows the total followed by the bundle's contentType word and is then styled by
 * setSpannableString. The not-participated text stays plain. The total is drawn in the SUCCESS
 * color whatever its value.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBPKSpeekBundle;

/**
 * 进行业务数据处理
 * PK口语 回放 业务类
 **/
public class PBPKSpeekProcessDataLogic {

    /**
     * 处理PK口语场景下的数据
     */
    public static void dealPKSpeek(PBPKSpeekBundle bubbleBundle,TutorBubbleShowBean showBean){
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "跳过";
        showBean.Button2Text = "不跳过";
        switch(bubbleBundle.mSceneType){
            case PARTICIPATION_SCENE: //参与
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你的总分为：" + bubbleBundle.totalPoints + "\n" + bubbleBundle.contentType.getWord() +"\n";
                // This reads the showBean.content set on the line above, so the two lines cannot
                // swap.
                setSpannableString(bubbleBundle,showBean);
                break;
            case UNPARTICIPATION_SCENE://未参与
                // No styled copy is made here, so contentSpannableString keeps whatever the bean
                // held before.
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你未参与\n" + bubbleBundle.contentType.getWord() +"\n";
                break;
            default:
                break;
        }


    }

    private static void setSpannableString(PBPKSpeekBundle bubbleBundle,TutorBubbleShowBean showBean) {
        SpannableString spannableString = new SpannableString(showBean.content);
        int colorService = WordColor.SUCCESS.getColor();
        // The last match is the total itself, so an activity name holding the same digits does
        // not take the span. A result of -1 skips both spans and leaves plain text.
        int marketServiceStart = showBean.content.lastIndexOf(String.valueOf(bubbleBundle.totalPoints));
        int marketServiceLength = String.valueOf(bubbleBundle.totalPoints).length();
        if (marketServiceStart >= 0) {
            // A total that prints as 120 spans three characters from its last match, and that
            // range is enlarged to 16 dip and colored.
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(colorService), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spannableString;
    }
}
