/*
 * Fills a TutorBubbleShowBean with the playback prompt for a voice barrage activity, picking one
 * of four messages by scene type. The participated and not-participated scenes set plain content
 * only and leave contentSpannableString as it was. The hit and miss scenes append a result label
 * from the bundle, goodJob or tryHarder. They then pass the bean to a helper that searches the
 * written content for that label and highlights it in SUCCESS or REMIND at 16 dip. The default
 * scene leaves content untouched.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBVoiceBarrageBundle;

/**
 * 进行业务数据处理
 **/
public class PBVoiceBarrageProcessDataLogic {

    /**
     * 处理语音弹幕场景下的数据
     */
    public static void dealVoiceBarrage(PBVoiceBarrageBundle bubbleBundle,TutorBubbleShowBean showBean){
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "跳过";
        showBean.Button2Text = "不跳过";
        switch(bubbleBundle.mSceneType){
            case PARTICIPATION_SCENE: //参与
                // No helper runs here, so contentSpannableString keeps whatever value the bean
                // already held.
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你已参与\n" + bubbleBundle.contentType.getWord()+"\n";
                break;
            case UNPARTICIPATION_SCENE://未参与
                showBean.content = "老师发起了" + bubbleBundle.activityName + "，你未参与\n" + bubbleBundle.contentType.getWord()+"\n";
                break;
            case HIT_SCENE: //命中
                String tempContent = "老师发起了" + bubbleBundle.activityName + "，你的作答结果：" + bubbleBundle.goodJob +"\n" + bubbleBundle.contentType.getWord()+"\n";
                // Content is assigned before the helper runs because the helper finds goodJob by
                // searching showBean.content.
                showBean.content = tempContent;
                setSpannableStringGoodJob(bubbleBundle,showBean);
                break;
            case UNHIT_SCENE:
                //未命中
                String tempContentWrong = "老师发起了" + bubbleBundle.activityName + "，你的作答结果：" + bubbleBundle.tryHarder +"\n" + bubbleBundle.contentType.getWord()+"\n";
                showBean.content = tempContentWrong;
                // The same order rule applies: tryHarder is located in the content set just above.
                setSpannableStringTryHarder(bubbleBundle,showBean);
                break;
            default:
                break;
        }


    }

    private static void setSpannableStringGoodJob(PBVoiceBarrageBundle bubbleBundle,TutorBubbleShowBean showBean) {
        SpannableString spannableString = new SpannableString(showBean.content);

        int color = WordColor.SUCCESS.getColor();
        // indexOf takes the first match of the label. When the label is absent the result is -1
        // and the text stays unstyled.
        int start = showBean.content.indexOf(bubbleBundle.goodJob);
        int length = bubbleBundle.goodJob.length();
        if (start >= 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color), start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spannableString;
    }

    private static void setSpannableStringTryHarder(PBVoiceBarrageBundle bubbleBundle,TutorBubbleShowBean showBean) {
        SpannableString spannableString = new SpannableString(showBean.content);

        // A miss is drawn in REMIND and a hit in SUCCESS, and both use the same 16 dip size.
        int color = WordColor.REMIND.getColor();
        int start = showBean.content.indexOf(bubbleBundle.tryHarder);
        int length = bubbleBundle.tryHarder.length();
        if (start >= 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color), start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spannableString;
    }
}
