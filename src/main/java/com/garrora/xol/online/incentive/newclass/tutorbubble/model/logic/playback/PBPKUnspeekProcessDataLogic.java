/*
 * Fills a TutorBubbleShowBean with the playback prompt for a non-speaking PK activity, built
 * around the student's answer accuracy. dealPKUnspeek sets the fixed buttons and strategy fields,
 * then writes the message by scene type. The participated branch passes the freshly written
 * content to setSpannableString, which colors the accuracy and stores the result in
 * contentSpannableString. The not-participated and default scenes set no styled text.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBPKUnspeekBundle;

/**
 * 进行业务数据处理
 * PK非口语 回放 业务类
 **/
public class PBPKUnspeekProcessDataLogic {

    /**
     * 处理PK非口语场景下的数据
     */
    public static void dealPKUnspeek(PBPKUnspeekBundle bubbleBundle, TutorBubbleShowBean showBean){
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "跳过";
        showBean.Button2Text = "不跳过";
        switch(bubbleBundle.mSceneType){
            case PARTICIPATION_SCENE: //参与
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你的答题正确率：" + bubbleBundle.stuAccuracy +"\n"+bubbleBundle.contentType.getWord()+"\n";
                // Order matters here: the helper wraps the content assigned just above.
                setSpannableString(bubbleBundle,showBean);
                break;
            case UNPARTICIPATION_SCENE://未参与
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你未参与\n"+bubbleBundle.contentType.getWord()+"\n";
                break;
            default:
                break;
        }


    }

    private static void setSpannableString(PBPKUnspeekBundle bubbleBundle,TutorBubbleShowBean showBean) {
        SpannableString spannableString = new SpannableString(showBean.content);
        int colorService;
        // Only the two exact ends are singled out: 0 gives WARNING and 100 gives SUCCESS. Any
        // other value, such as 45 or one outside 0 to 100, falls to REMIND.
        if (bubbleBundle.stuAccuracy == 0){
            colorService = WordColor.WARNING.getColor();
        }else if(bubbleBundle.stuAccuracy == 100){
            colorService = WordColor.SUCCESS.getColor();
        }else{
            colorService = WordColor.REMIND.getColor();
        }
        // The last match is the accuracy itself, so a "5" in activityName is not highlighted for
        // accuracy 5.
        int marketServiceStart = showBean.content.lastIndexOf(String.valueOf(bubbleBundle.stuAccuracy));
        int marketServiceLength = String.valueOf(bubbleBundle.stuAccuracy).length();
        if (marketServiceStart >= 0) {
            // Size and color share one range. An accuracy printed as 100 covers three characters,
            // and one printed as 7 covers just one.
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(colorService), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spannableString;
    }
}
