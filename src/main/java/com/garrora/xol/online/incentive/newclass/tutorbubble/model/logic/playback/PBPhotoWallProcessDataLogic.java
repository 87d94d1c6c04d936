/*
 * Fills a TutorBubbleShowBean with the playback prompt for a photo wall activity. dealPhotoWall
 * sets fixed buttons and strategy fields, then chooses the engaged or not-engaged message from the
 * bundle's scene. For either scene it then calls setSpannableString to highlight the activity name
 * in the OUTSTANDING color at 16 dip.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.model.logic.playback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBPhotoWallBundle;

/**
 * 进行业务数据处理
 * 照片墙 回放 业务类
 **/
public class PBPhotoWallProcessDataLogic {

    /**
     * 处理照片墙场景下的数据
     */
    public static void dealPhotoWall(PBPhotoWallBundle bubbleBundle,TutorBubbleShowBean showBean){
        showBean.vanishingStrategy = 2;
        showBean.buttonStyle = 2;
        showBean.Button1Text = "跳过";
        showBean.Button2Text = "不跳过";
        // Scenes are compared by identity with == against the enum constants. A scene matching
        // neither branch leaves content as the bean already had it.
        if(bubbleBundle.mSceneType==PBPhotoWallBundle.Scene.ENGAGEMENT_SCENE){
            showBean.content = "老师发起了" + bubbleBundle.activityName + "，你已参与\n"+bubbleBundle.contentType.getWord()+"\n";
        }else if(bubbleBundle.mSceneType==PBPhotoWallBundle.Scene.UNENGAGEMENT_SCENE){
            showBean.content = "老师发起了" + bubbleBundle.activityName + "，你未参与\n"+bubbleBundle.contentType.getWord()+"\n";
        }

        // This runs after the branch, outside it, so the styled copy is built from whichever
        // message was just written.
        setSpannableString(bubbleBundle,showBean);
    }

    private static void setSpannableString(PBPhotoWallBundle bubbleBundle,TutorBubbleShowBean showBean) {
        SpannableString spannableString = new SpannableString(showBean.content);
        int colorService = WordColor.OUTSTANDING.getColor();
        // The name comes right after the five-character prefix, so its first match normally starts
        // at offset 5. A miss (-1) leaves the text unstyled.
        int marketServiceStart = showBean.content.indexOf(bubbleBundle.activityName);
        int marketServiceLength = bubbleBundle.activityName.length();
        if (marketServiceStart >= 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(colorService), marketServiceStart, marketServiceStart + marketServiceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showBean.contentSpannableString = spannableString;
    }
}
