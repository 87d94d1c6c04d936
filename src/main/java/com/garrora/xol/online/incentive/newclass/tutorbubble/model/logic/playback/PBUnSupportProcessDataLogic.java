/*
 * Fills a TutorBubbleShowBean with the prompt shown when an activity cannot be replayed.
 * dealUnSupport has no scene switch. It always sets the same buttons and strategy fields and
 * writes one message naming the activity. setSpannableString then enlarges the name to 16 dip and
 * colors it OUTSTANDING.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBUnSupportBundle;

/**
 * 进行业务数据处理
 * 回放不支持 回放 业务类
 **/
public class PBUnSupportProcessDataLogic {

    /**
     * 处理回放不支持场景下的数据
     */
    public static void dealUnSupport(PBUnSupportBundle bubbleBundle,TutorBubbleShowBean showBean){
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "跳过";
        showBean.Button2Text = "不跳过";
        showBean.content = "老师发起了" + bubbleBundle.activityName + "，回放不支持此互动，是否跳过？\n";
        // This is called after content is assigned because the helper wraps showBean.content as it
        // stands.
        setSpannableString(bubbleBundle,showBean);
    }

    private static void setSpannableString(PBUnSupportBundle bubbleBundle,TutorBubbleShowBean showBean) {
        SpannableString spannableString = new SpannableString(showBean.content);
        int colorService = WordColor.OUTSTANDING.getColor();
        // The name follows the five-character prefix, so its first match normally starts at offset
        // 5. A result of -1 skips both spans.
        int marketServiceStart = showBean.content.indexOf(bubbleBundle.activityName);
        int marketServiceLength = bubbleBundle.activityName.length();
        if (marketServiceStart >= 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(colorService), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spannableString;
    }
}
